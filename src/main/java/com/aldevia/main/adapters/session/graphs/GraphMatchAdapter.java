/*
 * Supplies the ten match graphs from the tennis statistics at the chosen index, ignoring drill
 * data, and getViewType picks the layout id per graph number. Count graphs take a maximum derived
 * from the whole statistics array, while the ratio graphs use the entry's own totals.
 */
package com.aldevia.main.adapters.session.graphs;

import android.content.Context;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisStatistics;
import com.aldevia.main.providers.StatisticsProvider;

public class GraphMatchAdapter extends SessionGraphPagerAdapter
{
    //region Ctors
    public GraphMatchAdapter(Context context, StatisticsProvider.CompleteStatistics[] data, String sport)
    {
        super(context, R.array.session_graphs_match, data, sport);
    }
    //endregion

    //region Graphes
    @Override
    protected GraphDataContainer prepareData(TennisStatistics[] ts, DrillStatistics[] ds, int currentData, int graphNum)
    {
        final TennisStatistics t = ts[currentData];

        int total = 0;
        int max = 0;
        String unit = null;
        switch (graphNum)
        {
            case 0:
                total = t.getTotalWinPoints();
                max = StatisticsProvider.Formulas.getTotalWinPointsMax(ts);
                break;
            case 1:
                total = t.getAces();
                max = StatisticsProvider.Formulas.getAcesMax(ts);
                break;
            case 2:
                total = t.getFirstServeIn();
                max = t.getFirstServeTotal();
                // Only this graph sets a unit, built by getDivision from the same in and total
                // counts.
                unit = this.getDivision(total, max);
                break;
            case 3:
                total = t.getDoubleFaults();
                max = StatisticsProvider.Formulas.getDoubleFaultsMax(ts);
                break;
            case 4:
                total = t.getFirstServeWin();
                // Serve-win graphs are measured against serves that landed in, not all serves: 12
                // wins from 20 first serves in gives 12 of 20.
                max = t.getFirstServeIn();
                break;
            case 5:
                total = t.getSecondServeWin();
                max = t.getSecondServeIn();
                break;
            case 6:
                total = t.getWin();
                max = StatisticsProvider.Formulas.getWinsMax(ts);
                break;
            case 7:
                total = t.getUnforcedError();
                max = StatisticsProvider.Formulas.getUnforcedErrorsMax(ts);
                break;
            case 8:
                // Receiving points are computed from the index and the whole array rather than
                // from t alone.
                total = StatisticsProvider.Formulas.getReceivingPointsWon(currentData, ts);
                max = StatisticsProvider.Formulas.getReceivingPointsWonMax(currentData, ts);
                break;
            case 9:
                total = t.getNetApproaches();
                max = StatisticsProvider.Formulas.getNetApproachesMax(ts);
                break;
        }

        // Uses the container form without a progress value; unknown graph numbers give zeros and
        // no unit.
        return new GraphDataContainer(total, max, unit);
    }

    @Override
    protected int getViewType(int graphNum)
    {
        switch (graphNum)
        {
            // Total points won uses the big pie, the four ratio graphs use small pies, and every
            // other graph uses bars.
            case 0:
                return R.id.gb_session_bigpie;
            case 2:
            case 4:
            case 5:
            case 8:
                return R.id.ll_graph_pies;
            default:
                return R.id.ll_graph_bars;
        }
    }
    //endregion
}
