/*
 * Declares the typed view fields of the activity_dashboard_compare layout and the static factories
 * that create its binding through the data binding runtime. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The runtime returns the concrete subclass,
 * ActivityDashboardCompareBindingImpl, which fills these fields. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

public abstract class ActivityDashboardCompareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFilterGender;

  @NonNull
  public final Spinner spCompareAge;

  @NonNull
  public final Spinner spCompareCountry;

  /**
   * Subclasses pass the views in the order of these parameters; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ActivityDashboardCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFilterGender, Spinner spCompareAge,
      Spinner spCompareCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilterGender = rvFilterGender;
    this.spCompareAge = spCompareAge;
    this.spCompareCountry = spCompareCountry;
  }

  @NonNull
  public static ActivityDashboardCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form resolves the default component and then takes the overload that
    // accepts it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates this layout id and returns the binding typed as this class.
    return ViewDataBinding.<ActivityDashboardCompareBinding>inflateInternal(inflater, R.layout.activity_dashboard_compare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree is returned detached.
    return ViewDataBinding.<ActivityDashboardCompareBinding>inflateInternal(inflater, R.layout.activity_dashboard_compare, null, false, component);
  }

  @NonNull
  public static ActivityDashboardCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardCompareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument is handed to the runtime unchanged, and the cast assumes the class
    // the runtime picks for this layout extends this one.
    return (ActivityDashboardCompareBinding)bind(component, view, R.layout.activity_dashboard_compare);
  }
}
