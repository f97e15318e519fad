/*
 * Session events list for the video replay, landscape only and without tag creation, backed by the
 * activity-scoped online events view model. A click is not handled here directly: it is stored in
 * the view model as the clicked event, and the base click handling runs only when the view model
 * emits a proceeded event.
 */
package com.aldevia.main.fragments.login;

import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.fragments.session.SessionEventsFragment;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.viewmodel.events.OnlineEventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;

public class VideoPlayerReplayTagsFragment extends SessionEventsFragment {

    private OnlineEventsViewModel eventsViewModel;
    @Override
    protected OnlineEventsViewModel getEventsModel() {
        if (eventsViewModel == null) {
            eventsViewModel = new ViewModelProvider(getActivity(),
                    EventsVMFactory.getFactoryInstance())
                    .get(OnlineEventsViewModel.class);
        }
        return eventsViewModel;
    }

    @Override
    protected void observeEventList() {
        observeTagLists();
        // super.onEventClicked is called because this class's override only records the click; the
        // shared view model decides when it proceeds.
        getEventsModel().getFragmentProceededEvent().observe(getViewLifecycleOwner(), event ->
                super.onEventClicked(event));
    }

    @Override
    protected boolean isPortraitModeAllowed() {
        return false;
    }

    @Override
    protected boolean isTagCreationSupported() {
        return false;
    }

    @Override
    protected void onEventClicked(ISessionEvent event) {
        getEventsModel().setClickedEvent(event);
    }

    /**
     * The sport comes from the shared events view model.
     */
    @Override
    protected SportType getRelatedSport() {
        return getEventsModel().getSport();
    }
}
