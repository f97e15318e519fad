/*
 * Maps a group: its ID, name, image, sport, deleted flag and coach entries. Each GroupCoach holds
 * the group ID, a coach flag and a nested GroupCoachInfo with the person's names, ID and picture
 * URL. Callers reach a coach's details through getCoaches, then getInfo.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SportType;

import java.util.List;

public class GroupInfo {

    @SerializedName("GroupCoaches")
    private List<GroupCoach> coaches;

    @SerializedName("GroupId")
    private long id;

    @SerializedName("ImgURL")
    private String imageUrl;

    /**
     * Deleted groups stay in the payload with this flag set, so callers must check isDeleted()
     * themselves if they want to skip them.
     */
    @SerializedName("IsDeleted")
    private boolean isDeleted;

    @SerializedName("GroupName")
    private String name;

    @SerializedName("Sport")
    private SportType sportType;

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public SportType getSportType() {
        return sportType;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public String getName() {
        return name;
    }

    public List<GroupCoach> getCoaches() {
        return coaches;
    }

    /**
     * An entry in the group's coach list. Its isCoach flag comes from "IsGroupCoach", so a listed
     * entry is not necessarily marked as a coach.
     */
    public static class GroupCoach {
        /**
         * Static nested holder for the person's names, ID and profile picture URL, read from the
         * "UserInfo" key.
         */
        public static class GroupCoachInfo {

            @SerializedName("FirstName")
            private String firstName;

            @SerializedName("ID")
            private long id;

            @SerializedName("LastName")
            private String lastName;

            @SerializedName("ProfilePictureURL")
            private String pictureUrl;

            public long getId() {
                return id;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }
        }

        /**
         * Repeats the group's ID on each coach entry, taken from that entry's own "GroupId" key.
         */
        @SerializedName("GroupId")
        private long groupID;

        @SerializedName("IsGroupCoach")
        private boolean isCoach;

        @SerializedName("UserInfo")
        private GroupCoachInfo info;

        public long getGroupID() {
            return groupID;
        }

        public boolean isCoach() {
            return isCoach;
        }

        public GroupCoachInfo getInfo() {
            return info;
        }
    }
}
