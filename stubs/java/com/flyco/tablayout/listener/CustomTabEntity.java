package com.flyco.tablayout.listener;

/** Replacement for the FlycoTabLayout library (not served here): title and icons of one tab of a CommonTabLayout. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
