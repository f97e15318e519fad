/*
 * Serve filter: seven option lists (ball status, placement, net clearance, serve, outcome, depth
 * and spin) sit beside the player list. applyFilter copies each pick into the EventsFilter,
 * turning the depth picks into booleans. The base class then adds the players and saves the
 * selections.
 */
package com.aldevia.main.views.videofilters;

import android.view.View;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.filter.EventsFilter;

import java.util.List;

public class ServesFilterView<T extends IUser> extends AFilterView<T, ISimpleEnum, EventsFilter> {
    /**
     * The statuses offered for serves, in display order.
     */
    public static final TennisEvent.BallStatus BALLSTATS[] = {TennisEvent.BallStatus.IN, TennisEvent.BallStatus.FAULT, TennisEvent.BallStatus.NET, TennisEvent.BallStatus.LET};

    public static final TennisEvent.ServeType[] PLACEMENTS = {TennisEvent.ServeType.WIDE, TennisEvent.ServeType.BODY, TennisEvent.ServeType.T};
    public static final TennisEvent.StrokeType[] SERVES = {TennisEvent.StrokeType.FIRST_SERVE, TennisEvent.StrokeType.SECOND_SERVE};

    /**
     * Outcome options, passed to setBallstatsSpecial.
     */
    public static final TennisEvent.AdvanceBallStatus[] OUTCOMES = {TennisEvent.AdvanceBallStatus.ACE, TennisEvent.AdvanceBallStatus.DOUBLEFAULT};

    public static final TennisEvent.BallSpin[] BALLSPINS = {TennisEvent.BallSpin.FLAT, TennisEvent.BallSpin.TOPSPIN};

    public ServesFilterView(View view, List<T> users) {
        super(view, users);
    }

    @Override
    protected void init() {
        // Every list is added before super.init so that saved selections are restored onto it.
        addSubFilter(R.id.msv_filter_ballstatus, BALLSTATS);
        addSubFilter(R.id.msv_filter_placements, PLACEMENTS);
        addSubFilter(R.id.msv_filter_netclearance, TennisEvent.NetClearance.values());
        addSubFilter(R.id.msv_filter_serve, SERVES);
        addSubFilter(R.id.msv_filter_outcome, OUTCOMES);

        addSubFilter(R.id.msv_filter_depth, ServeDepth.values());
        addSubFilter(R.id.msv_filter_spin, BALLSPINS);
        super.init();
    }

    @Override
    public EventsFilter applyFilter(EventsFilter filter) {
        filter.setBallstats((TennisEvent.BallStatus[]) getSubSelection(R.id.msv_filter_ballstatus));
        filter.setServeTypes((TennisEvent.ServeType[]) getSubSelection(R.id.msv_filter_placements));
        filter.setClearance((TennisEvent.NetClearance[]) getSubSelection(R.id.msv_filter_netclearance));
        filter.setStrokeTypes((TennisEvent.StrokeType[]) getSubSelection(R.id.msv_filter_serve));
        filter.setBallstatsSpecial((TennisEvent.AdvanceBallStatus[]) getSubSelection(R.id.msv_filter_outcome));
        filter.setServeDepth(getDepthReady());
        filter.setBallSpins((TennisEvent.BallSpin[]) getSubSelection(R.id.msv_filter_spin));
        return super.applyFilter(filter);
    }

    /**
     * Each selected depth becomes true when its value is 1, which is DEEP: picking NOT_DEEP and
     * DEEP gives [false, true], and DEEP alone gives [true]. A null selection gives an empty
     * array.
     */
    private boolean[] getDepthReady() {
        ISimpleEnum[] serveDepths = getSubSelection(R.id.msv_filter_depth);
        if (serveDepths == null) {
            return new boolean[0];
        }
        boolean[] answer = new boolean[serveDepths.length];
        for (int i = 0; i < answer.length; i++) {
            answer[i] = serveDepths[i].getValue() == 1;
        }
        return answer;
    }

    public enum ServeDepth implements ISimpleEnum {
        NOT_DEEP(R.string.serve_depth_not_deep), DEEP(R.string.serve_depth_deep);

        private String name;

        /**
         * Each name is read once from the application context when the enum is first loaded, so
         * that context must already exist, and a later language change is not picked up.
         */
        ServeDepth(int id) {
            this.name = AldeViaApp.Companion.getContext().getString(id);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getValue() {
            // The ordinal makes DEEP equal 1, which getDepthReady tests, so the constant order
            // must stay as it is.
            return ordinal();
        }
    }
}
