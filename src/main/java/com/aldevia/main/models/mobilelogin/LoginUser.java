/*
 * Holds a logged-in user or a group as read by Gson from the annotated JSON keys, and exposes it
 * through IUser. getFname and getLname fall back to a localized guest string through the app
 * context when a name is missing. The IUser name getters return the group name for group entries.
 * Activity comes from the login and logout times, and the admin flag counts only while the user is
 * active.
 */
package com.aldevia.main.models.mobilelogin;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.models.IUser;

import java.util.Date;

@SuppressWarnings({"SameReturnValue", "unused"})
public class LoginUser implements IUser {
    @SerializedName("LoginId")
    private long loginID;

    @SerializedName("UserType")
    private UserType type;

    @SerializedName("ID")
    private long id;

    @SerializedName("IsLoginAdmin")
    private boolean isAdmin;

    @SerializedName("FirstName")
    private String fname;

    @SerializedName("LastName")
    private String lname;

    @SerializedName("Email")
    private String email;

    @SerializedName("ProfilePictureURL")
    private String profileImageUrl;

    @SerializedName("GroupName")
    private String groupName;

    @SerializedName("LoginTime")
    private Date loginTime;

    @SerializedName("LogoutTime")
    private Date logoutTime;

    /* Use Only for Group */
    public LoginUser(String name) {
        // Both fname and groupName get the name, so getFname and getFirstName return the same
        // value; the id, times and email keep their defaults.
        type = UserType.Group;
        fname = name;
        groupName = name;
        isAdmin = false;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getFname() {
        // A null first name becomes the guest string, so getFname never returns null, unlike
        // getFirstName for non-group users.
        return fname == null ? AldeViaApp.Companion.getContext().getString(R.string.guest) : fname;
    }

    public String getLname() {
        return lname == null ? AldeViaApp.Companion.getContext().getString(R.string.guest) : lname;
    }

    public String getEmail() {
        return email;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getLoginID() {
        return loginID;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public Date getLogoutTime() {
        return logoutTime;
    }

    public boolean isAdmin() {
        // The stored admin flag only counts while isActive holds, so a logged-out admin reports
        // false.
        return isAdmin && isActive();
    }

    @Override
    public int hashCode() {
        return (int) getId();
    }

    @Override
    public UserType getType() {
        return type;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getFirstName() {
        return type == UserType.Group ? groupName : fname;
    }

    @Override
    public String getLastName() {
        return type == UserType.Group ? groupName : lname;
    }

    @Override
    public String getImageUrl() {
        return profileImageUrl;
    }

    public boolean isActive() {
        // Active when no logout is recorded, or when the logout is earlier than the login: a
        // logout at 1000 ms and a login at 2000 ms means the user logged in again after logging
        // out.
        return (getLogoutTime() == null) || (getLogoutTime().getTime() < getLoginTime().getTime());
    }
}
