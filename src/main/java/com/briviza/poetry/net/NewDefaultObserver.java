/*
 * Turns each reply or error of a call into a single onSuccess or onFail callback. A call's events
 * arrive through onSubscribe, onNext, and then onComplete or onError. The loading dialog is shown
 * at subscription and closed at completion or error. The dialog and the activity that owns it are
 * held in two fields, and both are touched only on the main thread through runOnMain.
 */
package com.briviza.poetry.net;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.AppManager;

import retrofit2.HttpException;

/**
 * Observer of every API call. A BasicResponse with code 1 or 0 goes to onSuccess (callers test
 * isOk()); any other code goes to onFail with the server's msg. Network, HTTP and parse errors go
 * to onFail with a readable message. With showLoading a loading dialog covers the current activity
 * until the call ends.
 */
public abstract class NewDefaultObserver<T> implements Observer<T> {
    private final boolean showLoading;
    private Dialog loadingDialog;
    private Activity dialogActivity;

    public NewDefaultObserver() {
        this(false);
    }

    public NewDefaultObserver(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            runOnMain(this::showLoadingDialog);
        }
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BasicResponse) {
            BasicResponse<?> response = (BasicResponse<?>) t;
            // The dialog is not closed here; it stays up until onComplete or onError runs.
            if (response.getCode() != 1 && response.getCode() != 0) {
                onFail(new Exception(response.getMsg()));
                return;
            }
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // When this runs off the main thread, the dismissal is posted, so onFail may run before
        // the dialog actually closes.
        runOnMain(this::dismissLoadingDialog);
        onFail(new Exception(readableMessage(e), e));
    }

    @Override
    public void onComplete() {
        runOnMain(this::dismissLoadingDialog);
    }

    public abstract void onSuccess(T response);

    public abstract void onFail(Throwable e);

    private static String readableMessage(Throwable e) {
        // The timeout, connect and unknown-host checks must come before the IOException branch,
        // because all three are IOExceptions and would otherwise get the generic network text. An
        // HTTP 500, for example, puts 500 into the message.
        if (e instanceof HttpException) {
            return "服务器错误（" + ((HttpException) e).code() + "）";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        } else if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return e.getMessage() != null ? e.getMessage() : "请求失败";
    }

    private void showLoadingDialog() {
        Activity activity = AppManager.getAppManager().currentActivity();
        // Showing is skipped when there is no live activity or a dialog is already up, so one
        // observer shows at most one dialog.
        if (activity == null || activity.isFinishing() || loadingDialog != null) {
            return;
        }
        // The activity is kept so that dismissal checks the one the dialog belongs to, which may
        // no longer be the current activity.
        dialogActivity = activity;
        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(new ProgressBar(activity));
        loadingDialog.setCancelable(false);
        Window window = loadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // Dismissal on a destroyed activity is skipped, but both fields are cleared either way
            // so a later call can build a fresh dialog.
            if (loadingDialog.isShowing() && !dialogActivity.isDestroyed()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
            dialogActivity = null;
        }
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the work runs at once; from any other thread it is posted to the main
        // looper, since dialogs must be handled there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
