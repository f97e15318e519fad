/*
 * Declares the typed view fields and the bindable LiveData variable for the data-bound
 * activity_set_coaches layout. It also routes inflation and binding through the data binding
 * library. Subclasses supply the setter for the empty-list variable and the view updates. The
 * static factories produce the concrete binding through ViewDataBinding and DataBindingUtil using
 * the activity_set_coaches layout id.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ActivitySetCoachesBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView fontoTextView5;

  @NonNull
  public final AppCompatImageView ivSearchNoResult;

  @NonNull
  public final Group noFacilitiesGroup;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final ConstraintLayout vFilterSearch;

  /**
   * Written only by a subclass's setIsItemsListEmpty; the getter returns whatever was last stored,
   * which may be null.
   */
  @Bindable
  protected LiveData<Boolean> mIsItemsListEmpty;

  /**
   * _localFieldCount tells the library how many observable fields this binding tracks; the view
   * arguments arrive already cast from the mapped slot array.
   */
  protected ActivitySetCoachesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView fontoTextView5, AppCompatImageView ivSearchNoResult, Group noFacilitiesGroup,
      RecyclerView rvSearch, ConstraintLayout vFilterSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontoTextView5 = fontoTextView5;
    this.ivSearchNoResult = ivSearchNoResult;
    this.noFacilitiesGroup = noFacilitiesGroup;
    this.rvSearch = rvSearch;
    this.vFilterSearch = vFilterSearch;
  }

  /**
   * Implementations store the LiveData, start observing it and schedule a rebind.
   */
  public abstract void setIsItemsListEmpty(@Nullable LiveData<Boolean> isItemsListEmpty);

  @Nullable
  public LiveData<Boolean> getIsItemsListEmpty() {
    return mIsItemsListEmpty;
  }

  @NonNull
  public static ActivitySetCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySetCoachesBinding>inflateInternal(inflater, R.layout.activity_set_coaches, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetCoachesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view stays detached.
    return ViewDataBinding.<ActivitySetCoachesBinding>inflateInternal(inflater, R.layout.activity_set_coaches, null, false, component);
  }

  public static ActivitySetCoachesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetCoachesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_set_coaches; the result is cast to this type.
    return (ActivitySetCoachesBinding)bind(component, view, R.layout.activity_set_coaches);
  }
}
