/*
 * Holds direct references to the dashboard detail item's views under a RelativeLayout root: a bar
 * chart, a line chart, four GraphRingChart rings, two FontoTextView labels and an inner
 * RelativeLayout. Callers either inflate the item_dashboard_detail layout, which then runs bind,
 * or pass an already inflated view straight to bind. bind resolves every child by ID before the
 * private constructor stores them in final fields, so a binding never exists with a missing view.
 * The object keeps no other state and does not query the hierarchy again after construction.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.aldevia.graphs.views.GraphRingChart;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemDashboardDetailBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, returned by getRoot; it is private so callers reach it
   * only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart chartBar;

  @NonNull
  public final LineChart chartLine;

  @NonNull
  public final GraphRingChart grChartAvg;

  @NonNull
  public final GraphRingChart grChartAvgDull;

  @NonNull
  public final GraphRingChart grChartMain;

  @NonNull
  public final GraphRingChart grChartMoving;

  @NonNull
  public final FontoTextView tvDetails;

  @NonNull
  public final FontoTextView tvDetailsDull;

  @NonNull
  public final RelativeLayout vDataContainer;

  private ItemDashboardDetailBinding(@NonNull RelativeLayout rootView, @NonNull BarChart chartBar,
      @NonNull LineChart chartLine, @NonNull GraphRingChart grChartAvg,
      @NonNull GraphRingChart grChartAvgDull, @NonNull GraphRingChart grChartMain,
      @NonNull GraphRingChart grChartMoving, @NonNull FontoTextView tvDetails,
      @NonNull FontoTextView tvDetailsDull, @NonNull RelativeLayout vDataContainer) {
    this.rootView = rootView;
    this.chartBar = chartBar;
    this.chartLine = chartLine;
    this.grChartAvg = grChartAvg;
    this.grChartAvgDull = grChartAvgDull;
    this.grChartMain = grChartMain;
    this.grChartMoving = grChartMoving;
    this.tvDetails = tvDetails;
    this.tvDetailsDull = tvDetailsDull;
    this.vDataContainer = vDataContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach set to false, so the returned root has no container
   * and gets no layout params from one.
   */
  @NonNull
  public static ItemDashboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit the parent,
    // while the adding is left to the step below; parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the fixed order listed and fails on the first one absent, so
   * if both chart_bar and tv_details were missing, the error would name chart_bar.
   */
  @NonNull
  public static ItemDashboardDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break out of this labeled block, it
    // still holds the ID of the view that was not found.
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

      id = R.id.gr_chart_avg;
      GraphRingChart grChartAvg = ViewBindings.findChildViewById(rootView, id);
      if (grChartAvg == null) {
        break missingId;
      }

      id = R.id.gr_chart_avg_dull;
      GraphRingChart grChartAvgDull = ViewBindings.findChildViewById(rootView, id);
      if (grChartAvgDull == null) {
        break missingId;
      }

      id = R.id.gr_chart_main;
      GraphRingChart grChartMain = ViewBindings.findChildViewById(rootView, id);
      if (grChartMain == null) {
        break missingId;
      }

      id = R.id.gr_chart_moving;
      GraphRingChart grChartMoving = ViewBindings.findChildViewById(rootView, id);
      if (grChartMoving == null) {
        break missingId;
      }

      id = R.id.tv_details;
      FontoTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_details_dull;
      FontoTextView tvDetailsDull = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsDull == null) {
        break missingId;
      }

      id = R.id.v_data_container;
      RelativeLayout vDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (vDataContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemDashboardDetailBinding((RelativeLayout) rootView, chartBar, chartLine,
          grChartAvg, grChartAvgDull, grChartMain, grChartMoving, tvDetails, tvDetailsDull,
          vDataContainer);
    }
    // Turns the numeric ID into its resource name, for example "com.aldevia.main:id/chart_line",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
