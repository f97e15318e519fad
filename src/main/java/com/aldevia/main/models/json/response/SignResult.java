/*
 * Holds a result code, a parental activation state, a parent email and nested user data, all read
 * from a JSON response.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

public class SignResult {
    @SerializedName("Result")
    private int responseResult;
    @SerializedName("ParentActivationState")
    private int parentalState;
    @SerializedName("User")
    private LoginUserData userData;
    private String ParentEmail;

    public String getParentEmail() {
        return ParentEmail;
    }

    public LoginUserData getUserData() {
        return userData;
    }

    public int getParentalState() {
        return parentalState;
    }

    /**
     * Static nested, so Gson can build it without an enclosing SignResult. The user id is kept as
     * a String here, not a number.
     */
    public static class LoginUserData {

        @SerializedName("UserID")
        private String userId;
        @SerializedName("FirstName")
        private String userFName;
        @SerializedName("LastName")
        private String userLName;
        @SerializedName("Email")
        private String userEmail;
        @SerializedName("ProfilePicture")
        private String userImageUrl;

        public String getUserId() {
            return userId;
        }

        public String getUserFName() {
            return userFName;
        }

        public String getUserLName() {
            return userLName;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }
    }
}
