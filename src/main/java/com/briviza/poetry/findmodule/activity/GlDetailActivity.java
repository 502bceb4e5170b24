/*
 * Shows a verse-form template for the keyword passed in the bundle, lets the user draft a title
 * and content, and then either returns the draft or opens a publishing screen. initParam reads
 * keyWord, fromType and flag. initData requests the template from the view model, and its
 * mRulesBean observer fills the example area and sets the field the toggle button reads. The draft
 * is written to the "PublishGLWorks" preferences on each pause and read back in initData. On
 * commit, flag 1 sends a GlDetailCommitInfo through Messenger under the "gl" token, and any other
 * flag hands it to PublishWorksActivity.
 */
package com.briviza.poetry.findmodule.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityGlDetailBinding;
import com.briviza.poetry.findmodule.mode.GlDetailCommitInfo;
import com.briviza.poetry.findmodule.mode.PoetryMouldMode;
import com.briviza.poetry.findmodule.vm.GlDetailVM;
import com.briviza.poetry.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 格律详情
 */
public class GlDetailActivity extends BaseActivity<ActivityGlDetailBinding, GlDetailVM> {

    /**
     * Also picks the search hint and whether the commit title gets the keyWord prefix; a value
     * other than 1 or 2 leaves the hint alone and never sets a commit title.
     */
    public int fromType;//1 诗  2 词
    /**
     * True while the example area shows the description, which the observer puts there first, so
     * the first toggle press switches to the example text.
     */
    public boolean isChange = true;
    public String keyWord;

    public int flag;//flag 1 回传结果 否则直接发布
    /**
     * Set only by the view model observer; while it is null the toggle button does nothing.
     */
    public PoetryMouldMode.RulesBean mRulesBean;
    public int line = 0;


    public int oldPos;
    public int newPos;

    /**
     * Gets one entry per description line, with punctuation and the rhyme mark stripped; each
     * template emission appends to it rather than replacing it.
     */
    public List<String> strings;
    public List<String> descriptionSts;

