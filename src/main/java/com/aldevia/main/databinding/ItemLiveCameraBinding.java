/*
 * Declares the data-binding contract for the item_live_camera card: its views as final fields and
 * one bindable VideoContainer variable. setVideo is abstract; ItemLiveCameraBindingImpl implements
 * it and turns the variable into a preview image and title. Every static inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind for layout item_live_camera, using
 * DataBindingUtil's default component when none is given.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemLiveCameraBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout clVideoBlocked;

  @NonNull
  public final AppCompatImageView ivBroadcastEmpty;

  @NonNull
  public final AppCompatImageView ivSoundSwitcher;

  @NonNull
  public final AppCompatImageView ivVideoPreview;

  @NonNull
  public final ConstraintLayout rlSessionVideo;

  @NonNull
  public final View selector;

  @NonNull
  public final FontoTextView tvVideoTitle;

  /**
   * Current bound video; only written through setVideo, and may be null, in which case the title
   * and preview are bound to null.
   */
  @Bindable
  protected VideoContainer mVideo;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ItemLiveCameraBindingImpl passes 0.
   */
  protected ItemLiveCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout clVideoBlocked, AppCompatImageView ivBroadcastEmpty,
      AppCompatImageView ivSoundSwitcher, AppCompatImageView ivVideoPreview,
      ConstraintLayout rlSessionVideo, View selector, FontoTextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.clVideoBlocked = clVideoBlocked;
    this.ivBroadcastEmpty = ivBroadcastEmpty;
    this.ivSoundSwitcher = ivSoundSwitcher;
    this.ivVideoPreview = ivVideoPreview;
    this.rlSessionVideo = rlSessionVideo;
    this.selector = selector;
    this.tvVideoTitle = tvVideoTitle;
  }

  public abstract void setVideo(@Nullable VideoContainer video);

  @Nullable
  public VideoContainer getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Public entry point that fills in the default component for the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaches it to root, and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<ItemLiveCameraBinding>inflateInternal(inflater, R.layout.item_live_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveCameraBinding>inflateInternal(inflater, R.layout.item_live_camera, null, false, component);
  }

  @NonNull
  public static ItemLiveCameraBinding bind(@NonNull View view) {
    // Binds an already inflated item_live_camera view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind returns a ViewDataBinding for the given layout id, which
    // is cast down to this type.
    return (ItemLiveCameraBinding)bind(component, view, R.layout.item_live_camera);
  }
}
