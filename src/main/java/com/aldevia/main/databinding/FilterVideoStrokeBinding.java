/*
 * Declares the binding type for the filter_video_stroke layout. It holds seven RecyclerViews in
 * public final fields set once by the constructor. Instances come from the static inflate and bind
 * methods. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads. Those give R.layout.filter_video_stroke to ViewDataBinding
 * and cast the result.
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

public abstract class FilterVideoStrokeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView msvFilterBackhands;

  @NonNull
  public final RecyclerView msvFilterBallstatus;

  @NonNull
  public final RecyclerView msvFilterForehands;

  @NonNull
  public final RecyclerView msvFilterNetclearance;

  @NonNull
  public final RecyclerView msvFilterOutcome;

  @NonNull
  public final RecyclerView msvFilterPlayers;

  @NonNull
  public final RecyclerView msvFilterSpin;

  /**
   * The subclass supplies the seven lists already cast, in this parameter order. _localFieldCount
   * is passed on to ViewDataBinding unchanged.
   */
  protected FilterVideoStrokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView msvFilterBackhands, RecyclerView msvFilterBallstatus,
      RecyclerView msvFilterForehands, RecyclerView msvFilterNetclearance,
      RecyclerView msvFilterOutcome, RecyclerView msvFilterPlayers, RecyclerView msvFilterSpin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msvFilterBackhands = msvFilterBackhands;
    this.msvFilterBallstatus = msvFilterBallstatus;
    this.msvFilterForehands = msvFilterForehands;
    this.msvFilterNetclearance = msvFilterNetclearance;
    this.msvFilterOutcome = msvFilterOutcome;
    this.msvFilterPlayers = msvFilterPlayers;
    this.msvFilterSpin = msvFilterSpin;
  }

  @NonNull
  public static FilterVideoStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with no parent and attachToRoot false, so the returned root is detached until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVideoStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterVideoStrokeBinding>inflateInternal(inflater, R.layout.filter_video_stroke, null, false, component);
  }

  @NonNull
  public static FilterVideoStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is required here. The component overload below also takes a null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVideoStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload, both with
    // R.layout.filter_video_stroke.
    return ViewDataBinding.<FilterVideoStrokeBinding>inflateInternal(inflater, R.layout.filter_video_stroke, root, attachToRoot, component);
  }

  @NonNull
  public static FilterVideoStrokeBinding bind(@NonNull View view) {
    // This wraps an already inflated view instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterVideoStrokeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view has to be the root of a filter_video_stroke layout.
    return (FilterVideoStrokeBinding)bind(component, view, R.layout.filter_video_stroke);
  }
}
