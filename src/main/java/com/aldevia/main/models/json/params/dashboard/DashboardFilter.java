/*
 * Builds the filter object that is serialized to JSON for a dashboard request: date range, sport,
 * surface, lefty opponents, session kind, opponent and several include flags. Each date is held
 * twice, as a Date for the app and as an encoded string for the wire, and the two date setters
 * rewrite the string whenever the Date changes. The constructor fills a default range from early
 * 2014 until the moment of construction and sets the session kind to ALL, leaving surface, lefty
 * and opponent null.
 */
package com.aldevia.main.models.json.params.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Represents the filter that is sent to the server once a request is made.
 */
public class DashboardFilter {

    //region DashboardSessionSuperType

    public enum DashboardSessionSuperType implements ISimpleEnum {
        @SerializedName("0")
        ALL,
        @SerializedName("1")
        MATCH,
        @SerializedName("2")
        PRACTICE;

        private String name;

        /**
         * name() already works here because the Enum superclass constructor has stored the
         * constant name first; MATCH becomes "match" before capitalizeFirst.
         */
        private DashboardSessionSuperType() {
            this.name = StringUtils.capitalizeFirst(name().toLowerCase());
        }

        private DashboardSessionSuperType(String name) {
            this.name = name;
        }

        @Override
        public int getValue() {
            // The numeric value comes from the SerializedName on the enum constant.
            try {
                SerializedName serialName = getDeclaringClass().getField(name()).getAnnotation(SerializedName.class);
                return Integer.valueOf(serialName.value());
            } catch (NoSuchFieldException e) {
                // getField looks up a constant that exists by construction, so the checked
                // exception is only rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getName() {
            return name;
        }
    }

    //endregion

    //region SurfaceType

    public enum SurfaceType {
        @SerializedName("1")
        CLAY,
        @SerializedName("2")
        CARPET,
        @SerializedName("3")
        GRASS,
        @SerializedName("4")
        HARD,
        /**
         * The two-word surfaces pass their label explicitly; the others derive it from the
         * constant name, e.g. CLAY gives "clay" before capitalizeFirst.
         */
        @SerializedName("5")
        DEBRIEFINGROOM("Debriefing room"),
        @SerializedName("6")
        GREENCLAY("Green clay");

        private String name;

        private SurfaceType() {
            this.name = StringUtils.capitalizeFirst(name().toLowerCase());
        }

        private SurfaceType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    //endregion

    @Expose
    private boolean IsGetCoachPupilLogins = false;
    @Expose
    private boolean IsGetDebriefSessions = false;
    @Expose
    private boolean IsGetLiveStreamSessions = false;
    @Expose
    private boolean IsGetLoginsWithoutEndtime = false;
    @Expose
    private boolean IsGetManualSessions = false;
    @Expose
    private boolean IsGetVideoOnly = false;
    /**
     * The field has the same name as the enum type and shadows it inside this class, so the
     * initializer has to use the fully qualified enum name.
     */
    @Expose
    private SportType SportType = com.aldevia.main.consts.enums.SportType.Tennis;

    private Date startTimeUTC;
    @Expose
    @SerializedName("StartTimeUtc")
    private String startTimeRepresentation;

    private Date endTimeUTC;
    @Expose
    @SerializedName("EndTimeUtc")
    private String endTimeRepresentation;

    @Expose
    @SerializedName("SurfaceType")
    private SurfaceType surfaceType;
    @Expose
    @SerializedName("IsLeftyOpponents")
    private Boolean isLefty;
    @Expose
    @SerializedName("SessionsType")
    private DashboardSessionSuperType sessionType;
    @Expose
    @SerializedName("OpponentUserId")
    private Long opponentId;

    /**
     * Creates a new instance of the class, which includes the default values.
     */
    public DashboardFilter() {
        // Start with a date that is somewhere in the past.
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day and the default time zone; with the
        // default lenient calendar, day 0 of January 2014 resolves to the last day of December
        // 2013.
        calendar.set(Calendar.YEAR, 2014);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 0);
        startTimeUTC = calendar.getTime();
        startTimeRepresentation = DateUtils.encodeLegacyDate(startTimeUTC);

        // End time is right now.
        endTimeUTC = new Date();
        endTimeRepresentation = DateUtils.encodeLegacyDate(endTimeUTC);

        // Null here means not set; with Gson's default settings, null fields are left out of the
        // JSON.
        surfaceType = null;
        isLefty = null;
        sessionType = DashboardSessionSuperType.ALL;
    }

    public Date getStartTimeUTC() {
        return startTimeUTC;
    }

    public void setStartTimeUTC(Date startTimeUTC) {
        this.startTimeUTC = startTimeUTC;
        // Re-encodes at once so the string that is sent always matches the Date held here.
        startTimeRepresentation = DateUtils.encodeLegacyDate(startTimeUTC);
    }

    public Date getEndTimeUTC() {
        return endTimeUTC;
    }

    public void setEndTimeUTC(Date endTimeUTC) {
        this.endTimeUTC = endTimeUTC;
        endTimeRepresentation = DateUtils.encodeLegacyDate(endTimeUTC);
    }

    public SurfaceType getSurfaceType() {
        return surfaceType;
    }

    public void setSurfaceType(SurfaceType surfaceType) {
        this.surfaceType = surfaceType;
    }

    public DashboardSessionSuperType getSessionType() {
        return sessionType;
    }

    public void setSessionType(DashboardSessionSuperType sessionType) {
        this.sessionType = sessionType;
    }

    public Long getOpponentId() {
        return opponentId;
    }

    public void setOpponentId(Long opponentId) {
        this.opponentId = opponentId;
    }

    public Boolean getLefty() {
        return isLefty;
    }

    public void setLefty(Boolean isLefty) {
        this.isLefty = isLefty;
    }

}
