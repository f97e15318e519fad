/*
 * Exposes the views of the fragment_tagging_online layout as public final fields and holds four
 * bindable inputs: a plain Boolean for visibility scope, and LiveData sources for tag-creation
 * support, event visibility and time. A caller gets an instance from inflate or bind, then assigns
 * inputs through the abstract setters. A subclass implements those setters to store the value and
 * schedule a rebind, while the getters here return whatever was last assigned. Every factory
 * passes the same layout id, so the returned binding always matches that layout's view tree.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class FragmentTaggingOnlineBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLabel;

  @NonNull
  public final ConstraintLayout fabTag;

  @NonNull
  public final AppCompatImageView ivTagAdd;

  @NonNull
  public final AppCompatImageView ivTagVisibilityArrow;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final FontoTextView tvEmpty;

  @NonNull
  public final FontoTextView tvTagAdd;

  @NonNull
  public final FontoTextView tvTagTagged;

  @NonNull
  public final FontoTextView tvTagTime;

  @NonNull
  public final FontoTextView tvTagVisibility;

  /**
   * This is a plain Boolean rather than LiveData, so the views react only when its setter is
   * called again, not when some source emits.
   */
  @Bindable
  protected Boolean mIsVisibilityScopeAvailable;

  /**
   * The LiveData inputs are observed once assigned through their setters, so later emitted values
   * refresh the views without another setter call.
   */
  @Bindable
  protected LiveData<Boolean> mIsTagCreationSupported;

  @Bindable
  protected LiveData<EventVisibility> mVisibility;

  @Bindable
  protected LiveData<Long> mTime;

  /**
   * The subclass resolves and casts the views before calling this. _localFieldCount tells the base
   * class how many observable inputs it may track.
   */
  protected FragmentTaggingOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLabel, ConstraintLayout fabTag, AppCompatImageView ivTagAdd,
      AppCompatImageView ivTagVisibilityArrow, ConstraintLayout main, RecyclerView rvTags,
      FontoTextView tvEmpty, FontoTextView tvTagAdd, FontoTextView tvTagTagged,
      FontoTextView tvTagTime, FontoTextView tvTagVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLabel = barrierLabel;
    this.fabTag = fabTag;
    this.ivTagAdd = ivTagAdd;
    this.ivTagVisibilityArrow = ivTagVisibilityArrow;
    this.main = main;
    this.rvTags = rvTags;
    this.tvEmpty = tvEmpty;
    this.tvTagAdd = tvTagAdd;
    this.tvTagTagged = tvTagTagged;
    this.tvTagTime = tvTagTime;
    this.tvTagVisibility = tvTagVisibility;
  }

  /**
   * Null is accepted, and it is read as false when the views are bound.
   */
  public abstract void setIsVisibilityScopeAvailable(@Nullable Boolean isVisibilityScopeAvailable);

  @Nullable
  public Boolean getIsVisibilityScopeAvailable() {
    return mIsVisibilityScopeAvailable;
  }

  public abstract void setIsTagCreationSupported(@Nullable
      LiveData<Boolean> isTagCreationSupported);

  @Nullable
  public LiveData<Boolean> getIsTagCreationSupported() {
    return mIsTagCreationSupported;
  }

  public abstract void setVisibility(@Nullable LiveData<EventVisibility> visibility);

  @Nullable
  public LiveData<EventVisibility> getVisibility() {
    return mVisibility;
  }

  public abstract void setTime(@Nullable LiveData<Long> time);

  @Nullable
  public LiveData<Long> getTime() {
    return mTime;
  }

  /**
   * Uses the default binding component. attachToRoot has its usual LayoutInflater meaning, and a
   * null root yields a detached tree.
   */
  @NonNull
  public static FragmentTaggingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload funnels into this one, which calls inflateInternal with the
   * fragment_tagging_online layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentTaggingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaggingOnlineBinding>inflateInternal(inflater, R.layout.fragment_tagging_online, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root with attachToRoot false.
   */
  @NonNull
  public static FragmentTaggingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaggingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaggingOnlineBinding>inflateInternal(inflater, R.layout.fragment_tagging_online, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the two-argument form holds only if the view came
   * from fragment_tagging_online.
   */
  public static FragmentTaggingOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaggingOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaggingOnlineBinding)bind(component, view, R.layout.fragment_tagging_online);
  }
}
