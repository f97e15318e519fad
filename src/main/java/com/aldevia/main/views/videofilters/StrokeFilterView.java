/*
 * Registers six sub-filter lists in init, each keyed by a view id and filled with enum constants.
 * applyFilter then reads each list's current selection back and writes it into an EventsFilter.
 * Backhand and forehand selections are merged into one stroke type array; the other four lists map
 * one to one onto filter fields. The filled filter then goes to the superclass's applyFilter,
 * whose result is returned.
 */
package com.aldevia.main.views.videofilters;

import android.view.View;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.filter.EventsFilter;
import com.aldevia.main.utils.OSUtils;

import java.util.List;

/**
 * Builds backhand, forehand, ball status, outcome, net clearance and spin lists for rally strokes,
 * each backed by a fixed set of enum constants.
 */
public class StrokeFilterView<T extends IUser> extends AFilterView<T, ISimpleEnum, EventsFilter> {
    public static final TennisEvent.BallStatus BALLSTATS[] = {TennisEvent.BallStatus.IN, TennisEvent.BallStatus.OUT, TennisEvent.BallStatus.NET};

    public static final TennisEvent.StrokeType[] FOREHANDS = {TennisEvent.StrokeType.FOREHAND_LINE,
            TennisEvent.StrokeType.FOREHAND_CROSS, TennisEvent.StrokeType.FOREHAND_INSIDE_IN,
            TennisEvent.StrokeType.FOREHAND_INSIDE_OUT, TennisEvent.StrokeType.LOB_FOREHAND,
            TennisEvent.StrokeType.FOREHAND_ANGLE, TennisEvent.StrokeType.VOLLEY_FOREHAND};
    public static final TennisEvent.StrokeType[] BACKHANDS = {TennisEvent.StrokeType.BACKHAND_CROSS, TennisEvent.StrokeType.BACKHAND_LINE,
            TennisEvent.StrokeType.LOB_BACKHAND, TennisEvent.StrokeType.VOLLEY_BACKHAND, TennisEvent.StrokeType.BACKHAND_SLICE};

    public static final TennisEvent.AdvanceBallStatus[] OUTCOMES = {TennisEvent.AdvanceBallStatus.WIN, TennisEvent.AdvanceBallStatus.UNFORCEDERROR};

    public StrokeFilterView(View view, List<T> users) {
        super(view, users);
    }

    @Override
    protected void init() {
        // Every list is added before super.init() so that restoreSelection covers it.
        addSubFilter(R.id.msv_filter_backhands, BACKHANDS);
        addSubFilter(R.id.msv_filter_forehands, FOREHANDS);
        addSubFilter(R.id.msv_filter_ballstatus, BALLSTATS);
        addSubFilter(R.id.msv_filter_outcome, OUTCOMES);
        // Net clearance and spin offer every constant of their enums; the other lists offer only
        // the fixed subsets above.
        addSubFilter(R.id.msv_filter_netclearance, TennisEvent.NetClearance.values());
        addSubFilter(R.id.msv_filter_spin, TennisEvent.BallSpin.values());
        super.init();
    }

    @Override
    public EventsFilter applyFilter(EventsFilter filter) {
        // Joined into one array because the filter has a single stroke type setting covering both
        // hands.
        TennisEvent.StrokeType[] allStrokeTypes = OSUtils.joinArrays(TennisEvent.StrokeType.class,
                new TennisEvent.StrokeType[][]{(TennisEvent.StrokeType[]) getSubSelection(R.id.msv_filter_backhands),
                        (TennisEvent.StrokeType[]) getSubSelection(R.id.msv_filter_forehands)});
        filter.setStrokeTypes(allStrokeTypes);
        // Each cast matches the enum array registered under the same id in init, so an id and its
        // setter must change together.
        filter.setBallstats((TennisEvent.BallStatus[]) getSubSelection(R.id.msv_filter_ballstatus));
        filter.setBallstatsSpecial((TennisEvent.AdvanceBallStatus[]) getSubSelection(R.id.msv_filter_outcome));
        filter.setClearance((TennisEvent.NetClearance[]) getSubSelection(R.id.msv_filter_netclearance));
        filter.setBallSpins((TennisEvent.BallSpin[]) getSubSelection(R.id.msv_filter_spin));
        // super.applyFilter receives the filter with these fields already set, and its result is
        // returned.
        return super.applyFilter(filter);
    }
}
