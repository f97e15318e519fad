/*
 * Exposes the views of activity_my_facilities and one observable input, a LiveData<Boolean> that
 * says whether the club item list is empty; the subclass turns that input into view state. Callers
 * obtain an instance through inflate or bind and then hand in the LiveData with
 * setIsItemsListEmpty. getIsItemsListEmpty returns the last value set, or null before any call.
 * The overloads without a component fetch DataBindingUtil's default component and pass it to the
 * variants that take it.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ActivityMyFacilitiesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView15;

  @NonNull
  public final FontoTextView fontoTextView18;

  @NonNull
  public final FontoTextView fontoTextView19;

  @NonNull
  public final Group noFacilitiesGroup;

  /**
   * The RecyclerView for club items; this binding only references it and leaves adapter and layout
   * manager to callers.
   */
  @NonNull
  public final RecyclerView rvClubItems;

  @Bindable
  protected LiveData<Boolean> mIsItemsListEmpty;

  protected ActivityMyFacilitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView15, FontoTextView fontoTextView18,
      FontoTextView fontoTextView19, Group noFacilitiesGroup, RecyclerView rvClubItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView15 = appCompatImageView15;
    this.fontoTextView18 = fontoTextView18;
    this.fontoTextView19 = fontoTextView19;
    this.noFacilitiesGroup = noFacilitiesGroup;
    this.rvClubItems = rvClubItems;
  }

  /**
   * Abstract because the implementation has to register the LiveData for observation and queue a
   * rebind as well as store it.
   */
  public abstract void setIsItemsListEmpty(@Nullable LiveData<Boolean> isItemsListEmpty);

  @Nullable
  public LiveData<Boolean> getIsItemsListEmpty() {
    return mIsItemsListEmpty;
  }

  @NonNull
  public static ActivityMyFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params for the inflated view; it becomes the view's parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMyFacilitiesBinding>inflateInternal(inflater, R.layout.activity_my_facilities, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving callers to place the root view
    // themselves.
    return ViewDataBinding.<ActivityMyFacilitiesBinding>inflateInternal(inflater, R.layout.activity_my_facilities, null, false, component);
  }

  public static ActivityMyFacilitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFacilitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the layout id and the view's tag; the cast holds because
    // this layout maps to this type.
    return (ActivityMyFacilitiesBinding)bind(component, view, R.layout.activity_my_facilities);
  }
}
