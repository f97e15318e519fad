/*
 * Declares the typed view fields of the live sport item for data binding and offers its static
 * inflate and bind entry points. Every path ends in ViewDataBinding.inflateInternal or bind with
 * the item_live_sport layout, which yields the concrete subclass for that layout. The
 * non-deprecated overloads pass DataBindingUtil's default component, so callers normally use
 * those.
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

public abstract class ItemLiveSportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLiveSport;

  @NonNull
  public final AppCompatImageView ivLiveSportChecked;

  @NonNull
  public final FontoTextView tvLiveSport;

  protected ItemLiveSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLiveSport, AppCompatImageView ivLiveSportChecked,
      FontoTextView tvLiveSport) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemLiveSportBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiveSport = ivLiveSport;
    this.ivLiveSportChecked = ivLiveSportChecked;
    this.tvLiveSport = tvLiveSport;
  }

  @NonNull
  public static ItemLiveSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so when it is true the inflated view is added to root.
    return ViewDataBinding.<ItemLiveSportBinding>inflateInternal(inflater, R.layout.item_live_sport, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveSportBinding>inflateInternal(inflater, R.layout.item_live_sport, null, false, component);
  }

  public static ItemLiveSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveSportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view, and the result is cast to
    // this type.
    return (ItemLiveSportBinding)bind(component, view, R.layout.item_live_sport);
  }
}
