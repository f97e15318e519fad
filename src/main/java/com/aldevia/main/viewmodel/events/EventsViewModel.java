/*
 * Holds the event lists for one session view and derives them through chained LiveData switchMaps.
 * Media set through setMedia feeds the tennis pro events and rallies, and, paired with remotely
 * fetched tags, the available tags, which are filtered by creator and visibility and then sorted.
 * The available tags, paired with the visibility scope, give the filtered tags, which go either to
 * the scoreboard stream or to the plain tag stream. Pro events and available tags together decide
 * whether events are active. Tag edits and deletions go through RequestPerformer and then refetch
 * the session's tags, which feeds the result back into the chain.
 */
package com.aldevia.main.viewmodel.events;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.TennisRally;
import com.aldevia.main.models.session.event.filter.EventsFilterFactory;
import com.aldevia.main.models.tagging.ISessionTag;
import com.aldevia.main.models.tagging.LoginTagDTO;
import com.aldevia.main.utils.PairedMediatorLiveData;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.viewmodel.LoadingViewModel;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function1;

public class EventsViewModel extends LoadingViewModel
{
    /**
     * Display mode of the events list; setEventsMode publishes a mode only when it differs from
     * the current one.
     */
    public enum EventsMode
    {
        SIMPLE,
        HIGHLIGHTS,
        EDITING,
    }

    private List<IUser> users;
    /**
     * Starts as the constructor's sport and is replaced by the sport of each successful tag fetch.
     */
    private SportType mSport;
    /**
     * Decides through AldeViaUtils.isUserFacilityCoach whether coach visibility rules and scope
     * filtering apply.
     */
    private long facilityId;

    private MutableLiveData<FullSessionMedia> media = new MutableLiveData<>();

    /**
     * Stays -1 until a tag fetch succeeds. The no-argument fetchSessionTags reuses it, and delete
     * or edit fall back to it only when it is above zero.
     */
    private long lastKnownSessionId = -1;

    /*Current display mode of the events list*/
    private MutableLiveData<EventsMode> eventsMode = new MutableLiveData<>(EventsMode.SIMPLE);

    /*Request to collapse opened events*/
    private MutableLiveData<Long> requestCollapseEvents = new MutableLiveData<>();

    /**
     * Starts at ALL so that a coach sees every tag until the scope is narrowed.
     */
    private MutableLiveData<EventVisibility> visibilityScope = new MutableLiveData<>(EventVisibility.ALL);

    /*Tennis PRO events and rallies, taken from the full session media*/
    private MutableLiveData<Pair<List<TennisEvent>, List<TennisRally>>> eventsPro = new MutableLiveData<>();

    /**
     * The switchMap always returns eventsPro but updates it only when tennis media has at least
     * one event or rally. Null media, or two empty lists, leave eventsPro with whatever pair it
     * last held.
     */
    private LiveData<Pair<List<TennisEvent>, List<TennisRally>>> mEventsPro = Transformations.switchMap(media, (Function1<FullSessionMedia, LiveData<Pair<List<TennisEvent>, List<TennisRally>>>>) media -> {

        if (media != null
                && media.getTennisMedia() != null
                && (!media.getTennisMedia().getEvents().isEmpty()
                || !media.getTennisMedia().getRallies().isEmpty()))
            eventsPro.setValue(Pair.create(media.getTennisMedia().getEvents(), media.getTennisMedia().getRallies()));


        return eventsPro;

    });

    /**
     * Set only by a successful fetch. While it is null, the available tags come from the media's
     * tagging data instead.
     */
    private MutableLiveData<List<ScoreboardTagEvent>> eventsTagsRemote = new MutableLiveData<>();

    /*Session media paired with the remotely fetched tags*/
    private PairedMediatorLiveData<FullSessionMedia, List<ScoreboardTagEvent>> eventsTagsRaw = new PairedMediatorLiveData<>(media, eventsTagsRemote);

    /**
     * Shared output of filterAvailableTags. The constructor seeds it with an empty list for sports
     * with offline tagging.
     */
    private MutableLiveData<List<ScoreboardTagEvent>> availableTags = new MutableLiveData<>();

