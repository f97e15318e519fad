/*
 * Builds the dashboard statistics for a tab and draws each one as a ring gauge plus a bar or line
 * chart using MPAndroidChart. prepareStats reads the tab's string array of stat names and makes
 * one ComplexDashboardStat per name. Each stat gets a rotating color, a ring title and unit, a
 * y-axis max and a chart type, and the i-th name is paired with the i-th data container.
 * setUpChartView pushes a stat into a GraphRingChart and then calls setupChart, which sets the
 * axes and average limit lines and loads the entries that getData builds as bars or a cubic line.
 */
package com.aldevia.main.adapters.base;

import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.aldevia.graphs.views.GraphRingChart;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.DashboardTab;
import com.aldevia.main.models.json.params.dashboard.DashboardStatisticsBase;
import com.aldevia.main.models.json.params.dashboard.IDashboardStatistics;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.roboto.utils.TypeFaceProvider;

import java.util.ArrayList;
import java.util.List;

public final class DashboardChartHelper {

	/**
	 * Chained descriptor for one stat. Each setter returns this, so prepareStats can set the name,
	 * color, ring labels, max, data and chart type in a single chain.
	 */
	public static class ComplexDashboardStat<T extends IDashboardStatistics.IBigChartContainer> {
		public final static int CHART_BAR = 0;
		public final static int CHART_LINE = 1;
		private String name;
		private int colorRes;
		private ItemGraph graph;
		/**
		 * Starts at 0, and prepareStats treats 0 as "not set", deriving a max from the data in
		 * that case.
		 */
		private float max;
		private T dataContainer;
		private DashboardTab tab;
		/**
		 * Defaults to 0, which equals CHART_BAR, when type is never called.
		 */
		private int chartType;

		public ComplexDashboardStat(DashboardTab tab) {
			this.tab = tab;
		}

		public ComplexDashboardStat name(String name) {
			this.name = name;
			return this;
		}

		public ComplexDashboardStat color(int colorRes) {
			this.colorRes = colorRes;
			return this;
		}

		public ComplexDashboardStat ringGraph(ItemGraph graph) {
			this.graph = graph;
			return this;
		}

		public ComplexDashboardStat data(T dataContainer) {
			this.dataContainer = dataContainer;
			return this;
		}

		public ComplexDashboardStat max(float max) {
			this.max = max;
			return this;
		}

		public ComplexDashboardStat type(int type) {
			this.chartType = type;
			return this;
		}

		public int getChartType() {
			return chartType;
		}

		public String getName() {
			return name;
		}

		public int getColorRes() {
			return colorRes;
		}

		public ItemGraph getGraph() {
			return graph;
		}

		public float getMax() {
			return max;
		}

		public T getDataContainer() {
			return dataContainer;
		}

		public DashboardTab getTab() {
			return tab;
		}

		/**
		 * Ring gauge labels. Both fields hold int values passed straight to
		 * GraphRingChart.setTitle and setUnit.
		 */
		public static class ItemGraph {
			private int titleRes;
			private int unitName;

			public ItemGraph title(int titleRes) {
				this.titleRes = titleRes;
				return this;
			}

			public ItemGraph unit(int unit) {
				this.unitName = unit;
				return this;
			}

			public int getUnitName() {
				return unitName;
			}
		}
	}

