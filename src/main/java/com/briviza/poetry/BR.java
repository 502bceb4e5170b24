package com.briviza.poetry;

/** What the data-binding compiler generates: one id per layout variable, as DataBinderMapperImpl.InnerBrLookup names them. */
public class BR {
    public static final int _all = 0;
    public static final int mAuthorDetailBean = 1;
    public static final int mUserInfoBean = 2;
    public static final int viewModel = 3;
}
