/*
 * Holds typed references to the views of the activity_signin layout, plus the SignInViewModel
 * variable the layout binds to. The views run from the email and password inputs to the sign-in,
 * forgot and sign-up buttons. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads inflate or
 * bind R.layout.activity_signin through ViewDataBinding. The concrete subclass passes the views
 * into the constructor and implements setModel.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.main.viewmodel.SignInViewModel;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextInputEditText;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * The constructor is protected, so outside code obtains instances through inflate or bind.
 */
public abstract class ActivitySigninBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierSigninCaption;

  @NonNull
  public final FontoButton btnSignin;

  @NonNull
  public final FontoButton btnSigninForgot;

  @NonNull
  public final FontoButton btnSigninSignup;

  @NonNull
  public final FontoTextInputEditText etSigninEmail;

  @NonNull
  public final FontoTextInputEditText etSigninPass;

  @NonNull
  public final TextInputLayout tiSigninEmail;

  @NonNull
  public final TextInputLayout tiSigninPass;

  @NonNull
  public final FontoTextView tvSigninEmail;

  @NonNull
  public final FontoTextView tvSigninPass;

  /**
   * Set by the subclass's setModel; the email and password fields of this model feed the two input
   * fields in both directions.
   */
  @Bindable
  protected SignInViewModel mModel;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this order; the
   * barrier and the two text input layouts are only exposed, not bound.
   */
  protected ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierSigninCaption, FontoButton btnSignin, FontoButton btnSigninForgot,
      FontoButton btnSigninSignup, FontoTextInputEditText etSigninEmail,
      FontoTextInputEditText etSigninPass, TextInputLayout tiSigninEmail,
      TextInputLayout tiSigninPass, FontoTextView tvSigninEmail, FontoTextView tvSigninPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSigninCaption = barrierSigninCaption;
    this.btnSignin = btnSignin;
    this.btnSigninForgot = btnSigninForgot;
    this.btnSigninSignup = btnSigninSignup;
    this.etSigninEmail = etSigninEmail;
    this.etSigninPass = etSigninPass;
    this.tiSigninEmail = tiSigninEmail;
    this.tiSigninPass = tiSigninPass;
    this.tvSigninEmail = tvSigninEmail;
    this.tvSigninPass = tvSigninPass;
  }

  /**
   * Accepts null; with no model the inputs stay editable, but typed text is not stored anywhere.
   */
  public abstract void setModel(@Nullable SignInViewModel model);

  @Nullable
  public SignInViewModel getModel() {
    return mModel;
  }

  /**
   * root gives layout parameters and receives the view only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is received as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean) if you don't want to pass a DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is received as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean) if you don't want to pass a DataBindingComponent
   */
  @NonNull
  @Deprecated
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, null, false, component);
  }

  public static ActivitySigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is received as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, Object) if you don't want to pass a DataBindingComponent
   */
  @Deprecated
  public static ActivitySigninBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view of this layout and casts the shared bind result to this
    // type.
    return (ActivitySigninBinding)bind(component, view, R.layout.activity_signin);
  }
}