	/**
	 * When data is non-null it must have at least as many containers as the tab's string array,
	 * because data.get(i) is called for every name index.
	 */
	public static List<ComplexDashboardStat> prepareStats(DashboardTab tab, List<IDashboardStatistics.IBigChartContainer> data) {
		Resources resources = AldeViaApp.getAppResources();
		String[] strings = resources.getStringArray(tab.getStatsArrayRes());
		List<ComplexDashboardStat> complexList = new ArrayList<>();
		for (int i = 0; i < strings.length; i++) {
			ComplexDashboardStat stat = new ComplexDashboardStat(tab);
			// Colors cycle by index: i=0 gives (1%3)=1, blue; i=1 gives 2, green; i=2 gives 0,
			// yellow; i=3 starts again with blue.
			stat.color(((i + 1) % 3) == 1 ? R.color.base_blue : ((i + 1) % 3) == 2 ? R.color.base_green : R.color.base_yellow)
					.name(strings[i]);
			if (data != null)
				stat.data(data.get(i));
			// Every stat starts with the average title. Only FITNESS replaces it with the total
			// title.
			ComplexDashboardStat.ItemGraph graph = new ComplexDashboardStat.ItemGraph().title(R.string.dashboard_average);
			switch (tab) {
				case FITNESS:
					graph.title(R.string.dashboard_total);
					// Index 0 takes its unit from getMeasurementUnit(4). Every other FITNESS stat
					// is shown in calories.
					graph.unit(i == 0 ? AldeViaUtils.getMeasurementUnit(4) : R.string.dashboard_cal);
					break;
				case OVERVIEW:
					switch (i) {
						case 0:
							graph.unit(R.string.dashboard_min);
							break;
						case 1:
							graph.unit(AldeViaUtils.getMeasurementUnit(0));
							break;
						case 2:
							graph.unit(R.string.dashboard_unit_percentage);
							// Percentage stats get a fixed max of 100, so the data-derived max
							// below is skipped for them.
							stat.max(100f);
							break;
					}
					break;
				case STROKE:
					if (i == 0 || i == 1) {
						graph.unit(R.string.dashboard_unit_percentage);
						stat.max(100f);
					} else
						graph.unit(AldeViaUtils.getMeasurementUnit(0));
					break;
				case RALLY:
					graph.unit(R.string.dashboard_unit_percentage);
					stat.max(100f);
					break;
				case SERVE:
					switch (i) {
						case 0:
							graph.unit(R.string.dashboard_unit_percentage);
							stat.max(100f);
							break;
						case 1:
						case 2:
							graph.unit(AldeViaUtils.getMeasurementUnit(0));
							break;
					}
					break;
			}
			stat.ringGraph(graph);
			// Derives a max from the largest session value and rounds it up to the next ten only
			// when the ones digit of its integer part is 5 or more. For example, 47.3 has 47 % 10
			// = 7, so 3 is added and the max is 50.3, while 42 stays 42. An empty list or all
			// non-positive values leaves the max at 0. The cast requires that getValues yields
			// sessions with Float statistic values.
			if (stat.max == 0f && data != null) {
				Float max = 0f;
				for (DashboardStatisticsBase.IGraphSession session : (List<DashboardStatisticsBase.IGraphSession>) data.get(i).getValues()) {
					if (max == null || max < (Float) session.getStatisticValue())
						max = (Float) session.getStatisticValue();
				}
				if (max.intValue() % 10 >= 5)
					max += 10 - max.intValue() % 10;
				stat.max(max);
			}
			//setting up a line chart for these stats
			if (tab == DashboardTab.OVERVIEW && i == 1 ||
					tab == DashboardTab.SERVE && (i == 1 || i == 2) ||
					(tab == DashboardTab.STROKE && i != 0 && i != 2))
				stat.type(ComplexDashboardStat.CHART_LINE);
			else
				stat.type(ComplexDashboardStat.CHART_BAR);
			//setting up bar chart for these stats
			switch (tab) {
				// After the condition above and this switch, OVERVIEW index 1, SERVE indices 1 and
				// 2, and STROKE indices other than 0 and 2 use line charts. Every other stat uses
				// bars.
				case OVERVIEW:
					if (i == 0 || i == 2)
						stat.type(ComplexDashboardStat.CHART_BAR);
					break;
			}

			complexList.add(stat);
		}
		return complexList;
	}

	/**
	 * stat must come from prepareStats, because stat.graph is read without a null check. The ring
	 * value is set only when data exists, but the max is always applied. overallSummary is
	 * optional and adds a red reference line.
	 */
	public static <T extends BarLineChartBase> void setUpChartView(T chart, GraphRingChart ringChart, ComplexDashboardStat stat, IDashboardStatistics.IBigChartContainer overallSummary) {
		ringChart.setFillColor(stat.colorRes);
		ringChart.setUnit(stat.graph.unitName);
		ringChart.setTitle(stat.graph.titleRes);
		if (stat.dataContainer != null)
			ringChart.setValue(stat.dataContainer.getAvgValue());
		ringChart.setValueMax(stat.max);
		ringChart.animateChanges();
		setupChart(chart, stat, overallSummary);
	}

