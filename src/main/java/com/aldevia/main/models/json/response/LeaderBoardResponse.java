/*
 * Maps a leaderboard reply: a total user count and a list of ranked records. Each record holds the
 * user, their rank, the session country and a whole-number statistic value. The nested types are
 * non-static inner classes, so each instance is bound to an enclosing instance and is only read
 * through getters.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderBoardResponse {

    /**
     * The total comes from the server separately from the records list, so it can differ from
     * getLeaderBoardRecords().size().
     */
    @SerializedName("TotalUsersCount")
    private int totalUsersCount;

    @SerializedName("LeaderBoardRecords")
    private List<LeaderBoardRecords> leaderBoardRecords;

    public int getTotalUsersCount() {
        return totalUsersCount;
    }

    public List<LeaderBoardRecords> getLeaderBoardRecords() {
        return leaderBoardRecords;
    }

    public class LeaderBoardRecords {

        @SerializedName("User")
        private User user;

        /**
         * The rank is the server's placing, kept as given; nothing here checks it against the
         * order of the list.
         */
        @SerializedName("LeaderboardRankPlacing")
        private int leaderboardRankPlacing;

        @SerializedName("SessionCountry")
        private SessionCountry sessionCountry;

        /**
         * Stored as an int, so the statistic is kept as a whole number.
         */
        @SerializedName("StatisticValue")
        private int statisticValue;

        public int getLeaderboardRankPlacing() {
            return leaderboardRankPlacing;
        }

        public User getUser() {
            return user;
        }

        public SessionCountry getSessionCountry() {
            return sessionCountry;
        }

        public int getStatisticValue() {
            return statisticValue;
        }

        /**
         * Only the country's name is mapped.
         */
        public class SessionCountry {

            @SerializedName("Name")
            private String name;

            public String getName() {
                return name;
            }
        }

        public class User {

            @SerializedName("ProfilePicture")
            private String profilePicture;

            @SerializedName("FirstName")
            private String firstName;

            @SerializedName("LastName")
            private String lastName;

            /**
             * The "UserID" key is read into a long ID; the record also carries the picture URL and
             * the user's first and last names.
             */
            @SerializedName("UserID")
            private long id;

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getProfilePicture() {
                return profilePicture;
            }

            public long getId() {
                return id;
            }
        }

    }
}
