/*
 * Exposes twenty-one views of the dialog_new_read_setting layout as public final fields. They are
 * a ThumbSeekBar, six RadioButtons, a RadioGroup, two ImageViews, six TextViews, a CheckBox, three
 * RecyclerViews and the root LinearLayout. The static inflate and bind factories all delegate to
 * ViewDataBinding with R.layout.dialog_new_read_setting, using the default component when none is
 * given. There are no bindable variables, so the class only gives callers direct handles to each
 * view once the concrete subclass has filled them.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.readmodule.widget.ThumbSeekBar;

public abstract class DialogNewReadSettingBinding extends ViewDataBinding {
  /**
   * This is a custom seek bar type. The subclass casts slot 3 to it, so the layout must declare
   * this class for that id or construction fails with ClassCastException.
   */
  @NonNull
  public final ThumbSeekBar NewReadBrightness;

  @NonNull
  public final RadioButton NewReadPageCover;

  @NonNull
  public final RadioButton NewReadPageNone;

  @NonNull
  public final RadioGroup NewReadPageRg;

  @NonNull
  public final RadioButton NewReadPageScroll;

  @NonNull
  public final RadioButton NewReadPageSimulation;

  @NonNull
  public final RadioButton NewReadPageSlide;

  @NonNull
  public final ImageView readSettingBrightnessMinus;

  @NonNull
  public final TextView readSettingBrightnessMinusTip;

  @NonNull
  public final CheckBox readSettingCbBrightnessAuto;

  @NonNull
  public final TextView readSettingDialogBgTip;

  @NonNull
  public final TextView readSettingDialogFontTip;

  @NonNull
  public final ImageView readSettingIvBrightnessPlus;

  /**
   * This is the layout's root view; the subclass fills it from slot 0, which mapBindings reserves
   * for the root.
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  @NonNull
  public final RadioButton readSettingRbScroll;

  /**
   * This and readSettingRvBgTest are both RecyclerViews, cast from slots 19 and 20 respectively.
   */
  @NonNull
  public final RecyclerView readSettingRvBg;

  @NonNull
  public final RecyclerView readSettingRvBgTest;

  @NonNull
  public final TextView readSettingTvFont;

  @NonNull
  public final TextView readSettingTvFontMinus;

  @NonNull
  public final TextView readSettingTvFontPlus;

  /**
   * Despite its name this is declared as a RecyclerView, and the subclass casts slot 10 to that
   * type.
   */
  @NonNull
  public final RecyclerView readSettingTvTypeface;

  /**
   * Parameters are positional and many share a type (six RadioButtons, six TextViews, three
   * RecyclerViews). The subclass's argument order must therefore match this list exactly: a swap
   * still compiles but wires a field to the wrong view.
   */
  public DialogNewReadSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThumbSeekBar NewReadBrightness, RadioButton NewReadPageCover,
      RadioButton NewReadPageNone, RadioGroup NewReadPageRg, RadioButton NewReadPageScroll,
      RadioButton NewReadPageSimulation, RadioButton NewReadPageSlide,
      ImageView readSettingBrightnessMinus, TextView readSettingBrightnessMinusTip,
      CheckBox readSettingCbBrightnessAuto, TextView readSettingDialogBgTip,
      TextView readSettingDialogFontTip, ImageView readSettingIvBrightnessPlus,
      LinearLayout readSettingLlMenu, RadioButton readSettingRbScroll,
      RecyclerView readSettingRvBg, RecyclerView readSettingRvBgTest, TextView readSettingTvFont,
      TextView readSettingTvFontMinus, TextView readSettingTvFontPlus,
      RecyclerView readSettingTvTypeface) {
    // The subclass passes a local field count of zero, since no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.NewReadBrightness = NewReadBrightness;
    this.NewReadPageCover = NewReadPageCover;
    this.NewReadPageNone = NewReadPageNone;
    this.NewReadPageRg = NewReadPageRg;
    this.NewReadPageScroll = NewReadPageScroll;
    this.NewReadPageSimulation = NewReadPageSimulation;
    this.NewReadPageSlide = NewReadPageSlide;
    this.readSettingBrightnessMinus = readSettingBrightnessMinus;
    this.readSettingBrightnessMinusTip = readSettingBrightnessMinusTip;
    this.readSettingCbBrightnessAuto = readSettingCbBrightnessAuto;
    this.readSettingDialogBgTip = readSettingDialogBgTip;
    this.readSettingDialogFontTip = readSettingDialogFontTip;
    this.readSettingIvBrightnessPlus = readSettingIvBrightnessPlus;
    this.readSettingLlMenu = readSettingLlMenu;
    this.readSettingRbScroll = readSettingRbScroll;
    this.readSettingRvBg = readSettingRvBg;
    this.readSettingRvBgTest = readSettingRvBgTest;
    this.readSettingTvFont = readSettingTvFont;
    this.readSettingTvFontMinus = readSettingTvFontMinus;
    this.readSettingTvFontPlus = readSettingTvFontPlus;
    this.readSettingTvTypeface = readSettingTvTypeface;
  }

  @NonNull
  public static DialogNewReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<DialogNewReadSettingBinding>inflateInternal(inflater, R.layout.dialog_new_read_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNewReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewReadSettingBinding>inflateInternal(inflater, R.layout.dialog_new_read_setting, null, false, component);
  }

  public static DialogNewReadSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewReadSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_new_read_setting.
    return (DialogNewReadSettingBinding)bind(component, view, R.layout.dialog_new_read_setting);
  }
}
