package com.briviza.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.loginmodule.activity.GuideActivity;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.UserInfoSingle;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.PoetryServer;

/**
 * Base of the app tests: the backend replacement runs in-process on a free loopback port and the
 * app is pointed at it, as a sign-up would point it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected PoetryServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps the folders of the first app it served, and each test's app has its own
        clearFileProviderCache();
        server = PoetryServer.start(0);
        UrlUtils.getInstance().sethost(server.baseUrl());
        UrlUtils.getInstance().setImage_url(server.baseUrl());
        UserInfoSingle.getInstance().setUserInfo(null);
    }

    /** Destroys the screens the test started, so their view models leave the app-wide bus. */
    @After
    public void stopServer() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private static void clearFileProviderCache() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Signs up a guest at the server the way GuideActivity does; returns the new user id. */
    protected String signUp() {
        GuideActivity guide = start(GuideActivity.class, null);
        guide.binding.button.performClick();
        waitFor(() -> UserInfoSingle.getInstance().getUserInfo() != null);
        return UserInfoSingle.getInstance().getUserInfo().getUserid();
    }

    /** Signs up, then signs in with WeChat, which passes the app's login gate. */
    protected String signIn() {
        signUp();
        return signInWithWeChat();
    }

    /** Signs the current user in with WeChat in LoginActivity; returns the user id. */
    protected String signInWithWeChat() {
        LoginActivity login = start(LoginActivity.class, null);
        login.binding.loginCb.setChecked(true);
        login.binding.loginWeChat.performClick();
        waitFor(login::isFinishing);
        return UserInfoSingle.getInstance().getUserInfo().getUserid();
    }

    /** Starts the screen that from asked for last, checking that it is of class cls. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return launch(cls, intent).get();
    }

    /** Sets the screen up (it is destroyed after the test) and idles the main looper. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row view at an adapter position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        for (int i = 0; i < 2; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            list.scrollToPosition(position);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first visible TextView under root showing the text. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the class under root. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        return find(root, cls, view -> true);
    }

    /** The first view of the class under root that passes the test. */
    protected static <T extends View> T find(View root, Class<T> cls, Predicate<T> test) {
        if (cls.isInstance(root) && test.test(cls.cast(root))) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
