package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Replacement for the PagerBottomTabStrip library (not served here): the main screen's layout
 * declares this bar but keeps it hidden and uses CommonTabLayout, so it is an empty FrameLayout.
 */
public class PageNavigationView extends FrameLayout {
    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
