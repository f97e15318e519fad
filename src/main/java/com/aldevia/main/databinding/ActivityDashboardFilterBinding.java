/*
 * Declares typed fields for the views of the activity_dashboard_filter layout and the static
 * factories that create its binding through the data binding runtime. The fields cover two edit
 * texts, an autocomplete field, two lists, a spinner and a text view. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and each bind in ViewDataBinding.bind.
 * The runtime returns ActivityDashboardFilterBindingImpl, which supplies the views to the
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.aldevia.roboto.fonto.FontoAutocompleteTextView;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ActivityDashboardFilterBinding extends ViewDataBinding {
  @NonNull
  public final FontoEditText etFilterEnd;

  @NonNull
  public final FontoAutocompleteTextView etFilterOpponent;

  @NonNull
  public final FontoEditText etFilterStart;

  @NonNull
  public final RecyclerView rvFilterHand;

  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final Spinner spFilterSurface;

  @NonNull
  public final FontoTextView vFilterClear;

  /**
   * Views arrive in this parameter order, which subclasses must match field by field;
   * _localFieldCount counts the observable fields the subclass watches.
   */
  protected ActivityDashboardFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoEditText etFilterEnd,
      FontoAutocompleteTextView etFilterOpponent, FontoEditText etFilterStart,
      RecyclerView rvFilterHand, RecyclerView rvFilterType, Spinner spFilterSurface,
      FontoTextView vFilterClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFilterEnd = etFilterEnd;
    this.etFilterOpponent = etFilterOpponent;
    this.etFilterStart = etFilterStart;
    this.rvFilterHand = rvFilterHand;
    this.rvFilterType = rvFilterType;
    this.spFilterSurface = spFilterSurface;
    this.vFilterClear = vFilterClear;
  }

  @NonNull
  public static ActivityDashboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first, then takes the overload that accepts it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates this layout id and returns the binding typed as this class.
    return ViewDataBinding.<ActivityDashboardFilterBinding>inflateInternal(inflater, R.layout.activity_dashboard_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the three-argument form, this resolves the default component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree is returned detached.
    return ViewDataBinding.<ActivityDashboardFilterBinding>inflateInternal(inflater, R.layout.activity_dashboard_filter, null, false, component);
  }

  @NonNull
  public static ActivityDashboardFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the binding class for this layout id; the cast assumes that class
    // extends this one.
    return (ActivityDashboardFilterBinding)bind(component, view, R.layout.activity_dashboard_filter);
  }
}
