/*
 * Binds the dashboard stat item, a LinearLayout root holding a bar chart, a line chart, two
 * GraphRingChart rings and a FontoTextView name label, to final fields. Both inflate overloads
 * inflate item_dashboard_stat and hand the result to bind, which checks every child before
 * constructing the object, so each public field is non-null once construction succeeds.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.aldevia.graphs.views.GraphRingChart;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemDashboardStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chartBar;

  @NonNull
  public final LineChart chartLine;

  @NonNull
  public final GraphRingChart grChartCompare;

  @NonNull
  public final GraphRingChart grChartPrimary;

  @NonNull
  public final FontoTextView tvStatName;

  private ItemDashboardStatBinding(@NonNull LinearLayout rootView, @NonNull BarChart chartBar,
      @NonNull LineChart chartLine, @NonNull GraphRingChart grChartCompare,
      @NonNull GraphRingChart grChartPrimary, @NonNull FontoTextView tvStatName) {
    this.rootView = rootView;
    this.chartBar = chartBar;
    this.chartLine = chartLine;
    this.grChartCompare = grChartCompare;
    this.grChartPrimary = grChartPrimary;
    this.tvStatName = tvStatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ItemDashboardStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the view only when asked; a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dashboard_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out with id still set to that view's ID, which getResourceName turns
   * into a name for the exception message; the five views are checked in the order they are
   * declared.
   */
  @NonNull
  public static ItemDashboardStatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_bar;
      BarChart chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      id = R.id.chart_line;
      LineChart chartLine = ViewBindings.findChildViewById(rootView, id);
      if (chartLine == null) {
        break missingId;
      }

      id = R.id.gr_chart_compare;
      GraphRingChart grChartCompare = ViewBindings.findChildViewById(rootView, id);
      if (grChartCompare == null) {
        break missingId;
      }

      id = R.id.gr_chart_primary;
      GraphRingChart grChartPrimary = ViewBindings.findChildViewById(rootView, id);
      if (grChartPrimary == null) {
        break missingId;
      }

      id = R.id.tv_stat_name;
      FontoTextView tvStatName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemDashboardStatBinding((LinearLayout) rootView, chartBar, chartLine,
          grChartCompare, grChartPrimary, tvStatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
