/*
 * Holds a Gson-mapped dump of one user's activities over a period: top-level sport, user, pupil
 * ids, time bounds and a list of dump items. Each item carries facility, court, origin and
 * activity type. Clip and session subclasses add their own video or session details. Item start
 * and end times both come from getOrderDate, so a subclass that overrides it changes both. Clip
 * counters and court roles are nested value types that the items expose through getters.
 */
package com.aldevia.main.models.session.info;

import com.google.gson.annotations.SerializedName;
import com.aldevia.common.entities.broadcastcenter.BCCourtRole;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.consts.enums.VideoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivitiesDumpInfo {

    /**
     * Gson fills this from the JSON key "sport", so renaming the field is safe but changing the
     * annotation value breaks parsing.
     */
    @SerializedName("sport")
    SportType sportType;
    @SerializedName("userId")
    long userId;
    @SerializedName("pupilIds")
    List<Long> pupilIds;
    /**
     * Bounds of the dumped period, read from "timeFrom" and "timeTo"; they stay null when the
     * payload omits those keys.
     */
    @SerializedName("timeFrom")
    Date dateTimeFrom;
    @SerializedName("timeTo")
    Date dateTimeTo;
    /**
     * Read from the JSON key "items" and declared with the base DumpItem element type.
     */
    @SerializedName("items")
    List<DumpItem> dumpItemList;

    public List<DumpItem> getDumpItemList() {
        return dumpItemList;
    }

    public Date getDateTimeFrom() {
        return dateTimeFrom;
    }

    public Date getDateTimeTo() {
        return dateTimeTo;
    }

    /**
     * One activity entry; getStartTime and getEndTime both go through getOrderDate, so overriding
     * that getter is how a subtype picks its time.
     */
    public static class DumpItem {

        @SerializedName("orderDate")
        private Date orderDate;
        @SerializedName("timeZone")
        private String timeZone;
        @SerializedName("facilityId")
        private long facilityId;
        @SerializedName("facilityName")
        private String facilityName;
        @SerializedName("court")
        private DumpInfoCourt court;
        @SerializedName("sport")
        private SportType sportType;
        @SerializedName("origin")
        private SessionOrigin origin;
        @SerializedName("sessionId")
        private long sessionId;
        @SerializedName("stationId")
        private long stationId;
        /**
         * Parsed from "activityType" through the string codes on ActivityType; an unrecognised
         * code leaves this null.
         */
        @SerializedName("activityType")
        private ActivityType type;

        public Date getOrderDate() {
            return orderDate;
        }

        public long getFacilityId() {
            return facilityId;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public SportType getSportType() {
            return sportType;
        }

        public SessionOrigin getOrigin() {
            return origin;
        }

        public long getSessionId() {
            return sessionId;
        }

        public DumpInfoCourt getCourt() {
            return court;
        }

        public ActivityType getType() {
            return type;
        }

        /**
         * Start of the activity in milliseconds, from its order date; 0 without one.
         */
        public long getStartTime() {
            return getOrderDate() == null ? 0 : getOrderDate().getTime();
        }

        /**
         * A dump item carries one time, so its end is its start.
         */
        public long getEndTime() {
            return getStartTime();
        }

        /**
         * Gson matches the annotation value, not the constant name, so a payload value of "2"
         * becomes CLIP_COACH.
         */
        public enum ActivityType {
            @SerializedName("0")SESSION,
            @SerializedName("1")CLIP_EDITED,
            @SerializedName("2")CLIP_COACH,
            @SerializedName("3")CLIP_MANUAL;
        }
    }


    /**
     * Adds the video id and type and the clip's own start and end dates. It does not override
     * getOrderDate, so its start and end times still come from orderDate rather than
     * clipStartedIn.
     */
    public static class ClipDumpItem extends DumpItem{
        @SerializedName("videoId")
        private long videoId;
        @SerializedName("videoType")
        private VideoType videoType;
        @SerializedName("clipStartedIn")
        private Date clipStartedIn;
        @SerializedName("clipEndedIn")
        private Date clipEndedIn;


        public Date getClipStartedIn() {
            return clipStartedIn;
        }


        public Date getClipEndedIn() {
            return clipEndedIn;
        }

        public long getVideoId() {
            return videoId;
        }

        public VideoType getVideoType() {
            return videoType;
        }

    }

    /**
     * Adds session name, mini type, sign-in data, court details and clip counters to a dump item.
     */
    public static class SessionDumpItem extends DumpItem{

        @SerializedName("sessionName")
        private String sessionName;
        @SerializedName("sessionType")
        private SessionGroupedType.SessionMiniType sessionType;
        @SerializedName("sessionStartedIn")
        private Date sessionStartedIn;
        @SerializedName("sessionEndedIn")
        private Date sessionEndedIn;
        @SerializedName("vodType")
        private VODPayType vodType;
        @SerializedName("loginId")
        private long loginId;
        @SerializedName("loginName")
        private String loginName;
        @SerializedName("signedIn")
        private Date signedIn;
        @SerializedName("signedOut")
        private Date signedOut;
        @SerializedName("courtNumber")
        private int courtNumber;
        @SerializedName("courtDescription")
        private String courtDescription;
        @SerializedName("clipCounters")
        private ClipCounters clipCounter;

        public String getSessionName() {
            return sessionName;
        }

        /**
         * Swaps orderDate for sessionStartedIn, so getStartTime and getEndTime both return the
         * session start. Without that date they return 0.
         */
        @Override
        public Date getOrderDate() {
            return sessionStartedIn;
        }

        public VODPayType getVodType() {
            return vodType;
        }

        /**
         * Creates empty counters on first call when the payload had none, so callers can chain
         * calls without a null check. A fresh instance has all counts at 0, so isClipsEmpty
         * reports true.
         */
        public ClipCounters getClipCounter() {
            if(clipCounter == null) {
                clipCounter = new ClipCounters();
            }
            return clipCounter;
        }

        public SessionGroupedType.SessionMiniType getSessionType() {
            return sessionType;
        }

        /**
         * A missing session type counts as not a drill; only ServeDrill and StrokeDrill return
         * true.
         */
        public boolean isDrill(){
            if (getSessionType() == null) {
                return false;
            }
            switch (getSessionType()){
                case ServeDrill:
                case StrokeDrill:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Per-session clip totals; counts that are absent from the JSON stay 0.
     */
    public static class ClipCounters {

        @SerializedName("sessionId")
        int sessionId;
        @SerializedName("coachClipsCount")
        int coachClipsCount;
        @SerializedName("editedClipsCount")
        int editedClipsCount;
        @SerializedName("highlightsClipsCount")
        int highlightsClipsCount;
        @SerializedName("clipsFromEventsCount")
        int clipsFromEventsCount;
        @SerializedName("manualClipsCount")
        int manualClipsCount;
        @SerializedName("smartCourtCamerasCount")
        int smartCourtCamerasCount;

        /**
         * Sums only event, coach, edited and highlight clips, leaving out manual clips and
         * smart-court cameras. For example, 3 manual clips and 0 of the rest still gives true.
         */
        public boolean isClipsEmpty(){
            return clipsFromEventsCount + coachClipsCount + editedClipsCount + highlightsClipsCount <= 0;
        }

        public int getManualClipsCount() {
            return manualClipsCount;
        }

        /**
         * Checks all six counters, so the same 3 manual clips make this false. A single camera
         * count of 1 also makes it false.
         */
        public boolean isAllVideosEmpty() {
            return clipsFromEventsCount <= 0 && coachClipsCount <= 0 && editedClipsCount <= 0 && highlightsClipsCount <= 0
                    && manualClipsCount <= 0 && smartCourtCamerasCount <= 0;
        }

        public int getHighlightsClipsCount() {
            return highlightsClipsCount;
        }
    }

    /**
     * Court data whose roles arrive as raw integer ids and are turned into BCCourtRole values only
     * on request.
     */
    public static class DumpInfoCourt{
        @SerializedName("id")
        private long id;

        @SerializedName("roles")
        private List<Integer> roles;

        @SerializedName("courtNumber")
        private String courtNumber;

        @SerializedName("displayName")
        private String displayName;

        @SerializedName("technicalDescription")
        private String technicalDescription;
        @SerializedName("qrMobileStationId")
        private long qrMobileStationId;
        @SerializedName("smartCourtStationId")
        private long smartCourtStationId;
        @SerializedName("adminMobileStationId")
        private long adminMobileStationId;
        @SerializedName("livestreamStationId")
        private long livestreamStationId;

        /**
         * Builds a new list on each call, mapping each id in order through
         * BCCourtRole.Companion.getCourtRole. Changes to the returned list do not touch the stored
         * ids.
         */
        public List<BCCourtRole> getRoles() {
            List<BCCourtRole> list = new ArrayList<>();
            for(Integer roleId : roles){
                list.add(BCCourtRole.Companion.getCourtRole(roleId));
            }
            return list;
        }
    }
}
