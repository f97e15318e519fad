/*
 * Shows tennis events or tennis rallies as one selectable list and filters them by video filter
 * type. Both lists are linked to the users and copied at construction. The rallies-mode flag
 * decides which copy getOriginalItems returns, so acceptFilter sets that flag before reading the
 * originals and then filters the event part and the rally part separately. An "All" filter, or an
 * empty one, restores the unfiltered events.
 */
package com.aldevia.main.adapters.session.events;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.VideoFilterType;
import com.aldevia.main.databinding.ItemVideoEventBinding;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.TennisRally;
import com.aldevia.main.models.session.event.filter.EventsFilter;
import com.aldevia.main.providers.events.SessionEventProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SessionProEventsAdapter extends ASessionEventsAdapter<ISessionEvent, ItemVideoEventBinding, BindingHolder<ItemVideoEventBinding>, EventsFilter<ISessionEvent>> {

    private final List<TennisRally> rallies;
    private final List<TennisEvent> events;

    /**
     * Selects which stored list getOriginalItems returns; only acceptFilter sets it.
     */
    private boolean ralliesMode = false;

    public SessionProEventsAdapter(Context context, List<IUser> users, List<TennisEvent> data, List<TennisRally> rallies) {
        // The superclass runs fillData on the events. Rallies are not passed to super, so the next
        // line sets them up separately.
        super(context, users, new ArrayList<ISessionEvent>(data));
        fillData(users, rallies);
        this.rallies = new ArrayList<>(rallies);
        this.events = new ArrayList<>(data);
    }

    @Override
    public BindingHolder<ItemVideoEventBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemVideoEventBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemVideoEventBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        ISessionEvent data = getItem(position);

        holder.binding.tvEventUser.setText(getEllipsizedName(holder.binding.tvEventUser, data));
        // Abbreviations of one or two characters get 16sp, and longer ones get 12sp.
        holder.binding.tvEventType.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getType().getAbbreviation().length() < 3 ? 16 : 12);
        holder.binding.setEvent(new SessionEventProvider<>(data));

        holder.binding.tvEventType.setBackgroundColor(holder.binding.getEvent().getTypeColor());
        // Rallies hide the speed and spin icons with INVISIBLE, which keeps their space in the
        // row; events show both icons.
        holder.binding.ivEventSpeed.setVisibility(data instanceof TennisRally ? View.INVISIBLE : View.VISIBLE);
        holder.binding.ivEventSpin.setVisibility(!(data instanceof TennisRally) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected View getMultipleSelectionView(BindingHolder<ItemVideoEventBinding> holder) {
        return holder.binding.vAddEvent;
    }

    @Override
    public void acceptFilter(EventsFilter<ISessionEvent> filter) {
        // ralliesMode is cleared first so that getOriginalItems yields the events. update runs
        // only when the shown items differ from those events.
        if (filter.getMultiTypes().length == 0 || filter.getMultiTypes()[0] == VideoFilterType.All) {
            ralliesMode = false;
            if (!items.equals(getOriginalItems())) {
                update(new ArrayList<ISessionEvent>(getOriginalItems()));
            }
            if (isFiltered) {
                isFiltered = false;
                ralliesMode = false;
            }
        } else {
            // Setting ralliesMode here makes getOriginalItems return rallies whenever Rally is
            // requested, and events otherwise.
            isFiltered = true;
            ralliesMode = Arrays.asList(filter.getMultiTypes()).contains(VideoFilterType.Rally);
            List<ISessionEvent> modifiedItems = new ArrayList<>();
            if (!getOriginalItems().isEmpty()) {
                // index of the first rally
                int i = 0;
                // In rallies mode every original item is a TennisRally, so i stays 0. In events
                // mode i is the position of the first TennisRally among the events, or the size if
                // there is none.
                while (i < getOriginalItems().size() && !(getOriginalItems().get(i) instanceof TennisRally))
                    i++;

                // The first flag means Stroke, Serve or Return was requested; the second means
                // Rally was requested and a rally exists at or after i. For example, {Serve} sets
                // only the first flag, so only events before i are checked. With {Stroke, Rally},
                // rallies are read, i is 0, and the event loop runs zero times.
                boolean[] filterModes = {
                        !Collections.disjoint(Arrays.asList(filter.getMultiTypes()), Arrays.asList(VideoFilterType.Stroke, VideoFilterType.Serve, VideoFilterType.Return)),
                        Arrays.asList(filter.getMultiTypes()).contains(VideoFilterType.Rally) && i < getOriginalItems().size()};
                // events precede rallies in the list, so each part is filtered separately
                int k;
                if (filterModes[0]) {
                    k = 0;
                    while (k < i) {
                        ISessionEvent event = getOriginalItems().get(k);
                        // Each event is judged together with the original item just before it, or
                        // with null for the first, whether or not that earlier item was kept.
                        if (filter.applyFilter(event, (k > 0 ? getOriginalItems().get(k - 1) : null))) {
                            modifiedItems.add(event);
                        }
                        k++;
                    }
                }

                if (filterModes[1]) {
                    k = i;
                    while (k < getOriginalItems().size()) {
                        ISessionEvent rally = getOriginalItems().get(k);
                        // Rallies are judged on their own, without a preceding item.
                        if (filter.applyFilter(rally)) {
                            modifiedItems.add(rally);
                        }
                        k++;
                    }
                }

            }
            // An empty result still replaces the shown list, for example when there are no
            // original items.
            update(modifiedItems);
        }
    }

    @Override
    protected List<ISessionEvent> getOriginalItems() {
        if (ralliesMode) {
            return rallies != null ? new ArrayList<>(getRallies()) : new ArrayList<>();
        } else {
            return events != null ? new ArrayList<>(getEvents()) : new ArrayList<>();
        }
    }

    public List<TennisEvent> getEvents() {
        return new ArrayList<>(events);
    }

    public List<TennisRally> getRallies() {
        return new ArrayList<>(rallies);
    }
}
