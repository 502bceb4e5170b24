package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

/** Replacement for the Matisse library (not served here): told the picked files when Matisse.obtainPathResult reads a result. */
public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