	/**
	 * Chart data and limit lines are set only when the container has a non-empty value list.
	 * Otherwise the chart shows its no-data text, styled at the end of this method.
	 */
	private static <T extends BarLineChartBase> void setupChart(T chart, ComplexDashboardStat stat, IDashboardStatistics.IBigChartContainer overallSummary) {
		chart.setDrawGridBackground(false);
		chart.setTouchEnabled(true);
		chart.setDragEnabled(true);
		chart.setAutoScaleMinMaxEnabled(true);
		chart.setScaleEnabled(false);

		chart.getAxisRight().setEnabled(false);
		chart.getXAxis().setEnabled(false);
		chart.getLegend().setEnabled(false);
		chart.getDescription().setEnabled(false);

		YAxis yAxis = chart.getAxisLeft();
		yAxis.setTypeface(TypeFaceProvider.getTypeFace(AldeViaApp.Companion.getContext(), TypeFaceProvider.FontFamily.ROBOTO, TypeFaceProvider.FontType.LIGHT));
		// The y range is pinned to 0 to stat.max, so a max of 0 collapses the axis.
		yAxis.setAxisMaximum(stat.max);
		yAxis.setAxisMinimum(0f);

		yAxis.setDrawLimitLinesBehindData(true);
		yAxis.setDrawZeroLine(true);
		yAxis.setZeroLineColor(AldeViaApp.getAppResources().getColor(R.color.base_light));
		yAxis.setGridColor(AldeViaApp.getAppResources().getColor(R.color.base_light));
		yAxis.setTextColor(AldeViaApp.getAppResources().getColor(R.color.base_white));
		yAxis.setTextSize(7);
		yAxis.setDrawAxisLine(false);

		if (stat.dataContainer != null && stat.dataContainer.getValues() != null && !stat.dataContainer.getValues().isEmpty()) {
			// Clears old lines first, so running setupChart again on the same chart does not stack
			// limit lines.
			yAxis.removeAllLimitLines();
			// The stat's own average line is drawn only when it lies below the axis max. The
			// overall line has no such check.
			if (stat.dataContainer.getAvgValue() < stat.max) {
				LimitLine line = new LimitLine(stat.dataContainer.getAvgValue());
				line.setLineWidth(.5f);
				line.enableDashedLine(10f, 10f, 0f);
				line.setLineColor(AldeViaApp.getAppResources().getColor(stat.colorRes));
				yAxis.addLimitLine(line);
			}
			if (overallSummary != null) {
				LimitLine overallLine = new LimitLine(overallSummary.getAvgValue());
				overallLine.setLineWidth(.5f);
				overallLine.enableDashedLine(10f, 10f, 0f);
				overallLine.setLineColor(AldeViaApp.getAppResources().getColor(R.color.base_red));
				yAxis.addLimitLine(overallLine);
			}

			chart.setData(getData(stat.dataContainer.getValues(), stat));
			// Setting both the minimum and maximum visible range to 35 shows exactly 35 x-units,
			// and dragging scrolls the rest. moveViewToX(0) starts the view at the first session.
			chart.setVisibleXRangeMaximum(35);
			chart.setVisibleXRangeMinimum(35);
			chart.moveViewToX(0);
		}
		chart.setNoDataTextTypeface(TypeFaceProvider.getTypeFace(AldeViaApp.Companion.getContext(), TypeFaceProvider.FontFamily.LATO, TypeFaceProvider.FontType.LIGHT));
		chart.setNoDataTextColor(AldeViaApp.getAppResources().getColor(R.color.default_hint_color));

		chart.animateY(1000, Easing.EasingOption.EaseInCubic);
	}

	/**
	 * The x value is the list index and the y value is the Float statistic, so x=0 is the first
	 * session. The session id is attached as entry data so a highlighted point can be traced back
	 * to its session.
	 */
	private static LineData createLinearSet(List<DashboardStatisticsBase.IGraphSession> values, ComplexDashboardStat stat) {
		List<Entry> lineEntries = new ArrayList<>();
		for (int i = 0; i < values.size(); i++) {
			Entry entry = new Entry(i, (Float) values.get(i).getStatisticValue());
			entry.setData(values.get(i).getSessionId());
			lineEntries.add(entry);
		}
		LineDataSet lineDataSet = new LineDataSet(lineEntries, "DataSet");


		lineDataSet.setDrawIcons(false);
		lineDataSet.setColor(AldeViaApp.getAppResources().getColor(stat.colorRes));
		lineDataSet.setLineWidth(2f);

		lineDataSet.setDrawCircles(false);
		lineDataSet.setDrawFilled(false);

		lineDataSet.setDrawValues(false);

		lineDataSet.setHighlightEnabled(true);
		lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

		ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
		dataSets.add(lineDataSet); // add the datasets

		// create a data object with the datasets
		return new LineData(dataSets);
	}

	/**
	 * Uses the same index-to-x mapping and session-id payload as the line set. The transparent 2.5
	 * border leaves visible gaps between neighboring bars.
	 */
	private static BarData createBarSet(List<DashboardStatisticsBase.IGraphSession> values, ComplexDashboardStat stat) {

		List<BarEntry> barEntries = new ArrayList<>();
		for (int i = 0; i < values.size(); i++) {
			BarEntry entry = new BarEntry(i, (Float) values.get(i).getStatisticValue());
			entry.setData(values.get(i).getSessionId());
			barEntries.add(entry);
		}
		BarDataSet barDataSet = new BarDataSet(barEntries, "DataSet");
		barDataSet.setHighlightEnabled(true);
		barDataSet.setDrawIcons(false);
		barDataSet.setDrawValues(false);
		barDataSet.setBarBorderWidth(2.5f);
		barDataSet.setBarBorderColor(Color.TRANSPARENT);
		barDataSet.setColor(AldeViaApp.getAppResources().getColor(stat.colorRes));

		ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(barDataSet); // add the datasets
		return new BarData(dataSets);
	}

	/**
	 * Picks the builder from chartType with an unchecked cast to T. The chart passed to
	 * setUpChartView is expected to be of the matching bar or line kind.
	 */
	private static <T extends ChartData<? extends IDataSet<? extends Entry>>> T getData(List<DashboardStatisticsBase.IGraphSession> values, ComplexDashboardStat stat) {
		if (stat.chartType == ComplexDashboardStat.CHART_BAR)
			return (T) createBarSet(values, stat);
		else
			return (T) createLinearSet(values, stat);
	}
}
