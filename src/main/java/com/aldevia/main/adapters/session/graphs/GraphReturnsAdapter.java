/*
 * Builds return graphs for a session pager from the statistics entry at the shown index. Each
 * graph type yields a numerator, a scale or total, and optionally an average with its unit text.
 * For multi-bar graphs, error and stroke-side bars are added as well. The type also selects the
 * layout used to draw the graph.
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
import com.aldevia.main.utils.AldeViaUtils;

public class GraphReturnsAdapter extends SessionGraphPagerAdapter {

	public GraphReturnsAdapter(Context c, StatisticsProvider.CompleteStatistics[] statistics,
			String defaultGraphType) {
		super(c, R.array.session_graphs_returns, statistics, defaultGraphType);
	}

	@Override
	protected <T extends IGraph> GraphDataContainer prepareData(
			TennisStatistics[] stats, DrillStatistics[] drills, int idx,
			int type, T mGraph) {
		// Every value here comes from the entry at idx; no overall entry is consulted.
		TennisStatistics ts = stats[idx];
		int numerator = 0;
		int denominator = 0;
		int additional = 0;
		String additionalString = null;
		// Types without a case, such as 5, return zeros and a null unit string.
		switch (type) {
		case 0:
			numerator = ts.getReturnIn();
			denominator = ts.getReturnTotal();
			break;
		case 1:
			// The int casts truncate averages, so an average of 42.9 is passed as 42.
			additional = (int) ts.getAverageReturnSpeed();
			numerator = (int) ts.getHighestReturnSpeed();
			// 250 and 5000 are fixed scales for speed and spin, not derived maxima. A highest
			// return speed of 180 is passed as 180 over 250.
			denominator = 250;
			additionalString = context
					.getString(AldeViaUtils.getMeasurementUnit(0));
			break;
		case 2:
			additional = (int) ts.getAverageReturnSpin();
			numerator = (int) ts.getHighestReturnSpin();
			denominator = 5000;
			additionalString = context
					.getString(R.string.session_graph_unit_rpm);
			break;
		// Types 3 and 4 leave the numerator at 0 and pass only a maximum; the actual counts appear
		// as bars.
		case 3:
			denominator = StatisticsProvider.Formulas.getReturnErrorsMax(ts);
			break;
		case 4:
			denominator = StatisticsProvider.Formulas
					.getReturnForehandBackhandRatioMax(ts);
			break;

		default:
			break;
		}
		// Only multi-bar graphs get bars. Out errors are drawn red and net errors orange.
		if (mGraph instanceof IMultiGraph) {
			IMultiGraph mg = (IMultiGraph) mGraph;
			mg.showEmptyValues(true);
			switch (type) {
			case 3:
				mg.addBar(ts.getReturnOutTotal(), R.color.base_red,
						context.getString(R.string.graph_title_out));
				mg.addBar(ts.getReturnNetTotal(), R.color.base_orange,
						context.getString(R.string.graph_title_net));
				break;
			case 4:
				// Entry 0 uses green shades and other entries use blue, with the backhand bar
				// lighter.
				mg.addBar(ts.getReturnBackhandTotal(),
						idx == 0 ? R.color.base_green_disabled_noalpha
								: R.color.base_blue_disabled_noalpha,
						context.getString(R.string.graph_title_backhand));
				mg.addBar(ts.getReturnForehandTotal(),
						idx == 0 ? R.color.base_green : R.color.base_blue,
						context.getString(R.string.graph_title_forehand));
				break;

			}
		}

		return new GraphDataContainer(numerator, denominator, additional,
				additionalString);
	}

	@Override
	protected int getViewType(int type) {

		// Types 0 and 5 use pies, 1 and 2 single bars, and 3 and 4 multi-bars; any other type gets
		// single bars.
		switch (type) {
		case 0:
			return R.id.ll_graph_pies;
		case 1:
			return R.id.ll_graph_bars;
		case 2:
			return R.id.ll_graph_bars;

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
