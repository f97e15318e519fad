/*
 * Narrows a list of activity dump items down to those matching the SessionFilter held by the
 * provider. getFilteredData copies the input and applies the facility-id filter. It then either
 * returns a session-name search result, or runs the date range, sport, facility, opponent and
 * finally the content-type or grouped-type filters in turn. Each private helper builds a fresh
 * list from the previous one, so the caller's list is never changed. The filter can be swapped
 * with setFilter between calls.
 */
package com.aldevia.main.providers;

import android.text.TextUtils;

import com.aldevia.main.consts.enums.SessionContentType;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.json.params.SessionFilter;
import com.aldevia.main.models.session.UsersDumpInfo;
import com.aldevia.main.models.session.info.ActivitiesDumpInfo;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ActivitiesFilterProvider {

    /**
     * Current criteria; getFilteredData reads it without a null check, so it must be set before
     * filtering.
     */
    private SessionFilter filter;

    public ActivitiesFilterProvider(SessionFilter filter) {
        this.filter = filter;
    }

    public SessionFilter getFilter() {
        return filter;
    }

    public void setFilter(SessionFilter filter) {
        this.filter = filter;
    }


    /**
     * Returns a new list, and every step only keeps items, so the result is a subset of dumpList.
     * A null criterion skips its step. When a session name is set, the date, sport, facility,
     * opponent and type criteria are ignored.
     */
    public List<ActivitiesDumpInfo.DumpItem> getFilteredData(List<ActivitiesDumpInfo.DumpItem> dumpList) {
        List<ActivitiesDumpInfo.DumpItem> newList = new ArrayList<>(dumpList);

        // Runs before the name search, so it also limits what a name search can return.
        if (filter.getFacilityId() != null){
            newList = getDumpsByFacilityId(newList, filter.getFacilityId());
        }

        // A session name search takes precedence over the other filters
        if (!TextUtils.isEmpty(filter.getSessionName())) {
            return getDumpBySessionName(newList,
                    filter.getSessionName(), filter.getAllOpponentsList());
        }

        // The date range has no null check, so it applies on every path that isn't a name search.
        List<ActivitiesDumpInfo.DumpItem> dateSorted =
                getDumpsByDate(newList, filter.getStartTime(), filter.getEndTime());

        if (filter.getSportType() != null) {
            dateSorted = getDumpsBySport(dateSorted,
                    filter.getSportType());
        }

        // Uses the facility object's id. This is a separate criterion from getFacilityId above,
        // and both can apply.
        if (filter.getFacility() != null) {
            dateSorted = getDumpsByFacility(dateSorted, filter.getFacility().getFacilityId());
        }

        if (filter.getUserOpponent() != null) {
            dateSorted = getDumpsByUserOpponent(dateSorted, filter.getUserOpponent());
        }


        // Content type wins: the grouped session type is only used when no content type is set.
        if (filter.getContentType() != null) {
            dateSorted = getDumpsByContentType(dateSorted,
                    filter.getContentType());
        } else if (filter.getSessionGroupedType() != null) {
            dateSorted = getDumpsBySessionType(dateSorted,
                    filter.getSessionGroupedType());
        }

        return dateSorted;
    }

    /**
     * Output follows the order of the opponent's owned sessions, not the order of dumpList. It
     * holds at most one item per owned session, because the inner loop stops at the first match.
     * Clip items never match.
     */
    private List<ActivitiesDumpInfo.DumpItem> getDumpsByUserOpponent(List<ActivitiesDumpInfo.DumpItem> dumpList, UsersDumpInfo.UserDump opponentDump) {
        List<ActivitiesDumpInfo.DumpItem> resultList = new ArrayList<>();
        for (UsersDumpInfo.OwnedSessions ownedSessions : opponentDump.getOwnedSessions()) {
            for (ActivitiesDumpInfo.DumpItem dumpItem : dumpList) {
                if (dumpItem instanceof ActivitiesDumpInfo.SessionDumpItem && dumpItem.getSessionId() == ownedSessions.getSessionId()) {
                    resultList.add(dumpItem);
                    break;
                }
            }
        }
        return resultList;
    }

    /**
     * Runs the switch once per item. The item is added only when the case for filterType accepts
     * it. With no default branch, a type that has no case adds nothing.
     */
    private List<ActivitiesDumpInfo.DumpItem> getDumpsByContentType(List<ActivitiesDumpInfo.DumpItem> dumpList,
                                                                    SessionContentType filterType) {
        List<ActivitiesDumpInfo.DumpItem> resultList = new ArrayList<>();

        for (ActivitiesDumpInfo.DumpItem dumpItem : dumpList) {
            switch (filterType) {
                // Only session items; live-stream sessions and stats-only tennis sessions are left
                // out.
                case AllActivities:
                    if (dumpItem instanceof ActivitiesDumpInfo.SessionDumpItem &&
                            dumpItem.getOrigin() != SessionOrigin.LiveStream &&
                            !isItStatsOnlySession(dumpItem)) {
                        resultList.add(dumpItem);
                    }
                    break;

                case Manual:
                    // Matches any item with Manual origin, plus clips whose video type is MANUAL
                    // whatever their origin.
                    if (dumpItem.getOrigin() == SessionOrigin.Manual ||
                            (dumpItem instanceof ActivitiesDumpInfo.ClipDumpItem &&
                                    ((ActivitiesDumpInfo.ClipDumpItem) dumpItem).getVideoType() == VideoType.MANUAL)) {
                        resultList.add(dumpItem);
                    }
                    break;

                case Clips:
                    if (dumpItem instanceof ActivitiesDumpInfo.ClipDumpItem) {
                        resultList.add(dumpItem);
                    }
                    break;

                case MyBroadcasts:
                    // Unlike most cases, this tests origin on any item kind, clips included.
                    if (dumpItem.getOrigin() == SessionOrigin.LiveStream) {
                        resultList.add(dumpItem);
                    }
                    break;

                case VOD:
                    // Session items whose VOD type is FREE or PREMIUM; any other VOD type is
                    // dropped.
                    if (dumpItem instanceof ActivitiesDumpInfo.SessionDumpItem &&
                            (((ActivitiesDumpInfo.SessionDumpItem) dumpItem).getVodType() == VODPayType.FREE ||
                                    ((ActivitiesDumpInfo.SessionDumpItem) dumpItem).getVodType() == VODPayType.PREMIUM))
                        resultList.add(dumpItem);
                    break;

                case StatsOnly:
                    if (isItStatsOnlySession(dumpItem)) {
                        resultList.add(dumpItem);
                    }
                    break;
            }
        }

        return resultList;
    }

    /**
     * True for a SmartCourt tennis session whose clip counter reports all videos empty. The
     * instanceof test comes before the cast, and && stops at the first false term, so clip items
     * never reach the cast.
     */
    private boolean isItStatsOnlySession(ActivitiesDumpInfo.DumpItem dumpItem) {
        return dumpItem.getOrigin() == SessionOrigin.SmartCourt &&
                dumpItem.getSportType() == SportType.Tennis &&
                dumpItem instanceof ActivitiesDumpInfo.SessionDumpItem &&
                ((ActivitiesDumpInfo.SessionDumpItem) dumpItem).getClipCounter().isAllVideosEmpty();
    }

    /**
     * Keeps session items whose session type equals one of the group's mini types; clip items are
     * dropped. The collected matches are returned as the new list.
     */
    private List<ActivitiesDumpInfo.DumpItem> getDumpsBySessionType(List<ActivitiesDumpInfo.DumpItem> dumpList,
                                                                    SessionGroupedType filterType) {
        List<ActivitiesDumpInfo.DumpItem> toRemove = new ArrayList<>();

        for (ActivitiesDumpInfo.DumpItem dumpItem : dumpList) {
            if (dumpItem instanceof ActivitiesDumpInfo.SessionDumpItem) {
                for (SessionGroupedType.SessionMiniType miniType : filterType.getMiniTypes()) {
                    if (miniType == ((ActivitiesDumpInfo.SessionDumpItem) dumpItem).getSessionType()) {
                        toRemove.add(dumpItem);
                    }
                }
            }
        }

        return toRemove;
    }

    /**
     * Keeps items whose facility id equals id; used for the facility-object criterion.
     */
    private List<ActivitiesDumpInfo.DumpItem> getDumpsByFacility(List<ActivitiesDumpInfo.DumpItem> dumpList,
                                                                 long id) {
        List<ActivitiesDumpInfo.DumpItem> toRemove = new ArrayList<>();
        for (ActivitiesDumpInfo.DumpItem dumpItem : dumpList) {
            if (dumpItem.getFacilityId() == id) {
                toRemove.add(dumpItem);
            }
        }

        return toRemove;
    }

    private List<ActivitiesDumpInfo.DumpItem> getDumpsBySport(List<ActivitiesDumpInfo.DumpItem> dumpList,
                                                              SportType sportType) {
        List<ActivitiesDumpInfo.DumpItem> toRemove = new ArrayList<>();
        for (ActivitiesDumpInfo.DumpItem dumpItem : dumpList) {
            if (dumpItem.getSportType() == sportType) {
                toRemove.add(dumpItem);
            }
        }

        return toRemove;
    }

    /**
     * Same equality test as getDumpsByFacility, driven by the filter's own facility id and applied
     * before any other step.
     */
    private List<ActivitiesDumpInfo.DumpItem> getDumpsByFacilityId(List<ActivitiesDumpInfo.DumpItem> dumpList,
                                                                   Long id) {
        List<ActivitiesDumpInfo.DumpItem> toRemove = new ArrayList<>();
        for (ActivitiesDumpInfo.DumpItem dumpItem : dumpList) {
            if (dumpItem.getFacilityId() == id) {
                toRemove.add(dumpItem);
            }
        }

        return toRemove;
    }

    /**
     * Builds a list of matching session ids, then resolves them against dumpList. Only session
     * items can be returned.
     */
    private List<ActivitiesDumpInfo.DumpItem> getDumpBySessionName(List<ActivitiesDumpInfo.DumpItem> dumpList,
                                                                   String searchText,
                                                                   List<UsersDumpInfo.UserDump> users) {
        // Firstly collect the current user's sessions whose custom name contains the search text
        List<Long> sessionsIds = new ArrayList<>();

        // Only the current profile's entry is searched; other users' custom names never match.
        for (UsersDumpInfo.UserDump user : users) {
            if (user.getUserId() == AldeViaUtils.getCurrentProfile().getUserID()) {
                for (UsersDumpInfo.OwnedSessions uds : user.getOwnedSessions()) {
                    if (!TextUtils.isEmpty(uds.getCustomSessionName()) &&
                            uds.getCustomSessionName().toLowerCase().contains(searchText.toLowerCase())) {
                        sessionsIds.add(uds.getSessionId());
                    }
                }
            }
        }

        // Then add sessions with session names equal to search query
        for (ActivitiesDumpInfo.DumpItem dumpItem : dumpList) {
            if (dumpItem instanceof ActivitiesDumpInfo.SessionDumpItem) {
                if (!TextUtils.isEmpty(((ActivitiesDumpInfo.SessionDumpItem) dumpItem).getSessionName())) {
                    // Whole-name match only: "final" matches "FINAL" but not "Finals".
                    if (((ActivitiesDumpInfo.SessionDumpItem) dumpItem).getSessionName().equalsIgnoreCase(searchText)) {
                        // Skips ids already found through custom names, so a session matched by
                        // both rules is listed once.
                        if (!sessionsIds.contains(dumpItem.getSessionId())) {
                            sessionsIds.add(dumpItem.getSessionId());
                        }
                    }
                }
            }
        }

        return getDumpBySessionIds(sessionsIds, dumpList);
    }

    /**
     * Output order follows sessionsIds, so custom-name matches come before session-name matches.
     * Every session item carrying a listed id is added.
     */
    private List<ActivitiesDumpInfo.DumpItem> getDumpBySessionIds(List<Long> sessionsIds,
                                                                  List<ActivitiesDumpInfo.DumpItem> dumpList) {
        List<ActivitiesDumpInfo.DumpItem> resultList = new ArrayList<>();
        for (Long sessionId : sessionsIds) {
            for (ActivitiesDumpInfo.DumpItem dumpItem : dumpList) {
                if (dumpItem instanceof ActivitiesDumpInfo.SessionDumpItem) {
                    if (sessionId == dumpItem.getSessionId()) {
                        resultList.add(dumpItem);
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Bounds are inclusive and in milliseconds. With startTime 1000 and endTime 2000, an order
     * date of 2000 is kept and 2001 is dropped.
     */
    private List<ActivitiesDumpInfo.DumpItem> getDumpsByDate(List<ActivitiesDumpInfo.DumpItem> dumpList,
                                                             long startTime, long endTime) {
        List<ActivitiesDumpInfo.DumpItem> resultList = new ArrayList<>();
        // Logs the range for debugging only; it doesn't affect the result.
        Timber.d("Sorting from %s to %s",
                DateUtils.formatDate(DateUtils.getDefaultFullDateFormat(), startTime),
                DateUtils.formatDate(DateUtils.getDefaultFullDateFormat(), endTime));

        for (ActivitiesDumpInfo.DumpItem dumpItem : dumpList) {
            if (startTime <= dumpItem.getOrderDate().getTime() && dumpItem.getOrderDate().getTime() <= endTime) {
                resultList.add(dumpItem);
            }
        }

        return resultList;
    }
}
