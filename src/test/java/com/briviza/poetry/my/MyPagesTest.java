/*
 * Checks the simpler pages of the My area: the knowledge list and detail, the about page, feedback
 * validation and storage, the phone-number rule, and a VIP order when WeChat is not installed.
 * Tests that reach the backend check server.data() under its lock after the screen acts. The phone
 * rule is tested by calling CallMeActivity.isMobile directly.
 */
package com.briviza.poetry.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.briviza.poetry.ServerTest;
import com.briviza.poetry.loginmodule.activity.WebActivity;
import com.briviza.poetry.mymodule.activity.AboutActivity;
import com.briviza.poetry.mymodule.activity.CallMeActivity;
import com.briviza.poetry.mymodule.activity.KnowLedgeDetailActivity;
import com.briviza.poetry.mymodule.activity.KnowledgeTitleActivity;
import com.briviza.poetry.mymodule.activity.VipDetailActivity;

import org.junit.Test;

import backend.Data;

public class MyPagesTest extends ServerTest {

    @Test
    public void knowledgeOpensAnItemAndStepsToTheLastOne() {
        signUp();
        KnowledgeTitleActivity titles = start(KnowledgeTitleActivity.class, null);
        // Six knowledge items are expected. Tapping the fifth row, index 4, passes that index as
        // "pos".
        waitFor(() -> titles.mKnowLedgeAdapter.getData().size() == 6);
        row(titles.binding.knowRcl, 4).performClick();
        Intent open = shadowOf(titles).getNextStartedActivity();
        assertEquals(4, open.getIntExtra("pos", -1));
        KnowLedgeDetailActivity detail = start(KnowLedgeDetailActivity.class, open);
        waitFor(() -> detail.binding.knowDetailContent.getText().toString().contains("对仗"));
        assertEquals("下一条知识点：什么是词牌", detail.binding.knowDetailNext.getText().toString());
        // The detail of item 4 names the next item and fills the ad frame with at least one child
        // view.
        assertTrue(detail.binding.KnowDetailAdFl.getChildCount() > 0);

        // Stepping from index 4 to the last item, index 5, hides the next-item link.
        detail.binding.knowDetailNext.performClick();
        waitFor(() -> detail.binding.knowDetailContent.getText().toString().contains("词牌"));
        assertTrue(texts(detail.binding.knowDetailEtb).contains("什么是词牌"));
        assertEquals(View.GONE, detail.binding.knowDetailNext.getVisibility());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() {
        AboutActivity about = start(AboutActivity.class, null);
        assertEquals("V 1.0.0", about.binding.aboutVersionName.getText().toString());
        about.binding.aboutProtocol.performClick();
        WebActivity page = follow(about, WebActivity.class);
        assertTrue(texts(page.binding.WebEtb).contains("用户协议"));
        // The agreement URL is built from the server's base URL, so the web view loads it from the
        // test backend.
        assertEquals(server.baseUrl() + "/api/index/userprotocolnew.html", shadowOf(page.binding.Webview).getLastLoadedUrl());
    }

    @Test
    public void feedbackChecksItsFieldsThenIsStored() {
        String id = signIn();
        CallMeActivity call = start(CallMeActivity.class, null);
        // Send checks in a fixed order: content, then that a phone was given, then the phone's
        // pattern. Each failure only shows a toast, so the feedbacks list stays empty until every
        // check passes.
        call.binding.CallMeSend.performClick();
        assertEquals("请输入反馈内容", lastToast());
        call.binding.CallMeContentEd.setText("希望多收宋词");
        // The counter shows characters typed out of 200; six characters give "6/200".
        assertEquals("6/200", call.binding.CallMeFontNumTip.getText().toString());
        call.binding.CallMeSend.performClick();
        assertEquals("请输入手机号", lastToast());
        call.binding.CallMePhone.setText("17012345678");
        call.binding.CallMeSend.performClick();
        assertEquals("请输入正确的手机号", lastToast());
        synchronized (server.data()) {
            assertTrue(server.data().feedbacks.isEmpty());
        }
        call.binding.CallMePhone.setText("13812345678");
        call.binding.CallMeSend.performClick();
        waitFor(call::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
        synchronized (server.data()) {
            Data.Report r = server.data().feedbacks.get(0);
            // The stored report keeps the sender's id, the text as reason and the phone as mobile.
            assertEquals(id + " 希望多收宋词 13812345678", r.user_id + " " + r.reason + " " + r.mobile);
        }
    }

    @Test
    public void feedbackPhonePattern() {
        // Accepted prefixes include 130, 150, 159, 180 and 185 with eleven digits. Rejected are
        // 154, 181, 184, 170, 199 and 147, ten or twelve digits, and a trailing letter.
        for (String ok : new String[]{"13012345678", "15012345678", "15912345678", "18012345678", "18512345678"}) {
            assertTrue(ok, CallMeActivity.isMobile(ok));
        }
        for (String bad : new String[]{"15412345678", "18112345678", "18412345678", "17012345678", "19912345678",
                "14712345678", "1381234567", "138123456789", "1381234567a"}) {
            assertFalse(bad, CallMeActivity.isMobile(bad));
        }
    }

    @Test
    public void aVipOrderStaysUnpaidWithoutWeChat() {
        String id = signIn();
        VipDetailActivity vip = start(VipDetailActivity.class, null);
        waitFor(() -> vip.goodsBeans != null);
        // The monthly plan's label, price and old price come from three separate views.
        assertEquals("月度会员 12元/月 原价18元", vip.binding.VipDetailMonthTip.getText() + " "
                + vip.binding.vipDetailMonthMoney.getText() + " " + vip.binding.VipDetailMonthOldPrice.getText());
        // The yearly old price is drawn with the strike-through paint flag.
        assertTrue((vip.binding.VipDetailOldPrice.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("原价216元", vip.binding.VipDetailOldPrice.getText().toString());

        // Choosing the yearly plan first creates order goods_id 2 with status 0 on the server,
        // then shows the install-WeChat toast. The user's vip_level stays 0.
        vip.binding.vipDetailYearOpen.performClick();
        waitFor(() -> "请先安装微信".equals(lastToast()));
        synchronized (server.data()) {
            Data.Order order = server.data().orders.get(0);
            assertEquals(id + " 2 0", order.user_id + " " + order.goods_id + " " + order.status);
        }
        assertEquals(0, server.user(id).vip_level);
    }
}