    /**
     * Remote tags win whenever they are non-null, even as an empty list. For example, remote null
     * with three tagging-media tags filters those three, while a remote empty list yields nothing
     * even if the media has tags.
     */
    private LiveData<List<ScoreboardTagEvent>> mAvailableTags = Transformations.switchMap(eventsTagsRaw, new Function1<Pair<FullSessionMedia, List<ScoreboardTagEvent>>, LiveData<List<ScoreboardTagEvent>>>()
    {
        @Override
        public LiveData<List<ScoreboardTagEvent>> invoke(Pair<FullSessionMedia, List<ScoreboardTagEvent>> fullMediatorPair)
        {
            /*Without remote tags use the tags of the tagging media, otherwise use the remote tags*/
            if (fullMediatorPair.second == null && fullMediatorPair.first != null && fullMediatorPair.first.getTaggingMedia() != null && !fullMediatorPair.first.getTaggingMedia().getTags().isEmpty())
            {
                return filterAvailableTags(AldeViaUtils.isUserFacilityCoach(facilityId), new ArrayList<>(fullMediatorPair.first.getTaggingMedia().getTags()));
            }
            else if (fullMediatorPair.second != null)
            {
                return filterAvailableTags(AldeViaUtils.isUserFacilityCoach(facilityId), fullMediatorPair.second);
            }
            else
                return availableTags;
        }
    });


    /**
     * Pairing the scope with the available tags lets a scope change refilter without a new fetch.
     */
    private PairedMediatorLiveData<EventVisibility, List<ScoreboardTagEvent>> mFilterData = new PairedMediatorLiveData<>(visibilityScope,mAvailableTags);

    /*Get filtered tags*/
    private MutableLiveData<List<ScoreboardTagEvent>> eventsTagsFiltered = new MutableLiveData<>();

    private LiveData<List<ScoreboardTagEvent>> mEventsTagsFiltered = Transformations.switchMap(mFilterData, new Function1<Pair<EventVisibility, List<ScoreboardTagEvent>>, LiveData<List<ScoreboardTagEvent>>>()
    {
        @Override
        public LiveData<List<ScoreboardTagEvent>> invoke(Pair<EventVisibility, List<ScoreboardTagEvent>> filterData)
        {
            return filterTags(facilityId,filterData.first,filterData.second);
        }
    });

    /**
     * Exposed through getFilteredTags; it receives only lists that are not scoreboards, each as a
     * fresh copy.
     */
    private MutableLiveData<List<ScoreboardTagEvent>> mEventsTags = new MutableLiveData<>();

    private MutableLiveData<List<ScoreboardTagEvent>> eventsScoreboard = new MutableLiveData<>();

    /**
     * This switchMap always returns eventsScoreboard, so by LiveData rules it runs, and
     * mEventsTags updates, only while getEventsScoreboards has an active observer.
     */
    private LiveData<List<ScoreboardTagEvent>> mEventsScoreboard = Transformations.switchMap(mEventsTagsFiltered, (Function1<List<ScoreboardTagEvent>, LiveData<List<ScoreboardTagEvent>>>) list -> {
        if (FullSessionMedia.TaggingMedia.isScoreboard(list))
        {
            eventsScoreboard.setValue(list);
        }
        else
            mEventsTags.setValue(new ArrayList<>(list));
        return eventsScoreboard;
    });

    /**
     * Pairs the pro events with the available tags so that either source can change the active
     * flag.
     */
    private PairedMediatorLiveData<Pair<List<TennisEvent>, List<TennisRally>>, List<ScoreboardTagEvent>> eventsAll = new PairedMediatorLiveData<>(mEventsPro,mAvailableTags);

    private MutableLiveData<Boolean> eventsActive = new MutableLiveData<>();

