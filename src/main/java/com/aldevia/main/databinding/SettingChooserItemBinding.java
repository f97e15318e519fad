/*
 * Wraps the setting_chooser_item layout, whose only exposed view is the radio button rbChooser,
 * and provides static inflate and bind factories for it. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take it, which hand
 * R.layout.setting_chooser_item to ViewDataBinding.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.aldevia.main.R;

public abstract class SettingChooserItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRadioButton rbChooser;

  /**
   * Called by the subclass with the radio button it found, which is the layout root itself.
   */
  protected SettingChooserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton rbChooser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbChooser = rbChooser;
  }

  /**
   * Inflates against root so layout params resolve; with attachToRoot false the caller must add
   * the view.
   */
  @NonNull
  public static SettingChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingChooserItemBinding>inflateInternal(inflater, R.layout.setting_chooser_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that place the view themselves.
   */
  @NonNull
  public static SettingChooserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingChooserItemBinding>inflateInternal(inflater, R.layout.setting_chooser_item, null, false, component);
  }

  /**
   * Binds a view already inflated from setting_chooser_item.
   */
  @NonNull
  public static SettingChooserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingChooserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingChooserItemBinding)bind(component, view, R.layout.setting_chooser_item);
  }
}
