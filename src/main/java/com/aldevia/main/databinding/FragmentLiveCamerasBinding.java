/*
 * Declares the data-binding holder for fragment_live_cameras, exposing its two RecyclerViews as
 * public final fields set by a generated subclass. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_live_cameras. The bind overloads wrap a
 * view that is already inflated, and the short forms supply DataBindingUtil.getDefaultComponent().
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

public abstract class FragmentLiveCamerasBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvActivityVideosList;
  @NonNull
  public final RecyclerView rvCamerasModeSwitcher;

  /**
   * FragmentLiveCamerasBindingImpl passes the lists by position (slot 1 then slot 2); both are
   * RecyclerView, so swapping arguments would compile but switch the fields.
   */
  protected FragmentLiveCamerasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvActivityVideosList, RecyclerView rvCamerasModeSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActivityVideosList = rvActivityVideosList;
    this.rvCamerasModeSwitcher = rvCamerasModeSwitcher;
  }

  @NonNull
  public static FragmentLiveCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the layout that FragmentLiveCamerasBindingImpl maps, or the
    // cast fields would not line up.
    return ViewDataBinding.<FragmentLiveCamerasBinding>inflateInternal(inflater, R.layout.fragment_live_cameras, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds getRoot() to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveCamerasBinding>inflateInternal(inflater, R.layout.fragment_live_cameras, null, false, component);
  }

  public static FragmentLiveCamerasBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_live_cameras, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveCamerasBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library tie the view to this layout; the cast narrows the returned
    // ViewDataBinding.
    return (FragmentLiveCamerasBinding)bind(component, view, R.layout.fragment_live_cameras);
  }
}
