/*
 * Declares the views of the item_session_camera layout and one bindable VideoContainer variable.
 * The views are a CardView holding a preview image, an upload-state icon, a title, a selector view
 * and an inner ConstraintLayout. setVideo is abstract; the concrete subclass implements it and
 * reads mVideo when bindings run. The inflate and bind overloads all pass
 * R.layout.item_session_camera to ViewDataBinding. They fill in DataBindingUtil's default
 * component when none is given.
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

public abstract class ItemSessionCameraBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView ivVideoPreview;

  @NonNull
  public final AppCompatImageView ivVideoUploadingIndication;

  @NonNull
  public final ConstraintLayout rlSessionVideo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View selector;

  @NonNull
  public final FontoTextView tvVideoTitle;

  /**
   * Holds the video last passed to setVideo; getVideo returns it unchanged and gives null before
   * any call.
   */
  @Bindable
  protected VideoContainer mVideo;

  /**
   * _localFieldCount goes to the base class, and each view argument is stored into its final
   * field.
   */
  protected ItemSessionCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView ivVideoPreview, AppCompatImageView ivVideoUploadingIndication,
      ConstraintLayout rlSessionVideo, View selector, FontoTextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivVideoPreview = ivVideoPreview;
    this.ivVideoUploadingIndication = ivVideoUploadingIndication;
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
  public static ItemSessionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly; the other overloads delegate here
    // with the default component.
    return ViewDataBinding.<ItemSessionCameraBinding>inflateInternal(inflater, R.layout.item_session_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSessionCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSessionCameraBinding>inflateInternal(inflater, R.layout.item_session_camera, null, false, component);
  }

  public static ItemSessionCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSessionCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the base bind to return a binding of this type for the view.
    return (ItemSessionCameraBinding)bind(component, view, R.layout.item_session_camera);
  }
}
