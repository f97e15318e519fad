/*
 * Builds the option lists for a session filter from a list of activity dump items and from the
 * opponents held in the current SessionFilter. Setting the dump items rebuilds a deduplicated
 * facility list sorted by name. The other getters scan the same item list again on every call to
 * derive sport types, content types, session names and opponents. The item list starts empty and
 * the facility list starts null, so setDumpItemsList must run before facilities are read. The
 * filter is shared state, and the opponent methods read its facility, its opponent list and its
 * selected opponent.
 */
package com.aldevia.main.providers;

import android.text.TextUtils;

import com.aldevia.main.consts.enums.SessionContentType;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.interfaces.ISimpleName;
import com.aldevia.main.models.ISimpleItem;
import com.aldevia.main.models.json.params.FacilityMinimalInfo;
import com.aldevia.main.models.json.params.SessionFilter;
import com.aldevia.main.models.session.UsersDumpInfo;
import com.aldevia.main.models.session.info.ActivitiesDumpInfo;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SessionFilterProvider {
    private List<FacilityMinimalInfo> mFacilityMinInfoList;
    private List<ActivitiesDumpInfo.DumpItem> mDumpItemsList = new ArrayList<>();
    private SessionFilter mFilter = new SessionFilter();

    public SessionFilter getFilter() {
        return mFilter;
    }

    public void setFilter(SessionFilter filter) {
        mFilter = filter;
    }

    /**
     * Replacing the items always rebuilds the facility list, so getFacilityMinInfos never returns
     * facilities from an earlier item list.
     */
    public void setDumpItemsList(List<ActivitiesDumpInfo.DumpItem> dumpItemsList) {
        mDumpItemsList = dumpItemsList;

        prepareFacilitiesList();
    }

    /**
     * The facility list is rebuilt with one entry per distinct facility id, and the first
     * qualifying item for an id supplies its name. The uniqueness check scans the growing list, so
     * the cost grows with items times facilities.
     */
    private void prepareFacilitiesList() {
        mFacilityMinInfoList = new ArrayList<>();

        for (ActivitiesDumpInfo.DumpItem item : mDumpItemsList) {
            final String facilityName = item.getFacilityName();

            // Null, empty and whitespace-only names are skipped without recording the id, so a
            // later item with the same id and a real name can still add that facility.
            if (TextUtils.isEmpty(facilityName) || TextUtils.isEmpty(facilityName.trim())) {
                continue;
            }

            if (isUniqueFacilityId(mFacilityMinInfoList, item.getFacilityId())) {
                mFacilityMinInfoList.add(new FacilityMinimalInfo(facilityName, item.getFacilityId()));
            }
        }

        Collections.sort(mFacilityMinInfoList, Comparator.comparing(FacilityMinimalInfo::getNameToDisplay));
    }

    private boolean isUniqueFacilityId(List<FacilityMinimalInfo> list, long facilityId) {
        for (FacilityMinimalInfo facilityMinimalInfo : list) {
            if (facilityMinimalInfo.getFacilityId() == facilityId) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each distinct sport type is kept in first-seen order, except MultiSport and Unknown, and the
     * result is then sorted by name. No items gives an empty list.
     */
    public List<SportType> getUniqueSportTypes() {
        List<SportType> list = new ArrayList<>();
        for (ActivitiesDumpInfo.DumpItem item : mDumpItemsList) {
            if (!list.contains(item.getSportType())
                    && item.getSportType() != SportType.MultiSport
                    && item.getSportType() != SportType.Unknown) {

                list.add(item.getSportType());
            }
        }
        Collections.sort(list, Comparator.comparing(SportType::getName));
        return list;
    }

    /**
     * With no facility selected, the filter's full opponent list is returned as it is, so the
     * result may be null. Otherwise an opponent is kept when it owns a session whose item is at
     * the selected facility. Example: items at facility 7 have sessions 10 and 11, opponent A owns
     * 11 and opponent B owns 12, so the result is [A].
     */
    public List<UsersDumpInfo.UserDump> getOpponentsByFacility() {
        final List<UsersDumpInfo.UserDump> userDumpList = new ArrayList<>();
        if (getFilter().getFacility() == null) {
            return getFilter().getAllOpponentsList();
        }

        if (getFilter().getAllOpponentsList() == null || getFilter().getAllOpponentsList().isEmpty()) {
            return userDumpList;
        }

        for (ActivitiesDumpInfo.DumpItem item : mDumpItemsList) {
            if (item.getFacilityId() == getFilter().getFacility().getFacilityId()) {
                for (UsersDumpInfo.UserDump userDump : getFilter().getAllOpponentsList()) {
                    for (UsersDumpInfo.OwnedSessions ownedSession : userDump.getOwnedSessions()) {
                        if (item.getSessionId() == ownedSession.getSessionId()) {
                            // One opponent can own several sessions at the facility, so this check
                            // keeps it from being listed twice.
                            if (!userDumpList.contains(userDump)) {
                                userDumpList.add(userDump);
                            }
                        }
                    }
                }
            }
        }

        return userDumpList;
    }

    /**
     * Collects the content types present among the items. A null sport type considers every item,
     * and a non-null one considers only items of that sport. The result is sorted in the enum's
     * natural order.
     */
    public List<SessionContentType> getUniqueContentTypes(SportType sportType) {
        final Set<SessionContentType> set = new HashSet<>();
        for (ActivitiesDumpInfo.DumpItem item : mDumpItemsList) {
            // Scanning stops early only when no sport is given and the number of types found
            // equals the number of known type names.
            if (sportType == null && set.size() == SessionContentType.getAllTypeNames().size()) {
                break;
            }

            if (sportType != null && item.getSportType() != sportType) {
                continue;
            }

            final boolean isSession = item instanceof ActivitiesDumpInfo.SessionDumpItem;
            if (isSession) {
                set.add(SessionContentType.AllActivities);
            }

            // A session counts as VOD only when its pay type is FREE or PREMIUM.
            if (isSession && (((ActivitiesDumpInfo.SessionDumpItem)item).getVodType() == VODPayType.FREE || ((ActivitiesDumpInfo.SessionDumpItem)item).getVodType() == VODPayType.PREMIUM)) {
                set.add(SessionContentType.VOD);
            }

            final boolean isClip = item instanceof ActivitiesDumpInfo.ClipDumpItem;
            if (isClip) {
                set.add(SessionContentType.Clips);
            }

            // Because && binds tighter than ||, Manual comes from a Manual origin on any item, or
            // from a clip whose video type is MANUAL.
            if (item.getOrigin() == SessionOrigin.Manual || isClip && ((ActivitiesDumpInfo.ClipDumpItem)item).getVideoType() == VideoType.MANUAL) {
                set.add(SessionContentType.Manual);
            }

            // StatsOnly applies only to tennis SmartCourt sessions whose clip counter reports
            // every video empty.
            if (item.getOrigin() == SessionOrigin.SmartCourt && item.getSportType() == SportType.Tennis && isSession) {
                if (((ActivitiesDumpInfo.SessionDumpItem)item).getClipCounter().isAllVideosEmpty()) {
                    set.add(SessionContentType.StatsOnly);
                }
            }

            if (item.getOrigin() == SessionOrigin.LiveStream) {
                set.add(SessionContentType.MyBroadcasts);
            }
        }

        final ArrayList<SessionContentType> result = new ArrayList<>(set);
        Collections.sort(result);

        return result;
    }

    public List<SportType> getUserSportList() {
        return AldeViaUtils.getCurrentProfile().getSports();
    }

    /**
     * Trims each user's names in place, so the passed objects change, and both names must be
     * non-null. A user is kept when the joined name is not blank, does not contain "test test"
     * (case-sensitive) and owns a session found among the session items. Example: first name "
     * Ann " and last name "" become "Ann", giving "Ann ", which is kept if Ann owns such a
     * session.
     */
    public ArrayList<UsersDumpInfo.UserDump> sortOpponentsList(List<UsersDumpInfo.UserDump> allInvolvedInSessions) {
        final ArrayList<UsersDumpInfo.UserDump> sortedArray = new ArrayList<>();
        for (UsersDumpInfo.UserDump userDump : allInvolvedInSessions) {

            userDump.setFirstName(userDump.getFirstName().trim());
            userDump.setLastName(userDump.getLastName().trim());

            final StringBuilder fullName = new StringBuilder();
            fullName.append(!TextUtils.isEmpty(userDump.getFirstName().trim()) ? userDump.getFirstName() : "").append(" ")
                    .append(!TextUtils.isEmpty(userDump.getLastName().trim()) ? userDump.getLastName() : "");

            if (!TextUtils.isEmpty(fullName.toString().trim()) && !fullName.toString().contains("test test") && isOpponentContainsInAnySession(userDump)) {
                sortedArray.add(userDump);
            }
        }

        // Sorting uses only the first name, ignoring case, so users with the same first name are
        // ordered by no other field.
        Collections.sort(sortedArray, (o1, o2) -> o1.getFirstName().compareToIgnoreCase(o2.getFirstName()));
        return sortedArray;
    }

    /**
     * Returns true at the first owned session id that matches a session item. Clip items never
     * count.
     */
    private boolean isOpponentContainsInAnySession(UsersDumpInfo.UserDump opponent) {
        for (ActivitiesDumpInfo.DumpItem item : mDumpItemsList) {
            for (UsersDumpInfo.OwnedSessions ownedSession : opponent.getOwnedSessions()) {
                if (item instanceof ActivitiesDumpInfo.SessionDumpItem && ownedSession.getSessionId() == item.getSessionId()) {
                    return true;
                }
            }
        }

        return false;
    }

    public List<FacilityMinimalInfo> getFacilityMinInfos() {
        return mFacilityMinInfoList;
    }

    /**
     * Gathers distinct non-empty names in first-seen order. The custom session names of the first
     * filter opponent who is the current user or a known pupil come first, followed by the names
     * of the session items.
     */
    public List<ISimpleItem> getSessionNames() {
        final List<String> list = new ArrayList<>();
        final List<Long> coachesPupils = new ArrayList<>();
        coachesPupils.add(AldeViaUtils.getCurrentProfile().getUserID());
        for (Long pupilId : AldeViaUtils.getLastKnownCoachPupils()) {
            coachesPupils.add(pupilId);
        }

        for (UsersDumpInfo.UserDump userDump : mFilter.getAllOpponentsList()) {
            if (!coachesPupils.contains(userDump.getUserId())) {
                continue;
            }

            for (UsersDumpInfo.OwnedSessions ownedSession : userDump.getOwnedSessions()) {
                final String sessionName = ownedSession.getCustomSessionName();
                if (!TextUtils.isEmpty(sessionName) && !list.contains(sessionName)) {
                    list.add(sessionName);
                }
            }

            // After the first matching user, no other users are checked, so their custom names are
            // never read.
            break;
        }

        for (ActivitiesDumpInfo.DumpItem item : mDumpItemsList) {
            if (!(item instanceof ActivitiesDumpInfo.SessionDumpItem)) {
                continue;
            }

            final String sessionName = (((ActivitiesDumpInfo.SessionDumpItem) item).getSessionName());
            if (!TextUtils.isEmpty(sessionName) && !list.contains(sessionName)) {
                list.add(sessionName);
            }
        }

        final List<ISimpleItem> result = new ArrayList<>();
        for (final String name : list) {
            // Each name is wrapped as a simple item whose id is always null.
            result.add(new ISimpleItem() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public Long getId() {
                    return null;
                }
            });
        }

        return result;
    }

    /**
     * Returns the index of the first opponent whose display name equals the selected opponent's
     * name, ignoring case, or -1 if none matches. A selected opponent must be set on the filter.
     */
    public int getSelectedOpponentIndex(ArrayList<ISimpleName> opponents) {
        for (int i = 0; i < opponents.size(); i++) {
            ISimpleName opponent = opponents.get(i);
            if (opponent.getNameToDisplay().equalsIgnoreCase(getFilter().getUserOpponent().getNameToDisplay())) {
                return i;
            }
        }

        return -1;
    }
}
