/*
 * Fills the author detail header from one AuthorDetailBean. The constructor takes the header's
 * views from the inflated tree and marks the binding dirty. Setting the bean, or calling
 * invalidateAll, sets a dirty bit and asks for a rebind. executeBindings then takes and clears
 * those bits under the object lock and reads each bean value once. It joins three of those values
 * onto string resources and writes six text views. The lock-guarded mDirtyFlags is the state
 * shared between the setters and the bind pass.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class HeadAuthorDetailLayoutBindingImpl extends HeadAuthorDetailLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 7 to 10 of the bindings array. Slots 0 to 6 hold the
        // root and the six bound text views, whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.AuthorImgLl, 7);
        sViewsWithIds.put(R.id.AuthorImg, 8);
        sViewsWithIds.put(R.id.authorMiddleAd, 9);
        sViewsWithIds.put(R.id.authorMiddleLineAd, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadAuthorDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all 11 view slots from the inflated tree first, because the private constructor
        // needs them to fill the final view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HeadAuthorDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is watched, which is why onFieldChange
        // returns false. The casts tie slot numbers to views, e.g. slot 8 is the SimpleDraweeView
        // and slot 7 is its QMUILinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.briviza.poetry.widget.shadowlayout.QMUILinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (com.briviza.poetry.widget.LineImg) bindings[10]
            );
        // Tags on the bound text views and the root LinearLayout are set back to null after
        // mapping. The views found by id keep theirs.
        this.AuthorAlias.setTag(null);
        this.AuthorAllPoetry.setTag(null);
        this.AuthorDynasty.setTag(null);
        this.AuthorIntro.setTag(null);
        this.AuthorName.setTag(null);
        this.AuthorZi.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty, so the first pass fills every text view even if no bean is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 1 alone. executeBindings tests the 0x3 mask,
                // so this bit by itself still forces the whole pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction on, since mDirtyFlags starts with every bit set, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is accepted. Any other id returns false so the caller can tell
        // the layout does not declare it.
        if (BR.mAuthorDetailBean == variableId) {
            setMAuthorDetailBean((com.briviza.poetry.homemodule.mode.AuthorDetailInfo.AuthorDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMAuthorDetailBean(@Nullable com.briviza.poetry.homemodule.mode.AuthorDetailInfo.AuthorDetailBean MAuthorDetailBean) {
        // The bean is stored before flag 0 is raised, so the pass that follows reads the new
        // value. Null is allowed and gives the fallback texts shown in executeBindings.
        this.mMAuthorDetailBean = MAuthorDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners the bean changed, then schedules the rebind rather than running
        // it here.
        notifyPropertyChanged(BR.mAuthorDetailBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter that runs while this pass writes
            // views raises a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMAuthorDetailBeanDynasty = null;
        // The field is read once into a local, so every value in this pass comes from the same
        // bean.
        com.briviza.poetry.homemodule.mode.AuthorDetailInfo.AuthorDetailBean mAuthorDetailBean = mMAuthorDetailBean;
        java.lang.String mMAuthorDetailBeanStyled = null;
        java.lang.String mAuthorDetailBeanTitleJavaLangStringFalse = null;
        java.lang.String mMAuthorDetailBeanIntroduce = null;
        java.lang.String mAuthorDetailBeanTitle = null;
        int mAuthorDetailBeanNum = 0;
        java.lang.String mAuthorDetailBeanSlJavaLangStringMMAuthorDetailBeanNum = null;
        java.lang.String jMMAuthorDetailBeanTitle = null;
        java.lang.String mAuthorDetailBeanAsJavaLangStringMAuthorDetailBeanNum = null;
        java.lang.String mMAuthorDetailBeanAuthor = null;

        // Both bits share one mask, so any dirty state rebuilds all six values. For example, num
        // 12 gives AuthorAllPoetry the author_detail_sl text, then 12, then the author_detail_s
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the strings stay null and num stays 0. Each prefixed text then
                // ends in the word null, and the count text carries 0.
                if (mAuthorDetailBean != null) {
                    // read mAuthorDetailBean.dynasty
                    mMAuthorDetailBeanDynasty = mAuthorDetailBean.getDynasty();
                    // read mAuthorDetailBean.styled
                    mMAuthorDetailBeanStyled = mAuthorDetailBean.getStyled();
                    // read mAuthorDetailBean.introduce
                    mMAuthorDetailBeanIntroduce = mAuthorDetailBean.getIntroduce();
                    // read mAuthorDetailBean.title
                    mAuthorDetailBeanTitle = mAuthorDetailBean.getTitle();
                    // read mAuthorDetailBean.author
                    mMAuthorDetailBeanAuthor = mAuthorDetailBean.getAuthor();
                    // read mAuthorDetailBean.num
                    mAuthorDetailBeanNum = mAuthorDetailBean.getNum();
                }


                // read (R.string.author_detail_zi) + (mAuthorDetailBean.styled)
                jMMAuthorDetailBeanTitle = (AuthorZi.getResources().getString(R.string.author_detail_zi)) + (mMAuthorDetailBeanStyled);
                // read (R.string.author_detail_hao) + (mAuthorDetailBean.title)
                mAuthorDetailBeanTitleJavaLangStringFalse = (AuthorAlias.getResources().getString(R.string.author_detail_hao)) + (mAuthorDetailBeanTitle);
                // read (R.string.author_detail_sl) + (mAuthorDetailBean.num)
                mAuthorDetailBeanSlJavaLangStringMMAuthorDetailBeanNum = (AuthorAllPoetry.getResources().getString(R.string.author_detail_sl)) + (mAuthorDetailBeanNum);
                // read ((R.string.author_detail_sl) + (mAuthorDetailBean.num)) + (R.string.author_detail_s)
                mAuthorDetailBeanAsJavaLangStringMAuthorDetailBeanNum = (mAuthorDetailBeanSlJavaLangStringMMAuthorDetailBeanNum) + (AuthorAllPoetry.getResources().getString(R.string.author_detail_s));
        }
        // Views are written only after every value is built. With a null bean, null goes to the
        // dynasty, intro and name views as it stands.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AuthorAlias, mAuthorDetailBeanTitleJavaLangStringFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AuthorAllPoetry, mAuthorDetailBeanAsJavaLangStringMAuthorDetailBeanNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AuthorDynasty, mMAuthorDetailBeanDynasty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AuthorIntro, mMAuthorDetailBeanIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AuthorName, mMAuthorDetailBeanAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AuthorZi, jMMAuthorDetailBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAuthorDetailBean
        flag 1 (0x2L): null
    flag mapping end*/
}
