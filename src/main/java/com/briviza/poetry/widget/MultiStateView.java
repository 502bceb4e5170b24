package com.briviza.poetry.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Container whose XML child is the content. setViewState shows one of: 0 content, 1 error
 * ("加载失败"), 2 empty ("暂无数据"), 3 loading ("加载中..."); the three state views are plain
 * TextViews made on first use. The content is shown until a state is set.
 */
public class MultiStateView extends FrameLayout {

    private static final String[] TEXTS = {null, "加载失败", "暂无数据", "加载中..."};

    private View contentView;
    private final View[] stateViews = new View[4];

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setViewState(int state) {
        if (state < 0 || state > 3) {
            return;
        }
        if (state > 0 && stateViews[state] == null) {
            TextView tv = new TextView(getContext());
            tv.setText(TEXTS[state]);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setGravity(Gravity.CENTER);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateViews[state] = tv;
        }
        if (contentView != null) {
            contentView.setVisibility(state == 0 ? VISIBLE : GONE);
        }
        for (int i = 1; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == state ? VISIBLE : GONE);
            }
        }
    }
}
