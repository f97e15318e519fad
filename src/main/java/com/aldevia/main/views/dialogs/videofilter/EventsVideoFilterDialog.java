/*
 * A filter dialog for session events that shows a list of filter types and, below it, the filter
 * panel for the chosen type. On setup it works out which types match at least one event, keeping
 * All unconditionally and Rally only when the rallies list given to newInstance was non-empty. It
 * then preselects the requested type and swaps the panel in mainContainer on each click. Panels
 * are created lazily per type and cached in enabledFilters; a cached panel is rebound to a freshly
 * inflated view once its old view is no longer in the container. The shared holder filter carries
 * the current type, which acceptFilter writes before the panel applies its own settings.
 */
package com.aldevia.main.views.dialogs.videofilter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.session.events.EventsFilterAdapter;
import com.aldevia.main.consts.enums.VideoFilterType;
import com.aldevia.main.databinding.DialogSessionFilterBinding;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.TennisRally;
import com.aldevia.main.models.session.event.filter.EventsFilter;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.views.videofilters.AFilterView;
import com.aldevia.main.views.videofilters.RallyFilterView;
import com.aldevia.main.views.videofilters.ReturnsFilterView;
import com.aldevia.main.views.videofilters.ServesFilterView;
import com.aldevia.main.views.videofilters.StrokeFilterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventsVideoFilterDialog extends VideoFilterDialog<ISessionEvent, EventsFilter<ISessionEvent>> {

    private VideoFilterType currentType = VideoFilterType.All;
    private List<VideoFilterType> enabledTypes = new ArrayList<>();
    private Map<VideoFilterType, AFilterView> enabledFilters = new HashMap<>();
    /**
     * Static, so every instance shares it: the type passed to the most recent newInstance call is
     * the one setUpMainView preselects.
     */
    private static VideoFilterType transmittedType;
    private boolean isSupportingRallies;

    /**
     * Users and events are copied into new lists; rallies are checked only for emptiness, and a
     * null type falls back to All.
     */
    public static EventsVideoFilterDialog newInstance(Collection<IUser> users, List<TennisEvent> events, List<TennisRally> rallies, VideoFilterType type) {
        EventsVideoFilterDialog result = new EventsVideoFilterDialog();
        result.users = new ArrayList<>(users);
        result.events = new ArrayList<>(events);
        result.setObject(new EventsFilter<>());
        result.currentType = VideoFilterType.All;
        result.isSupportingRallies = !rallies.isEmpty();
        transmittedType = type != null ? type : VideoFilterType.All;
        return result;
    }

    @Override
    protected void acceptFilter() {
        holder.setType(currentType);
    }

    @Override
    protected void setUpMainView() {
        super.setUpMainView();
        // The list of available types is built only once per instance; later setups reuse it.
        if (enabledTypes == null || enabledTypes.isEmpty()) {
            checkWorkingFilters();
        }
        // checkWorkingFilters leaves holder's type at the last type it tested, so the requested
        // type is written back here and pushed into holder by acceptFilter.
        currentType = transmittedType;
        acceptFilter();
        EventsFilterAdapter eventsFilterAdapter = new EventsFilterAdapter<>(getActivity(), enabledTypes, ARecyclerViewAdapter.SelectionMode.SINGLE);
        eventsFilterAdapter.setOnItemClickListener(new ARecyclerViewAdapter.ItemClickListener<VideoFilterType>() {
            @Override
            public void onItemClicked(VideoFilterType object) {
                selectItem(object, false);
            }
        });
        // currentType already equals the type being shown, so the following selectItem has to be
        // forced; without force it would skip building the panel.
        eventsFilterAdapter.select(currentType);
        binding.rvFilterTypes.setAdapter(eventsFilterAdapter);
        selectItem(currentType, true);
        // landscape - grid view
        if (OSUtils.isLandscape()) {
            // In landscape all types share one row: the span count equals the item count, e.g. 5
            // types give 5 columns.
            binding.rvFilterTypes.setLayoutManager(new GridLayoutManager(getContext(), eventsFilterAdapter.getItemCount()));
        }
    }

    /**
     * Tests each event filter type by setting it on holder and asking checkFilter whether any
     * event passes; as a side effect holder ends up set to the last type tested.
     */
    private void checkWorkingFilters() {
        enabledTypes.clear();

        for (VideoFilterType filterType : VideoFilterType.getEventFilterTypes()) {
            holder.setType(filterType);
            if (filterType == VideoFilterType.All || checkFilter(holder)) {
                enabledTypes.add(filterType);
            }
        }
    }

    /**
     * Returns null for All, which has no panel, and for any type without a panel class; the caller
     * then leaves the container empty.
     */
    private AFilterView prepareFilter(VideoFilterType type, AFilterView iFilterView) {
        AFilterView filterView = iFilterView;
        if (type == VideoFilterType.All) {
            return null;
        }
        // a cached filter gets the fresh view if its own view is not attached to the container
        View view = getFilterView(type.getLayout());
        // Only newly created panels are stored in enabledFilters; a cached panel skips
        // construction and at most gets a new view.
        if (filterView == null) {
            switch (type) {
                case Serve:
                    filterView = new ServesFilterView<>(view, users);
                    break;
                case Stroke:
                    filterView = new StrokeFilterView<>(view, users);
                    break;
                case Return:
                    filterView = new ReturnsFilterView<>(view, users);
                    break;
                case Rally:
                    filterView = new RallyFilterView<>(view, users);
                    break;
                default:
                    return null;
            }
            enabledFilters.put(type, filterView);
        } else if (filterView.getView() == null || filterView.getView().getParent() != mainContainer) {
            filterView.updateView(view);
        }
        // Runs for new and cached panels alike, so the panel gets the event list each time it is
        // shown.
        filterView.insideCheck(events);
        return filterView;
    }

    private void selectItem(VideoFilterType type, boolean force) {
        // Clicking the type that is already selected does nothing unless force is set.
        if (currentType != type || force) {
            mainContainer.removeAllViews();
            AFilterView filterView = prepareFilter(type, enabledFilters.get(type));
            currentFilter = filterView;
            if (filterView != null) {
                mainContainer.addView(filterView.getView());
            }
            // currentType changes even when no panel was added, e.g. when All is chosen.
            currentType =type;
        }
    }

    @Override
    public boolean checkFilter(EventsFilter<ISessionEvent> filter) {
        // Rally availability depends only on whether rallies were passed in, not on the events
        // list.
        if (filter.getType() == VideoFilterType.Rally) {
            return isSupportingRallies;
        } else {
            return super.checkFilter(filter);
        }
    }
}
