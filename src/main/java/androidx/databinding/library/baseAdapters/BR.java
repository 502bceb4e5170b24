package androidx.databinding.library.baseAdapters;

/** Library BR (stripped from the AAR, regenerated in the app with the app's ids). */
public class BR {
    public static final int _all = 0;
    public static final int mAuthorDetailBean = 1;
    public static final int mUserInfoBean = 2;
    public static final int viewModel = 3;
}
