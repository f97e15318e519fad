/*
 * Exposes the image view, two text views and the ConstraintLayout of the v_create_video layout as
 * final fields and provides static factories to inflate or bind that layout. Overloads without a
 * component fill in DataBindingUtil's default component and forward; those that take one pass
 * R.layout.v_create_video to ViewDataBinding, which builds the binding for that layout. No
 * bindable variables are declared, so callers use the binding only for its view references and set
 * text or listeners on them directly.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class VCreateVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FontoTextView textView;

  @NonNull
  public final FontoTextView tvHighlightsCount;

  @NonNull
  public final ConstraintLayout vCreateClip;

  /**
   * Subclasses hand in the views they mapped; the fields are final, so they are fixed for the
   * binding's lifetime.
   */
  protected VCreateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, FontoTextView textView, FontoTextView tvHighlightsCount,
      ConstraintLayout vCreateClip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.textView = textView;
    this.tvHighlightsCount = tvHighlightsCount;
    this.vCreateClip = vCreateClip;
  }

  /**
   * Inflates against root so the layout params resolve; with attachToRoot false the caller adds
   * the view later.
   */
  @NonNull
  public static VCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VCreateVideoBinding>inflateInternal(inflater, R.layout.v_create_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, for a view placed by the caller.
   */
  @NonNull
  public static VCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VCreateVideoBinding>inflateInternal(inflater, R.layout.v_create_video, null, false, component);
  }

  /**
   * Wraps a view already inflated from v_create_video instead of inflating a new one.
   */
  @NonNull
  public static VCreateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VCreateVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (VCreateVideoBinding)bind(component, view, R.layout.v_create_video);
  }
}
