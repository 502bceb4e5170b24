/*
 * Shows a user's profile header from one UserInfoBean. The constructor maps eleven view slots,
 * stores the views and leaves the binding dirty. setMUserInfoBean adds a dirty bit and schedules a
 * rebind. executeBindings reads title, nick_name, styled, rank and introduce, and prefixes three
 * of them with string resources. It then writes five text views. mDirtyFlags, guarded by the
 * object lock, is the state shared by the setters and the bind pass.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class HeadFindUserInfoLayoutBindingImpl extends HeadFindUserInfoLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 6 to 10 are reached by id. Slots 0 to 5 hold the root and the five text views filled
    // from the bean.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.findUserInfoImgQmui, 6);
    sViewsWithIds.put(R.id.findUserInfoImg, 7);
    sViewsWithIds.put(R.id.findUserInfoStandings, 8);
    sViewsWithIds.put(R.id.findUserInfoMiddleAdLine, 9);
    sViewsWithIds.put(R.id.findUserInfoMiddleAd, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1;

  public HeadFindUserInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover indexes 0 to 10, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private HeadFindUserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, not slot order. findUserInfo is slot 4,
    // findUserInfoAlias slot 3, findUserInfoName slot 1 and findUserInfoZi slot 2. Local field
    // count 0 means nothing observable is watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (com.briviza.poetry.widget.shadowlayout.QMUILinearLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[10]
        , (com.briviza.poetry.widget.LineImg) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are reset on the five bean-driven text views and on the root after mapping.
    this.findUserInfo.setTag(null);
    this.findUserInfoAlias.setTag(null);
    this.findUserInfoChengHao.setTag(null);
    this.findUserInfoName.setTag(null);
    this.findUserInfoZi.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so the views get their prefix texts before any bean arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the flags with bit 0x2 alone. executeBindings tests 0x3, so this still
            // forces a full recompute.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction, when every bit is set, until a bind pass clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only the bean id. Other ids leave the binding untouched and return false.
    if (BR.mUserInfoBean == variableId) {
      setMUserInfoBean((com.briviza.poetry.loginmodule.mode.UserInfo.UserInfoBean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setMUserInfoBean(
      @Nullable com.briviza.poetry.loginmodule.mode.UserInfo.UserInfoBean MUserInfoBean) {
    // Null is accepted. The next pass then shows each prefix followed by the word null, and passes
    // null to the intro and name views.
    this.mMUserInfoBean = MUserInfoBean;
    synchronized(this) {
            mDirtyFlags |= 0x1L;
    }
    // Informs property listeners first, then schedules the rebind instead of running it now.
    notifyPropertyChanged(BR.mUserInfoBean);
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
            // Taking and zeroing the flags together means a setter racing this pass raises a new
            // bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
    }
        java.lang.String findUserInfoAliasAndroidStringAuthorDetailHaoMUserInfoBeanTitle = null;
        java.lang.String mUserInfoBeanRank = null;
        java.lang.String mUserInfoBeanIntroduce = null;
        // Read once, so all five values in this pass come from the same bean.
        com.briviza.poetry.loginmodule.mode.UserInfo.UserInfoBean mUserInfoBean = mMUserInfoBean;
        java.lang.String mUserInfoBeanTitle = null;
        java.lang.String findUserInfoZiAndroidStringAuthorDetailZiJavaLangStringMUserInfoBeanStyled = null;
        java.lang.String mUserInfoBeanStyled = null;
        java.lang.String mUserInfoBeanNickName = null;
        java.lang.String findUserInfoChengHaoAndroidStringFindUserRankJavaLangStringMUserInfoBeanRank = null;

        // For example, a rank of "3" gives findUserInfoChengHao the find_user_rank text followed
        // by 3. rank is a String, so its text is used as it stands.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean, every value stays null, so each concatenation below appends the
                // word null.
                if (mUserInfoBean != null) {
                    // read mUserInfoBean.title
                    mUserInfoBeanTitle = mUserInfoBean.getTitle();
                    // read mUserInfoBean.nick_name
                    mUserInfoBeanNickName = mUserInfoBean.getNick_name();
                    // read mUserInfoBean.styled
                    mUserInfoBeanStyled = mUserInfoBean.getStyled();
                    // read mUserInfoBean.rank
                    mUserInfoBeanRank = mUserInfoBean.getRank();
                    // read mUserInfoBean.introduce
                    mUserInfoBeanIntroduce = mUserInfoBean.getIntroduce();
                }


                // read (findUserInfoAlias.getResources().getString(R.string.author_detail_hao)) + (mUserInfoBean.title)
                findUserInfoAliasAndroidStringAuthorDetailHaoMUserInfoBeanTitle = (findUserInfoAlias.getResources().getString(R.string.author_detail_hao)) + (mUserInfoBeanTitle);
                // read (R.string.author_detail_zi) + (mUserInfoBean.styled)
                findUserInfoZiAndroidStringAuthorDetailZiJavaLangStringMUserInfoBeanStyled = (findUserInfoZi.getResources().getString(R.string.author_detail_zi)) + (mUserInfoBeanStyled);
                // read (R.string.find_user_rank) + (mUserInfoBean.rank)
                findUserInfoChengHaoAndroidStringFindUserRankJavaLangStringMUserInfoBeanRank = (findUserInfoChengHao.getResources().getString(R.string.find_user_rank)) + (mUserInfoBeanRank);
        }
        // All texts are computed first, then the five views are written together under the same
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.findUserInfo, mUserInfoBeanIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.findUserInfoAlias, findUserInfoAliasAndroidStringAuthorDetailHaoMUserInfoBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.findUserInfoChengHao, findUserInfoChengHaoAndroidStringFindUserRankJavaLangStringMUserInfoBeanRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.findUserInfoName, mUserInfoBeanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.findUserInfoZi, findUserInfoZiAndroidStringAuthorDetailZiJavaLangStringMUserInfoBeanStyled);
        }
  }
  // flag mapping
    // flag 0 (0x1L): mUserInfoBean
    // flag 1 (0x2L): null
  // flag mapping end
}
