/*
 * Declares the binding type for the filter_video_serve layout, with eight RecyclerViews as public
 * final fields that the constructor assigns once. The static inflate and bind methods are the ways
 * to get an instance. The overloads without a component add DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones. Those pass R.layout.filter_video_serve to ViewDataBinding
 * and cast its result to this type.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

public abstract class FilterVideoServeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView msvFilterBallstatus;

  @NonNull
  public final RecyclerView msvFilterDepth;

  @NonNull
  public final RecyclerView msvFilterNetclearance;

  @NonNull
  public final RecyclerView msvFilterOutcome;

  @NonNull
  public final RecyclerView msvFilterPlacements;

  @NonNull
  public final RecyclerView msvFilterPlayers;

  @NonNull
  public final RecyclerView msvFilterServe;

  @NonNull
  public final RecyclerView msvFilterSpin;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The eight views
   * arrive already cast by the subclass, in this parameter order.
   */
  protected FilterVideoServeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView msvFilterBallstatus, RecyclerView msvFilterDepth,
      RecyclerView msvFilterNetclearance, RecyclerView msvFilterOutcome,
      RecyclerView msvFilterPlacements, RecyclerView msvFilterPlayers, RecyclerView msvFilterServe,
      RecyclerView msvFilterSpin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msvFilterBallstatus = msvFilterBallstatus;
    this.msvFilterDepth = msvFilterDepth;
    this.msvFilterNetclearance = msvFilterNetclearance;
    this.msvFilterOutcome = msvFilterOutcome;
    this.msvFilterPlacements = msvFilterPlacements;
    this.msvFilterPlayers = msvFilterPlayers;
    this.msvFilterServe = msvFilterServe;
    this.msvFilterSpin = msvFilterSpin;
  }

  @NonNull
  public static FilterVideoServeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and attachToRoot false, so the caller gets a
    // detached root that it must place in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVideoServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterVideoServeBinding>inflateInternal(inflater, R.layout.filter_video_serve, null, false, component);
  }

  @NonNull
  public static FilterVideoServeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Here root is @NonNull, while the four-argument overload also accepts a null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVideoServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which view tree is inflated, whatever component is passed.
    return ViewDataBinding.<FilterVideoServeBinding>inflateInternal(inflater, R.layout.filter_video_serve, root, attachToRoot, component);
  }

  @NonNull
  public static FilterVideoServeBinding bind(@NonNull View view) {
    // This binds a view that already exists rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterVideoServeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a filter_video_serve layout.
    return (FilterVideoServeBinding)bind(component, view, R.layout.filter_video_serve);
  }
}
