/*
 * Declares the data-binding holder for the dialog_forgot_pass layout: four view fields plus the
 * SignInViewModel that the layout's expressions read from mModel. setModel is abstract, so the
 * concrete class can mark its bindings dirty and request a rebind when the model changes. getModel
 * returns the last model set, or null before any. The factories that take no component use
 * DataBindingUtil's default component and pass through to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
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

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.main.viewmodel.SignInViewModel;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextInputEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogForgotPassBinding extends ViewDataBinding {
  @NonNull
  public final FontoButton btnFpassReset;

  @NonNull
  public final FontoTextInputEditText etFpass;

  @NonNull
  public final TextInputLayout tiFpass;

  @NonNull
  public final FontoTextView tvFpass;

  @Bindable
  protected SignInViewModel mModel;

  /**
   * _localFieldCount is 1 from the subclass, which observes the model's email LiveData as its only
   * field.
   */
  protected DialogForgotPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoButton btnFpassReset, FontoTextInputEditText etFpass, TextInputLayout tiFpass,
      FontoTextView tvFpass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFpassReset = btnFpassReset;
    this.etFpass = etFpass;
    this.tiFpass = tiFpass;
    this.tvFpass = tvFpass;
  }

  /**
   * DialogForgotPassBindingImpl implements this: it stores the model, sets a dirty bit and
   * requests a rebind so the email field is reloaded.
   */
  public abstract void setModel(@Nullable SignInViewModel signInViewModel);

  @Nullable
  public SignInViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that is built; attachToRoot is passed on as given.
    return ViewDataBinding.<DialogForgotPassBinding>inflateInternal(inflater, R.layout.dialog_forgot_pass, root, attachToRoot, component);
  }

  @NonNull
  public static DialogForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching; the caller adds the root to its container.
    return ViewDataBinding.<DialogForgotPassBinding>inflateInternal(inflater, R.layout.dialog_forgot_pass, null, false, component);
  }

  public static DialogForgotPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogForgotPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id binds the given view as dialog_forgot_pass before the cast.
    return (DialogForgotPassBinding)bind(component, view, R.layout.dialog_forgot_pass);
  }
}
