package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Replacement for the MagicIndicator library (not served here): makes an indicator follow a ViewPager. */
public class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    /** Forwards the pager's scroll and selection to the indicator and selects the pager's current page in it. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }
}
