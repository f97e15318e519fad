/*
 * Holds typed references to the views of the activity_live_stream_detail layout, with static
 * factories that either inflate that layout or bind a view that is already inflated. The inflate
 * and bind overloads without a component argument fetch DataBindingUtil's default component and
 * pass it to the overloads that take one. Those overloads hand the layout id to ViewDataBinding,
 * which builds the concrete binding. Every field is final and set once in the constructor, so an
 * instance never switches to different views after it is created.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvenix.dragToClose.DragToClose;
import com.aldevia.main.R;

/**
 * Abstract so that a concrete subclass can fill these fields from the inflated tree; callers get
 * instances only through inflate or bind.
 */
public abstract class ActivityLiveStreamDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLivePlayer;

  @NonNull
  public final TabLayout liveStreamTabs;

  @NonNull
  public final RelativeLayout noPlayerViews;

  @NonNull
  public final RelativeLayout vMain;

  /**
   * Typed as the binding of an included layout rather than as a plain view, so the views inside
   * that include are reached through this object.
   */
  @NonNull
  public final ViewNoLiveStreamBinding vNoLiveStream;

  @NonNull
  public final View vShadow;

  @NonNull
  public final DragToClose viewDragToClose;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only subclasses call this; the count passed to super is the number of observed fields that the
   * subclass tracks for change callbacks.
   */
  protected ActivityLiveStreamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLivePlayer, TabLayout liveStreamTabs, RelativeLayout noPlayerViews,
      RelativeLayout vMain, ViewNoLiveStreamBinding vNoLiveStream, View vShadow,
      DragToClose viewDragToClose, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLivePlayer = flLivePlayer;
    this.liveStreamTabs = liveStreamTabs;
    this.noPlayerViews = noPlayerViews;
    this.vMain = vMain;
    this.vNoLiveStream = vNoLiveStream;
    this.vShadow = vShadow;
    this.viewDragToClose = viewDragToClose;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root gives the inflated view its layout params even when attachToRoot is false; the view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityLiveStreamDetailBinding>inflateInternal(inflater, R.layout.activity_live_stream_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityLiveStreamDetailBinding>inflateInternal(inflater, R.layout.activity_live_stream_detail, null, false, component);
  }

  public static ActivityLiveStreamDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveStreamDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding from the layout id and the view's layout tag; the cast holds
    // because that layout maps to this type.
    return (ActivityLiveStreamDetailBinding)bind(component, view, R.layout.activity_live_stream_detail);
  }
}
