/*
 * Holds typed references to the views of the activity_settings layout, along with the
 * click-handler variable, and offers the static inflate and bind entry points that build an
 * instance. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component to the overload that takes one. That overload asks ViewDataBinding to inflate or bind
 * R.layout.activity_settings. The concrete subclass fills the view fields through the constructor
 * and implements setActionListener.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.fragments.more.bindings.SettingsActionManager;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Subclasses must supply setActionListener; the view fields are final and set once in the
 * constructor, so each instance stays tied to one inflated view tree.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvCheckedUnitType;

  @NonNull
  public final FontoTextView tvCheckedUploadingSettings;

  @NonNull
  public final FontoTextView tvFreeSpace;

  @NonNull
  public final FontoTextView vFreeSpaceTitle;

  @NonNull
  public final ConstraintLayout vSettingContact;

  @NonNull
  public final ConstraintLayout vSettingPrivacy;

  @NonNull
  public final ConstraintLayout vSettingTerms;

  @NonNull
  public final ConstraintLayout vSettingUnitType;

  @NonNull
  public final ConstraintLayout vSettingUploadOption;

  @NonNull
  public final FontoTextView vUnitTypeTitle;

  @NonNull
  public final FontoTextView vUploadingOptionsTitle;

  @Bindable
  protected SettingsActionManager mActionListener;

  /**
   * The first three arguments go straight to ViewDataBinding; the rest are stored in field order,
   * so a subclass must pass the views in exactly this order or they land in the wrong fields.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvCheckedUnitType, FontoTextView tvCheckedUploadingSettings,
      FontoTextView tvFreeSpace, FontoTextView vFreeSpaceTitle, ConstraintLayout vSettingContact,
      ConstraintLayout vSettingPrivacy, ConstraintLayout vSettingTerms,
      ConstraintLayout vSettingUnitType, ConstraintLayout vSettingUploadOption,
      FontoTextView vUnitTypeTitle, FontoTextView vUploadingOptionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCheckedUnitType = tvCheckedUnitType;
    this.tvCheckedUploadingSettings = tvCheckedUploadingSettings;
    this.tvFreeSpace = tvFreeSpace;
    this.vFreeSpaceTitle = vFreeSpaceTitle;
    this.vSettingContact = vSettingContact;
    this.vSettingPrivacy = vSettingPrivacy;
    this.vSettingTerms = vSettingTerms;
    this.vSettingUnitType = vSettingUnitType;
    this.vSettingUploadOption = vSettingUploadOption;
    this.vUnitTypeTitle = vUnitTypeTitle;
    this.vUploadingOptionsTitle = vUploadingOptionsTitle;
  }

  /**
   * Implemented by the subclass, which also schedules a rebind; null is allowed and leaves the
   * rows' clicks without effect.
   */
  public abstract void setActionListener(@Nullable SettingsActionManager actionListener);

  @Nullable
  public SettingsActionManager getActionListener() {
    return mActionListener;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the inflated
   * view is also added to it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is received as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean) if you don't want to pass a DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is received as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean) if you don't want to pass a DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is received as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, Object) if you don't want to pass a DataBindingComponent
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one, casting the
    // shared bind result to this type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
