/*
 * Declares the typed view references for the activity_instantreplay layout: a recording icon, two
 * text views for the title and session timer, the root and toolbar ConstraintLayouts and the video
 * player container. It also offers static inflate and bind factories for that layout. Each
 * non-deprecated overload supplies DataBindingUtil's default component and forwards to a
 * deprecated overload, which calls ViewDataBinding with the layout id. The runtime creates the
 * concrete subclass and passes the found views to the protected constructor in the order the
 * parameters list them.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ActivityInstantreplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRec;

  @NonNull
  public final FontoTextView tvInstanceReplayTitle;

  @NonNull
  public final FontoTextView tvSessionTimer;

  @NonNull
  public final ConstraintLayout vMain;

  @NonNull
  public final ConstraintLayout vToolbarReplay;

  @NonNull
  public final FrameLayout videoplayerContainer;

  protected ActivityInstantreplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRec, FontoTextView tvInstanceReplayTitle,
      FontoTextView tvSessionTimer, ConstraintLayout vMain, ConstraintLayout vToolbarReplay,
      FrameLayout videoplayerContainer) {
    // The base class sizes its observed-field tracking from _localFieldCount; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once here and is final, so the references stay tied to the views that
    // existed at inflation time.
    this.ivRec = ivRec;
    this.tvInstanceReplayTitle = tvInstanceReplayTitle;
    this.tvSessionTimer = tvSessionTimer;
    this.vMain = vMain;
    this.vToolbarReplay = vToolbarReplay;
    this.videoplayerContainer = videoplayerContainer;
  }

  @NonNull
  public static ActivityInstantreplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInstantreplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root view's layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ActivityInstantreplayBinding>inflateInternal(inflater, R.layout.activity_instantreplay, null, false, component);
  }

  @NonNull
  public static ActivityInstantreplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; whether the root is added to root depends on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInstantreplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.activity_instantreplay, so every
    // factory produces the same layout.
    return ViewDataBinding.<ActivityInstantreplayBinding>inflateInternal(inflater, R.layout.activity_instantreplay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstantreplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInstantreplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast relies on the runtime resolving this layout id to
    // an implementation of this type.
    return (ActivityInstantreplayBinding)bind(component, view, R.layout.activity_instantreplay);
  }
}
