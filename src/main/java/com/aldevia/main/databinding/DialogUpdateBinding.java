/*
 * Declares the four view fields and the bindable isUrgent flag of the update-dialog binding, plus
 * static factories that inflate or bind R.layout.dialog_update. The subclass receives the views
 * found during binding and implements setIsUrgent to store the flag and schedule a rebind.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FontoButton btnDiskard;

  @NonNull
  public final FontoButton btnUpdate;

  @NonNull
  public final FontoTextView tvDialogMess;

  @NonNull
  public final FontoTextView tvDialogTitle;

  /**
   * Written only through the subclass's setIsUrgent; getIsUrgent returns it as stored, possibly
   * null.
   */
  @Bindable
  protected Boolean mIsUrgent;

  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoButton btnDiskard, FontoButton btnUpdate, FontoTextView tvDialogMess,
      FontoTextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiskard = btnDiskard;
    this.btnUpdate = btnUpdate;
    this.tvDialogMess = tvDialogMess;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Implementations must store the value in mIsUrgent and request a rebind so the texts follow it.
   */
  public abstract void setIsUrgent(@Nullable Boolean isUrgent);

  @Nullable
  public Boolean getIsUrgent() {
    return mIsUrgent;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads take a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.dialog_update.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
