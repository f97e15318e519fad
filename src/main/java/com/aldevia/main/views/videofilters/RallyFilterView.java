/*
 * Rally filter: adds a stroke-count list of the five StrikesInPattern ranges beside the player
 * list, and writes the chosen ranges into the EventsFilter before the base class adds the players.
 */
package com.aldevia.main.views.videofilters;

import android.view.View;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.filter.EventsFilter;

import java.util.List;

public class RallyFilterView<T extends IUser> extends AFilterView<T, RallyFilterView.StrikesInPattern, EventsFilter> {
    private View msvStrokes;

    public RallyFilterView(View view, List<T> users) {
        super(view, users);
    }

    @Override
    protected void init() {
        // Added before super.init so that the saved selection covers this list; msvStrokes has no
        // initializer, so the value set here during the base constructor is kept.
        msvStrokes = addSubFilter(R.id.msv_filter_numstrokes, StrikesInPattern.values());
        super.init();
    }

    @Override
    public EventsFilter applyFilter(EventsFilter filter) {
        StrikesInPattern[] value = getSubSelection(msvStrokes);
        filter.setNumberStrikesInPatern(value);
        return super.applyFilter(filter);
    }

    public enum StrikesInPattern implements ISimpleEnum {
        _1to3("1-3"),
        _4to6("4-6"),
        _7to10("7-10"),
        _11to15("11-15"),
        _16plus("16+");

        private String name;

        StrikesInPattern(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getValue() {
            // Values run from 0 for _1to3 to 4 for _16plus, so reordering the constants changes
            // them.
            return ordinal();
        }
    }
}
