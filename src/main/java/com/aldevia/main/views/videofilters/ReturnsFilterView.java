/*
 * Returns filter: six option lists (backhand strokes, forehand strokes, ball status, the serve
 * being returned, net clearance and spin) sit beside the player list. applyFilter merges the
 * backhand and forehand picks into one stroke-type array and copies each other pick into the
 * EventsFilter. The base class then adds the players and saves the selections.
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

public class ReturnsFilterView<T extends IUser> extends AFilterView<T, ISimpleEnum, EventsFilter> {
    /**
     * Only these three statuses are offered, in this order.
     */
    public static final TennisEvent.BallStatus BALLSTATS[] = {TennisEvent.BallStatus.IN, TennisEvent.BallStatus.OUT, TennisEvent.BallStatus.NET};

    /**
     * Serve strokes offered in the return list and passed to setReturnTypes.
     */
    public static final TennisEvent.StrokeType[] RETURNS = {TennisEvent.StrokeType.FIRST_SERVE, TennisEvent.StrokeType.SECOND_SERVE};
    public static final TennisEvent.StrokeType[] FOREHANDS = {TennisEvent.StrokeType.FOREHAND_LINE,
            TennisEvent.StrokeType.FOREHAND_CROSS, TennisEvent.StrokeType.FOREHAND_INSIDE_IN,
            TennisEvent.StrokeType.FOREHAND_INSIDE_OUT, TennisEvent.StrokeType.LOB_FOREHAND,
            TennisEvent.StrokeType.FOREHAND_ANGLE, TennisEvent.StrokeType.VOLLEY_FOREHAND};
    public static final TennisEvent.StrokeType[] BACKHANDS = {TennisEvent.StrokeType.BACKHAND_CROSS, TennisEvent.StrokeType.BACKHAND_LINE,
            TennisEvent.StrokeType.LOB_BACKHAND, TennisEvent.StrokeType.VOLLEY_BACKHAND, TennisEvent.StrokeType.BACKHAND_SLICE};

    public ReturnsFilterView(View view, List<T> users) {
        super(view, users);
    }

    @Override
    protected void init() {
        // Every list is added before super.init so that restoreSelection reaches it.
        addSubFilter(R.id.msv_filter_backhands, BACKHANDS);
        addSubFilter(R.id.msv_filter_forehands, FOREHANDS);
        addSubFilter(R.id.msv_filter_ballstatus, BALLSTATS);
        addSubFilter(R.id.msv_filter_return, RETURNS);
        addSubFilter(R.id.msv_filter_netclearance, TennisEvent.NetClearance.values());
        addSubFilter(R.id.msv_filter_spin, TennisEvent.BallSpin.values());
        super.init();
    }

    @Override
    public EventsFilter applyFilter(EventsFilter filter) {
        // The filter takes a single stroke-type array, so the two separate lists are joined, with
        // the backhand selection passed first.
        TennisEvent.StrokeType[] allStrokeTypes = OSUtils.joinArrays(TennisEvent.StrokeType.class,
                new TennisEvent.StrokeType[][]{(TennisEvent.StrokeType[]) getSubSelection(R.id.msv_filter_backhands),
                        (TennisEvent.StrokeType[]) getSubSelection(R.id.msv_filter_forehands)});
        filter.setStrokeTypes(allStrokeTypes);
        filter.setBallstats((TennisEvent.BallStatus[]) getSubSelection(R.id.msv_filter_ballstatus));
        filter.setReturnTypes((TennisEvent.StrokeType[]) getSubSelection(R.id.msv_filter_return));
        filter.setClearance((TennisEvent.NetClearance[]) getSubSelection(R.id.msv_filter_netclearance));
        filter.setBallSpins((TennisEvent.BallSpin[]) getSubSelection(R.id.msv_filter_spin));
        return super.applyFilter(filter);
    }

    /**
     *override the names to remove backhand and forehand before them
     */
    @Override
    protected String[] getNames(ISimpleEnum[] simpleEnums) {
        // Strips a "Backhand " or "Forehand " prefix, so a name "Backhand Slice" becomes "Slice".
        // The test ignores case, but replace does not and needs the trailing space, so "backhand
        // slice" is left as it is; a name holding both words loses only "Backhand ".
        String[] sourceName = super.getNames(simpleEnums);

        for (int i = 0; i < sourceName.length; i++) {
            String nameElement = sourceName[i];
            //remove backhand forehand
            if( nameElement.toLowerCase().contains("backhand")) {
                nameElement = nameElement.replace("Backhand ","");
            } else if (nameElement.toLowerCase().contains("forehand")) {
                nameElement = nameElement.replace("Forehand ","");
            }
            sourceName[i] = nameElement;
        }
        return sourceName;
    }
}
