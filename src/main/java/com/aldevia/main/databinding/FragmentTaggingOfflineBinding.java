/*
 * Declares the typed binding for the fragment_tagging_offline layout. It holds final references to
 * the layout's views and its two included sub-bindings, plus two bindable LiveData inputs: a list
 * mode and an emptiness flag. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. Concrete subclasses supply
 * setMode and setIsEmpty, which store the LiveData in the protected fields that the getters return
 * unchanged.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.viewmodel.OfflineTaggingViewModel;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class FragmentTaggingOfflineBinding extends ViewDataBinding {
  /**
   * Set by setMode in the concrete bindings and null until then. A null source is shown the same
   * way as a null value: as a mode other than DEFAULT.
   */
  @Bindable
  protected LiveData<OfflineTaggingViewModel.ListMode> mMode;

  /**
   * Set by setIsEmpty in the concrete bindings. A null source or a null value is treated as false
   * (not empty) when views are bound.
   */
  @Bindable
  protected LiveData<Boolean> mIsEmpty;

  public final RecyclerView rvTagTypes;

  public final FontoTextView vTagCustomAdd;

  public final FontoTextView vTagDecline;

  public final ViewTaggingOfflineEmptyBinding vTagEmpty;

  public final FontoTextView vTagList;

  public final ConstraintLayout vTagType;

  public final View vToolbarFade;

  public final ItemTaggingOfflineVisibilityBinding vVisibility;

  /**
   * Receives views that a subclass has already resolved from its mapped view array.
   * _localFieldCount tells the base class how many observable inputs the subclass tracks; the
   * concrete bindings pass four.
   */
  protected FragmentTaggingOfflineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTagTypes, FontoTextView vTagCustomAdd,
      FontoTextView vTagDecline, ViewTaggingOfflineEmptyBinding vTagEmpty,
      FontoTextView vTagList, ConstraintLayout vTagType, View vToolbarFade,
      ItemTaggingOfflineVisibilityBinding vVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTagTypes = rvTagTypes;
    this.vTagCustomAdd = vTagCustomAdd;
    this.vTagDecline = vTagDecline;
    this.vTagEmpty = vTagEmpty;
    this.vTagList = vTagList;
    this.vTagType = vTagType;
    this.vToolbarFade = vToolbarFade;
    this.vVisibility = vVisibility;
  }

  public abstract void setMode(@Nullable LiveData<OfflineTaggingViewModel.ListMode> mode);

  public LiveData<OfflineTaggingViewModel.ListMode> getMode() {
    return mMode;
  }

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  public LiveData<Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller must add the returned
   * root to a parent itself.
   */
  @NonNull
  public static FragmentTaggingOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * Prefer using {@link FragmentTaggingOfflineBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentTaggingOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaggingOfflineBinding>inflateInternal(inflater, R.layout.fragment_tagging_offline, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root is left detached.
   */
  @NonNull
  public static FragmentTaggingOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * Prefer using {@link FragmentTaggingOfflineBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentTaggingOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaggingOfflineBinding>inflateInternal(inflater, R.layout.fragment_tagging_offline, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_tagging_offline layout. The default binding
   * component is used.
   */
  @NonNull
  public static FragmentTaggingOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * Prefer using {@link FragmentTaggingOfflineBinding#bind(View)}.
   */
  @NonNull
  @Deprecated
  public static FragmentTaggingOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaggingOfflineBinding)bind(component, view, R.layout.fragment_tagging_offline);
  }
}
