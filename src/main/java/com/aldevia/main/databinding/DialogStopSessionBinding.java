/*
 * Ties the stop-session dialog layout to typed view fields: two buttons and two text views that
 * callers use directly once a binding exists. Every factory ends in either
 * ViewDataBinding.inflateInternal or the base bind, always with R.layout.dialog_stop_session. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one explicitly. DialogStopSessionBindingImpl does the actual view lookup and
 * dirty tracking, then calls this constructor.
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
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogStopSessionBinding extends ViewDataBinding {
  @NonNull
  public final FontoButton btnStopCancel;

  @NonNull
  public final FontoButton btnStopOk;

  @NonNull
  public final FontoTextView stopChildren;

  @NonNull
  public final FontoTextView stopSessionTitle;

  /**
   * The views arrive already located in the inflated tree and are stored once in final fields, so
   * a binding keeps pointing at the same four views for its whole life.
   */
  protected DialogStopSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoButton btnStopCancel, FontoButton btnStopOk, FontoTextView stopChildren,
      FontoTextView stopSessionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopCancel = btnStopCancel;
    this.btnStopOk = btnStopOk;
    this.stopChildren = stopChildren;
    this.stopSessionTitle = stopSessionTitle;
  }

  @NonNull
  public static DialogStopSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogStopSessionBinding>inflateInternal(inflater, R.layout.dialog_stop_session, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStopSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters; the caller has to place it.
    return ViewDataBinding.<DialogStopSessionBinding>inflateInternal(inflater, R.layout.dialog_stop_session, null, false, component);
  }

  public static DialogStopSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStopSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from dialog_stop_session; the cast relies on the view
    // belonging to that layout.
    return (DialogStopSessionBinding)bind(component, view, R.layout.dialog_stop_session);
  }
}
