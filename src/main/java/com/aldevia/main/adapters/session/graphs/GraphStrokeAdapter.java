/*
 * Builds forehand and backhand graphs for a session pager from the statistics entry at the shown
 * index. Types 0 to 2 cover the forehand and 4 to 6 the backhand, as in-over-total, speed or spin
 * with an average and unit. Types 3 and 7 draw net-clearance bands on multi-bar graphs. The type
 * also picks the layout.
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

public class GraphStrokeAdapter extends SessionGraphPagerAdapter {

	public GraphStrokeAdapter(Context c, StatisticsProvider.CompleteStatistics[] statistics,
			String defaultGraphType) {
		super(c, R.array.session_graphs_stroke, statistics, defaultGraphType);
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
		// Types 3 and 7 have no case here, so they return zeros; their data is carried only by the
		// bars added below.
		switch (type) {
		// In-count over total, so 30 forehands with 24 in gives 24 over 30.
		case 0:
			numerator = ts.getForehandIn();
			denominator = ts.getForehandTotal();
			break;
		case 1:
			// Speeds use a fixed scale of 250 and spins 5000. Casting truncates speed averages to
			// whole numbers.
			numerator = ts.getHighestForehandSpeed();
			additionalString = context
					.getString(AldeViaUtils.getMeasurementUnit(0));
			additional = (int) ts.getAverageForehandSpeed();
			denominator = 250;
			break;
		case 2:
			numerator = ts.getHighestForehandSpin();
			additionalString = context
					.getString(R.string.session_graph_unit_rpm);
			additional = ts.getAverageForehandSpin();
			denominator = 5000;
			break;
		case 4:
			numerator = ts.getBackhandIn();
			denominator = ts.getBackhandTotal();
			break;
		case 5:
			numerator = ts.getHighestBackhandSpeed();
			additionalString = context
					.getString(AldeViaUtils.getMeasurementUnit(0));
			additional = (int) ts.getAverageBackhandSpeed();
			denominator = 250;
			break;

		case 6:
			additionalString = context
					.getString(R.string.session_graph_unit_rpm);
			numerator = ts.getHighestBackhandSpin();
			additional = ts.getAverageBackhandSpin();
			denominator = 5000;
			break;

		default:
			break;
		}
		// Empty values are shown for every multi-bar graph, so a band with no strokes still
		// appears.
		if (mGraph instanceof IMultiGraph) {
			IMultiGraph mg = (IMultiGraph) mGraph;
			mg.showEmptyValues(true);
			switch (type) {
			// Bands are added from the highest clearance down, whereas the serve graphs add them
			// from the lowest up.
			case 3:
				mg.addBar(ts.getForehandBallAboveNetFrom66cmIn(), R.color.base_red,
						AldeViaUtils.getNetClearenceDisplayLevel(2));
				mg.addBar(ts.getForehandBallAboveNetFrom33cmTo66cmIn(), R.color.base_orange,
						AldeViaUtils.getNetClearenceDisplayLevel(1));
				mg.addBar(ts.getForehandBallAboveNetFrom0To33cmIn(), R.color.base_green,
						AldeViaUtils.getNetClearenceDisplayLevel(0));
				
				break;
			case 7:
				mg.addBar(ts.getBackhandBallAboveNetFrom66cmIn(), R.color.base_red,
						AldeViaUtils.getNetClearenceDisplayLevel(2));
				mg.addBar(ts.getBackhandBallAboveNetFrom33cmTo66cmIn(), R.color.base_orange,
						AldeViaUtils.getNetClearenceDisplayLevel(1));
				mg.addBar(ts.getBackhandBallAboveNetFrom0To33cmIn(), R.color.base_green,
						AldeViaUtils.getNetClearenceDisplayLevel(0));
				break;

			}
		}

		return new GraphDataContainer(numerator, denominator, additional,
				additionalString);
	}

	@Override
	protected int getViewType(int type) {

		// Types 0 and 4 use pies, 3 and 7 multi-bars, and the speed and spin types single bars;
		// any other type also gets single bars.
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
			return R.id.ll_graph_pies;
		case 5:
			return R.id.ll_graph_bars;
		case 6:
			return R.id.ll_graph_bars;

		case 7:
			return R.id.ll_graph_mbars;
		}
		return R.id.ll_graph_bars;
	}
}
