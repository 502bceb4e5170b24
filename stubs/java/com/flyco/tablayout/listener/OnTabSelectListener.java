package com.flyco.tablayout.listener;

/** Replacement for the FlycoTabLayout library (not served here): told when a CommonTabLayout tab is clicked. */
public interface OnTabSelectListener {
    /** A tab other than the current one was clicked and is now current. */
    void onTabSelect(int position);

    /** The current tab was clicked again. */
    void onTabReselect(int position);
}
