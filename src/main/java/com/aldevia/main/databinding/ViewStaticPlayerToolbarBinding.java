/*
 * Declares typed fields for the views of the view_static_player_toolbar layout and a bindable
 * ToolbarItemClick listener. Concrete subclasses implement setListener and the binding work. Every
 * static inflate and bind method routes through ViewDataBinding with this layout id, and the
 * library returns the concrete subclass that matches the inflated layout. Subclasses fill the
 * fields through the protected constructor and pass null for views their layout variant lacks, so
 * in a given variant a field may hold null.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Abstract: instances come only from the static factories, which return one of the subclasses, and
 * callers reach the views through these public final fields.
 */
public abstract class ViewStaticPlayerToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final AppCompatImageView fvResolutionIcon;

  @NonNull
  public final AppCompatImageView ivDrawerItemIcon;

  @NonNull
  public final AppCompatImageView ivSpeedometer;

  @NonNull
  public final ConstraintLayout llToolbarStaticPlayer;

  @NonNull
  public final Toolbar toolbarStaticPlayer;

  @NonNull
  public final FontoTextView tvCaptureRecordTimer;

  @NonNull
  public final FontoTextView tvCreateClipTitle;

  @NonNull
  public final FontoTextView tvResName;

  @NonNull
  public final FontoTextView tvSpeed;

  @NonNull
  public final FontoTextView tvToolbarOverallTime;

  @NonNull
  public final FontoTextView tvToolbarTitle;

  @NonNull
  public final AppCompatImageView vCameraChange;

  @NonNull
  public final ImageView vCaptureLiveIndicator;

  @NonNull
  public final LinearLayout vCaptureTiming;

  @NonNull
  public final AppCompatImageView vCloseEditor;

  @NonNull
  public final AppCompatImageView vDownload;

  @NonNull
  public final AppCompatImageView vEditClip;

  @NonNull
  public final ConstraintLayout vLiveIndicator;

  @NonNull
  public final FontoTextView vLiveTextIndicator;

  @NonNull
  public final ConstraintLayout vResolutionChange;

  @NonNull
  public final AppCompatImageView vShare;

  @NonNull
  public final ConstraintLayout vSpeedItem;

  @NonNull
  public final AppCompatImageView vTag;

  @NonNull
  public final LinearLayout vVideoEditorToolbar;

  /**
   * Both subclasses read this field when a click arrives rather than copying it, so a new listener
   * takes effect on the next click without re-attaching anything.
   */
  @Bindable
  protected AToolbarActivity.ToolbarItemClick mListener;

  /**
   * Views arrive in the same order as the fields. _localFieldCount is the number of observable
   * fields the subclass tracks, and both subclasses pass 0.
   */
  protected ViewStaticPlayerToolbarBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Barrier barrierButtons,
      @NonNull AppCompatImageView fvResolutionIcon, @NonNull AppCompatImageView ivDrawerItemIcon,
      @NonNull AppCompatImageView ivSpeedometer, @NonNull ConstraintLayout llToolbarStaticPlayer,
      @NonNull Toolbar toolbarStaticPlayer, @NonNull FontoTextView tvCaptureRecordTimer,
      @NonNull FontoTextView tvCreateClipTitle, @NonNull FontoTextView tvResName,
      @NonNull FontoTextView tvSpeed, @NonNull FontoTextView tvToolbarOverallTime,
      @NonNull FontoTextView tvToolbarTitle, @NonNull AppCompatImageView vCameraChange,
      @NonNull ImageView vCaptureLiveIndicator, @NonNull LinearLayout vCaptureTiming,
      @NonNull AppCompatImageView vCloseEditor, @NonNull AppCompatImageView vDownload,
      @NonNull AppCompatImageView vEditClip, @NonNull ConstraintLayout vLiveIndicator,
      @NonNull FontoTextView vLiveTextIndicator, @NonNull ConstraintLayout vResolutionChange,
      @NonNull AppCompatImageView vShare, @NonNull ConstraintLayout vSpeedItem,
      @NonNull AppCompatImageView vTag, @NonNull LinearLayout vVideoEditorToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierButtons = barrierButtons;
    this.fvResolutionIcon = fvResolutionIcon;
    this.ivDrawerItemIcon = ivDrawerItemIcon;
    this.ivSpeedometer = ivSpeedometer;
    this.llToolbarStaticPlayer = llToolbarStaticPlayer;
    this.toolbarStaticPlayer = toolbarStaticPlayer;
    this.tvCaptureRecordTimer = tvCaptureRecordTimer;
    this.tvCreateClipTitle = tvCreateClipTitle;
    this.tvResName = tvResName;
    this.tvSpeed = tvSpeed;
    this.tvToolbarOverallTime = tvToolbarOverallTime;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vCameraChange = vCameraChange;
    this.vCaptureLiveIndicator = vCaptureLiveIndicator;
    this.vCaptureTiming = vCaptureTiming;
    this.vCloseEditor = vCloseEditor;
    this.vDownload = vDownload;
    this.vEditClip = vEditClip;
    this.vLiveIndicator = vLiveIndicator;
    this.vLiveTextIndicator = vLiveTextIndicator;
    this.vResolutionChange = vResolutionChange;
    this.vShare = vShare;
    this.vSpeedItem = vSpeedItem;
    this.vTag = vTag;
    this.vVideoEditorToolbar = vVideoEditorToolbar;
  }

  /**
   * Both implementations store the listener, set dirty bit 0x1, notify id 30 and request a rebind.
   */
  public abstract void setListener(@Nullable AToolbarActivity.ToolbarItemClick listener);

  /**
   * Returns null until setListener has been called, or after it was called with null.
   */
  @Nullable
  public AToolbarActivity.ToolbarItemClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewStaticPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStaticPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. attachToRoot is passed straight to the
    // inflater, so here, unlike the ViewBinding classes, the inflater itself does the attaching.
    return ViewDataBinding.<ViewStaticPlayerToolbarBinding>inflateInternal(inflater, R.layout.view_static_player_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStaticPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStaticPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<ViewStaticPlayerToolbarBinding>inflateInternal(inflater, R.layout.view_static_player_toolbar, null, false, component);
  }

  public static ViewStaticPlayerToolbarBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStaticPlayerToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated view_static_player_toolbar; the cast depends on the
    // library mapping this layout id to a subclass of this type.
    return (ViewStaticPlayerToolbarBinding)bind(component, view, R.layout.view_static_player_toolbar);
  }
}
