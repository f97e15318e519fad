/*
 * Declares the data-binding holder for the dialog_events_filter_tags layout: a divider view, a
 * RecyclerView and three text views, set once through the protected constructor. The static
 * factories mirror each other. Calls without a component fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id and cast the result.
 * DialogEventsFilterTagsBindingImpl builds the actual instance by mapping the views and passing
 * them to this constructor.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogEventsFilterTagsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerFilter;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final FontoTextView tvFilterClearAll;

  @NonNull
  public final FontoTextView tvFilterDescr;

  @NonNull
  public final FontoTextView tvFilterSelectAll;

  /**
   * dividerFilter is typed as a plain View, so any view class in the layout fits; _localFieldCount
   * is 0 from the subclass because nothing is observed.
   */
  protected DialogEventsFilterTagsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerFilter, RecyclerView rvFilters, FontoTextView tvFilterClearAll,
      FontoTextView tvFilterDescr, FontoTextView tvFilterSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerFilter = dividerFilter;
    this.rvFilters = rvFilters;
    this.tvFilterClearAll = tvFilterClearAll;
    this.tvFilterDescr = tvFilterDescr;
    this.tvFilterSelectAll = tvFilterSelectAll;
  }

  @NonNull
  public static DialogEventsFilterTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEventsFilterTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding that is created; attachToRoot is handed to the inflation
    // unchanged.
    return ViewDataBinding.<DialogEventsFilterTagsBinding>inflateInternal(inflater, R.layout.dialog_events_filter_tags, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEventsFilterTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEventsFilterTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<DialogEventsFilterTagsBinding>inflateInternal(inflater, R.layout.dialog_events_filter_tags, null, false, component);
  }

  public static DialogEventsFilterTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEventsFilterTagsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id binds the view as dialog_events_filter_tags before the cast to this
    // type.
    return (DialogEventsFilterTagsBinding)bind(component, view, R.layout.dialog_events_filter_tags);
  }
}
