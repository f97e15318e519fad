/*
 * Abstract data binding for the parental activation dialog. It exposes typed references to two
 * buttons, the email field and its TextInputLayout, and four text views, and it holds a bindable
 * UserRights value. The subclass locates the views, passes them through the protected constructor,
 * and implements setRights to store the value and schedule a rebind. Static inflate and bind
 * methods create the concrete binding for R.layout.dialog_parental_activation, using
 * DataBindingUtil's default component unless a component is passed to the deprecated overloads.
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
import com.aldevia.main.consts.enums.UserRights;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextInputEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogParentalActivationBinding extends ViewDataBinding {
  @NonNull
  public final FontoButton btnParentalCheck;

  @NonNull
  public final FontoButton btnParentalResend;

  @NonNull
  public final FontoTextInputEditText etParentalEmail;

  @NonNull
  public final TextInputLayout tiParentalEmail;

  @NonNull
  public final FontoTextView tvParentalDesc2;

  @NonNull
  public final FontoTextView tvParentalDescl;

  @NonNull
  public final FontoTextView tvParentalNote;

  @NonNull
  public final FontoTextView tvParentalStatus;

  /**
   * Read by getRights and by the subclass when it rebinds. The value is null until setRights is
   * called, and null is accepted.
   */
  @Bindable
  protected UserRights mRights;

  /**
   * View arguments are taken by position, so their order must match the order in which the
   * subclass passes its cast bindings array entries.
   */
  protected DialogParentalActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoButton btnParentalCheck, FontoButton btnParentalResend,
      FontoTextInputEditText etParentalEmail, TextInputLayout tiParentalEmail,
      FontoTextView tvParentalDesc2, FontoTextView tvParentalDescl, FontoTextView tvParentalNote,
      FontoTextView tvParentalStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParentalCheck = btnParentalCheck;
    this.btnParentalResend = btnParentalResend;
    this.etParentalEmail = etParentalEmail;
    this.tiParentalEmail = tiParentalEmail;
    this.tvParentalDesc2 = tvParentalDesc2;
    this.tvParentalDescl = tvParentalDescl;
    this.tvParentalNote = tvParentalNote;
    this.tvParentalStatus = tvParentalStatus;
  }

  /**
   * The subclass stores the value in mRights, marks it dirty and requests a rebind, so the
   * description text follows the new rights.
   */
  public abstract void setRights(@Nullable UserRights rights);

  @Nullable
  public UserRights getRights() {
    return mRights;
  }

  @NonNull
  public static DialogParentalActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParentalActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; with attachToRoot true and a non-null root, the layout is
    // also added to root.
    return ViewDataBinding.<DialogParentalActivationBinding>inflateInternal(inflater, R.layout.dialog_parental_activation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogParentalActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParentalActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the result is detached, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<DialogParentalActivationBinding>inflateInternal(inflater, R.layout.dialog_parental_activation, null, false, component);
  }

  public static DialogParentalActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParentalActivationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogParentalActivationBinding)bind(component, view, R.layout.dialog_parental_activation);
  }
}
