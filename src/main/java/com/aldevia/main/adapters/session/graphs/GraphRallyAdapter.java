/*
 * Builds rally graphs for a session pager. For each graph type it picks a win count and a total
 * from the statistics. When the target graph is a multi-bar graph it also adds error or
 * stroke-side bars. Finally it maps the type to a layout. Win counts come from the entry at the
 * shown index, while rally totals come from entry zero.
 */
package com.aldevia.main.adapters.session.graphs;

import android.content.Context;

import com.aldevia.graphs.views.IGraph;
import com.aldevia.graphs.views.IMultiGraph;
import com.aldevia.main.R;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisStatistics;
import com.aldevia.main.providers.StatisticsProvider;

public class GraphRallyAdapter extends SessionGraphPagerAdapter {

	public GraphRallyAdapter(Context c, StatisticsProvider.CompleteStatistics[] statistics,
			String defaultGraphType) {
		super(c, R.array.session_graphs_rally, statistics, defaultGraphType);
	}

	@Override
	protected <T extends IGraph> GraphDataContainer prepareData(
			TennisStatistics[] stats, DrillStatistics[] drills, int idx,
			int type, T mGraph) {
		TennisStatistics ts = stats[idx];
		// Entry 0 supplies the overall rally counts, so stats needs at least idx + 1 entries.
		TennisStatistics tsOverall = stats[0];
		int numerator = 0;
		int denominator = 0;
		// Types 0 to 2 divide the shown entry's wins by entry 0's total for that rally length. For
		// example, 8 short-rally wins out of 20 short rallies overall gives 8 over 20.
		switch (type) {
		case 0:
			numerator = ts.getShortRallyWin();
			denominator = tsOverall.getShortRally();
			break;
		case 1:
			numerator = ts.getMediumRallyWin();
			denominator = tsOverall.getMediumRally();
			break;
		case 2:
			numerator = ts.getLongRallyWin();
			denominator = tsOverall.getLongRally();
			break;
		// Types 3 and 4 keep a zero numerator and pass only the maximum from the formulas; their
		// real values go into the bars below.
		case 3:
			denominator = StatisticsProvider.Formulas.getErrorsMax(ts);
			break;
		case 4:
			denominator = StatisticsProvider.Formulas
					.getForehandBackhandRatioMax(ts);
			break;
		case 5:
			numerator = ts.getPlayerMostFrequentRally();
			denominator = ts.getMostFrequentRally();
			break;

		default:
			break;
		}
		// Only multi-bar graphs get bars, so for other graph kinds types 3 and 4 yield just the
		// maximum.
		if (mGraph instanceof IMultiGraph) {
			IMultiGraph mg = (IMultiGraph) mGraph;
			mg.showEmptyValues(true);
			switch (type) {
			case 3:
				mg.addBar(ts.getPlayerOutEvent(), R.color.base_red,
						context.getString(R.string.graph_title_out));
				mg.addBar(ts.getPlayerNetEvent(), R.color.base_orange,
						context.getString(R.string.graph_title_net));
				break;
			case 4:
				// Entry 0 uses green shades and other entries use blue, with the backhand bar in
				// the lighter tone.
				mg.addBar(ts.getBackhandTotal(),
						idx == 0 ? R.color.base_green_disabled_noalpha
								: R.color.base_blue_disabled_noalpha,
						context.getString(R.string.graph_title_backhand));
				mg.addBar(ts.getForehandTotal(),
						idx == 0 ? R.color.base_green : R.color.base_blue,
						context.getString(R.string.graph_title_forehand));
				break;

			}
		}

		return new GraphDataContainer(numerator, denominator);
	}

	@Override
	protected int getViewType(int type) {
		// Types 0 to 2 use the large pie layout, 3 and 4 multi-bars, and 5 pies; any other type
		// falls back to single bars.
		switch (type) {
		case 0:
			return R.id.gb_session_bigpie;
		case 1:
			return R.id.gb_session_bigpie;
		case 2:
			return R.id.gb_session_bigpie;

		case 3:
			return R.id.ll_graph_mbars;
		case 4:
			return R.id.ll_graph_mbars;

		case 5:
			return R.id.ll_graph_pies;
		}
		return R.id.ll_graph_bars;
	}
}
