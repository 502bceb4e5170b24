/*
 * Wraps the text in a SpannableString and puts a foreground span in the tv_490b0e colour over each
 * occurrence of each keyword.
 */
package com.briviza.poetry.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.briviza.poetry.R;

/**
 * Colours every occurrence of each search keyword (callers pass the search word split into single
 * characters) inside a text.
 */
public class TextHighLight {

    public static CharSequence matcherSearchContent(String text, String[] keywords) {
        // A null text gives an empty string; empty keywords are skipped.
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int color = UiUtils.getColor(R.color.tv_490b0e);
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            int start = text.indexOf(keyword);
            while (start >= 0) {
                int end = start + keyword.length();
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes at the end of the match, so matches never overlap: "aa" in
                // "aaa" is coloured once, over 0 to 2.
                start = text.indexOf(keyword, end);
            }
        }
        return spannable;
    }
}
