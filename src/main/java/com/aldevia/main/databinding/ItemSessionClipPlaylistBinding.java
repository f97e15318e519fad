/*
 * Holds the view references and bound variables for the session clip playlist row, and offers
 * static factories that inflate that layout or attach to a view already inflated from it. Callers
 * get an instance through inflate or bind, then pass it a VideoContainer, a VideoType and an
 * OnActionRequestedListener through the setters. The concrete subclass stores each value, marks it
 * dirty and refreshes the affected views on the next binding pass. There are two concrete
 * subclasses: one fills every view field, and a landscape one leaves several of them null.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.providers.OnActionRequestedListener;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemSessionClipPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoPreview;

  /**
   * Null in the landscape binding. The same holds for tvVideoDuration, tvVideoNew and
   * vVideoOptions, so code shared by both variants must check these fields before using them.
   */
  @NonNull
  public final AppCompatImageView ivVideoType;

  @NonNull
  public final ConstraintLayout rlSessionVideo;

  /**
   * Only the landscape binding fills this field. The portrait binding passes null for it.
   */
  @NonNull
  public final View selector;

  @NonNull
  public final FontoTextView tvVideoDuration;

  @NonNull
  public final FontoTextView tvVideoNew;

  @NonNull
  public final FontoTextView tvVideoTitle;

  @NonNull
  public final AppCompatImageView vVideoOptions;

  /**
   * These are protected so the subclasses' setters can assign them. The getters below return
   * whatever was last set, which is null until a setter runs.
   */
  @Bindable
  protected VideoType mType;

  @Bindable
  protected VideoContainer mVideo;

  @Bindable
  protected OnActionRequestedListener mListener;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of watched
   * observable fields, and both subclasses pass zero.
   */
  protected ItemSessionClipPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoPreview, AppCompatImageView ivVideoType, ConstraintLayout rlSessionVideo,
      View selector, FontoTextView tvVideoDuration, FontoTextView tvVideoNew,
      FontoTextView tvVideoTitle, AppCompatImageView vVideoOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoPreview = ivVideoPreview;
    this.ivVideoType = ivVideoType;
    this.rlSessionVideo = rlSessionVideo;
    this.selector = selector;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoNew = tvVideoNew;
    this.tvVideoTitle = tvVideoTitle;
    this.vVideoOptions = vVideoOptions;
  }

  public abstract void setType(@Nullable VideoType type);

  @Nullable
  public VideoType getType() {
    return mType;
  }

  public abstract void setVideo(@Nullable VideoContainer video);

  @Nullable
  public VideoContainer getVideo() {
    return mVideo;
  }

  public abstract void setListener(@Nullable OnActionRequestedListener listener);

  @Nullable
  public OnActionRequestedListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated row is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemSessionClipPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionClipPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSessionClipPlaylistBinding>inflateInternal(inflater, R.layout.item_session_clip_playlist, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so layout parameters apply only once the row is added to a container.
   */
  @NonNull
  public static ItemSessionClipPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionClipPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSessionClipPlaylistBinding>inflateInternal(inflater, R.layout.item_session_clip_playlist, null, false, bindingComponent);
  }

  /**
   * Expects a view that was inflated from item_session_clip_playlist, and uses the default binding
   * component.
   */
  public static ItemSessionClipPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSessionClipPlaylistBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemSessionClipPlaylistBinding)bind(bindingComponent, view, R.layout.item_session_clip_playlist);
  }
}
