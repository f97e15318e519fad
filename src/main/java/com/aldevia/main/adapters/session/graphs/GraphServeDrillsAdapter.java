/*
 * Builds first- and second-serve graphs for a session pager. The first switch sets a percentage,
 * speed or spin scales, or serve-zone counts. For multi-bar graphs, a second switch swaps in
 * per-zone maxima and draws remainder, deep and short bars coloured by entry. Type 8 instead draws
 * three net-clearance bands and returns early. The type also selects the layout.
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

public class GraphServeDrillsAdapter extends SessionGraphPagerAdapter {

	public GraphServeDrillsAdapter(Context c, StatisticsProvider.CompleteStatistics[] statistics,
			String defaultGraphType) {
		super(c, R.array.session_graphs_serve, statistics, defaultGraphType);
	}

	@Override
	protected <T extends IGraph> GraphDataContainer prepareData(
			TennisStatistics[] stats, DrillStatistics[] drills, int idx,
			int type, T mGraph) {
		TennisStatistics ts = stats[idx];
		int numerator = 0;
		int denominator = 0;
		int additional = 0;
		String additionalString = null;
		switch (type) {
		// Type 0 is already a percentage, so the denominator is 100. The raw in and total counts
		// are turned into text by getDivision and passed as the extra string.
		case 0:
			numerator = StatisticsProvider.Formulas
					.getFirstServeInPercentage(ts);
			additionalString = getDivision(ts.getFirstServeIn(),
					ts.getFirstServeTotal());
			denominator = 100;
			// Percentage mode is switched on only for type 0 and is not switched off here for
			// other types.
			mGraph.setPercentage(true);
			break;
		case 1:
			// Highest first- and second-serve speeds are scaled against 250 and spins against
			// 5000. The int casts truncate speed averages, so 120.7 becomes 120.
			numerator = ts.getHighestFirstServeSpeed();
			additionalString = context
					.getString(AldeViaUtils.getMeasurementUnit(0));
			additional = (int) ts.getAverageFirstServeSpeed();
			denominator = 250;
			break;
		case 2:
			numerator = ts.getHighestFirstServeSpin();
			additionalString = context
					.getString(R.string.session_graph_unit_rpm);
			additional = ts.getAverageFirstServeSpin();
			denominator = 5000;
			break;
		case 3:
			numerator = ts.getHighestSecondServeSpeed();
			additionalString = context
					.getString(AldeViaUtils.getMeasurementUnit(0));
			additional = (int) ts.getAverageSecondServeSpeed();
			denominator = 250;
			break;
		case 4:
			numerator = ts.getHighestSecondServeSpin();
			additionalString = context
					.getString(R.string.session_graph_unit_rpm);
			additional = ts.getAverageSecondServeSpin();
			denominator = 5000;
			break;
		// Outside a multi-bar graph, types 5 to 7 divide the zone count by the overall serves-in
		// maximum.
		case 5:
			numerator = StatisticsProvider.Formulas.getServesInT(ts);
			denominator = StatisticsProvider.Formulas.getServesInMax(ts);
			break;
		case 6:
			numerator = StatisticsProvider.Formulas.getServesInBody(ts);
			denominator = StatisticsProvider.Formulas.getServesInMax(ts);
			break;
		case 7:
			numerator = StatisticsProvider.Formulas.getServesInWide(ts);
			denominator = StatisticsProvider.Formulas.getServesInMax(ts);
			break;

		default:
			break;
		}

		if (mGraph instanceof IMultiGraph) {
			mGraph.showMaxValue(true);
			mGraph.showValue(true);
			IMultiGraph mg = (IMultiGraph) mGraph;
			int shortt;
			int deep;
			// For zones 5 to 7 the denominator becomes that zone's maximum, replacing the value
			// from the first switch.
			switch (type) {
			case 5:
				deep = StatisticsProvider.Formulas.getServesInTDeep(ts);
				shortt = StatisticsProvider.Formulas.getServesInTShort(ts);
				denominator = StatisticsProvider.Formulas.getServesInTMax(ts);
				break;
			case 6:
				deep = StatisticsProvider.Formulas.getServesInBodyDeep(ts);
				shortt = StatisticsProvider.Formulas.getServesInBodyShort(ts);
				denominator = StatisticsProvider.Formulas.getServesInBodyMax(ts);
				break;
			case 7:
				deep = StatisticsProvider.Formulas.getServesInWideDeep(ts);
				shortt = StatisticsProvider.Formulas.getServesInWideShort(ts);
				denominator = StatisticsProvider.Formulas.getServesInWideMax(ts);
				break;
			// Type 8 has no case in the first switch, so it returns a zero numerator and
			// denominator together with the three band bars.
			case 8:
				mg.addBar(ts.getServeBallAboveNetFrom0To33cmIn(),
						R.color.base_green,
						AldeViaUtils.getNetClearenceDisplayLevel(0));
				mg.addBar(ts.getServeBallAboveNetFrom33cmTo66cmIn(),
						R.color.base_orange,
						AldeViaUtils.getNetClearenceDisplayLevel(1));
				mg.addBar(ts.getServeBallAboveNetFrom66cmIn(), R.color.base_red,
						AldeViaUtils.getNetClearenceDisplayLevel(2));
				mGraph.showValue(false);
				return new GraphDataContainer(numerator, denominator,
						additional, additionalString);

			// Unlike the serve adapter, the default keeps the denominator from the first switch.
			// For type 0 that means a remainder bar of 100 with empty deep and short bars.
			default:
				deep = 0;
				shortt = 0;
				break;
			}
			// The remainder is the zone maximum minus deep and short. For example, a maximum of 30
			// with 10 deep and 5 short adds 15, then 10, then 5.
			mg.addBar(denominator - deep - shortt);
			// Entry 0 draws deep in light green and short in green; other entries use the matching
			// blue shades.
			mg.addBar(
					deep,
					idx == 0 ? R.color.base_green_disabled_noalpha
							: R.color.base_blue_disabled_noalpha,
					context.getString(R.string.graph_deep));
			mg.addBar(shortt, idx == 0 ? R.color.base_green : R.color.base_blue,
					context.getString(R.string.graph_short));
		}

		return new GraphDataContainer(numerator, denominator, additional,
				additionalString);
	}

	@Override
	protected int getViewType(int type) {

		// Types 5 to 8 use multi-bars and all others single bars, so type 0's percentage is also
		// drawn with the single-bar layout.
		switch (type) {
		case 5:
			return R.id.ll_graph_mbars;
		case 6:
			return R.id.ll_graph_mbars;
		case 7:
			return R.id.ll_graph_mbars;
		case 8:
			return R.id.ll_graph_mbars;

		}
		return R.id.ll_graph_bars;
	}
}