    private LiveData<Boolean> mEventsActive = Transformations.switchMap(eventsAll, new Function1<Pair<Pair<List<TennisEvent>, List<TennisRally>>, List<ScoreboardTagEvent>>, LiveData<Boolean>>() {
        @Override
        public LiveData<Boolean> invoke(Pair<Pair<List<TennisEvent>, List<TennisRally>>, List<ScoreboardTagEvent>> fullMediatorPair)
        {
            boolean hasEventsPro = false;
            boolean hasEventsTags = false;

            if (fullMediatorPair.first != null && (fullMediatorPair.first.first != null && !fullMediatorPair.first.first.isEmpty() ||
                    (fullMediatorPair.first.second != null && !fullMediatorPair.first.second.isEmpty())))
                hasEventsPro = true;

            if (fullMediatorPair.second != null && !fullMediatorPair.second.isEmpty())
                hasEventsTags = true;

            // For example, a sport that supports offline tagging stays active even with no pro
            // events and no tags.
            eventsActive.setValue(hasEventsPro || hasEventsTags || supportOfflineTagging(mSport));
            return eventsActive;
        }
    });

    /**
     * Override point, also called from the constructor; OnlineEventsViewModel returns false here.
     */
    protected boolean supportOfflineTagging(SportType sport) {
        return TagTypeWrapper.isOfflineTaggingSupported(sport);
    }

    /**
     * Stored only for callers of the getter; nothing in the chains reads it.
     */
    private EventsFilterFactory eventsFilterFactory;

    /**
     * Leaves users and sport null and facilityId 0.
     */
    public EventsViewModel() {
    }

    public EventsViewModel(List<IUser> users, SportType sport, long facilityId)
    {
        this.users = users;
        this.mSport = sport;
        this.facilityId = facilityId;
        // Gives availableTags a value before any media or tags arrive, so the mediator's fallback
        // branch yields an empty list rather than no value.
        if (supportOfflineTagging(sport)) {
            availableTags.setValue(new ArrayList<>());
        }
    }


    public long getFacilityId() {
        return facilityId;
    }

    public SportType getSport() {
        return mSport;
    }


    /**
     * Sets the sport on every event in place, including those it drops. It keeps an event with a
     * type that the current user created, or a non-private event for a coach, a public event for
     * others, or one with no visibility. It then sorts the kept events and publishes them.
     */
    private LiveData<List<ScoreboardTagEvent>> filterAvailableTags(boolean isCoach, List<ScoreboardTagEvent> list)
    {
        List<ScoreboardTagEvent> newEvents = new ArrayList<>();

        for (ScoreboardTagEvent event : list)
        {
            event.setSport(mSport);
            if (event.getType() != null &&
                    (event.getCreatorUser().getId() == AldeViaApi.getAldeViaUserId()
                            || (isCoach
                            && event.getTagVisibilityType() != EventVisibility.PRIVATE)
                            || (!isCoach
                            && event.getTagVisibilityType() == EventVisibility.PUBLIC)
                            || event.getTagVisibilityType() == null))
                newEvents.add(event);
        }
        sortEvents(newEvents);
        availableTags.setValue(newEvents);
        return availableTags;

    }

    /**
     * Ascending by start time with offset; the online subclass reverses the order.
     */
    protected <T extends ISessionTag> void sortEvents(List<T> newEvents)
    {
        Collections.sort(newEvents, Comparator.comparingLong(T::getStartTimeWOffset));
    }

    /**
     * A null list gives an empty result. Only coaches are narrowed by scope; a null or ALL scope
     * keeps everything. For example, a coach with scope PUBLIC keeps only PUBLIC tags, while a
     * non-coach keeps all tags whatever the scope.
     */
    private LiveData<List<ScoreboardTagEvent>> filterTags(long facilityId, EventVisibility filterVisibility,List<ScoreboardTagEvent> allTags)
    {
        List<ScoreboardTagEvent> newList = new ArrayList<>();

        if (allTags != null)
        {
            newList = new ArrayList<>(allTags);
            if (AldeViaUtils.isUserFacilityCoach(facilityId))
                newList = newList.stream().filter(i -> filterVisibility == null || filterVisibility == EventVisibility.ALL || i.getTagVisibilityType() == filterVisibility).collect(Collectors.toList());
        }


        eventsTagsFiltered.setValue(newList);

        return eventsTagsFiltered;
    }

    public List<IUser> getUsers()
    {
        return users;
    }

    /**
     * Drives both the pro event chain and, through eventsTagsRaw, the tag chain.
     */
    public void setMedia(FullSessionMedia sessionMedia) {
        media.setValue(sessionMedia);
    }


    public LiveData<List<ScoreboardTagEvent>> getFilteredTags()
    {
        return mEventsTags;
    }

