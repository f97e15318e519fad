/*
 * Online variant of the events model. It starts with an empty user list, never counts offline
 * tagging toward the active flag, never seeds the available tags, and sorts tags newest first. It
 * also adds two plain streams: one for the event a fragment proceeded with and one for a clicked
 * event.
 */
package com.aldevia.main.viewmodel.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.tagging.ISessionTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnlineEventsViewModel extends EventsViewModel
{
    public OnlineEventsViewModel(SportType sport, long facilityId)
    {
        super(new ArrayList<>(), sport, facilityId);
    }


    private MutableLiveData<ISessionEvent> proceedEvent = new MutableLiveData<>();
    private MutableLiveData<ISessionEvent> clickedEvent = new MutableLiveData<>();

    public LiveData<ISessionEvent> getFragmentProceededEvent()
    {
        return proceedEvent;
    }

    public void setFragmentProceededEvent(ISessionEvent sportEvent)
    {
        proceedEvent.setValue(sportEvent);
    }

    public LiveData<ISessionEvent> getClickedEvent()
    {
        return clickedEvent;
    }

    public void setClickedEvent(ISessionEvent sportEvent)
    {
        clickedEvent.setValue(sportEvent);
    }

    /**
     * The base constructor calls this as well, so availableTags is never seeded here.
     */
    @Override
    protected boolean supportOfflineTagging(SportType sport) {
        return false;
    }

    @Override
    protected <T extends ISessionTag> void sortEvents(List<T> newEvents) {
        // Descending: a tag starting at 5000 comes before one at 2000.
        Collections.sort(newEvents, (first, second) -> Long.compare(second.getStartTimeWOffset(), first.getStartTimeWOffset()));
    }
}
