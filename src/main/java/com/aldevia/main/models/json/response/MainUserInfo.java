/*
 * Maps a user record whose JSON keys are capitalized, such as UserID and IsMale, onto private
 * fields; only the parent-activation flag has a getter.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.UserType;

public class MainUserInfo {
    @SerializedName("IsActivatedByParent")
    private boolean isActivatedByParent;

    @SerializedName("Email")
    private String email;

    @SerializedName("UserType")
    private UserType type;

    /**
     * Reads false when the key is absent, since the field is a primitive.
     */
    public boolean getIsActivatedByParent() {
        return isActivatedByParent;
    }

    @SerializedName("UserID")
    private long userID;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("FacebookId")
    private long facebookId;

    @SerializedName("IsMale")
    private boolean isMale;


}
