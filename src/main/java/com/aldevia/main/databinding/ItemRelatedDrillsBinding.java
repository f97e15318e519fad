/*
 * Declares the typed view fields and two bindable variables, a Session and an
 * ActivitiesFeedCardProvider, for the item_related_drills layout. The variable setters are
 * abstract, and the concrete subclass implements them. Every inflate and bind overload funnels
 * into ViewDataBinding's inflateInternal or bind with R.layout.item_related_drills. When the
 * caller gives no binding component, DataBindingUtil's default component is used.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.providers.ActivitiesFeedCardProvider;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemRelatedDrillsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final FontoTextView ivVideoType;

  @NonNull
  public final ProgressBar sbVideoViewingPercent;

  @NonNull
  public final FontoTextView tvVideoDuration;

  @NonNull
  public final FontoTextView tvVideoTitle;

  @NonNull
  public final AppCompatImageView vDrillsOptions;

  @NonNull
  public final ConstraintLayout vRelatedDrillContainer;

  /**
   * Holds the provider last passed to setProvider; the subclass reads it when bindings run, and
   * getProvider returns it as stored.
   */
  @Bindable
  protected ActivitiesFeedCardProvider mProvider;

  /**
   * Holds the session last passed to setSession; getSession returns it unchanged and gives null
   * before any call.
   */
  @Bindable
  protected Session mSession;

  /**
   * _localFieldCount goes straight to the base class, and the view arguments are stored as they
   * are into the final fields.
   */
  protected ItemRelatedDrillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoPreview, FontoTextView ivVideoType, ProgressBar sbVideoViewingPercent,
      FontoTextView tvVideoDuration, FontoTextView tvVideoTitle, AppCompatImageView vDrillsOptions,
      ConstraintLayout vRelatedDrillContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoPreview = ivVideoPreview;
    this.ivVideoType = ivVideoType;
    this.sbVideoViewingPercent = sbVideoViewingPercent;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoTitle = tvVideoTitle;
    this.vDrillsOptions = vDrillsOptions;
    this.vRelatedDrillContainer = vRelatedDrillContainer;
  }

  public abstract void setSession(@Nullable Session session);

  @Nullable
  public Session getSession() {
    return mSession;
  }

  public abstract void setProvider(@Nullable ActivitiesFeedCardProvider provider);

  @Nullable
  public ActivitiesFeedCardProvider getProvider() {
    return mProvider;
  }

  @NonNull
  public static ItemRelatedDrillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so when it is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedDrillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedDrillsBinding>inflateInternal(inflater, R.layout.item_related_drills, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRelatedDrillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedDrillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the new view is detached and gets no parent layout params.
    return ViewDataBinding.<ItemRelatedDrillsBinding>inflateInternal(inflater, R.layout.item_related_drills, null, false, component);
  }

  public static ItemRelatedDrillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRelatedDrillsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the base bind to return a binding of this type for the view.
    return (ItemRelatedDrillsBinding)bind(component, view, R.layout.item_related_drills);
  }
}
