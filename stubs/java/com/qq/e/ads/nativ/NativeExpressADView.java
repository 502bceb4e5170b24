package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.StandInAdView;

/**
 * Stand-in for the GDT ad SDK: a native express ad, itself the view, a placeholder block labelled
 * 广告 with a close control. {@link #render()} answers onRenderSuccess (posted on the main
 * thread); onADExposure comes once the rendered view is attached to a window; a tap on the block
 * is onADClicked and the close control onADClosed. After {@link #destroy()} nothing more is called.
 */
public class NativeExpressADView extends StandInAdView {

    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean rendered;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, int widthDp, int heightDp, NativeExpressAD.NativeExpressADListener listener) {
        super(context, widthDp, heightDp, "关闭");
        this.listener = listener;
        setOnClickListener(v -> {
            if (!destroyed) {
                listener.onADClicked(this);
            }
        });
    }

    public void render() {
        if (destroyed) {
            return;
        }
        main.post(() -> {
            rendered = true;
            listener.onRenderSuccess(this);
            maybeExpose();
        });
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        maybeExpose();
    }

    @Override
    protected void onCloseClicked() {
        if (!destroyed) {
            listener.onADClosed(this);
        }
    }

    private void maybeExpose() {
        if (destroyed || exposed || !rendered || !isAttachedToWindow()) {
            return;
        }
        exposed = true;
        listener.onADExposure(this);
    }
}
