/*
 * Declares the typed handle for the filter/search activity layout, built on the data binding base
 * class. The constructor stores one reference per view and one nested binding for an included
 * layout. The static `inflate` and `bind` overloads all resolve to `R.layout.activity_filter`. The
 * ones without a component argument fill in `DataBindingUtil.getDefaultComponent()` and delegate
 * to the deprecated overloads or to the library's `inflateInternal` and `bind`, which return the
 * concrete subclass.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Abstract because the per-layout logic for flags, rebinding and the included binding lives in a
 * subclass; callers only see these fields and the static factories.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final FontoTextView fontoTextView5;

  @NonNull
  public final Group groupRecent;

  @NonNull
  public final AppCompatImageView ivSearchNoresults;

  @NonNull
  public final ListView lvRecentSearch;

  @NonNull
  public final RecyclerView rvActivitySearch;

  @NonNull
  public final FontoTextView tvSearch;

  /**
   * Holds the binding object of the included select-field layout, not a plain view, so its own
   * views are reached through it.
   */
  @NonNull
  public final ViewFilterSelectFieldBinding vFilterField;

  @NonNull
  public final ConstraintLayout vFilterSearch;

  @NonNull
  public final FontoTextView vRecentSearchText;

  @NonNull
  public final ConstraintLayout vSearch;

  @NonNull
  public final ConstraintLayout vSearchEmpty;

  @NonNull
  public final CardView vSearchIc;

  /**
   * `_localFieldCount` tells the base class how many observable local slots this binding tracks;
   * the concrete subclass passes 1 for the included field binding.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3, FontoTextView fontoTextView5, Group groupRecent,
      AppCompatImageView ivSearchNoresults, ListView lvRecentSearch, RecyclerView rvActivitySearch,
      FontoTextView tvSearch, ViewFilterSelectFieldBinding vFilterField,
      ConstraintLayout vFilterSearch, FontoTextView vRecentSearchText, ConstraintLayout vSearch,
      ConstraintLayout vSearchEmpty, CardView vSearchIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.fontoTextView5 = fontoTextView5;
    this.groupRecent = groupRecent;
    this.ivSearchNoresults = ivSearchNoresults;
    this.lvRecentSearch = lvRecentSearch;
    this.rvActivitySearch = rvActivitySearch;
    this.tvSearch = tvSearch;
    this.vFilterField = vFilterField;
    this.vFilterSearch = vFilterSearch;
    this.vRecentSearchText = vRecentSearchText;
    this.vSearch = vSearch;
    this.vSearchEmpty = vSearchEmpty;
    this.vSearchIc = vSearchIc;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point: it supplies the default binding component and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates `R.layout.activity_filter`, attaches to `root` only when `attachToRoot`
    // is true, and returns the binding for the new view.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking overload but with no parent, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View view) {
    // Binds an existing view tree that was inflated from `R.layout.activity_filter`, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base `bind` returns the general binding type, so the cast narrows it; it expects the
    // view to come from this same layout id.
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
