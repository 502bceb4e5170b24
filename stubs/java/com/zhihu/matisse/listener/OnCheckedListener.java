package com.zhihu.matisse.listener;

/** Replacement for the Matisse library (not served here): the "original size" switch of the library's own screen, which Android's picker lacks, so it is never called. */
public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
