/*
 * Holds a Gson-mapped description of a drill session: its id, per-drill statistics, mode, goal
 * criteria, stroke and time goals, difficulty, and the drill configurations used. Values are set
 * only by deserialization, since neither class has setters or constructors with arguments. Enum
 * fields are matched by the string codes in their annotations. Primitive fields missing from the
 * JSON keep their defaults of 0 or false, and missing objects and lists stay null.
 */
package com.aldevia.main.models.session.info;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.models.session.statistics.DrillStatistics;

import java.util.Date;
import java.util.List;

public class DrillSessionInfo {

    /**
     * How a drill's goal is judged; the JSON code "1" maps to STROKE_BASED, and an unknown code
     * gives null.
     */
    public enum DrillCriteriaType{
        @SerializedName("0") TIME_BASED,
        @SerializedName("1") STROKE_BASED,
        @SerializedName("2") FREE_STYLE
    }

    public enum DrillMode{
        @SerializedName("0")CORPORATIVE,
        @SerializedName("1")HEADTOHEAD
    }

    /**
     * The code "-1" is reserved for UNDEFINED, so a difficulty the server reports as -1 is not the
     * same as a missing one, which yields null.
     */
    public enum DrillDifficultyType{
        @SerializedName("-1") UNDEFINED,
        @SerializedName("0") LOW,
        @SerializedName("1") MEDIUM,
        @SerializedName("2") HARD
    }

    @SerializedName("sessionId")
    private long sessionId;

    @SerializedName("drillStatistics")
    private List<DrillStatistics> drillStatistics;

    @SerializedName("mode")
    private DrillMode mode;

    @SerializedName("criteriaType")
    private DrillCriteriaType criteriaType;

    /**
     * Stays 0 when absent; together with timeGoal it describes the goal named by criteriaType.
     */
    @SerializedName("strokeGoal")
    private int strokeGoal;

    /**
     * Kept as the raw string from the payload; nothing in this class parses it into a duration.
     */
    @SerializedName("timeGoal")
    private String timeGoal;

    @SerializedName("difficultyType")
    private DrillDifficultyType difficultyType;

    /**
     * Configurations tied to this session, read from "drillConfigurations"; null if the key is
     * absent.
     */
    @SerializedName("drillConfigurations")
    private List<DrillConfiguration> drillConfigurations;

    /**
     * One stored drill setup with owner, parent configuration, timestamps, ids for facility, mode
     * and criteria, goals and display flags. It has read-only getters.
     */
    public static class DrillConfiguration{

        @SerializedName("id")
        private long id;

        @SerializedName("name")
        private String name;

        @SerializedName("ownerUserId")
        private long ownerUserId;

        @SerializedName("parentConfigurationId")
        private long parentConfigurationId;

        @SerializedName("creationTimeUTC")
        private Date creationTimeUTC;

        @SerializedName("lastModifiedTimeUTC")
        private Date lastModifiedTimeUTC;

        @SerializedName("drillFacilityId")
        private long drillFacilityId;

        @SerializedName("drillModeId")
        private long drillModeId;

        @SerializedName("drillCriteriaId")
        private long drillCriteriaId;

        /**
         * A plain integer rather than DrillDifficultyType, so callers must map it themselves if
         * they need the enum.
         */
        @SerializedName("difficultyLevel")
        private int difficultyLevel;

        @SerializedName("strokesGoal")
        private int strokesGoal;

        @SerializedName("timeGoal")
        private String timeGoal;

        @SerializedName("sortPriority")
        private int sortPriority;

        @SerializedName("isDoublesCourtSize")
        private boolean isDoublesCourtSize;

        @SerializedName("isHidden")
        private boolean isHidden;

        @SerializedName("isFavorite")
        private boolean isFavorite;

        @SerializedName("isCustomName")
        private boolean isCustomName;

        @SerializedName("isAldeViaDrill")
        private boolean isAldeViaDrill;

        /**
         * Explicitly null, so getSessionIds returns null rather than an empty list when the
         * payload has no "sessionIds".
         */
        @SerializedName("sessionIds")
        private List<Long> sessionIds = null;

        public Date getCreationTimeUTC() {
            return creationTimeUTC;
        }

        public int getDifficultyLevel() {
            return difficultyLevel;
        }

        public long getDrillCriteriaId() {
            return drillCriteriaId;
        }

        public long getDrillFacilityId() {
            return drillFacilityId;
        }

        public long getDrillModeId() {
            return drillModeId;
        }

        public long getId() {
            return id;
        }

        public boolean isCustomName() {
            return isCustomName;
        }

        public boolean isDoublesCourtSize() {
            return isDoublesCourtSize;
        }

        public boolean isFavorite() {
            return isFavorite;
        }

        public boolean isHidden() {
            return isHidden;
        }

        public boolean isAldeViaDrill() {
            return isAldeViaDrill;
        }

        public Date getLastModifiedTimeUTC() {
            return lastModifiedTimeUTC;
        }

        public String getName() {
            return name;
        }

        public long getOwnerUserId() {
            return ownerUserId;
        }

        public long getParentConfigurationId() {
            return parentConfigurationId;
        }

        public List<Long> getSessionIds() {
            return sessionIds;
        }

        public int getSortPriority() {
            return sortPriority;
        }

        public int getStrokesGoal() {
            return strokesGoal;
        }

        public String getTimeGoal() {
            return timeGoal;
        }
    }

    public List<DrillStatistics> getDrillStatistics() {
        return drillStatistics;
    }

    public DrillCriteriaType getCriteriaType() {
        return criteriaType;
    }

    public DrillDifficultyType getDifficultyType() {
        return difficultyType;
    }

    public List<DrillConfiguration> getDrillConfigurations() {
        return drillConfigurations;
    }

    public DrillMode getMode() {
        return mode;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getStrokeGoal() {
        return strokeGoal;
    }

    public String getTimeGoal() {
        return timeGoal;
    }
}
