/*
 * Supplies the warmup session's graph pages by picking a layout per page and building each
 * player's value, bound, average and unit for it. The base adapter passes the page position both
 * to getViewType and, as the section id, to prepareData, which runs once per player.
 */
package com.aldevia.main.adapters.session.graphs;

import android.content.Context;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisStatistics;
import com.aldevia.main.providers.StatisticsProvider;
import com.aldevia.main.utils.AldeViaUtils;

public class GraphWarmupAdapter extends SessionGraphPagerAdapter
{
    public GraphWarmupAdapter(Context context, StatisticsProvider.CompleteStatistics[] stats, String name)
    {
        super(context, R.array.session_graphs_warmup, stats, name);
    }

    @Override
    protected int getViewType(int sectionId)
    {
        // Only the speed page shows bars and only the strokes-in-target page shows pies; every
        // other position, known or not, shows dots.
        switch(sectionId)
        {
            case 4: // speed in target
                return VIEWTYPE_BARS;

            case 3: // strokes in target
                return VIEWTYPE_PIES;

            case 1: // longest points streak
            case 2:
            case 0: // score
            default:
                return VIEWTYPE_DOTS;
        }
    }

    @Override
    protected GraphDataContainer prepareData(TennisStatistics[] stats, DrillStatistics[] drillStats, int player, int sectionId)
    {
        DrillStatistics stats_ = drillStats[player];

        int value = 0;
        int max = 0;
        // avg and unit stay 0 and null except on the speed page, so the other pages give the
        // binding no unit to lowercase.
        int avg = 0;
        String unit = null;
        switch (sectionId)
        {
            case 4:
                value = StatisticsProvider.Formulas.Drills.getSpeedInTarget(stats_, 1);
                avg = StatisticsProvider.Formulas.Drills.getSpeedInTargetAvg(stats_, 1);
                unit = context.getString(AldeViaUtils.getMeasurementUnit(0));
                // The speed bar uses a fixed bound of 250 rather than one taken from the
                // statistics.
                max = 250;
                break;

            case 2:
                value = stats_.getPlayerNumStrokes();
                break;

            case 1:
                value = stats_.getLongestPointsStreak();
                break;

            case 3:
                // Strokes in target 1 are shown as a share of all the player's strokes.
                value = StatisticsProvider.Formulas.Drills.getStrokesInTarget(stats_, 1);
                max = stats_.getPlayerNumStrokes();
                break;

            case 0:
                value = stats_.getScore();
                break;
        }
        return new GraphDataContainer(value, max, avg, unit);
    }
}
