package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.aldevia.main.R;

/**
 * Typed access to the views of activity_settings_upload_options: the connection-type list and the
 * save-to-memory switch. It has no binding variables.
 */
public abstract class ActivitySettingsUploadOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvConnectionTypes;

  @NonNull
  public final SwitchMaterial swSaveVideoToMemory;

  protected ActivitySettingsUploadOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvConnectionTypes, SwitchMaterial swSaveVideoToMemory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConnectionTypes = rvConnectionTypes;
    this.swSaveVideoToMemory = swSaveVideoToMemory;
  }

  @NonNull
  public static ActivitySettingsUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is received as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean) if you don't want to pass a DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ActivitySettingsUploadOptionsBinding>inflateInternal(inflater, R.layout.activity_settings_upload_options, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsUploadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is received as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean) if you don't want to pass a DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view gets no parent layout params and is never attached.
    return ViewDataBinding.<ActivitySettingsUploadOptionsBinding>inflateInternal(inflater, R.layout.activity_settings_upload_options, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_settings_upload_options layout.
   */
  public static ActivitySettingsUploadOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is received as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, Object) if you don't want to pass a DataBindingComponent
   */
  @Deprecated
  public static ActivitySettingsUploadOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySettingsUploadOptionsBinding)bind(component, view, R.layout.activity_settings_upload_options);
  }
}
