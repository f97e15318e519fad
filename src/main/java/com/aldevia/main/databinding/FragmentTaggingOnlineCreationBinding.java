/*
 * Exposes the two RecyclerViews of the fragment_tagging_online_creation layout and one bindable
 * Boolean, isCoach. Instances come from the inflate and bind factories, which all pass that layout
 * id. setIsCoach is left to a subclass, which stores the value and schedules a rebind, while
 * getIsCoach returns the last stored value.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

public abstract class FragmentTaggingOnlineCreationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTagTypes;

  @NonNull
  public final RecyclerView rvTagVisibility;

  /**
   * Null is allowed and is read as false when the views are bound.
   */
  @Bindable
  protected Boolean mIsCoach;

  /**
   * The subclass resolves both lists from the inflated tree before calling this.
   */
  protected FragmentTaggingOnlineCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTagTypes, RecyclerView rvTagVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTagTypes = rvTagTypes;
    this.rvTagVisibility = rvTagVisibility;
  }

  public abstract void setIsCoach(@Nullable Boolean isCoach);

  @Nullable
  public Boolean getIsCoach() {
    return mIsCoach;
  }

  /**
   * Uses the default binding component. attachToRoot has its usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentTaggingOnlineCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaggingOnlineCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, calling inflateInternal with the
    // fragment_tagging_online_creation layout id.
    return ViewDataBinding.<FragmentTaggingOnlineCreationBinding>inflateInternal(inflater, R.layout.fragment_tagging_online_creation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaggingOnlineCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaggingOnlineCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaggingOnlineCreationBinding>inflateInternal(inflater, R.layout.fragment_tagging_online_creation, null, false, component);
  }

  /**
   * The view must be the root of a fragment_tagging_online_creation tree, because the result is
   * cast to this type.
   */
  public static FragmentTaggingOnlineCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaggingOnlineCreationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTaggingOnlineCreationBinding)bind(component, view, R.layout.fragment_tagging_online_creation);
  }
}
