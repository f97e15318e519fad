/*
 * Static helpers turn a session or a user into display strings: a location line with court and
 * facility, a summary line with date, time, session type and video info, and a capitalized full
 * name. The class has no fields, so no state is kept between calls and the helpers can be called
 * in any order.
 */
package com.aldevia.main.providers;

import android.text.TextUtils;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.StringUtils;

import java.util.Date;
import java.util.Locale;

public class SessionInfoProvider {
    /**
     * Joins the court name and facility name with ", " and leaves out an empty part. A null
     * session gives "". Example: court "Court 2" and facility "Central" give "Court 2, Central",
     * and a missing station gives "Central". The facility itself must be non-null.
     */
    public static String getStationInfo(Session session) {
        final StringBuilder stationInfo = new StringBuilder();
        if (session != null) {
            if (session.getStation() != null && !TextUtils.isEmpty(session.getStation().getCourtName())) {
                stationInfo.append(session.getStation().getCourtName());
            }

            if (!TextUtils.isEmpty(session.getFacility().getName())) {
                if (stationInfo.length() > 0) {
                    stationInfo.append(", ");
                }

                stationInfo.append(session.getFacility().getName());
            }
        }

        return stationInfo.toString();
    }

    /**
     * Builds "MMM dd, time | type", adding " | video info" for analytics videos, with the date
     * formatted in the facility's time zone.
     */
    public static String getSessionDetails(Session session, FullSessionMedia sessionMedia, VideoContainer selectedVideoContainer) {
        if (session == null) {
            return "";
        }

        Date date = session.getStartTime();
        // The selected video's start time replaces the session start only when the video is not
        // analytics and has a start time.
        if (selectedVideoContainer != null && selectedVideoContainer.getType() != VideoType.ANALYTICS
                && selectedVideoContainer.getStartTime() != null) {
            date = selectedVideoContainer.getStartTime();
        }

        final StringBuilder sessionInfo = new StringBuilder();
        sessionInfo.append(DateUtils.formatDate("MMM dd", date, session.getFacility().getTimeZone())).append(", ")
                .append(DateUtils.formatDate(DateUtils.getDefaultTimeFormat(), date, session.getFacility().getTimeZone()));

        final SessionGroupedType.SessionMiniType sessionMiniType = session.getSessionType();
        String sessionName = sessionMiniType != null ?
                AldeViaUtils.getSessionType(sessionMiniType, session.getSport()).getName(session.getSport())
                : "";
        // A live-stream session with no resolved type name shows the live session label instead.
        if (TextUtils.isEmpty(sessionName) && session.getSessionOrigin() == SessionOrigin.LiveStream) {
            sessionName = AldeViaApp.getContext().getString(R.string.live_session);
        }

        sessionInfo.append(" | ").append(sessionName);

        // For a selected analytics video with media present, more than one analytic video shows
        // the count in the angles string (three videos give that string formatted with 3). A
        // single video shows the container's type name.
        if (selectedVideoContainer != null && selectedVideoContainer.getTypeName() != null && selectedVideoContainer.getType() == VideoType.ANALYTICS && sessionMedia != null) {
            sessionInfo.append(" | ").append(sessionMedia.getAnalyticVideos().size() > 1 ?
                    String.format(Locale.getDefault(), AldeViaApp.getAppResources().getString(R.string.session_cameras_angles), sessionMedia.getAnalyticVideos().size()) :
                    selectedVideoContainer.getTypeName());
        }

        return sessionInfo.toString();
    }

    /**
     * Returns "" when either name is null. Each non-empty name goes through
     * StringUtils.capitalizeFirst, and groups use only the first name. Other users always get
     * first + " " + last, so an empty last name leaves a trailing space.
     */
    public static <T extends IUser> String getUserFullname(T user) {
        String fullname = "";

        if (user.getFirstName() == null || user.getLastName() == null) {
            return fullname;
        }

        String firstName = "";
        if (!user.getFirstName().isEmpty()) {
            firstName = StringUtils.capitalizeFirst(user.getFirstName());
        }

        if (user.getType() != UserType.Group) {
            String lastName = "";
            if (!user.getLastName().isEmpty()) {
                lastName = StringUtils.capitalizeFirst(user.getLastName());
            }

            fullname = firstName + " " + lastName;
        } else {
            fullname = firstName;
        }


        return fullname;
    }
}
