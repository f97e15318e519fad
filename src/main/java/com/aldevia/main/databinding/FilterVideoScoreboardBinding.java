/*
 * Declares the binding type for the filter_video_scoreboard layout. It exposes three RecyclerViews
 * as public final fields, which the constructor fills once, plus static inflate and bind entry
 * points. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. Those hand R.layout.filter_video_scoreboard to ViewDataBinding and return
 * what it builds, cast to this type.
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

public abstract class FilterVideoScoreboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView msvFilterKeypoints;

  @NonNull
  public final RecyclerView msvFilterPlayers;

  @NonNull
  public final RecyclerView msvFilterSets;

  /**
   * Subclasses pass the views already cast. Because the fields are final, an instance keeps the
   * same three lists for its whole lifetime.
   */
  protected FilterVideoScoreboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView msvFilterKeypoints, RecyclerView msvFilterPlayers,
      RecyclerView msvFilterSets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msvFilterKeypoints = msvFilterKeypoints;
    this.msvFilterPlayers = msvFilterPlayers;
    this.msvFilterSets = msvFilterSets;
  }

  @NonNull
  public static FilterVideoScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The call inflates with no parent and without attaching, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVideoScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterVideoScoreboardBinding>inflateInternal(inflater, R.layout.filter_video_scoreboard, null, false, component);
  }

  @NonNull
  public static FilterVideoScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Unlike the single-argument form, root supplies the parent, and attachToRoot decides whether
    // the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVideoScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterVideoScoreboardBinding>inflateInternal(inflater, R.layout.filter_video_scoreboard, root, attachToRoot, component);
  }

  @NonNull
  public static FilterVideoScoreboardBinding bind(@NonNull View view) {
    // This wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterVideoScoreboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the filter_video_scoreboard layout, because the result is cast to
    // this type.
    return (FilterVideoScoreboardBinding)bind(component, view, R.layout.filter_video_scoreboard);
  }
}
