/*
 * Supplies the point graphs from the tennis and drill statistics at the chosen index: score,
 * forehand and backhand in-count and speed, wins, unforced errors and distance. getViewType picks
 * the layout id for the same graph number. Unknown graph numbers give zeros and no unit.
 */
package com.aldevia.main.adapters.session.graphs;

import android.content.Context;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisStatistics;
import com.aldevia.main.providers.StatisticsProvider;
import com.aldevia.main.utils.AldeViaUtils;

public class GraphPointsAdapter extends SessionGraphPagerAdapter
{
    //region Ctors
    public GraphPointsAdapter(Context context, StatisticsProvider.CompleteStatistics[] data, String sport)
    {
        super(context, R.array.session_graphs_points, data, sport);
    }
    //endregion

    //region Graphes
    @Override
    protected GraphDataContainer prepareData(TennisStatistics[] ts, DrillStatistics[] ds, int currentData, int graphNum)
    {
        final TennisStatistics t = ts[currentData];
        final DrillStatistics d = ds[currentData];

        int total = 0, maxRes = 0, progress = 0;
        String unit = null;
        switch (graphNum)
        {
            case 0:
                // The score comes from drill statistics, which may be missing for an entry, in
                // which case it stays 0.
                if (d != null)
                    total = d.getScore();
                break;
            case 1:
                total = t.getForehandIn();
                // In-counts are measured against the same stroke's total, e.g. 18 of 25 forehands.
                maxRes = t.getForehandTotal();
                break;
            case 2:
                total = t.getHighestForehandSpeed();
                // The highest speed is the total and the average, cut to an int, is the progress,
                // on a fixed scale of 250; e.g. an average of 97.8 becomes 97.
                progress = (int) t.getAverageForehandSpeed();
                maxRes = 250;
                unit = this.context.getString(AldeViaUtils.getMeasurementUnit(0));
                break;
            case 3:
                total = t.getBackhandIn();
                maxRes = t.getBackhandTotal();
                break;
            case 4:
                total = t.getHighestBackhandSpeed();
                progress = (int) t.getAverageBackhandSpeed();
                maxRes = 250;
                unit = this.context.getString(AldeViaUtils.getMeasurementUnit(0));
                break;
            case 5:
                total = t.getWin();
                // Wins, errors and distance use maxima derived from the whole statistics array
                // rather than from t.
                maxRes = StatisticsProvider.Formulas.getWinsMax(ts);
                break;
            case 6:
                total = t.getUnforcedError();
                maxRes = StatisticsProvider.Formulas.getUnforcedErrorsMax(ts);
                break;
            case 7:
                // The cast drops the fraction of the distance.
                total = (int) t.getMillage();
                maxRes = StatisticsProvider.Formulas.getTotalDistanceCoveredMax(ts);
                unit = context.getString(AldeViaUtils.getMeasurementUnit(2));
                break;
        }

        return new GraphDataContainer(total, maxRes, progress, unit);
    }

    @Override
    protected int getViewType(int graphNum)
    {
        switch (graphNum)
        {
            // In-count ratios are pies and the score is dots. Both speeds, wins, errors and
            // distance are bars.
            case 1:
            case 3:
                return R.id.ll_graph_pies;
            case 0:
                return R.id.ll_graph_dots;
            default:
                return R.id.ll_graph_bars;
        }
    }
    //endregion
}
