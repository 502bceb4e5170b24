/*
 * The icon and the label are placed in a row, and the icon's rotation is driven by a single
 * ObjectAnimator field. startAnimation first calls stopAnimation, so at most one animator ever
 * acts on the icon. The icon is painted by RefreshIcon in onDraw, with every size taken from its
 * own width, so the drawing scales with the 14dp box it is given.
 */
package com.briviza.poetry.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "换一换" control: a circular-arrow icon and the text. startAnimation() spins the icon (one
 * turn per 600 ms, at most 5 turns, since not every caller stops it); stopAnimation() ends the
 * spin and puts the icon back upright.
 */
public class CustomHomeChangeUI extends LinearLayout {

    /**
     * This grey is shared by the drawn icon and the label text.
     */
    private static final int COLOR = Color.parseColor("#666666");

    private final View icon;
    /**
     * Null whenever no spin is running.
     */
    private ObjectAnimator spin;

    public CustomHomeChangeUI(Context context) {
        this(context, null);
    }

    public CustomHomeChangeUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        icon = new RefreshIcon(context);
        // A 14dp square; at density 2 that is 28px.
        int size = (int) (14 * density);
        addView(icon, new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("换一换");
        text.setTextColor(COLOR);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (4 * density);
        addView(text, lp);
    }

    public void startAnimation() {
        // Cancels any earlier spin first, so two animators never drive the same rotation.
        stopAnimation();
        spin = ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f);
        spin.setDuration(600);
        spin.setInterpolator(new LinearInterpolator());
        // A repeat count of 4 means 5 runs in total, so the spin lasts 3 seconds at most.
        spin.setRepeatCount(4);
        spin.setRepeatMode(ValueAnimator.RESTART);
        spin.start();
    }

    public void stopAnimation() {
        if (spin != null) {
            spin.cancel();
            spin = null;
        }
        // The rotation is reset even when no animator existed, because cancel() leaves the icon at
        // whatever angle it had reached.
        icon.setRotation(0f);
    }

    /** Three quarters of a circle with an arrow head at its end. */
    private static class RefreshIcon extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final Path head = new Path();

        RefreshIcon(Context context) {
            super(context);
            paint.setColor(COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            // At a width of 28px the stroke is 3.5px and the oval spans 3.5 to 24.5. The stroke
            // straddles the oval, so half a stroke of margin is left at each edge.
            float stroke = w / 8f;
            oval.set(stroke, stroke, w - stroke, h - stroke);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            // The arc starts at -60° and sweeps 290° clockwise, ending at 230°. This leaves a 70°
            // gap at the top right.
            canvas.drawArc(oval, -60f, 290f, false, paint);
            // arrow head at the arc's start (upper right), pointing clockwise
            float cx = oval.centerX() + oval.width() / 2f * 0.5f;
            // 0.5 and 0.866 are the cosine and sine of 60°, so (cx, cy) is the point at -60° on
            // the oval, where the arc begins.
            float cy = oval.centerY() - oval.height() / 2f * 0.866f;
            head.reset();
            // The triangle's offsets are multiples of the stroke, so the arrow head grows with the
            // icon.
            head.moveTo(cx - stroke * 2f, cy - stroke * 1.2f);
            head.lineTo(cx + stroke * 1.5f, cy - stroke * 1.5f);
            head.lineTo(cx + stroke * 0.2f, cy + stroke * 2f);
            head.close();
            // The paint is shared between the arc and the head, so onDraw sets its style again on
            // every pass: STROKE for the arc, FILL for the head.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(head, paint);
        }
    }
}
