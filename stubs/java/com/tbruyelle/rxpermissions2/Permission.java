package com.tbruyelle.rxpermissions2;

/** Replacement for the RxPermissions library (not served here): the answer for one permission (or, combined, for several). */
public class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, and Android would still show its dialog next time (no "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
