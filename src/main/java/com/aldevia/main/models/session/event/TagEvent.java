/*
 * Models one tag recorded in a session as Gson reads it from JSON, together with the nested user,
 * team label, player label, group and source records it points to. Annotated record fields accept
 * a camelCase and a PascalCase key; outside TagTeamLabel the camelCase one is the written name.
 * The tag's kind is split over systemTagType and customTagType: getSystemTagType picks one by the
 * system type's isCustom flag, and getType turns the result into a display enum through
 * TagTypeWrapper for the current sport. Start and end times with offsets, display time and display
 * name are derived on read from the stored fields.
 */
package com.aldevia.main.models.session.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.IDisplayEnum;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.consts.enums.tags.sports.BasketballTag;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.tagging.CustomTagType;
import com.aldevia.main.models.tagging.ISessionTag;
import com.aldevia.main.models.tagging.SystemTagType;
import com.aldevia.main.models.tagging.TagType;
import com.aldevia.main.utils.gson.Skippable;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TagEvent implements ISessionTag {

    @SerializedName(alternate = "Id", value = "id")
    private long id;

    /**
     * Raw tag bounds as received; getStartTimeWOffset and getEndTimeWOffset shift them by the tag
     * type's offsets, and getCreationTime falls back to the start.
     */
    @SerializedName(alternate = "StartTimeMilSec", value = "startTimeMilSec")
    private long startTimeMilSec;

    @SerializedName(alternate = "EndTimeMilSec", value = "endTimeMilSec")
    private long endTimeMilSec;

    @SerializedName(alternate = "SessionId", value = "sessionId")
    private long sessionId;

    @SerializedName(alternate = "ActionGroupId", value = "actionGroupId")
    private long actionGroupId;

    @SerializedName(alternate = "ActionGroupCustomName", value = "actionGroupCustomName")
    private String actionGroupCustomName;

    @SerializedName(alternate = "CreationDateTime", value = "creationDateTime")
    private Date creationDateTime;

    @SerializedName(alternate = "CreatorUserId", value = "creatorUserId")
    private long creatorUserId;

    @SerializedName(alternate = "TaggedActionUser", value = "taggedActionUser")
    private TagUser taggedActionUser;

    @SerializedName(alternate = "TaggedTargetUser", value = "taggedTargetUser")
    private TagUser taggedTargetUser;

    @SerializedName(alternate = "DeletingUserId", value = "deletingUserId")
    private long deletingUserId;

    @SerializedName(alternate = "ActionTeamLabelId", value = "actionTeamLabelId")
    private long actionTeamLabelId;

    @SerializedName(alternate = "TaggedTargetPlayerLabelId", value = "taggedTargetPlayerLabelId")
    private long taggedTargetPlayerLabelId;

    @SerializedName(alternate = "TaggedActionPlayerLabelId", value = "taggedActionPlayerLabelId")
    private long taggedActionPlayerLabelId;

    @SerializedName(alternate = "TaggedTargetPlayerId", value = "taggedTargetPlayerId")
    private long taggedTargetPlayerId;

    @SerializedName(alternate = "TaggedActionPlayerId", value = "taggedActionPlayerId")
    private long taggedActionPlayerId;

    @SerializedName(alternate = "DeletionDateTime", value = "deletionDateTime")
    private Date deletionDateTime;

    /**
     * Kind of tag as a system type; when its isCustom flag is set the real type is in
     * customTagType, which getSystemTagType returns instead, and setType keeps the two fields in
     * step.
     */
    @SerializedName(alternate = "TagType", value = "tagType")
    protected SystemTagType systemTagType;

    @SerializedName(alternate = "SourceType", value = "sourceType")
    private int sourceType;

    @SerializedName(alternate = "CustomTagType", value = "customTagType")
    private CustomTagType customTagType;

    @SerializedName(alternate = "ActionTeamLabel", value = "actionTeamLabel")
    private TagTeamLabel actionTeamLabel;

    @SerializedName(alternate = "CreatorUser", value = "creatorUser")
    private TagUser creatorUser;

    @SerializedName(alternate = "DeletingUser", value = "deletingUser")
    private TagUser deletingUser;

    @SerializedName(alternate = "CustomName", value = "customName")
    private String customName;

    @SerializedName(alternate = "IsDeleted", value = "isDeleted")
    private boolean isDeleted;

    /**
     * Mapped from the JSON codes declared on EventVisibility; an unmatched code leaves it null,
     * since Gson's enum adapter returns null for unknown names.
     */
    @SerializedName(alternate = "VisibilityId", value = "visibilityId")
    private EventVisibility visibilityId;

    @SerializedName(alternate = "VisibilityType", value = "visibilityType")
    private VisibilityType visibilityType;

    @SerializedName(alternate = "DistanceCoveredDuringAction", value = "distanceCoveredDuringAction")
    private double distanceCoveredDuringAction;

    @SerializedName(alternate = "TaggedActionPlayerLabel", value = "taggedActionPlayerLabel")
    private TagPlayerLabel taggedActionPlayerLabel;

    @SerializedName(alternate = "TaggedTargetPlayerLabel", value = "taggedTargetPlayerLabel")
    private TagPlayerLabel taggedTargetPlayerLabel;

    @SerializedName(alternate = "Source", value = "source")
    private TagSourceType source;

    @SerializedName(alternate = "ActionGroup", value = "actionGroup")
    private ActionGroup actionGroup;

    @SerializedName(alternate = "MatchStartTimeMilSec", value = "matchStartTimeMilSec")
    private long matchStartTimeMilSec;

    @SerializedName(alternate = "MatchEndTimeMilSec", value = "matchEndTimeMilSec")
    private long matchEndTimeMilSec;

    protected SportType sport;

    /**
     * Optional override for getCreationTime; null until setTimeToDisplay is called, and no method
     * resets it.
     */
    private Long startTimeToDisplay;

    /**
     * Cached result of TagTypeWrapper.fromComplex, filled lazily by getType or eagerly by setType;
     * it stays null when no wrapper matches, so getType repeats the lookup on each call in that
     * case.
     */
    private TagTypeWrapper tagTypeWrapper;


    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * True only for a non-custom type whose display name equals bookmark ignoring case; getType is
     * evaluated for each side of the check.
     */
    public boolean isBookmark() {
        return !(getType() instanceof CustomTagType) && (getType().getName().equalsIgnoreCase("bookmark"));
    }

    public ActionGroup getActionGroup() {
        return actionGroup;
    }

    public void setActionGroup(ActionGroup actionGroup) {
        this.actionGroup = actionGroup;
    }

    @Override
    public void setSport(SportType sport) {
        this.sport = sport;
    }

    @Override
    public SportType getSport() {
        return sport;
    }

    @Override
    public long getStartTimeWOffset() {
        // The type's start offset is subtracted, so with startTimeMilSec 10000 and an offset of
        // 2000 the result is 8000; getSystemTagType must not return null here.
        return startTimeMilSec - getSystemTagType().getStartTimeOffsetMilSec();
    }

    @Override
    public long getEndTimeWOffset() {
        // Mirrors the start: with endTimeMilSec 15000 and an end offset of 3000 the result is
        // 18000.
        return endTimeMilSec + getSystemTagType().getEndTimeOffsetMilSec();
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public IUser getPrimaryPlayer() {
        // The primary player is the tagged action user; the target user and player labels play no
        // part.
        return taggedActionUser;
    }

    @Override
    public IDisplayEnum getType() {
        // Computed once and kept, so a later setSport does not change a wrapper already found.
        if(tagTypeWrapper == null)
            tagTypeWrapper = TagTypeWrapper.fromComplex(getSystemTagType().getId(), sport);

        // A system type that has a wrapper for this sport is shown through that wrapper.
        if(!(getSystemTagType() instanceof CustomTagType) && tagTypeWrapper != null){
            return tagTypeWrapper;
        }

        // Reached for a custom type or when no wrapper matched; the cast succeeds only for custom
        // types, so a system type with no wrapper prints the exception and the method returns
        // null.
        try {
            return (CustomTagType) getSystemTagType();
        } catch (ClassCastException ex){
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    public <T extends ISimpleEnum> void setType(T t) {
        // Looks up with t's value and the current sport, so the sport should be set first; the
        // result also replaces any wrapper getType had cached.
        tagTypeWrapper = TagTypeWrapper.fromComplex(t.getValue(), sport);
        // Switches to a custom type only when no wrapper matches. If a wrapper matches, a custom
        // tag becomes a system tag of that type; otherwise systemTagType and customTagType are
        // left unchanged.
        if(tagTypeWrapper == null && t instanceof CustomTagType) {
            customTagType = (CustomTagType) t;
            systemTagType = SystemTagType.Custom.create();
        } else if(tagTypeWrapper != null && systemTagType.isCustom()) {
            // Reached only when the stored type is custom; a system tag already in place keeps its
            // previous systemTagType even though the wrapper now follows t.
            systemTagType = new SystemTagType(t.getValue());
        }
    }

    /**
     * @return custom name for a named bookmark, custom name followed by the type name for a basketball period,
     * type name otherwise
     */
    @Override
    public String getDisplayName() {
        IDisplayEnum displayEnum;
        // getType is called once and held in displayEnum for the checks that follow. Example: a
        // basketball Period tag with custom name 2 yields 2, a space and the Period type name; a
        // bookmark with a null custom name falls through to the Period check and then to the plain
        // type name.
        return (displayEnum = getType()) instanceof CustomTagType ? displayEnum.getName() :
                isBookmark() && getCustomName() != null ? getCustomName() :
                displayEnum.equals(BasketballTag.Period) ?
                    getCustomName() + " " + displayEnum.getName() : displayEnum.getName();
    }

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public long getCreationTime() {
        // Example: after setTimeToDisplay(5000) this returns 5000 whatever startTimeMilSec holds;
        // before any call it returns startTimeMilSec.
        return startTimeToDisplay != null ? startTimeToDisplay : startTimeMilSec;
    }

    public void setTimeToDisplay(long timeMs) {
        startTimeToDisplay = timeMs;
    }

    /**
     * Group id and name come from the flat actionGroupId and actionGroupCustomName fields, not
     * from the nested actionGroup object.
     */
    @Override
    public long getGroupId() {
        return actionGroupId;
    }

    @Override
    public String getGroupName() {
        return actionGroupCustomName;
    }


    @Override
    public String getCustomName(){
        return customName;
    }

    /**
     * Stores by cast, so callers must pass a String; any other CharSequence throws
     * ClassCastException.
     */
    public void setCustomName(CharSequence customName) {
        this.customName = (String) customName;
    }

    public TagType getSystemTagType() {
        // Chooses customTagType when the system type is flagged custom; systemTagType itself must
        // be non-null, and the custom branch returns null if no custom type was received or set.
        return systemTagType.isCustom() ? customTagType : systemTagType;
    }

    @Override
    public EventVisibility getTagVisibilityType() {
        return visibilityId;
    }

    @Override
    public IUser getCreatorUser() {
        return creatorUser;
    }

    @Override
    public TagTeamLabel getTeamLabel() {
        return actionTeamLabel;
    }

    public void setVisibility(EventVisibility visibility) {
        visibilityId = visibility;
    }

    public int getSourceType() {
        return sourceType;
    }

    @Override
    public TagSourceType getSrc() {
        return source;
    }

    @Override
    public <U extends IUser> void setupPlayer(List<U> userList) {
    }


    /**
     * User record for the creator, deleting, action and target users; maps profilePicture to the
     * IUser image URL.
     */
    public static class TagUser implements IUser {
        @SerializedName(alternate = "FirstName", value = "firstName")
        private String firstName;

        @SerializedName(alternate = "LastName", value = "lastName")
        private String lastName;

        @SerializedName(alternate = "ProfilePicture", value = "profilePicture")
        private String profilePicture;

        @SerializedName(alternate = "Birthday", value = "birthday")
        private Date birthday;

        @SerializedName(alternate = "Email", value = "email")
        private String email;

        @SerializedName(alternate = "CountryId", value = "countryId")
        private long countryId;

        @SerializedName(alternate = "CityId", value = "cityId")
        private long cityId;

        @SerializedName(alternate = "CountryStateId", value = "countryStateId")
        private long countryStateId;

        @SerializedName(alternate = "CountryName", value = "countryName")
        private String countryName;

        @SerializedName(alternate = "CityName", value = "cityName")
        private String cityName;

        @SerializedName(alternate = "CountryIso", value = "countryIso")
        private String countryIso;

        @SerializedName(alternate = "MeasuringUnit", value = "measuringUnit")
        private MeasurementUnit measuringUnit;

        @SerializedName(alternate = "UserType", value = "userType")
        private UserType userType;

        @SerializedName(alternate = "Id", value = "id")
        private long id;

        @SerializedName(alternate = "IsMale", value = "isMale")
        private boolean isMale;


        @Override
        public UserType getType() {
            return userType;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getFirstName() {
            return firstName;
        }

        @Override
        public String getLastName() {
            return lastName;
        }

        @Override
        public String getImageUrl() {
            return profilePicture;
        }
    }

    /**
     * Membership row of a user in a group, as nested in ActionGroup.groupUsers; holds data only.
     */
    public static class TagGroupUser {
        @SerializedName(alternate = "Id", value = "id")
        private long id;

        @SerializedName(alternate = "GroupId", value = "groupId")
        private long groupId;

        @SerializedName(alternate = "UserId", value = "userId")
        private long userId;

        @SerializedName(alternate = "UserType", value = "userType")
        private UserType userType;

        @SerializedName(alternate = "IsRecievingWorkoutEmail", value = "isRecievingWorkoutEmail")
        private boolean isRecievingWorkoutEmail;

        @SerializedName(alternate = "IsAcceptedInvitation", value = "isAcceptedInvitation")
        private boolean isAcceptedInvitation;

    }

    /**
     * Team label of a tag; unlike the other records its PascalCase key is the primary name Gson
     * writes, with camelCase accepted as an alternate.
     */
    public static class TagTeamLabel implements ISimpleEnum {
        @SerializedName(alternate = "id", value = "Id")
        private long id;

        @Expose
        @SerializedName(alternate = "name", value = "Name")
        private String name;

        @Expose
        @SerializedName(alternate = "sourceType", value = "SourceType")
        @Skippable
        private int sourceType;

        @Expose
        @SerializedName(alternate = "aldeViaGroupId", value = "AldeViaGroupId")
        @Skippable
        private long aldeViaGroupId;

        @Expose
        @SerializedName(alternate = "identityType", value = "IdentityType")
        private TeamLabelType type;

        @SerializedName(alternate = "source", value = "Source")
        private TagSourceType source;

        /**
         * Used only by the HOME and AWAY constants, which carry a localized name and a type but id
         * 0.
         */
        private TagTeamLabel(String name, TeamLabelType type) {
            this.name = name;
            this.type = type;
        }

        public TagTeamLabel() {}

        public long getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Ordinal of the label type: Undefined 0, Home 1, Away 2, matching the JSON codes declared
         * on TeamLabelType.
         */
        @Override
        public int getValue() {
            return getType().ordinal();
        }

        public TeamLabelType getType() {
            return type;
        }

        /**
         * Equality and hash use only the label type, so any two Home labels compare equal whatever
         * their id or name, and HOME and AWAY match deserialized labels of the same side; getType
         * must be non-null for hashCode.
         */
        @Override
        public int hashCode() {
            return getType().hashCode();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TagTeamLabel && ((TagTeamLabel) o).getType() == getType();
        }

        public enum TeamLabelType {
            @SerializedName("0") Undefined,
            @SerializedName("1") Home,
            @SerializedName("2") Away
        }

        /**
         * Built at class initialization from app resources, so this class must not load before the
         * resources are available.
         */
        public static final TagTeamLabel HOME = new TagTeamLabel(AldeViaApp.getAppResources().getString(R.string.tagging_team_home), TeamLabelType.Home);
        public static final TagTeamLabel AWAY = new TagTeamLabel(AldeViaApp.getAppResources().getString(R.string.tagging_team_away), TeamLabelType.Away);
    }

    /**
     * Adapts a player label to IUser: the label's name serves as the last name, first name and
     * image are empty strings, and the type is always Player.
     */
    public static class TagPlayerLabel implements IUser {
        @SerializedName(alternate = "Name", value = "name")
        private String name;

        @SerializedName(alternate = "TeamLabelId", value = "teamLabelId")
        private long teamLabelId;

        @SerializedName(alternate = "SourceType", value = "sourceType")
        private long sourceType;

        @SerializedName(alternate = "Id", value = "id")
        private long id;

        @SerializedName(alternate = "AldeViaPlayerId", value = "aldeViaPlayerId")
        private long aldeViaPlayerId;

        @SerializedName(alternate = "LastName", value = "lastName")
        private String lastName;

        @SerializedName(alternate = "FirstName", value = "firstName")
        private String firstName;

        @SerializedName(alternate = "Source", value = "source")
        private TagSourceType source;

        @SerializedName(alternate = "TeamLabel", value = "teamLabel")
        private TagTeamLabel teamLabel;

        public String getName() {
            return name;
        }

        @Override
        public UserType getType() {
            return UserType.Player;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getFirstName() {
            return "";
        }

        @Override
        public String getLastName() {
            return name;
        }

        @Override
        public String getImageUrl() {
            return "";
        }

        /**
         * Two labels are equal when their ids match, regardless of name or team; hashCode hashes
         * the same id to stay consistent.
         */
        @Override
        public boolean equals(Object o){
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            TagPlayerLabel that = (TagPlayerLabel) o;

            return id == that.id;
        }

        @Override
        public int hashCode() {

            return Objects.hash(id);
        }
    }

    /**
     * Where a tag came from: an origin platform and a capture category, each read from numeric
     * JSON codes; an unknown code leaves the field null.
     */
    public static class TagSourceType {
        @SerializedName(alternate = "Id", value = "id")
        private long id;

        @SerializedName(alternate = "OriginType", value = "originType")
        private TagOriginType origin;
        @SerializedName(alternate = "Source", value = "source")
        private String source;
        @SerializedName(alternate = "CategoryType", value = "categoryType")
        private TagCategoryType category;

        public TagCategoryType getCategory() {
            return category;
        }

        public TagOriginType getOrigin() {
            return origin;
        }

        public enum TagCategoryType {
            @SerializedName("0") OBSOLETE,
            @SerializedName("1") ONLINETAGGING,
            @SerializedName("2") OFFLINETAGGING,
            @SerializedName("3") AUTOTAGGING
        }

        public enum TagOriginType {
            @SerializedName("0") UNDEFINED,
            @SerializedName("1") WEB,
            @SerializedName("2") IOS,
            @SerializedName("3") ANDROID,
            @SerializedName("4") OLD_OCR,
            @SerializedName("5") MATCHSCORER,
            @SerializedName("6") TENNIS_TICKER,
            @SerializedName("8") DAKTRONICS,
            @SerializedName("9") SPORT_RADAR,
            @SerializedName("100") OCR,
            @SerializedName("200") SCORE_BOARD_YOLO,
            @SerializedName("300") SPORT_ZCAST
        }
    }

    /**
     * Adapts a group to IUser: groupId is the id, groupName the first name, the last name is null
     * and the type is always Group.
     */
    public static class ActionGroup implements IUser {

        @SerializedName(alternate = "GroupId", value = "groupId")
        private long groupId;

        @SerializedName(alternate = "GroupName", value = "groupName")
        private String groupName;

        @SerializedName(alternate = "GroupDescription", value = "groupDescription")
        private String groupDescription;

        @SerializedName(alternate = "GroupType", value = "groupType")
        private int groupType;

        @SerializedName(alternate = "FacilityId", value = "facilityId")
        private long facilityId;

        @SerializedName(alternate = "ImgURL", value = "imgURL")
        private String imgURL;

        @SerializedName(alternate = "GroupUsers", value = "groupUsers")
        private List<TagGroupUser> groupUsers = null;

        @Override
        public UserType getType() {
            return UserType.Group;
        }

        @Override
        public long getId() {
            return groupId;
        }

        @Override
        public String getFirstName() {
            return groupName;
        }

        @Override
        public String getLastName() {
            return null;
        }

        @Override
        public String getImageUrl() {
            return imgURL;
        }
    }

    /**
     * Visibility type record as received, with an id and a text value.
     */
    public static class VisibilityType {
        @SerializedName(alternate = "Id", value = "id")
        private long id;

        @SerializedName(alternate = "Visibility", value = "visibility")
        private String visibility;
    }
}
