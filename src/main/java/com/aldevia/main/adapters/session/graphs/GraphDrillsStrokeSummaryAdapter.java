/*
 * Supplies drill stroke-summary graph values from the drill statistics at the chosen index,
 * ignoring the tennis statistics. getViewType picks the layout id for the same graph number.
 */
package com.aldevia.main.adapters.session.graphs;

import android.content.Context;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisStatistics;
import com.aldevia.main.providers.StatisticsProvider;
import com.aldevia.main.utils.AldeViaUtils;

public class GraphDrillsStrokeSummaryAdapter extends SessionGraphPagerAdapter
{
    //region Ctors
    public GraphDrillsStrokeSummaryAdapter(Context context, StatisticsProvider.CompleteStatistics[] data, String sport)
    {
        super(context, R.array.session_graphs_summary_st, data, sport);
    }
    //endregion

    //region Graphes
    @Override
    protected GraphDataContainer prepareData(TennisStatistics[] ts, DrillStatistics[] ds, int currentData, int graphNum)
    {
        final DrillStatistics d = ds[currentData];

        int total = 0, maxRes = 0, progress = 0;
        String unit = null;
        // Without drill statistics for this index, every graph gets zeros and no unit instead of
        // reading from null.
        if (d != null) switch (graphNum)
        {
            case 0:
                total = d.getScore();
                break;
            case 1:
                total = d.getLongestPointsStreak();
                break;
            case 2:
                total = d.getPlayerNumStrokes();
                break;
            case 3:
                total = d.getPlayerNumStrokesInCourt();
                // In-court strokes are measured against all player strokes, as are the target
                // graphs below.
                maxRes = d.getPlayerNumStrokes();
                break;
            case 4:
            case 5:
            case 6:
                // Graphs 4 to 6 read targets 1 to 3, e.g. graph 6 reads target 3.
                total = StatisticsProvider.Formulas.Drills.getStrokesInTarget(d, graphNum - 3);
                maxRes = d.getPlayerNumStrokes();
                break;
            case 7:
            case 8:
            case 9:
                // Graphs 7 to 9 read speed for targets 1 to 3 by subtracting 6, with the target's
                // average as progress, on a fixed scale of 250.
                total = StatisticsProvider.Formulas.Drills.getSpeedInTarget(d, graphNum - 6);
                progress = StatisticsProvider.Formulas.Drills.getSpeedInTargetAvg(d, graphNum - 6);
                maxRes = 250;
                unit = this.context.getString(AldeViaUtils.getMeasurementUnit(0));
                break;
        }

        return new GraphDataContainer(total, maxRes, progress, unit);
    }

    @Override
    protected int getViewType(int graphNum)
    {
        switch (graphNum)
        {
            // Speed graphs are bars and the in-court and target ratios are pies. The score, the
            // streak, the stroke count and any other number are dots.
            case 7:
            case 8:
            case 9:
                return R.id.ll_graph_bars;
            case 3:
            case 4:
            case 5:
            case 6:
                return R.id.ll_graph_pies;
            default:
                return R.id.ll_graph_dots;
        }
    }
    //endregion
}
