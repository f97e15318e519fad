/*
 * Declares typed fields for the ten views of R.layout.dialog_change_password, together with the
 * static entry points that produce a binding for that layout. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete binding for
 * the layout, such as DialogChangePasswordBindingImpl. That subclass fills the fields through the
 * protected constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextInputEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FontoTextInputEditText etChangePassNew;

  @NonNull
  public final FontoTextInputEditText etChangePassNewRepeat;

  @NonNull
  public final FontoTextInputEditText etChangePassOld;

  @NonNull
  public final TextInputLayout tilChangePassNew;

  @NonNull
  public final TextInputLayout tilChangePassNewRepeat;

  @NonNull
  public final TextInputLayout tilChangePassOld;

  @NonNull
  public final FontoTextView tvChangePassNew;

  @NonNull
  public final FontoTextView tvChangePassNewRepeat;

  @NonNull
  public final FontoTextView tvChangePassOld;

  /**
   * The fields are final and set only here; _localFieldCount is the number of observable fields a
   * subclass watches, and DialogChangePasswordBindingImpl passes 0.
   */
  protected DialogChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, FontoTextInputEditText etChangePassNew,
      FontoTextInputEditText etChangePassNewRepeat, FontoTextInputEditText etChangePassOld,
      TextInputLayout tilChangePassNew, TextInputLayout tilChangePassNewRepeat,
      TextInputLayout tilChangePassOld, FontoTextView tvChangePassNew,
      FontoTextView tvChangePassNewRepeat, FontoTextView tvChangePassOld) {
    // The superclass must be initialized before any field is assigned; it keeps the component and
    // root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.etChangePassNew = etChangePassNew;
    this.etChangePassNewRepeat = etChangePassNewRepeat;
    this.etChangePassOld = etChangePassOld;
    this.tilChangePassNew = tilChangePassNew;
    this.tilChangePassNewRepeat = tilChangePassNewRepeat;
    this.tilChangePassOld = tilChangePassOld;
    this.tvChangePassNew = tvChangePassNew;
    this.tvChangePassNewRepeat = tvChangePassNewRepeat;
    this.tvChangePassOld = tvChangePassOld;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_change_password under root; the explicit type argument fixes the
    // return type, so no cast is needed.
    return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: it ends in inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static DialogChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast;
    // the layout id tells it which binding to build for the view.
    return (DialogChangePasswordBinding)bind(component, view, R.layout.dialog_change_password);
  }
}
