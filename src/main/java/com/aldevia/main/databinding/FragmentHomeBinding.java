/*
 * Declares the typed view fields of R.layout.fragment_home on top of ViewDataBinding and leaves
 * object creation to the data-binding runtime. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in
 * ViewDataBinding.bind, whose result is cast to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so callers share that component unless they pass
 * their own. FragmentHomeBindingImpl is a concrete subclass whose constructor fills these fields
 * from the inflated views.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;
import com.reginald.swiperefresh.CustomSwipeRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView comingSoonTitle;

  @NonNull
  public final FontoTextView fontoTextView7;

  @NonNull
  public final AppCompatImageView footer;

  @NonNull
  public final AppCompatImageView ivFilterReset;

  @NonNull
  public final ConstraintLayout llActivitiesStub;

  @NonNull
  public final RecyclerView rvHomeSessions;

  @NonNull
  public final TextView sportToolbarText;

  @NonNull
  public final CustomSwipeRefreshLayout srlPull;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvFilter;

  @NonNull
  public final LinearLayout vFilter;

  @NonNull
  public final FontoTextView vNoActivitiesYet;

  @NonNull
  public final ConstraintLayout vRefreshActivities;

  @NonNull
  public final AppCompatImageView vRefreshImageview;

  @NonNull
  public final ConstraintLayout vSessionsEmpty;

  @Nullable
  public final ViewToolbarSportClubAvatarBinding vToolbarSportAvatar;

  /**
   * _localFieldCount tells the base class how many observable objects it tracks. The views are
   * stored exactly as passed, so a subclass must supply them in this parameter order or the fields
   * will point at the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoTextView comingSoonTitle,
      FontoTextView fontoTextView7, AppCompatImageView footer,
      AppCompatImageView ivFilterReset, ConstraintLayout llActivitiesStub,
      RecyclerView rvHomeSessions, TextView sportToolbarText,
      CustomSwipeRefreshLayout srlPull, PSToolbar toolbar,
      FontoTextView tvFilter, LinearLayout vFilter,
      FontoTextView vNoActivitiesYet, ConstraintLayout vRefreshActivities,
      AppCompatImageView vRefreshImageview, ConstraintLayout vSessionsEmpty,
      ViewToolbarSportClubAvatarBinding vToolbarSportAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comingSoonTitle = comingSoonTitle;
    this.fontoTextView7 = fontoTextView7;
    this.footer = footer;
    this.ivFilterReset = ivFilterReset;
    this.llActivitiesStub = llActivitiesStub;
    this.rvHomeSessions = rvHomeSessions;
    this.sportToolbarText = sportToolbarText;
    this.srlPull = srlPull;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
    this.vFilter = vFilter;
    this.vNoActivitiesYet = vNoActivitiesYet;
    this.vRefreshActivities = vRefreshActivities;
    this.vRefreshImageview = vRefreshImageview;
    this.vSessionsEmpty = vSessionsEmpty;
    this.vToolbarSportAvatar = vToolbarSportAvatar;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the deprecated overload below takes the component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view should be the root inflated from R.layout.fragment_home, because that layout id,
    // passed below, decides which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning a FragmentHomeBinding subclass for
    // R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
