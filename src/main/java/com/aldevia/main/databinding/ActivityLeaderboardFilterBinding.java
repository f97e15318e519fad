/*
 * Declares the data-binding holder for the activity_leaderboard_filter layout, with its four
 * filter lists, three labels, container and button as final fields that a subclass constructor
 * fills. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the library then builds the concrete binding. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the binding component,
 * while the deprecated ones take a caller-supplied component.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ActivityLeaderboardFilterBinding extends ViewDataBinding {
  @NonNull
  public final View btnEver;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvFilterGender;

  @NonNull
  public final RecyclerView rvFilterLocation;

  @NonNull
  public final RecyclerView rvFilterSession;

  @NonNull
  public final RecyclerView rvFilterStroke;

  @NonNull
  public final FontoTextView tvFilterAge;

  @NonNull
  public final FontoTextView tvFilterMonth;

  @NonNull
  public final FontoTextView tvFilterYear;

  /**
   * Only subclasses call this. _localFieldCount tells ViewDataBinding how many observable fields
   * to track, and the implementations shown here pass 0.
   */
  protected ActivityLeaderboardFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnEver, LinearLayout main, RecyclerView rvFilterGender, RecyclerView rvFilterLocation,
      RecyclerView rvFilterSession, RecyclerView rvFilterStroke, FontoTextView tvFilterAge,
      FontoTextView tvFilterMonth, FontoTextView tvFilterYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEver = btnEver;
    this.main = main;
    this.rvFilterGender = rvFilterGender;
    this.rvFilterLocation = rvFilterLocation;
    this.rvFilterSession = rvFilterSession;
    this.rvFilterStroke = rvFilterStroke;
    this.tvFilterAge = tvFilterAge;
    this.tvFilterMonth = tvFilterMonth;
    this.tvFilterYear = tvFilterYear;
  }

  @NonNull
  public static ActivityLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so when it is true the library attaches the
    // inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields a binding for the same layout
    // whichever component is used.
    return ViewDataBinding.<ActivityLeaderboardFilterBinding>inflateInternal(inflater, R.layout.activity_leaderboard_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach off, so no container layout params apply to the root.
    return ViewDataBinding.<ActivityLeaderboardFilterBinding>inflateInternal(inflater, R.layout.activity_leaderboard_filter, null, false, component);
  }

  public static ActivityLeaderboardFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaderboardFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library makes for this layout id is a subclass of this
    // type.
    return (ActivityLeaderboardFilterBinding)bind(component, view, R.layout.activity_leaderboard_filter);
  }
}
