/*
 * Declares the data-binding view of the dialog_permission_location layout, exposing a cancel
 * button and a button with the btn_go_to_location_settings ID, and leaves the update logic to a
 * subclass. The inflate overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads, which call ViewDataBinding.inflateInternal with this
 * layout; bind does the same for a view that is already inflated.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;

public abstract class DialogPermissionLocationBinding extends ViewDataBinding {
  @NonNull
  public final FontoButton btnCancel;

  @NonNull
  public final FontoButton btnGoToLocationSettings;

  /**
   * Called by the concrete subclass with the buttons it has already mapped; _localFieldCount is
   * how many observable fields that subclass tracks.
   */
  protected DialogPermissionLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoButton btnCancel, FontoButton btnGoToLocationSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnGoToLocationSettings = btnGoToLocationSettings;
  }

  @NonNull
  public static DialogPermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate paths end in one inflateInternal call, so they behave the same apart from the
    // component used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogPermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionLocationBinding>inflateInternal(inflater, R.layout.dialog_permission_location, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogPermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root is not attached anywhere; the caller adds it.
    return ViewDataBinding.<DialogPermissionLocationBinding>inflateInternal(inflater, R.layout.dialog_permission_location, null, false, component);
  }

  public static DialogPermissionLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogPermissionLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to have been inflated from this layout.
    return (DialogPermissionLocationBinding)bind(component, view, R.layout.dialog_permission_location);
  }
}
