/*
 * Binds the poetry PK screen's layout to a PoetryPKVM. The constructor maps the inflated view tree
 * into an array of views, passes the named ones to the base class, keeps four more in private
 * fields, and then invalidates so a first pass is scheduled. setViewModel, or setVariable with
 * BR.viewModel, stores the view model and raises a dirty bit. executeBindings takes the bits,
 * clears them under the lock, and wires four click commands from the view model onto the ranking,
 * ranking-list, commit-question and VIP-tip views. No observable fields are registered, so changes
 * made inside the view model reach the views only after another setViewModel or invalidateAll.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityPoetryPkBindingImpl extends ActivityPoetryPkBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no expression to their slot in the bindings array. Slots 0 to 4 are
     * taken by the views whose tags the constructor clears, so these ids start at slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 5 to 17, which is why mapBindings is asked for an array of 18.
        sViewsWithIds.put(R.id.PoetryPkEtb, 5);
        sViewsWithIds.put(R.id.poetry_pk_cl, 6);
        sViewsWithIds.put(R.id.pkPoetryCountDownTime, 7);
        sViewsWithIds.put(R.id.pkPoetryPowerTv, 8);
        sViewsWithIds.put(R.id.PoetryPkPowerGift, 9);
        sViewsWithIds.put(R.id.PoetryPkHeadImgQmui, 10);
        sViewsWithIds.put(R.id.PoetryPkHeadImg, 11);
        sViewsWithIds.put(R.id.PoetryPkAllCount, 12);
        sViewsWithIds.put(R.id.PoetryPkWinCount, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.myStandings, 15);
        sViewsWithIds.put(R.id.myChengHao, 16);
        sViewsWithIds.put(R.id.inviteFriend, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView rankingTv;
    @androidx.annotation.NonNull
    private final android.widget.TextView rankingListTv;
    @androidx.annotation.NonNull
    private final android.widget.TextView commitQuestionTv;

    public ActivityPoetryPkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 18 is the highest slot, 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPoetryPkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. The casts follow the base constructor's
        // parameter order, not slot order; the last one, slot 1, is the VIP tip view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (EasyTitleBar) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.briviza.poetry.widget.shadowlayout.QMUILinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, now that the view is held in a field.
        this.rootLayout.setTag(null);
        this.rankingTv = (android.widget.TextView) bindings[2];
        this.rankingTv.setTag(null);
        this.rankingListTv = (android.widget.TextView) bindings[3];
        this.rankingListTv.setTag(null);
        this.commitQuestionTv = (android.widget.TextView) bindings[4];
        this.commitQuestionTv.setTag(null);
        // poetryPkVipTip is assigned by the base constructor, so it can only be reached here,
        // after super returns.
        this.poetryPkVipTip.setTag(null);
        // Links the root view to this binding, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests 0x3, so this alone is enough
                // to rewire all four clicks.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether view model or refresh, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares. Any other id returns false, so the
        // caller can tell that nothing was bound.
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.homemodule.vm.PoetryPKVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.PoetryPKVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The base is observable, so listeners on the bindable viewModel property are told that it
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field was registered, so every call
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during the pass
        // sets a fresh bit and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.poetry.homemodule.vm.PoetryPKVM viewModel = mViewModel;
        BindingCommand viewModelRankingListClick = null;
        BindingCommand viewModelRankingClick = null;
        BindingCommand viewModelCommitQuestionClick = null;
        BindingCommand viewModelVipClick = null;
        // 0x3 covers the view-model bit (0x1) and the refresh bit (0x2). For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so the commands are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model, all four commands stay null and are still passed to the
                // click adapter below.
                if (viewModel != null) {
                    // read viewModel.rankingListClick
                    viewModelRankingListClick = viewModel.rankingListClick;
                    // read viewModel.rankingClick
                    viewModelRankingClick = viewModel.rankingClick;
                    // read viewModel.commitQuestionClick
                    viewModelCommitQuestionClick = viewModel.commitQuestionClick;
                    // read viewModel.vipClick
                    viewModelVipClick = viewModel.vipClick;
                }
        }
        // Each view gets the command read above, or null, together with the same false third
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(rankingTv, viewModelRankingClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(rankingListTv, viewModelRankingListClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(commitQuestionTv, viewModelCommitQuestionClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(poetryPkVipTip, viewModelVipClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
