/*
 * Keeps the scripture detail screen in step with a ScriptureDetailVM through dirty bits.
 * setViewModel and the two onChangeViewModel callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, reads only the fields they
 * cover, and re-registers listeners on the chapter adapter and book observables. It then writes
 * the adapter into the RecyclerView, the author, dynasty, title and description into four
 * TextViews, and the chapterListClick and readClick commands onto three views. Bit 0x8 comes only
 * from invalidateAll and also installs a linear layout manager. The four views mapped by id are
 * never written here.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityScriptureDetailBindingImpl extends ActivityScriptureDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AuthorEtb, 9);
        sViewsWithIds.put(R.id.ScriptureImg, 10);
        sViewsWithIds.put(R.id.scriptureMiddleAd, 11);
        // Views with no expressions are found by id at indexes 9 to 12; indexes 0 to 8 are found
        // by their binding tags.
        sViewsWithIds.put(R.id.scriptureMiddleLineAd, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityScriptureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12, the highest being the line ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityScriptureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is mScriptureChapterAdapter and 1 is booklistBean, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (com.briviza.poetry.widget.LineImg) bindings[12]
            );
        // Only the tag-located views get their tags cleared; the id-mapped title bar, image and ad
        // views keep theirs.
        this.AuthorAboutWorks.setTag(null);
        this.ScriptureDetailAuthor.setTag(null);
        this.ScriptureDetailCaodai.setTag(null);
        this.ScriptureDetailName.setTag(null);
        this.ScriptureIntro.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.scriptureChapterMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested later (0xd, 0xc, 0xe, 0x8), so one full
                // invalidation rebinds every view and sets the layout manager.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.homemodule.vm.ScriptureDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.ScriptureDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd, 0xc and 0xe but not in 0x8, so a new view model refreshes the
            // adapter, texts and click commands without resetting the layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a bit was set; slots other than 0 and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMScriptureChapterAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.ScriptureChapterAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelBooklistBean((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.mode.BookInfo.BookInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMScriptureChapterAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.ScriptureChapterAdapter> ViewModelMScriptureChapterAdapter, int fieldId) {
        // Only fieldId 0, the whole-value change of the ObservableField, marks the adapter dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBooklistBean(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.mode.BookInfo.BookInfoBean> ViewModelBooklistBean, int fieldId) {
        // Replacing the bean in booklistBean sets 0x2. Changes to properties inside the bean
        // report other ids and set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Example: booklistBean gets a new bean, so 0x2 is set. 0x2 & 0xe is nonzero, but 0x2 &
        // 0xd, 0x2 & 0xc and 0x2 & 0x8 are zero, so only the four TextViews are rewritten.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBooklistBeanDescription = null;
        java.lang.String viewModelBooklistBeanAuthor = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.mode.BookInfo.BookInfoBean> viewModelBooklistBean = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelReadClick = null;
        java.lang.String viewModelBooklistBeanTitle = null;
        java.lang.String viewModelBooklistBeanDynasty = null;
        com.briviza.poetry.homemodule.adapter.ScriptureChapterAdapter viewModelMScriptureChapterAdapterGet = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.ScriptureChapterAdapter> viewModelMScriptureChapterAdapter = null;
        com.briviza.poetry.homemodule.mode.BookInfo.BookInfoBean viewModelBooklistBeanGet = null;
        com.briviza.poetry.homemodule.vm.ScriptureDetailVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChapterListClick = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null view model every local stays null, so the RecyclerView gets a
                    // null adapter and the texts and click commands are set to null.
                    if (viewModel != null) {
                        // read viewModel.mScriptureChapterAdapter
                        viewModelMScriptureChapterAdapter = viewModel.mScriptureChapterAdapter;
                    }
                    // Called even with null so the listener on a replaced adapter observable is
                    // dropped.
                    updateRegistration(0, viewModelMScriptureChapterAdapter);


                    if (viewModelMScriptureChapterAdapter != null) {
                        // read viewModel.mScriptureChapterAdapter.get()
                        viewModelMScriptureChapterAdapterGet = viewModelMScriptureChapterAdapter.get();
                    }
            }
            // chapterListClick and readClick are plain fields, so they are re-read only on the
            // view-model bit 0x4 or full invalidation 0x8.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.chapterListClick
                        viewModelChapterListClick = viewModel.chapterListClick;
                        // read viewModel.readClick
                        viewModelReadClick = viewModel.readClick;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.booklistBean
                        viewModelBooklistBean = viewModel.booklistBean;
                    }
                    // Registers slot 1 before reading the bean, so a later replacement of the bean
                    // reaches onChangeViewModelBooklistBean.
                    updateRegistration(1, viewModelBooklistBean);


                    if (viewModelBooklistBean != null) {
                        // read viewModel.booklistBean.get()
                        viewModelBooklistBeanGet = viewModelBooklistBean.get();
                    }


                    // With a null bean all four strings stay null, and each TextView receives
                    // null.
                    if (viewModelBooklistBeanGet != null) {
                        // read viewModel.booklistBean.get().description
                        viewModelBooklistBeanDescription = viewModelBooklistBeanGet.getDescription();
                        // read viewModel.booklistBean.get().author
                        viewModelBooklistBeanAuthor = viewModelBooklistBeanGet.getAuthor();
                        // read viewModel.booklistBean.get().title
                        viewModelBooklistBeanTitle = viewModelBooklistBeanGet.getTitle();
                        // read viewModel.booklistBean.get().dynasty
                        viewModelBooklistBeanDynasty = viewModelBooklistBeanGet.getDynasty();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.AuthorAboutWorks, viewModelMScriptureChapterAdapterGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only for the invalidateAll bit, so the layout manager is set once, not on every
            // adapter swap.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.AuthorAboutWorks, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ScriptureDetailAuthor, viewModelBooklistBeanAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ScriptureDetailCaodai, viewModelBooklistBeanDynasty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ScriptureDetailName, viewModelBooklistBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ScriptureIntro, viewModelBooklistBeanDescription);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView7 and scriptureChapterMore both receive chapterListClick, so either view
            // runs the same command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelChapterListClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelReadClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.scriptureChapterMore, viewModelChapterListClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mScriptureChapterAdapter
        flag 1 (0x2L): viewModel.booklistBean
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
