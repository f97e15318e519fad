/*
 * Builds serve graphs for a session pager in two passes. The first switch sets a numerator, a
 * scale and an optional average with its unit for every graph kind. For multi-bar graphs a second
 * switch then replaces the denominator for the zone types with a per-zone maximum. It adds a
 * remainder bar followed by deep and short bars, except for the net-clearance type, which adds
 * three band bars and returns early. The type also picks the layout.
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

public class GraphServeAdapter extends SessionGraphPagerAdapter {

	public GraphServeAdapter(Context c, StatisticsProvider.CompleteStatistics[] statistics,
			String defaultGraphType) {
		super(c, R.array.session_graphs_serve_drill, statistics,
				defaultGraphType);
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
		// The values set here stand alone for graphs that are not multi-bar. For types 3 to 5 they
		// divide the zone count by the overall serves-in maximum.
		switch (type) {
		case 0:
			numerator = StatisticsProvider.Formulas.Drills.getServesIn(ts);
			denominator = StatisticsProvider.Formulas.Drills
					.getServesInMax(ts);
			break;
		case 1:
			numerator = StatisticsProvider.Formulas.Drills
					.getServesSpeed(ts);
			// Speed is scaled against a fixed 250 and spin against 5000, each with its average and
			// unit.
			denominator = 250;
			additional = StatisticsProvider.Formulas.Drills
					.getFastestServeAvg(ts);
			additionalString = context
					.getString(AldeViaUtils.getMeasurementUnit(0));
			break;
		case 2:
			numerator = StatisticsProvider.Formulas.Drills
					.getServesSpin(ts);
			denominator = 5000;
			additional = StatisticsProvider.Formulas.Drills
					.getServesSpinAvg(ts);
			additionalString = context
					.getString(R.string.session_graph_unit_rpm);
			break;
		case 3:
			numerator = StatisticsProvider.Formulas.getServesInT(ts);
			denominator = StatisticsProvider.Formulas.getServesInMax(ts);
			break;
		case 4:
			numerator = StatisticsProvider.Formulas.getServesInBody(ts);
			denominator = StatisticsProvider.Formulas.getServesInMax(ts);
			break;
		case 5:
			numerator = StatisticsProvider.Formulas.getServesInWide(ts);
			denominator = StatisticsProvider.Formulas.getServesInMax(ts);
			break;

		default:
			break;
		}

		// Value and maximum display are switched on for every multi-bar type; type 6 turns the
		// value back off.
		if (mGraph instanceof IMultiGraph) {
			mGraph.showMaxValue(true);
			mGraph.showValue(true);
			IMultiGraph mg = (IMultiGraph) mGraph;
			int shortt, deep;
			// For zones 3 to 5 the denominator is overwritten with that zone's maximum. The bars
			// therefore use a different total from the one the first switch set.
			switch (type) {
			case 3:
				deep = StatisticsProvider.Formulas.getServesInTDeep(ts);
				shortt = StatisticsProvider.Formulas.getServesInTShort(ts);
				denominator = StatisticsProvider.Formulas.getServesInTMax(ts);
				break;
			case 4:
				deep = StatisticsProvider.Formulas.getServesInBodyDeep(ts);
				shortt = StatisticsProvider.Formulas.getServesInBodyShort(ts);
				denominator = StatisticsProvider.Formulas.getServesInBodyMax(ts);
				break;
			case 5:
				deep = StatisticsProvider.Formulas.getServesInWideDeep(ts);
				shortt = StatisticsProvider.Formulas.getServesInWideShort(ts);
				denominator = StatisticsProvider.Formulas.getServesInWideMax(ts);
				break;
			// This branch shows net clearance in three bands. It returns before the three trailing
			// addBar calls, so no remainder, deep or short bars are added.
			case 6:
				mg.addBar(ts.getServeBallAboveNetFrom0To33cmIn(),
						R.color.base_green,
						AldeViaUtils.getNetClearenceDisplayLevel(0));
				mg.addBar(ts.getServeBallAboveNetFrom33cmTo66cmIn(),
						R.color.base_orange,
						AldeViaUtils.getNetClearenceDisplayLevel(1));
				mg.addBar(ts.getServeBallAboveNetFrom66cmIn(), R.color.base_red,
						AldeViaUtils.getNetClearenceDisplayLevel(2));
				mGraph.showValue(false);
				denominator = 100;
				shortt = 0;
				deep = 0;
				return new GraphDataContainer(numerator, denominator, additional,
						additionalString);

			// Any other type gets a denominator of 100 and no deep or short counts, so its
			// remainder bar is the full 100.
			default:
				denominator = 100;
				shortt = 0;
				deep = 0;
				break;
			}
			// The first bar is whatever the zone maximum leaves after deep and short serves. For
			// example, a maximum of 40 with 12 deep and 8 short gives a remainder bar of 20, then
			// a green bar of 12 and a blue bar of 8. The remainder bar has no colour or label.
			mg.addBar(denominator - deep - shortt);
			mg.addBar(deep, R.color.base_green,
					context.getString(R.string.graph_deep));
			mg.addBar(shortt, R.color.base_blue,
					context.getString(R.string.graph_short));
		}

		return new GraphDataContainer(numerator, denominator, additional,
				additionalString);
	}

	@Override
	protected int getViewType(int type) {
		// Type 0 uses pies and types 1 and 2 single bars; every other type, including the zones
		// and net clearance, uses multi-bars.
		switch (type) {
		case 0:
			return R.id.ll_graph_pies;
		case 1:
			return R.id.ll_graph_bars;
		case 2:
			return R.id.ll_graph_bars;
		}
		return R.id.ll_graph_mbars;
	}
}