    /**
     * Uses the same store name and keys that initData reads back, so any change must be made in
     * both places.
     */
    private void saveData() {
        SPUtils.getInstance("PublishGLWorks").put("PublishGLWorksTitle", binding.GlDetailTitle.getText().toString());
        SPUtils.getInstance("PublishGLWorks").put("PublishGLWorksContent", binding.glDetailContent.getText().toString());
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void initParam() {
        super.initParam();
        keyWord = getBundle().getString("keyWord");
        // getInt gives 0 when the key is absent, so such a caller gets neither hint nor commit
        // title.
        fromType = getBundle().getInt("fromType");
        // A missing flag becomes -1, which takes the publish branch on commit.
        flag = getBundle().getInt("flag", -1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.glDetailContent.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because saving happens on every pause, the draft is kept when the user finishes, opens
        // the rhyme search, or leaves the app.
        saveData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gl_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.glDetailEtb.setTitle(keyWord);
        // The result arrives asynchronously through the mRulesBean observer registered further
        // down.
        viewModel.getPoetryMould(keyWord);
        strings = new ArrayList<>();
        descriptionSts = new ArrayList<>();
        if (fromType == 1) {
            binding.searchInputEd.setHint("查找同韵字(诗韵)");
        } else if (fromType == 2) {
            binding.searchInputEd.setHint("查找同韵字(词韵)");
        }
        // Restores the draft that onPause stored, so reopening this screen shows the last title
        // and content.
        binding.GlDetailTitle.setText(SPUtils.getInstance("PublishGLWorks").getString("PublishGLWorksTitle"));
        binding.glDetailContent.setText(SPUtils.getInstance("PublishGLWorks").getString("PublishGLWorksContent"));
        binding.glDetailEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.glDetailSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The raw search text is passed as TongYunZiActivity's keyWord, even when it is
                // empty.
                bundle.putString("keyWord", binding.searchInputEd.getText().toString());
                bundle.putInt("fromType", fromType);
                startActivity(TongYunZiActivity.class, bundle);
            }
        });
        binding.searchInputEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyWord", binding.searchInputEd.getText().toString());
                    bundle.putInt("fromType", fromType);
                    startActivity(TongYunZiActivity.class, bundle);
                    return true; // 消费该事件
                } else {
                    return false;
                }
            }
        });

        binding.glDetailChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRulesBean != null) {
                    if (isChange) {
                        binding.glDetailChange.setText("对照模板");
                        if (TextUtils.isEmpty(mRulesBean.getExample())) {
                            binding.glDetailExample.setText("暂无数据");
                        } else {
                            binding.glDetailExample.setText(mRulesBean.getExample());
                        }
                    } else {
                        binding.glDetailChange.setText("对照例诗");
                        if (TextUtils.isEmpty(mRulesBean.getDescription())) {
                            binding.glDetailExample.setText("暂无数据");
                        } else {
                            binding.glDetailExample.setText(mRulesBean.getDescription());
                        }
                    }
                    // Flipped after each press so the two views alternate.
                    isChange = !isChange;
                }
            }
        });
        viewModel.mRulesBean.observe(this, new Observer<PoetryMouldMode.RulesBean>() {
            @Override
            public void onChanged(PoetryMouldMode.RulesBean rulesBean) {
                mRulesBean = rulesBean;
                // The description is the default view, which matches isChange starting as true.
                binding.glDetailExample.setText(rulesBean.getDescription());//默认的数据
                if (!TextUtils.isEmpty(rulesBean.getDescription()))
                    for (int i = 0, len = rulesBean.getDescription().split("\n").length; i < len; i++) {
                        String exmpleString = rulesBean.getDescription().split("\n")[i];
                        String exmpleString1 = exmpleString.replaceAll("……|:|：|、|,|，|\\.|。|！|!|\\?|\\？|\\(|\\)|（|）","").replace("（","").replace("）","");
                        exmpleString1 = exmpleString1.replace("韵","");
                        strings.add(exmpleString1);
                    }
            }
        });

        binding.glDetailContent.addTextChangedListener(textWatcher);
        binding.glDetailCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 判断数据有效性
                 */
                AppManager.getAppManager().finishActivity(PublishWorksActivity.class);
                // The title is checked before the content, so when both are empty only the title
                // toast shows.
                if (TextUtils.isEmpty(binding.GlDetailTitle.getText().toString())) {
                    ToastUtils.show("请输入标题");
                } else if (TextUtils.isEmpty(binding.glDetailContent.getText().toString())) {
                    ToastUtils.show("请输入内容");
                } else if (flag == 1) {
                    // Return path: whatever is registered for the "gl" token gets the draft, and
                    // this screen closes.
                    GlDetailCommitInfo glDetailCommitInfo = new GlDetailCommitInfo();
                    if (fromType == 1) {
                        glDetailCommitInfo.setTitle(binding.GlDetailTitle.getText().toString());
                    } else if (fromType == 2) {
                        String str1 = binding.GlDetailTitle.getText().toString();
                        StringBuffer stringBuffer = new StringBuffer();
                        // For 词 the title is prefixed with keyWord and a middle dot unless it
                        // already contains keyWord; for example, keyWord "K" and title "T" give
                        // "K•T", while "K T" stays as it is.
                        if (!str1.contains(keyWord)) {
                            glDetailCommitInfo.setTitle(stringBuffer.append(keyWord).append("•").append(str1).toString());
                        } else {
                            glDetailCommitInfo.setTitle(binding.GlDetailTitle.getText().toString());
                        }
                    }
                    glDetailCommitInfo.setContent(binding.glDetailContent.getText().toString());
                    Messenger.getDefault().send(glDetailCommitInfo, "gl");
                    finish();
                } else {
                    // Publish path: the same title rules apply, the draft goes to a new
                    // PublishWorksActivity under "data", and this screen stays open.
                    Bundle bundle = new Bundle();
                    GlDetailCommitInfo glDetailCommitInfo = new GlDetailCommitInfo();
                    if (fromType == 1) {
                        glDetailCommitInfo.setTitle(binding.GlDetailTitle.getText().toString());
                    } else if (fromType == 2) {
                        String str1 = binding.GlDetailTitle.getText().toString();
                        StringBuffer stringBuffer = new StringBuffer();
                        if (!str1.contains(keyWord)) {
                            glDetailCommitInfo.setTitle(stringBuffer.append(keyWord).append("•").append(str1).toString());
                        } else {
                            glDetailCommitInfo.setTitle(binding.GlDetailTitle.getText().toString());
                        }
                    }
                    glDetailCommitInfo.setContent(binding.glDetailContent.getText().toString());
                    bundle.putParcelable("data", glDetailCommitInfo);
                    startActivity(PublishWorksActivity.class, bundle);
                }
            }
        });
    }

}
