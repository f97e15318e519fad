/*
 * Declares the binding for a dropdown row that shows one event visibility option. It holds one
 * text view and two bindable values: a nullable selection flag and the EventVisibility to display.
 * The getters return the stored fields. The abstract setters are left to a subclass, which records
 * the change and schedules a rebind. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the item_tagging_offline_visibility_dropdown
 * layout, so that layout decides which concrete binding is returned.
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

import com.aldevia.main.R;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemTaggingOfflineVisibilityDropdownBinding extends ViewDataBinding {
  /**
   * The text view that receives the visibility's short name. The subclass constructor hands it in,
   * and it is never null afterwards.
   */
  @NonNull
  public final FontoTextView tvVisibility;

  /**
   * A boxed Boolean, so it can be null; the implementing subclass unboxes null as false and hides
   * the row's image.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected EventVisibility mVisibilityType;

  protected ItemTaggingOfflineVisibilityDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoTextView tvVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVisibility = tvVisibility;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind; writing mIsSelected
   * directly would not refresh the views.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setVisibilityType(@Nullable EventVisibility visibilityType);

  @Nullable
  public EventVisibility getVisibilityType() {
    return mVisibilityType;
  }

  /**
   * Uses the default binding component from DataBindingUtil; root and attachToRoot have the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static ItemTaggingOfflineVisibilityDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOfflineVisibilityDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaggingOfflineVisibilityDropdownBinding>inflateInternal(inflater, R.layout.item_tagging_offline_visibility_dropdown, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is not attached to
   * anything.
   */
  @NonNull
  public static ItemTaggingOfflineVisibilityDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOfflineVisibilityDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTaggingOfflineVisibilityDropdownBinding>inflateInternal(inflater, R.layout.item_tagging_offline_visibility_dropdown, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_tagging_offline_visibility_dropdown instead of
   * inflating a new one.
   */
  @NonNull
  public static ItemTaggingOfflineVisibilityDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOfflineVisibilityDropdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTaggingOfflineVisibilityDropdownBinding)bind(component, view, R.layout.item_tagging_offline_visibility_dropdown);
  }
}
