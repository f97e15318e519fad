/*
 * Lists the dashboard stats for a tab as recycler cards, each with a name, a primary ring and a
 * bar or line chart. The items come from DashboardChartHelper.prepareStats, built from the tab
 * alone at construction and from tab plus stats in update. A separate comparison list enables
 * compare mode. While binding, each card looks for a comparison stat of the same type, shows its
 * average in a red ring and passes it on to the chart setup.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.aldevia.graphs.views.GraphRingChart;
import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.base.DashboardChartHelper;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.consts.enums.DashboardTab;
import com.aldevia.main.models.json.params.dashboard.IDashboardStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler adapter for dashboard stats
 */
public class DashboardStatsAdapter<T extends IDashboardStatistics.IBigChartContainer> extends ARecyclerViewAdapter<DashboardChartHelper.ComplexDashboardStat, DashboardStatsAdapter.DahboardStatsHolder> {
    /**
     * Holds the comparison stats; an empty list means compare mode is off.
     */
    private List<T> comparableStats = new ArrayList<>();

    public DashboardStatsAdapter(final Context context, final DashboardTab dashboardTab) {
        // Starts with stats prepared from the tab only, before any data has arrived.
        super(context, DashboardChartHelper.prepareStats(dashboardTab, null));
    }

    public void setCompareMode(final List<T> stats) {
        // Copies the list and rebinds every card. Passing an empty list leaves isInCompareMode
        // false.
        comparableStats = new ArrayList<>(stats);
        notifyDataSetChanged();
    }

    public void clearCompareMode() {
        // Clears the comparison list and rebinds every card, which hides every compare ring.
        comparableStats.clear();
        notifyDataSetChanged();
    }

    public boolean isInCompareMode(){
        return !comparableStats.isEmpty();
    }

    /**
     * update current adapter
     */
    public void update(final DashboardTab dashboardTab, List<IDashboardStatistics.IBigChartContainer> stats) {
        update(DashboardChartHelper.prepareStats(dashboardTab, stats));
    }

    @Override
    public DahboardStatsHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new DahboardStatsHolder(getInflater().inflate(R.layout.item_dashboard_stat, parent, false));
    }

    @Override
    public void onBindViewHolder(final DahboardStatsHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final DashboardChartHelper.ComplexDashboardStat item = getItem(position);
        holder.tvStatName.setText(item.getName());

        // check if comparison charts exist
        T matchedItem = null;

        // Cards without a data container or type can't be matched, so their compare ring is
        // hidden.
        if(item.getDataContainer() != null && item.getDataContainer().getType() != null) {

            // The first comparison stat of the same type wins.
            for (final T stat : comparableStats)
                if (stat.getType() == item.getDataContainer().getType()) {
                    matchedItem = stat;
                    break;
                }
            // set up charts
            if (matchedItem != null) {
                holder.grCompare.setVisibility(View.VISIBLE);
                holder.grCompare.setFillColor(R.color.base_red);
                holder.grCompare.setUnit(item.getGraph().getUnitName());
                holder.grCompare.setValue(matchedItem.getAvgValue());
                // The primary item's max is used so both rings share one scale.
                holder.grCompare.setValueMax(item.getMax());
                holder.grCompare.animateChanges();
            } else
                holder.grCompare.setVisibility(View.GONE);
        } else
            holder.grCompare.setVisibility(View.GONE);

        // matchedItem is null when there is no comparison, so the chart helper gets the comparison
        // data only for matched cards.
        DashboardChartHelper.setUpChartView(holder.getChart(item.getChartType()), holder.grPrimary, item, matchedItem);
    }

    /**
     * @return all items of current adapter
     */
    public List<DashboardChartHelper.ComplexDashboardStat> getAllItems() {
        return getCurrentItems();
    }

    /**
     * Holds the card's views. Which of the two charts is shown is decided per bind by getChart.
     */
    static class DahboardStatsHolder extends Holder{
        TextView tvStatName;
        GraphRingChart grCompare, grPrimary;
        private LineChart chartL;
        private BarChart chartB;

        public DahboardStatsHolder(View itemView) {
            super(itemView);

            tvStatName = itemView.findViewById(R.id.tv_stat_name);
            grCompare = itemView.findViewById(R.id.gr_chart_compare);
            grPrimary = itemView.findViewById(R.id.gr_chart_primary);
            chartL = itemView.findViewById(R.id.chart_line);
            chartB = itemView.findViewById(R.id.chart_bar);
        }

        // chart type 0 is the bar chart, any other type the line chart
        <T extends BarLineChartBase> T getChart(final int chartType){
            if(chartType == 0) {
                chartL.setVisibility(View.GONE);
                chartB.setVisibility(View.VISIBLE);
                return (T) chartB;
            } else {
                chartB.setVisibility(View.GONE);
                chartL.setVisibility(View.VISIBLE);
                return (T) chartL;
            }
        }
    }
}
