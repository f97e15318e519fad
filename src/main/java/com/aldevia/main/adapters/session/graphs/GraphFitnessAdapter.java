/*
 * Supplies the three fitness graphs (calories, distance per rally and total distance) from the
 * tennis statistics at the chosen index. Each maximum is derived with the whole statistics array
 * passed in. All graphs use the bars layout.
 */
package com.aldevia.main.adapters.session.graphs;

import android.content.Context;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisStatistics;
import com.aldevia.main.providers.StatisticsProvider;
import com.aldevia.main.utils.AldeViaUtils;

public class GraphFitnessAdapter extends SessionGraphPagerAdapter
{
    //region Ctor
    public GraphFitnessAdapter(Context context, StatisticsProvider.CompleteStatistics[] data, String sport)
    {
        super(context, R.array.session_graphs_fitness, data, sport);
    }
    //endregion

    //region Graphes
    @Override
    protected GraphDataContainer prepareData(TennisStatistics[] ts, DrillStatistics[] ds, int currentData, int graphNum)
    {
        final TennisStatistics t = ts[currentData];

        int total = 0;
        int maxRes = 0;

        String unit = null;
        switch (graphNum)
        {
            case 0:
                total = t.getCalories();
                maxRes = StatisticsProvider.Formulas.getCaloriesBurnedMax(ts);
                break;
            case 1:
                total = StatisticsProvider.Formulas.getAvgDistancePerRally(t);
                maxRes = StatisticsProvider.Formulas.getAvgDistancePerRallyMax(t, ts);
                unit = this.context.getString(AldeViaUtils.getMeasurementUnit(2));
                break;
            case 2:
                // The cast drops the fraction, e.g. 3.7 becomes 3.
                total = (int) t.getMillage();
                maxRes = StatisticsProvider.Formulas.getTotalDistanceCoveredMax(ts);
                unit = this.context.getString(AldeViaUtils.getMeasurementUnit(2));
                break;
        }

        // Uses the container form without a progress value; graph numbers above 2 give zeros and
        // no unit.
        return new GraphDataContainer(total, maxRes, unit);
    }

    @Override
    protected int getViewType(int graphNum)
    {
        return R.id.ll_graph_bars;
    }
    //endregion
}
