/*
 * Declares the session graph item binding, which holds a ViewPager, a TabLayout and a text view.
 * One SessionGraphPagerAdapter variable drives the item. The concrete class installs the adapter
 * on the pager and shows the adapter's graph name in tvGraphType. Static factories inflate
 * item_session_graph or attach to a view already inflated from it.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemSessionGraphBinding extends ViewDataBinding {
  /**
   * Located by id only; no binding expression writes to it.
   */
  @NonNull
  public final TabLayout tlGraphsDots;

  @NonNull
  public final FontoTextView tvGraphType;

  @NonNull
  public final ViewPager vpSessionGraps;

  /**
   * Holds the last adapter passed to setAdapter, which getAdapter returns as is; it is null until
   * set.
   */
  @Bindable
  protected SessionGraphPagerAdapter mAdapter;

  protected ItemSessionGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlGraphsDots, FontoTextView tvGraphType, ViewPager vpSessionGraps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlGraphsDots = tlGraphsDots;
    this.tvGraphType = tvGraphType;
    this.vpSessionGraps = vpSessionGraps;
  }

  public abstract void setAdapter(@Nullable SessionGraphPagerAdapter adapter);

  @Nullable
  public SessionGraphPagerAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Inflates item_session_graph with the default binding component. attachToRoot decides whether
   * the view is added to root.
   */
  @NonNull
  public static ItemSessionGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSessionGraphBinding>inflateInternal(inflater, R.layout.item_session_graph, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so layout parameters apply only once the view is added to a
   * container.
   */
  @NonNull
  public static ItemSessionGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSessionGraphBinding>inflateInternal(inflater, R.layout.item_session_graph, null, false, bindingComponent);
  }

  /**
   * Expects a view that was inflated from item_session_graph.
   */
  public static ItemSessionGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSessionGraphBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemSessionGraphBinding)bind(bindingComponent, view, R.layout.item_session_graph);
  }
}
