/*
 * Every child is built in the constructor with its default look, and the XML attributes are
 * applied last so they override those defaults. The children sit in one FrameLayout and are placed
 * by gravity: the left layout at START, the title at CENTER, the right layout at END and the line
 * at BOTTOM. Inside the right layout, the image and the text each stay GONE until they are given
 * content. titleView and dp are protected so that subclasses such as LongTextEasyTitleBar can
 * restyle and re-margin the title after this constructor has run.
 */
package com.briviza.poetry.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviza.poetry.R;

/**
 * Title bar built in code: a left back control (arrow + "返回"), a centred title, a right layout
 * holding an image and/or a text, and a bottom line that is hidden until setVisibilityLine shows it.
 * XML attributes: app:etb_title, app:etb_rightText, app:etb_rightImage, android:textColor (of the
 * back control, title and right text). The bar is at least 48dp high; its children fill the height
 * the layout gives it.
 */
public class EasyTitleBar extends FrameLayout {

    /**
     * Protected so that subclasses can change its size, typeface, line count and margins.
     */
    protected final TextView titleView;
    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final ImageView rightImage;
    private final TextView rightText;
    private final View line;

    public EasyTitleBar(Context context) {
        this(context, null);
    }

    public EasyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp is 144px at density 3. The bar can be taller but never shorter than this.
        setMinimumHeight(dp(48));

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(dp(12), 0, dp(12), 0);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.parseColor("#333333"));
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // With intrinsic bounds the arrow keeps its 10 × 18dp size. setCompoundDrawablePadding
        // sets the gap between the arrow and the text.
        back.setCompoundDrawablesWithIntrinsicBounds(backArrow(), null, null, null);
        back.setCompoundDrawablePadding(dp(4));
        leftLayout.addView(back);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // 80dp margins on both sides keep the title clear of the side controls, and because they
        // are equal the title stays centred. Text that does not fit is cut with an ellipsis at the
        // end.
        titleLp.leftMargin = titleLp.rightMargin = dp(80);
        addView(titleView, titleLp);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(dp(12), 0, dp(12), 0);
        rightImage = new ImageView(context);
        // The image and the text start out GONE, so an unused right side takes up only its
        // padding.
        rightImage.setVisibility(GONE);
        rightLayout.addView(rightImage, new LinearLayout.LayoutParams(dp(22), dp(22)));
        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#333333"));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setVisibility(GONE);
        rightLayout.addView(rightText);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        line.setVisibility(GONE);
        // A height of 1 here is 1 pixel, not 1dp.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        // Attributes are read only after all children exist, since setTitle and
        // setRightImageResource act on those views.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyTitleBar);
        setTitle(a.getString(R.styleable.EasyTitleBar_etb_title));
        String right = a.getString(R.styleable.EasyTitleBar_etb_rightText);
        // The right text is shown only when the attribute was given.
        if (right != null) {
            rightText.setText(right);
            rightText.setVisibility(VISIBLE);
        }
        // 0 is the default, meaning no image resource was set.
        int image = a.getResourceId(R.styleable.EasyTitleBar_etb_rightImage, 0);
        if (image != 0) {
            setRightImageResource(image);
        }
        // hasValue is checked because the fallback of 0 would make the text transparent; without
        // the attribute, the built-in colours stay.
        if (a.hasValue(R.styleable.EasyTitleBar_android_textColor)) {
            int color = a.getColor(R.styleable.EasyTitleBar_android_textColor, 0);
            back.setTextColor(color);
            ((ShapeDrawable) back.getCompoundDrawables()[0]).getPaint().setColor(color);
            titleView.setTextColor(color);
            rightText.setTextColor(color);
        }
        // Recycled only after every attribute has been read.
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(View.OnClickListener l) {
        leftLayout.setOnClickListener(l);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setRightLayoutClickListener(View.OnClickListener l) {
        rightLayout.setOnClickListener(l);
    }

    public void setRightImageResource(int resId) {
        // Setting an image also makes the image view visible.
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    public View getRightLayout() {
        return rightLayout;
    }

    public void setVisibilityLine(int visibility) {
        // The line starts GONE and appears only through this call.
        line.setVisibility(visibility);
    }

    /** A "<" chevron, 10 x 18 dp, drawn as a stroked path. */
    private ShapeDrawable backArrow() {
        // The path is drawn in a 10 × 18 unit box. PathShape scales that box to the drawable's
        // bounds, so at density 2 each unit becomes 2px.
        Path p = new Path();
        p.moveTo(9, 1);
        p.lineTo(1, 9);
        p.lineTo(9, 17);
        ShapeDrawable d = new ShapeDrawable(new PathShape(p, 10, 18));
        d.setIntrinsicWidth(dp(10));
        d.setIntrinsicHeight(dp(18));
        d.getPaint().setColor(Color.parseColor("#333333"));
        d.getPaint().setStyle(Paint.Style.STROKE);
        // The stroke width is also in path units, so it is scaled with the path and comes out at
        // about 2dp.
        d.getPaint().setStrokeWidth(2);
        d.getPaint().setAntiAlias(true);
        return d;
    }

    protected int dp(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 12dp at density
        // 2.75 gives 33.5, which becomes 33.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
