/*
 * Supplies drill serve-summary graph values. For a graph number, prepareData reads the tennis and
 * drill statistics at index currentData and returns total, maximum, progress and unit, while
 * getViewType picks the layout id for the same number. Numbers outside 0 to 10 give zeros and no
 * unit.
 */
package com.aldevia.main.adapters.session.graphs;

import android.content.Context;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisStatistics;
import com.aldevia.main.providers.StatisticsProvider;
import com.aldevia.main.utils.AldeViaUtils;

public class GraphDrillsServeSummaryAdapter extends SessionGraphPagerAdapter
{
    //region Ctors
    public GraphDrillsServeSummaryAdapter(Context context, StatisticsProvider.CompleteStatistics[] data, String sport)
    {
        super(context, R.array.session_graphs_summary_se, data, sport);
    }
    //endregion

    //region Graphes
    @Override
    protected GraphDataContainer prepareData(TennisStatistics[] ts, DrillStatistics[] ds, int currentData, int graphNum)
    {
        final TennisStatistics t = ts[currentData];
        final DrillStatistics d = ds[currentData];

        // Anything a case leaves unset stays zero, and the unit stays null.
        int total = 0, maxRes = 0, progress = 0;
        String unit = null;
        switch (graphNum)
        {
            case 0:
                total = d.getScore();
                break;
            case 1:
                total = StatisticsProvider.Formulas.Drills.getServesIn(t);
                maxRes = StatisticsProvider.Formulas.Drills.getServesInMax(t);
                break;
            case 2:
                total = StatisticsProvider.Formulas.Drills.getServesSpeed(t);
                progress = StatisticsProvider.Formulas.Drills.getServesSpeedAvg(t);
                // Total is the serve speed and progress its average, on a fixed scale of 250.
                maxRes = 250;
                unit = this.context.getString(AldeViaUtils.getMeasurementUnit(0));
                break;
            case 3:
                total = StatisticsProvider.Formulas.Drills.getServesSpin(t);
                progress = StatisticsProvider.Formulas.Drills.getServesSpinAvg(t);
                // Uses the same layout as speed, on a fixed scale of 5000 with the rpm unit
                // string.
                maxRes = 5000;
                unit = this.context.getString(R.string.session_graph_unit_rpm);
                break;
            case 4:
            case 5:
            case 6:
                // Graphs 4 to 6 read targets 1 to 3, e.g. graph 5 reads target 2; all three share
                // one maximum.
                total = StatisticsProvider.Formulas.Drills.getServesInTarget(d, graphNum - 3);
                maxRes = StatisticsProvider.Formulas.Drills.getServesInTargetMax(d);
                break;
            case 7:
                total = t.getReturnIn();
                // Returns in are measured against all returns, e.g. 9 of 15.
                maxRes = t.getReturnTotal();
                break;
            case 8:
            case 9:
            case 10:
                // Graphs 8 to 10 read return targets 1 to 3 by subtracting 7.
                total = StatisticsProvider.Formulas.Drills.getReturnsInTarget(d, graphNum - 7);
                maxRes = StatisticsProvider.Formulas.Drills.getReturnsInTargetMax(d);
                break;
        }

        return new GraphDataContainer(total, maxRes, progress, unit);
    }

    @Override
    protected int getViewType(int graphNum)
    {
        switch (graphNum)
        {
            // Speed and spin are bars, the score is dots, and every other number, even out of
            // range, is a pie.
            case 2:
            case 3:
                return R.id.ll_graph_bars;
            case 0:
                return R.id.ll_graph_dots;
            default:
                return R.id.ll_graph_pies;
        }
    }
    //endregion
}
