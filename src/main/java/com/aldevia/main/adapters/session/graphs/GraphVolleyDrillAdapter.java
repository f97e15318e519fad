/*
 * Maps each page of the volley drill's graph pager to a graph layout and fills it with one
 * player's drill numbers. The base adapter calls getViewType with the page position to pick the
 * layout, then calls prepareData once per player, using that same position as the section id.
 */
package com.aldevia.main.adapters.session.graphs;

import android.content.Context;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisStatistics;
import com.aldevia.main.providers.StatisticsProvider;

public class GraphVolleyDrillAdapter extends SessionGraphPagerAdapter
{
     public GraphVolleyDrillAdapter(Context context, StatisticsProvider.CompleteStatistics[] stats, String name)
     {
         super(context, R.array.session_graphs_volley, stats, name);
     }

     @Override
     protected int getViewType(int sectionId)
     {
         // Pages 2 to 5 are ratios against total strokes, so they use pies; any other position,
         // including an unknown one, falls back to dots.
         switch (sectionId)
         {
             case 2: // strokes in court
             case 3: // strokes in target 1
             case 4: // strokes in target 2
             case 5: // strokes in target 3
                 return VIEWTYPE_PIES;

             case 1:
             case 0: // score
             default:
                 return VIEWTYPE_DOTS;
         }
     }

    @Override
    protected GraphDataContainer prepareData(TennisStatistics[] stats, DrillStatistics[] drillStats, int player, int sectionId)
    {
        DrillStatistics stats_ = drillStats[player];

        // Sections with no upper bound leave max at 0, and an unmatched section id returns 0 over
        // 0.
        int value = 0;
        int max = 0;
        switch (sectionId)
        {
            case 2:
                value = stats_.getPlayerNumStrokesInCourt();
                max = stats_.getPlayerNumStrokes();
                break;

            case 3:
            case 4:
            case 5:
                // target index is relative to the first target section
                value = StatisticsProvider.Formulas.Drills.getStrokesInTarget(stats_, sectionId - 3);
                max = stats_.getPlayerNumStrokes();
                break;

            case 1:
                value = stats_.getPlayerNumStrokes();
                break;

            case 0:
                value = stats_.getScore();
                break;
        }
        return new GraphDataContainer(value, max);
    }
}
