/*
 * Exposes the views of activity_my_coaches and one observable input, a LiveData<Boolean> that says
 * whether the item list is empty; the subclass turns that input into view state. Callers inflate
 * or bind through the static factories, then pass the LiveData to setIsItemsListEmpty.
 * getIsItemsListEmpty returns whatever was last set, or null before any call. The overloads
 * without a component fetch DataBindingUtil's default component and pass it to the ones that take
 * it.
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

public abstract class ActivityMyCoachesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView15;

  @NonNull
  public final FontoTextView fontoTextView18;

  @NonNull
  public final FontoTextView fontoTextView19;

  @NonNull
  public final Group noFacilitiesGroup;

  @NonNull
  public final RecyclerView rvCoachItems;

  @Bindable
  protected LiveData<Boolean> mIsItemsListEmpty;

  protected ActivityMyCoachesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView15, FontoTextView fontoTextView18,
      FontoTextView fontoTextView19, Group noFacilitiesGroup, RecyclerView rvCoachItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView15 = appCompatImageView15;
    this.fontoTextView18 = fontoTextView18;
    this.fontoTextView19 = fontoTextView19;
    this.noFacilitiesGroup = noFacilitiesGroup;
    this.rvCoachItems = rvCoachItems;
  }

  /**
   * Abstract because the implementation must also register the LiveData for observation and
   * schedule a rebind, not just store it.
   */
  public abstract void setIsItemsListEmpty(@Nullable LiveData<Boolean> isItemsListEmpty);

  @Nullable
  public LiveData<Boolean> getIsItemsListEmpty() {
    return mIsItemsListEmpty;
  }

  @NonNull
  public static ActivityMyCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root gives the inflated view its layout params; when attachToRoot is true the view is also
    // added to root.
    return ViewDataBinding.<ActivityMyCoachesBinding>inflateInternal(inflater, R.layout.activity_my_coaches, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCoachesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; suits callers that place the root view themselves, such as
    // passing getRoot to setContentView.
    return ViewDataBinding.<ActivityMyCoachesBinding>inflateInternal(inflater, R.layout.activity_my_coaches, null, false, component);
  }

  public static ActivityMyCoachesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCoachesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast holds because
    // that layout maps to this type.
    return (ActivityMyCoachesBinding)bind(component, view, R.layout.activity_my_coaches);
  }
}
