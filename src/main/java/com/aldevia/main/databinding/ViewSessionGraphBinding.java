/*
 * Declares the views and the five bindable values of the session graph card: a title, two player
 * names and two stats containers that feed paired graphs. Callers get an instance from the static
 * inflate or bind methods, which go through the data-binding framework with the default component.
 * They then push data in through the abstract setters, which the subclass implements by storing
 * the value, marking it dirty and requesting a rebind. The getters return only the last stored
 * value; the views reflect it after the next binding pass.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.graphs.views.GraphBarView;
import com.aldevia.graphs.views.GraphDotView;
import com.aldevia.graphs.views.GraphMultibarView;
import com.aldevia.graphs.views.GraphPieView;
import com.aldevia.graphs.views.GraphRingView;
import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewSessionGraphBinding extends ViewDataBinding {
  /**
   * Views are public final fields assigned once in the constructor. The graphs come in pairs, one
   * fed by each stats container, except the big pie, which shows both.
   */
  @NonNull
  public final GraphBarView gbSessionBar1;

  @NonNull
  public final GraphBarView gbSessionBar2;

  @NonNull
  public final GraphPieView gbSessionBigpie;

  @NonNull
  public final GraphDotView gbSessionDot1;

  @NonNull
  public final GraphDotView gbSessionDot2;

  @NonNull
  public final GraphMultibarView gbSessionMbar1;

  @NonNull
  public final GraphMultibarView gbSessionMbar2;

  @NonNull
  public final GraphRingView gbSessionPie1;

  @NonNull
  public final GraphRingView gbSessionPie2;

  /**
   * The four LinearLayouts and main are grouping containers that receive no bound values.
   */
  @NonNull
  public final LinearLayout llGraphBars;

  @NonNull
  public final LinearLayout llGraphDots;

  @NonNull
  public final LinearLayout llGraphMbars;

  @NonNull
  public final LinearLayout llGraphPies;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FontoTextView tvSessionGraphTitle;

  /**
   * The bindable fields are protected so the implementing subclass can write them in its setters;
   * the getters below read them back.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mP1Name;

  @Bindable
  protected String mP2Name;

  @Bindable
  protected SessionGraphPagerAdapter.GraphDataContainer mP1Stats;

  @Bindable
  protected SessionGraphPagerAdapter.GraphDataContainer mP2Stats;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the implementation
   * passes 0 because it observes none.
   */
  protected ViewSessionGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GraphBarView gbSessionBar1, GraphBarView gbSessionBar2, GraphPieView gbSessionBigpie,
      GraphDotView gbSessionDot1, GraphDotView gbSessionDot2, GraphMultibarView gbSessionMbar1,
      GraphMultibarView gbSessionMbar2, GraphRingView gbSessionPie1, GraphRingView gbSessionPie2,
      LinearLayout llGraphBars, LinearLayout llGraphDots, LinearLayout llGraphMbars,
      LinearLayout llGraphPies, ConstraintLayout main, FontoTextView tvSessionGraphTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gbSessionBar1 = gbSessionBar1;
    this.gbSessionBar2 = gbSessionBar2;
    this.gbSessionBigpie = gbSessionBigpie;
    this.gbSessionDot1 = gbSessionDot1;
    this.gbSessionDot2 = gbSessionDot2;
    this.gbSessionMbar1 = gbSessionMbar1;
    this.gbSessionMbar2 = gbSessionMbar2;
    this.gbSessionPie1 = gbSessionPie1;
    this.gbSessionPie2 = gbSessionPie2;
    this.llGraphBars = llGraphBars;
    this.llGraphDots = llGraphDots;
    this.llGraphMbars = llGraphMbars;
    this.llGraphPies = llGraphPies;
    this.main = main;
    this.tvSessionGraphTitle = tvSessionGraphTitle;
  }

  /**
   * Each setter stores the value and schedules a rebind, so the views change on the next binding
   * pass, not inside the call.
   */
  public abstract void setP2Name(@Nullable String p2Name);

  public abstract void setP2Stats(@Nullable SessionGraphPagerAdapter.GraphDataContainer p2Stats);

  public abstract void setP1Stats(@Nullable SessionGraphPagerAdapter.GraphDataContainer p1Stats);

  public abstract void setP1Name(@Nullable String p1Name);

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns the stored title, which stays null until setTitle is called.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getP1Name() {
    return mP1Name;
  }

  @Nullable
  public String getP2Name() {
    return mP2Name;
  }

  @Nullable
  public SessionGraphPagerAdapter.GraphDataContainer getP1Stats() {
    return mP1Stats;
  }

  @Nullable
  public SessionGraphPagerAdapter.GraphDataContainer getP2Stats() {
    return mP2Stats;
  }

  @NonNull
  public static ViewSessionGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil, so adapters registered
    // there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSessionGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_session_graph and returns the binding the framework builds for
    // it, attached to root only when attachToRoot is true.
    return ViewDataBinding.<ViewSessionGraphBinding>inflateInternal(inflater, R.layout.view_session_graph, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewSessionGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSessionGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the card root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ViewSessionGraphBinding>inflateInternal(inflater, R.layout.view_session_graph, null, false, bindingComponent);
  }

  public static ViewSessionGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSessionGraphBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated. The layout id tells the framework which binding to
    // build, and the result is cast to this type.
    return (ViewSessionGraphBinding)bind(bindingComponent, view, R.layout.view_session_graph);
  }
}
