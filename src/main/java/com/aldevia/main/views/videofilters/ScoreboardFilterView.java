/*
 * Scoreboard filter: the users, periods and key points all come from the static filter field,
 * which must be set before construction because the constructor and init both read it. It adds a
 * period list and a key-point list sorted by value. applyFilter stores the chosen key points and
 * periods as sets.
 */
package com.aldevia.main.views.videofilters;

import android.view.View;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.filter.KeyPoint;
import com.aldevia.main.models.session.event.filter.PeriodicTagEventsFilter;
import com.aldevia.main.models.session.event.filter.TennisScoreboardEventsFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;

public class ScoreboardFilterView extends AFilterView<IUser, ISimpleEnum, TennisScoreboardEventsFilter> {
    /**
     * Shared by every instance; the applyFilter parameter with the same name hides it inside that
     * method.
     */
    public static TennisScoreboardEventsFilter filter;

    public ScoreboardFilterView(View view) {
        super(view, new ArrayList<>(filter.getUsers()));
    }

    @Override
    protected boolean includeFilterNaming(View selection_group) {
        // The sets list takes no label from a preceding TextView.
        return selection_group.getId() == R.id.msv_filter_sets || super.includeFilterNaming(selection_group);
    }
    @Override
    protected void init() {
        addSubFilter(R.id.msv_filter_sets, filter.getPeriods().toArray(new ISimpleEnum[0]));
        ISimpleEnum[] keypoints = filter.getKeyPoints().toArray(new ISimpleEnum[0]);
        // Sorts ascending by getValue, so values 3, 1, 2 come out as 1, 2, 3.
        Arrays.sort(keypoints, new Comparator<ISimpleEnum>() {
            @Override
            public int compare(ISimpleEnum t0, ISimpleEnum t1) {
                return t0.getValue() - t1.getValue();
            }
        });
        addSubFilter(R.id.msv_filter_keypoints, keypoints);
        super.init();
    }

    @Override
    public TennisScoreboardEventsFilter applyFilter(TennisScoreboardEventsFilter filter) {
        // The cast holds only if the array is built as KeyPoint[]; the HashSet drops any repeats.
        KeyPoint[] keyPoints = (KeyPoint[]) getSubSelection(R.id.msv_filter_keypoints);
        filter.setSelectedKeyPoints(new HashSet<KeyPoint>(Arrays.asList(keyPoints)));

        PeriodicTagEventsFilter.Period[] periods = (PeriodicTagEventsFilter.Period[]) getSubSelection(R.id.msv_filter_sets);
        filter.setSelectedPeriods(new HashSet<PeriodicTagEventsFilter.Period>(Arrays.asList(periods)));

        return super.applyFilter(filter);
    }
}
