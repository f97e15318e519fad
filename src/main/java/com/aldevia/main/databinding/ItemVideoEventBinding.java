/*
 * Declares the binding for the item_video_event layout: ten view references plus one bindable
 * event, mEvent, whose strings subclasses write into the text views. setEvent is left abstract so
 * concrete subclasses can flag and schedule their own rebind, while getEvent just reads the shared
 * field. All inflate and bind overloads delegate to ViewDataBinding with this layout id, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.session.event.IDisplaySessionEvent;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemVideoEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEventSpeed;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivEventSpin;

  @NonNull
  public final ConstraintLayout rlEventRoot;

  @NonNull
  public final FontoTextView tvEventDescr;

  @NonNull
  public final FontoTextView tvEventSpeed;

  @NonNull
  public final FontoTextView tvEventSpin;

  @NonNull
  public final FontoTextView tvEventStart;

  @NonNull
  public final FontoTextView tvEventType;

  @NonNull
  public final FontoTextView tvEventUser;

  @NonNull
  public final AppCompatImageView vAddEvent;

  @Bindable
  protected IDisplaySessionEvent mEvent;

  protected ItemVideoEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEventSpeed, View ivEventSpin, ConstraintLayout rlEventRoot,
      FontoTextView tvEventDescr, FontoTextView tvEventSpeed, FontoTextView tvEventSpin,
      FontoTextView tvEventStart, FontoTextView tvEventType, FontoTextView tvEventUser,
      AppCompatImageView vAddEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEventSpeed = ivEventSpeed;
    this.ivEventSpin = ivEventSpin;
    this.rlEventRoot = rlEventRoot;
    this.tvEventDescr = tvEventDescr;
    this.tvEventSpeed = tvEventSpeed;
    this.tvEventSpin = tvEventSpin;
    this.tvEventStart = tvEventStart;
    this.tvEventType = tvEventType;
    this.tvEventUser = tvEventUser;
    this.vAddEvent = vAddEvent;
  }

  /**
   * The implementations shown store the event, raise a dirty bit and request a rebind; a null
   * event makes the next rebind write null into the five text views.
   */
  public abstract void setEvent(@Nullable IDisplaySessionEvent event);

  @Nullable
  public IDisplaySessionEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ItemVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding class happen inside the library; this overload
    // only adds the layout id.
    return ViewDataBinding.<ItemVideoEventBinding>inflateInternal(inflater, R.layout.item_video_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoEventBinding>inflateInternal(inflater, R.layout.item_video_event, null, false, component);
  }

  public static ItemVideoEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_video_event.
    return (ItemVideoEventBinding)bind(component, view, R.layout.item_video_event);
  }
}