    public LiveData<List<ScoreboardTagEvent>> getAllAvailableTags()
    {
        return mAvailableTags;
    }

    public LiveData<Pair<List<TennisEvent>, List<TennisRally>>> getEventsPro()
    {
        return mEventsPro;
    }

    public LiveData<List<ScoreboardTagEvent>> getEventsScoreboards()
    {
        return mEventsScoreboard;
    }

    public LiveData<EventVisibility> getVisibilityScope() {
        return visibilityScope;
    }

    public void setVisibilityScope(EventVisibility eventVisibility) {
        visibilityScope.setValue(eventVisibility);
    }

    public LiveData<Boolean> getEventsActive()
    {
        return mEventsActive;
    }

    public void setEventsActive(boolean isActive)
    {
        eventsActive.setValue(isActive);
    }

    public LiveData<Long> getRequestCollapseEvents()
    {
        return requestCollapseEvents;
    }

    public void requestCollapseEvents()
    {
        // The current time makes each request a distinct value, and observers react to the
        // emission itself.
        requestCollapseEvents.setValue(System.currentTimeMillis());
    }

    public LiveData<EventsMode> getEventsMode()
    {
        return eventsMode;
    }

    public void setEventsMode(EventsMode eventsMode)
    {
        // Skipping an equal mode avoids notifying observers with a value they already have.
        if (eventsMode != this.eventsMode.getValue())
            this.eventsMode.setValue(eventsMode);
    }

    public void setEventsFilterFactory(EventsFilterFactory filterFactory) {
        eventsFilterFactory = filterFactory;
    }

    public EventsFilterFactory getEventsFilterFactory(){
        return eventsFilterFactory;
    }

    /**
     * Before any successful fetch, this passes -1 together with the constructor's sport.
     */
    public void fetchSessionTags(){
        fetchSessionTags(lastKnownSessionId, mSport);
    }

    /**
     * Does nothing for sports without tag support. On success it records the session and sport
     * before emitting, so a later no-argument call repeats this request.
     */
    public void fetchSessionTags(long sessionId, SportType sport) {
        if (sport.isTagsSupported())
            RequestPerformer.getSessionTags(sport, sessionId, this, new RequestListener<List<ScoreboardTagEvent>>()
            {
                @Override
                public void onSuccess(List<ScoreboardTagEvent> result)
                {
                    lastKnownSessionId = sessionId;
                    mSport = sport;
                    eventsTagsRemote.setValue(result);
                    super.onSuccess(result);
                }

            });
    }

    /**
     * The tags are refetched on any result, success or failure. The current media's session id
     * takes precedence over lastKnownSessionId, and nothing is refetched when neither exists.
     */
    public <T extends ISessionTag> void deleteSessionTag(T event, SportType sport) {
                RequestPerformer.deleteSessionTags(sport, this, new RequestListener()
                {
                    @Override
                    public void onAnyResult(Object object) {
                        super.onAnyResult(object);
                        if (media.getValue()!=null)
                            fetchSessionTags(media.getValue().getSessionId(), sport);
                        else if (lastKnownSessionId >0)
                            fetchSessionTags();
                    }
                }, event.getId());
    }

    /**
     * Sends the tag as a LoginTagDTO, then refetches the tags the same way a deletion does.
     */
    public <T extends ISessionTag> void editSessionTag(T event, SportType sport) {

                RequestPerformer.addOrUpdateSessionTags(sport, new LoginTagDTO(event), this, new RequestListener () {
                    @Override
                    public void onAnyResult(Object object) {
                        super.onAnyResult(object);
                        if (media.getValue()!=null)
                            fetchSessionTags(media.getValue().getSessionId(),sport);
                        else if (lastKnownSessionId >0)
                            fetchSessionTags();
                    }
                });
    }

    /**
     * Setting the paired value again makes the available-tags switchMap run with the same inputs.
     * Without a paired value, it sets the media again, which also reruns the pro event chain.
     */
    public void fireEvents(){
        if (eventsTagsRaw.getValue() != null)
            eventsTagsRaw.setValue(eventsTagsRaw.getValue());
        else
            setMedia(media.getValue());
    }

}
