/*
 * Shows one pager page of graphs per entry of a string-array resource, comparing two players'
 * session statistics. The constructor keeps both players' tennis and drill statistics and names.
 * instantiateItem inflates a page, shows the container whose id getViewType returns, and calls
 * prepareData once per graph found, with the graph's index as the player and the page position as
 * the section id. The returned containers are bound as player 1 and player 2 stats.
 */
package com.aldevia.main.adapters.session.graphs.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.aldevia.graphs.views.IGraph;
import com.aldevia.main.R;
import com.aldevia.main.databinding.ViewSessionGraphBinding;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisStatistics;
import com.aldevia.main.providers.StatisticsProvider;
import com.aldevia.main.utils.OSUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public abstract class SessionGraphPagerAdapter extends PagerAdapter
{
    /**
     * These constants are the ids of the alternative graph containers inside the page layout, and
     * getViewType must return one of them for any graph to be found.
     */
    protected final int VIEWTYPE_BARS          = R.id.ll_graph_bars;
    protected final int VIEWTYPE_PIES          = R.id.ll_graph_pies;
    protected final int VIEWTYPE_BIGPIE        = R.id.gb_session_bigpie;
    protected final int VIEWTYPE_MULTIBAR      = R.id.ll_graph_mbars;
    protected final int VIEWTYPE_DOTS          = R.id.ll_graph_dots;

    private final String name;
    protected LayoutInflater inflater;
    private String[] graphSectionsNames;
    protected Context context;

    //* statistics for players 1 and 2
    private TennisStatistics tennisStats1;
    private TennisStatistics tennisStats2;
    private DrillStatistics drillStats1;
    private DrillStatistics drillStats2;

    //* players names
    private String userName1;
    private String userName2;

    public SessionGraphPagerAdapter(Context context, int graphSectionIdsResourceArray, StatisticsProvider.CompleteStatistics[] statistics, String name)
    {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        // retrieves the names of the graph sections, one per page of this view pager.
        graphSectionsNames = context.getResources().getStringArray(graphSectionIdsResourceArray);

        // Null statistics leave the stats and names null; otherwise index 0 is player 1 and index
        // 1 is player 2, so at least two entries are needed.
        if(statistics != null)
        {
            this.tennisStats1 = statistics[0].getStats();
            this.tennisStats2 = statistics[1].getStats();
            this.drillStats1 = statistics[0].getDrillStats();
            this.drillStats2 = statistics[1].getDrillStats();

            this.userName1 = statistics[0].getParticipant().getName();
            this.userName2 = statistics[1].getParticipant().getName();
        }

        this.name = name;
    }

    @Override
    public float getPageWidth(int position)
    {
        // On tablets each page takes half the pager's width, so two graph pages show at once.
        return OSUtils.isTablet() ? 1/2f : super.getPageWidth(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public int getCount()
    {
        return graphSectionsNames.length;
    }

    @Override
    public final View instantiateItem(ViewGroup container, int position)
    {
        ViewSessionGraphBinding binding = ViewSessionGraphBinding.inflate(inflater, container, false);

        binding.setTitle(graphSectionsNames[position]);
        binding.setP1Name(userName1);
        binding.setP2Name(userName2);

        final int viewType = getViewType(position);

        // retrieve the graph view objects. For each sub view if it's a IGraph it should be added to the list if
        // it's a ViewGroup look for a graph in it (it shouldn't have sub viewGroups in it)
        // then initialize the graph data according to its specific handling

        IGraph[] graphs = null;
        for(int i = 0; i < binding.main.getChildCount(); i++)
        {
            View child = binding.main.getChildAt(i);
            // A child stays visible if it is the chosen container, or if it is neither a graph nor
            // a view group, such as a label; every other graph or container is hidden.
            child.setVisibility((viewType == child.getId() || ((child instanceof IGraph) == false && (child instanceof ViewGroup == false))) ? View.VISIBLE : View.GONE);

            if(viewType != child.getId())
                continue;

            if(child instanceof IGraph)
                graphs = Collections.nCopies(2, (IGraph) child).toArray(new IGraph[0]);

            else
            {
                ViewGroup vg = (ViewGroup) child;
                List<IGraph> graphList = new ArrayList<>();
                // Only direct children are scanned, and their order decides which player each
                // graph gets.
                for(int j = 0; j < vg.getChildCount(); j++)
                    if (vg.getChildAt(j) instanceof IGraph)
                        graphList.add((IGraph) vg.getChildAt(j));

                graphs = graphList.toArray(new IGraph[0]);
            }
        }

        // graphs stays null only when no child id matches the view type; a matching container with
        // no graphs gives an empty array and logs nothing.
        if(graphs != null)
        {
            for (int graphIdx = 0; graphIdx < graphs.length; graphIdx++)
            {
                IGraph graph = graphs[graphIdx];

                GraphDataContainer data = prepareData(new TennisStatistics[] { tennisStats1, tennisStats2 },
                        new DrillStatistics[] { drillStats1, drillStats2 }, graphIdx, position, graph);

                // Units are lowercased before binding, and the field is written directly because
                // the outer class can reach the nested class's private members.
                if (data.getUnit() != null)
                    data.unit = data.getUnit().toLowerCase();

                // Index 0 binds as player 1, and every later index, not just 1, binds as player 2.
                if(graphIdx == 0)
                    binding.setP1Stats(data);

                else
                    binding.setP2Stats(data);
            }
        }

        else
            Timber.e("No elements in statistics!");

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    public String getGraphName()
    {
        return name;
    }

    protected String getDivision(int a, int b)
    {
        // Formats a ratio as text; for example, 3 and 10 give "3/10".
        return a + "/" + b;
    }

    protected abstract int getViewType(int position);

    protected GraphDataContainer prepareData(TennisStatistics[] stats, DrillStatistics[] drillStats, int player, int sectionId)
    {
        return null;
    }

    /**
     * instantiateItem calls this graph-aware overload, which by default ignores the graph and
     * delegates to the four-argument version, so a subclass can override whichever one it needs.
     */
    protected <T extends IGraph> GraphDataContainer prepareData(TennisStatistics[] stats, DrillStatistics[] drillStats, int player, int sectionId, T graph)
    {
        return prepareData(stats, drillStats, player, sectionId);
    }

    /**
     * Carries one player's figures for one page to the data binding; any field a constructor does
     * not set stays 0 or null.
     */
    public static class GraphDataContainer
    {
        private int max;
        private int value;
        private String unit;
        private int avg;

        @SuppressWarnings("WeakerAccess")
        public GraphDataContainer(int value, int max)
        {
            this.value = value;
            this.max = max;
        }

        @SuppressWarnings("WeakerAccess")
        public GraphDataContainer(int value, int max, String unit)
        {
            this.value = value;
            this.max = max;
            this.unit = unit;
        }

        @SuppressWarnings("WeakerAccess")
        public GraphDataContainer(int value, int max, int avg, String unit)
        {
            this.value = value;
            this.max = max;
            this.unit = unit;
            this.avg = avg;
        }

        public int getValue()
        {
            return value;
        }

        public int getMax()
        {
            return max;
        }

        public String getUnit()
        {
            return unit;
        }

        public int getAvg()
        {
            return avg;
        }
    }
}
