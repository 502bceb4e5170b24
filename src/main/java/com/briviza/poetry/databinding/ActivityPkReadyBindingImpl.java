/*
 * Implements the activity_pk_ready binding. The constructor walks the inflated tree once through
 * mapBindings, which fills a 59-slot array: slot 0 is the root LinearLayout, and slots 1 to 58 are
 * the views that sViewsWithIds assigns by id. Those entries are then cast and passed by position
 * to the superclass fields. Rebinding state lives in mDirtyFlags, guarded by synchronized(this).
 * invalidateAll sets a bit and schedules a pass, executeBindings clears the flags without writing
 * any view value, and hasPendingBindings reports whether any bit is still set.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityPkReadyBindingImpl extends ActivityPkReadyBinding {

    /**
     * With no included layouts, mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. For example,
     * R.id.AnswerFour maps to 50, so bindings[50] is cast to TextView and passed as the first view
     * argument, ending up in the AnswerFour field. Slot numbers must stay unique and lie between 1
     * and 58, because slot 0 is the root and the array has 59 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pkAnswerEtb, 1);
        sViewsWithIds.put(R.id.PkReadVoiceControl, 2);
        sViewsWithIds.put(R.id.outCl, 3);
        sViewsWithIds.put(R.id.pkReadyTop, 4);
        sViewsWithIds.put(R.id.pkReadyTopHead, 5);
        sViewsWithIds.put(R.id.pkReadyTopName, 6);
        sViewsWithIds.put(R.id.pkReadyTopLv, 7);
        sViewsWithIds.put(R.id.pkReadyTopStartTv, 8);
        sViewsWithIds.put(R.id.pkReadyVs, 9);
        sViewsWithIds.put(R.id.pkReadyBottom, 10);
        sViewsWithIds.put(R.id.pkReadyBottomHead, 11);
        sViewsWithIds.put(R.id.pkReadyBottomName, 12);
        sViewsWithIds.put(R.id.pkReadyBottomLv, 13);
        sViewsWithIds.put(R.id.pkReadyBottomStartTv, 14);
        sViewsWithIds.put(R.id.pkReadyUserInfoLl, 15);
        sViewsWithIds.put(R.id.pkReadyAnswerLeftLl, 16);
        sViewsWithIds.put(R.id.pkReadyAnswerLeftHead, 17);
        sViewsWithIds.put(R.id.pkReadyAnswerLeftName, 18);
        sViewsWithIds.put(R.id.pkReadyAnswerLeftLv, 19);
        sViewsWithIds.put(R.id.pkReadyLeftResultTv, 20);
        sViewsWithIds.put(R.id.pkReadyLeftResultScoreTv, 21);
        sViewsWithIds.put(R.id.pkAnswerCountDownTv, 22);
        sViewsWithIds.put(R.id.pkReadyAnswerRightLl, 23);
        sViewsWithIds.put(R.id.pkReadyAnswerRightHead, 24);
        sViewsWithIds.put(R.id.pkReadyAnswerRightName, 25);
        sViewsWithIds.put(R.id.pkReadyAnswerRightLv, 26);
        sViewsWithIds.put(R.id.pkReadyRightResultTv, 27);
        sViewsWithIds.put(R.id.pkReadyRightResultScoreTv, 28);
        sViewsWithIds.put(R.id.pkDoubleIv, 29);
        sViewsWithIds.put(R.id.pkReadyQuestionFl, 30);
        sViewsWithIds.put(R.id.pkReadyQuestion, 31);
        sViewsWithIds.put(R.id.PkReadyQuestionNumTv, 32);
        sViewsWithIds.put(R.id.pkReadyAnswerLl, 33);
        sViewsWithIds.put(R.id.pkAnswerLeftScore, 34);
        sViewsWithIds.put(R.id.pkAnswerLeftPb, 35);
        sViewsWithIds.put(R.id.AnswerOneLl, 36);
        sViewsWithIds.put(R.id.AnswerOneLeftIv, 37);
        sViewsWithIds.put(R.id.AnswerOne, 38);
        sViewsWithIds.put(R.id.AnswerOneRightIv, 39);
        sViewsWithIds.put(R.id.AnswerTwoLl, 40);
        sViewsWithIds.put(R.id.AnswerTwoLeftIv, 41);
        sViewsWithIds.put(R.id.AnswerTwo, 42);
        sViewsWithIds.put(R.id.AnswerTwoRightIv, 43);
        sViewsWithIds.put(R.id.AnswerThreeLl, 44);
        sViewsWithIds.put(R.id.AnswerThreeLeftIv, 45);
        sViewsWithIds.put(R.id.AnswerThree, 46);
        sViewsWithIds.put(R.id.AnswerThreeRightIv, 47);
        sViewsWithIds.put(R.id.AnswerFourLl, 48);
        sViewsWithIds.put(R.id.AnswerFourLeftIv, 49);
        sViewsWithIds.put(R.id.AnswerFour, 50);
        sViewsWithIds.put(R.id.AnswerFourRightIv, 51);
        sViewsWithIds.put(R.id.pkAnswerRightScore, 52);
        sViewsWithIds.put(R.id.pkAnswerRightPb, 53);
        sViewsWithIds.put(R.id.pkReadyResultLl, 54);
        sViewsWithIds.put(R.id.pkReadyResultWinOrLossIv, 55);
        sViewsWithIds.put(R.id.pkReadyResultPowerTv, 56);
        sViewsWithIds.put(R.id.pkReadyResultContinueTv, 57);
        sViewsWithIds.put(R.id.pkReadyResultShareTv, 58);
    }
    /**
     * The layout root from slot 0; it is held only so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 59 is the array length: the root at index 0 plus 58 id'd views at indexes 1 to 58, so adding
     * a mapped view needs a new slot and a larger count.
     */
    public ActivityPkReadyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityPkReadyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which matches onFieldChange
        // always returning false; the casts below follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[1]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ProgressBar) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[33]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            );
        // Clearing the root's tag removes the layout marker that mapBindings read; setRootTag then
        // stores this binding on the root so it can be found from the view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value with 0x2, the only bit this binding sets; the lock
        // matches the ones in hasPendingBindings and executeBindings, so reads and writes of
        // mDirtyFlags do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Defers the work to the library's next pending-bindings pass instead of running
        // executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so a caller can tell that the variable
        // does not belong to this layout; a non-PkReadyVM object for viewModel throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.homemodule.mode.PkReadyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.mode.PkReadyVM ViewModel) {
        // Only stores the reference: it sets no dirty bit and raises no change notification.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so nothing reaches this method to
        // trigger a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit and writes no view values, so a pass only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
