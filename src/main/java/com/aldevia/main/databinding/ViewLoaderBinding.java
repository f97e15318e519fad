/*
 * Abstract data-binding class for the view_loader layout. It exposes the root RelativeLayout and
 * its loader image, progress wheel, message text and box container. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one. Those overloads hand inflation to ViewDataBinding.inflateInternal and binding to
 * ViewDataBinding.bind, keyed by R.layout.view_loader, and the library resolves the concrete
 * binding for that layout.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

public abstract class ViewLoaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLoader;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final ProgressWheel pwProgress;

  @NonNull
  public final FontoTextView tvLoaderMessage;

  @NonNull
  public final LinearLayout vLoaderBox;

  /**
   * Protected so that only subclasses build it. _localFieldCount is passed to the superclass,
   * which uses it to size its observed-field tracking; ViewLoaderBindingImpl passes 0.
   */
  protected ViewLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLoader, RelativeLayout loader, ProgressWheel pwProgress,
      FontoTextView tvLoaderMessage, LinearLayout vLoaderBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoader = ivLoader;
    this.loader = loader;
    this.pwProgress = pwProgress;
    this.tvLoaderMessage = tvLoaderMessage;
    this.vLoaderBox = vLoaderBox;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with a null root the result
    // stays detached.
    return ViewDataBinding.<ViewLoaderBinding>inflateInternal(inflater, R.layout.view_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<ViewLoaderBinding>inflateInternal(inflater, R.layout.view_loader, null, false, component);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Library bind returns a ViewDataBinding for the layout id, and the cast narrows it to this
    // type.
    return (ViewLoaderBinding)bind(component, view, R.layout.view_loader);
  }
}
