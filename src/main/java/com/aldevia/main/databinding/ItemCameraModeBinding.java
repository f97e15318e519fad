/*
 * Declares the typed binding for the camera mode item layout: two view references plus a bindable
 * name variable whose setter a concrete subclass supplies. The static inflate and bind methods
 * never construct the class themselves. They delegate to ViewDataBinding, which creates the
 * concrete binding for R.layout.item_camera_mode. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public abstract class ItemCameraModeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clModeIconRoot;

  @NonNull
  public final AppCompatImageView ivModeIcon;

  /**
   * Backing field read by getName. Only the subclass's setName writes it, so it stays null until a
   * name is set.
   */
  @Bindable
  protected String mName;

  protected ItemCameraModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clModeIconRoot, AppCompatImageView ivModeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clModeIconRoot = clModeIconRoot;
    this.ivModeIcon = ivModeIcon;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mName.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraModeBinding>inflateInternal(inflater, R.layout.item_camera_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraModeBinding>inflateInternal(inflater, R.layout.item_camera_mode, null, false, component);
  }

  public static ItemCameraModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_camera_mode. The layout id tells data
    // binding which binding class to create for it.
    return (ItemCameraModeBinding)bind(component, view, R.layout.item_camera_mode);
  }
}
