/*
 * Declares typed fields for the five children of the dialog_clip_ready layout, together with the
 * static entry points that produce a binding for that layout. A concrete subclass does the actual
 * view mapping. Every inflate overload ends in inflateInternal, and every bind overload ends in
 * the library's bind with this layout id, so the library's layout mapping decides which subclass
 * is created. The overloads without a component argument fill it in with DataBindingUtil's default
 * component.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogClipReadyBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView fontoTextView9;

  @NonNull
  public final AppCompatImageView ivClipReadyIcon;

  @NonNull
  public final FontoTextView tvClipMeassage;

  @NonNull
  public final FontoTextView vClipShare;

  @NonNull
  public final FontoTextView vClipWatch;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass shown
   * passes 0. The five views arrive already resolved and cast by that subclass.
   */
  protected DialogClipReadyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView fontoTextView9, AppCompatImageView ivClipReadyIcon,
      FontoTextView tvClipMeassage, FontoTextView vClipShare, FontoTextView vClipWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontoTextView9 = fontoTextView9;
    this.ivClipReadyIcon = ivClipReadyIcon;
    this.tvClipMeassage = tvClipMeassage;
    this.vClipShare = vClipShare;
    this.vClipWatch = vClipWatch;
  }

  @NonNull
  public static DialogClipReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogClipReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for the inflated view.
    return ViewDataBinding.<DialogClipReadyBinding>inflateInternal(inflater, R.layout.dialog_clip_ready, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClipReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogClipReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<DialogClipReadyBinding>inflateInternal(inflater, R.layout.dialog_clip_ready, null, false, component);
  }

  @NonNull
  public static DialogClipReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogClipReadyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.dialog_clip_ready to a subclass of this
    // type.
    return (DialogClipReadyBinding)bind(component, view, R.layout.dialog_clip_ready);
  }
}
