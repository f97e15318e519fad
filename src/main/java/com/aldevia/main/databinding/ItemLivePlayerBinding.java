/*
 * Declares the data-binding shape of the item_live_player layout: a ProgressWheel loader, a root
 * ConstraintLayout, a ZoomableTextureView for the player and the nested binding of an included
 * stream-ended view. It declares no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind for layout item_live_player, using DataBindingUtil's
 * default component when none is passed.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.views.player.exovideoplayer.display.ZoomableTextureView;
import com.pnikosis.materialishprogress.ProgressWheel;

public abstract class ItemLivePlayerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressWheel pwLoader;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Nested binding for the included stream-ended layout; its views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final ViewLiveStreamEndedBinding vVideoEnded;

  @NonNull
  public final ZoomableTextureView ztvLivePlayer;

  /**
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ItemLivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressWheel pwLoader, ConstraintLayout vRoot, ViewLiveStreamEndedBinding vVideoEnded,
      ZoomableTextureView ztvLivePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwLoader = pwLoader;
    this.vRoot = vRoot;
    this.vVideoEnded = vVideoEnded;
    this.ztvLivePlayer = ztvLivePlayer;
  }

  @NonNull
  public static ItemLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Public three-argument form; supplies the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_live_player, attaching to root only when attachToRoot is true, and returns its
    // binding cast to this type.
    return ViewDataBinding.<ItemLivePlayerBinding>inflateInternal(inflater, R.layout.item_live_player, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLivePlayerBinding>inflateInternal(inflater, R.layout.item_live_player, null, false, component);
  }

  @NonNull
  public static ItemLivePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id on an already inflated view; the
    // result is cast down to this type.
    return (ItemLivePlayerBinding)bind(component, view, R.layout.item_live_player);
  }
}
