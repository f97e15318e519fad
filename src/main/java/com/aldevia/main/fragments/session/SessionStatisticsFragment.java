/*
 * Stats tab for a session. It observes the session media; with statistics present it hides the
 * empty label and shows a list of graph pages, and otherwise it shows the empty label.
 * StatsAdapterFactory computes the statistics once from the tennis media and the session users. It
 * then maps the grouped session type to an ordered list of graph page adapters that share that
 * statistics array. Every branch yields four pages, except Match and Tournament, which yield five.
 * The fitness page is always last.
 */
package com.aldevia.main.fragments.session;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.SessionGraphListAdapter;
import com.aldevia.main.adapters.session.graphs.GraphDrillsServeSummaryAdapter;
import com.aldevia.main.adapters.session.graphs.GraphDrillsStrokeSummaryAdapter;
import com.aldevia.main.adapters.session.graphs.GraphFitnessAdapter;
import com.aldevia.main.adapters.session.graphs.GraphMatchAdapter;
import com.aldevia.main.adapters.session.graphs.GraphPointsAdapter;
import com.aldevia.main.adapters.session.graphs.GraphRallyAdapter;
import com.aldevia.main.adapters.session.graphs.GraphReturnsAdapter;
import com.aldevia.main.adapters.session.graphs.GraphServeAdapter;
import com.aldevia.main.adapters.session.graphs.GraphServeDrillsAdapter;
import com.aldevia.main.adapters.session.graphs.GraphStrokeAdapter;
import com.aldevia.main.adapters.session.graphs.GraphVolleyDrillAdapter;
import com.aldevia.main.adapters.session.graphs.GraphWarmupAdapter;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.databinding.FragmentSessionGraphBinding;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.providers.StatisticsProvider;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SessionStatisticsFragment extends BaseSessionInfoFragment<FragmentSessionGraphBinding> {

    @Override
    public String getAnalyticsName() {
        // Fills the analytics page-title resource with "Stats tab". getContext() must be non-null,
        // so this works only while attached.
        return String.format(Locale.getDefault(), getContext().getString(R.string.analytics_page_title), "Stats tab");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getSessionViewModel().getSessionMedia().observe(getViewLifecycleOwner(), new Observer<FullSessionMedia>() {
            @Override
            public void onChanged(FullSessionMedia sessionMedia) {
                // The empty label is shown when there are no statistics and hidden when they arrive.
                if (sessionMedia.hasStatistics()) {
                    binding.tvStatsEmpty.setVisibility(View.GONE);
                    // Each media emission that has statistics builds a fresh adapter from the
                    // current session info.
                    initContent(sessionMedia.getTennisMedia());
                } else {
                    binding.tvStatsEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initContent(FullSessionMedia.TennisMedia sessionMedia) {
        // The session info value must already be non-null, because its type, sport and users are
        // read without checks. The grouped type comes from the session type combined with the
        // sport.
        SessionGraphListAdapter listAdapter = new SessionGraphListAdapter(getActivity(), new StatsAdapterFactory(
                AldeViaUtils.getSessionType(getSessionViewModel().getSessionInfo().getValue().getSessionType(), getSessionViewModel().getSessionInfo().getValue().getSport()),
                sessionMedia,
                getSessionViewModel().getSessionInfo().getValue().getUsers(),
                getActivity()).create());
        binding.setAdapter(listAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_session_graph;
    }

    /**
     * Picks the graph pages for one grouped session type. The statistics are built once, and all
     * pages use them.
     */
    private static class StatsAdapterFactory {
        private SessionGroupedType type;
        private final StatisticsProvider.CompleteStatistics[] info;
        private final Context context;

        StatsAdapterFactory(SessionGroupedType type, FullSessionMedia.TennisMedia sessionMedia, List<Session.User> users, Context context) {
            this.type = type;
            // Computed eagerly in the constructor, so the statistics work happens once per media
            // emission rather than once per page.
            info = new StatisticsProvider.StatisticFactory(sessionMedia, users).getStatistics();
            this.context = context;
        }

        public List<SessionGraphPagerAdapter> create() {
            List<SessionGraphPagerAdapter> graphs = new ArrayList<>();
            // Each page is titled from a string resource. The order added here is the order the
            // list adapter receives.
            switch (type) {
                case Serve:
                    graphs.add(new GraphServeAdapter(context, info, context.getString(R.string.statistics_serves)));
                    graphs.add(new GraphReturnsAdapter(context, info, context.getString(R.string.statistics_returns)));
                    graphs.add(new GraphStrokeAdapter(context, info, context.getString(R.string.statistics_strokes)));
                    graphs.add(new GraphFitnessAdapter(context, info, context.getString(R.string.statistics_fitness)));
                    break;
                // Match and Tournament share five pages, and their serves page uses
                // GraphServeDrillsAdapter rather than GraphServeAdapter.
                case Match:
                case Tournament:
                    graphs.add(new GraphMatchAdapter(context, info, context.getString(R.string.statistics_match)));
                    graphs.add(new GraphServeDrillsAdapter(context, info, context.getString(R.string.statistics_serves)));
                    graphs.add(new GraphStrokeAdapter(context, info, context.getString(R.string.statistics_strokes)));
                    graphs.add(new GraphRallyAdapter(context, info, context.getString(R.string.statistics_rallies)));
                    graphs.add(new GraphFitnessAdapter(context, info, context.getString(R.string.statistics_fitness)));
                    break;
                // The four stroke-style drill types share the stroke drill summary as their first
                // page.
                case WarmupDrill:
                case Stroke:
                case BasicStrokeDrill:
                case GroundStrokeDrill:
                    graphs.add(new GraphDrillsStrokeSummaryAdapter(context, info, context.getString(R.string.statistics_drills_summary)));
                    graphs.add(new GraphStrokeAdapter(context, info, context.getString(R.string.statistics_strokes)));
                    graphs.add(new GraphRallyAdapter(context, info, context.getString(R.string.statistics_rallies)));
                    graphs.add(new GraphFitnessAdapter(context, info, context.getString(R.string.statistics_fitness)));
                    break;
                // Serve drills lead with the serve summary, followed by serves and returns instead
                // of strokes.
                case ServeDrill:
                    graphs.add(new GraphDrillsServeSummaryAdapter(context, info, context.getString(R.string.statistics_drills_summary)));
                    graphs.add(new GraphServeAdapter(context, info, context.getString(R.string.statistics_serves)));
                    graphs.add(new GraphReturnsAdapter(context, info, context.getString(R.string.statistics_returns)));
                    graphs.add(new GraphFitnessAdapter(context, info, context.getString(R.string.statistics_fitness)));
                    break;
                case BaselinePoints:
                    graphs.add(new GraphPointsAdapter(context, info, context.getString(R.string.statistics_points)));
                    graphs.add(new GraphStrokeAdapter(context, info, context.getString(R.string.statistics_strokes)));
                    graphs.add(new GraphRallyAdapter(context, info, context.getString(R.string.statistics_rallies)));
                    graphs.add(new GraphFitnessAdapter(context, info, context.getString(R.string.statistics_fitness)));
                    break;
                // WarmUp gets its own summary page titled with the drills summary string, followed
                // by the same pages as stroke drills.
                case WarmUp:
                    graphs.add(new GraphWarmupAdapter(context, info, context.getString(R.string.statistics_drills_summary)));
                    graphs.add(new GraphStrokeAdapter(context, info, context.getString(R.string.statistics_strokes)));
                    graphs.add(new GraphRallyAdapter(context, info, context.getString(R.string.statistics_rallies)));
                    graphs.add(new GraphFitnessAdapter(context, info, context.getString(R.string.statistics_fitness)));
                    break;
                // Every type not listed above falls back to the volley drill summary, followed by
                // strokes, rallies and fitness.
                default:
                    graphs.add(new GraphVolleyDrillAdapter(context, info, context.getString(R.string.statistics_drills_summary)));
                    graphs.add(new GraphStrokeAdapter(context, info, context.getString(R.string.statistics_strokes)));
                    graphs.add(new GraphRallyAdapter(context, info, context.getString(R.string.statistics_rallies)));
                    graphs.add(new GraphFitnessAdapter(context, info, context.getString(R.string.statistics_fitness)));
            }
            return graphs;
        }
    }
}
