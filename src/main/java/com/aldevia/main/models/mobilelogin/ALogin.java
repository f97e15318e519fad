package com.aldevia.main.models.mobilelogin;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.models.IUser;
import com.aldevia.main.web.AldeViaApi;

import java.util.ArrayList;
import java.util.List;

public abstract class ALogin implements ILogin<LoginUser> {

    @SerializedName("Users")
    private List<LoginUser> users;

    @Override
    public List<LoginUser> getAllUsers() {
        // Returns the held list itself, not a copy.
        return users;
    }

    @Override
    public void setAllUserts(final List<LoginUser> users) {
        // Copies the list, so later changes to the argument do not reach this login.
        this.users = new ArrayList<>(users);
    }

    /**
     * @return a list of all users that are not groups.
     */
    public List<LoginUser> getUsersOnly() {
        // Null entries and groups are dropped, so every user returned is non-null.
        final List<LoginUser> result = new ArrayList<>();
        for (final LoginUser user : getAllUsers()) {
            if (user != null && user.getType() != UserType.Group) {
                result.add(user);
            }
        }
        return result;
    }

    /**
     * @return getUsersOnly, but only users with both a first and a last name
     */
    public List<IUser> getPlayersOnly() {
        final List<IUser> result = new ArrayList<>();
        for (final IUser user : getUsersOnly()) {
            // we only give valid users
            if (!TextUtils.isEmpty(user.getFirstName()) && !TextUtils.isEmpty(user.getLastName())) {
                result.add(user);
            }
        }
        return result;
    }

    /**
     * @return a list of the non-group users that have not logged out, excluding followers.
     */
    public List<LoginUser> getActiveUsers() {
        final List<LoginUser> result = new ArrayList<>();
        for (final LoginUser user : getUsersOnly()) {
            // A logout at or after the login marks the user as gone. E.g. login 1000 with logout
            // 900 counts as active, but logout 1000 does not.
            if ((user.getLogoutTime() != null && user.getLogoutTime().getTime() >= user.getLoginTime().getTime())
                    || user.getType() == UserType.Follower) {
                continue;
            }
            result.add(user);
        }
        return result;
    }

    /**
     * @return only valid group users
     */
    public List<LoginUser> getGroups() {
        final List<LoginUser> result = new ArrayList<>();
        for (final LoginUser user : getAllUsers()) {
            if (user != null && user.getType() == UserType.Group) {
                result.add(user);
            }
        }
        return result;
    }

    /**
     * @return if the current user is an admin in this Login
     */
    public boolean isUserAdmin() {
        if (getUsersOnly() != null) {
            for (final LoginUser user : getUsersOnly()) {
                // The first entry with the app user's id decides; later entries with the same id
                // are ignored.
                if (user != null && user.getId() == AldeViaApi.getAldeViaUserId()) {
                    return user.isAdmin();
                }
            }
        }
        return false;
    }

    /**
     * @return if this Login has a club manager user
     */
    public boolean isClubManagerOnCourt() {
        if (getUsersOnly() != null) {
            for (final LoginUser user : getUsersOnly()) {
                if (user != null && user.getType() == UserType.ClubManager) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return if the user is still joined to this login
     */
    public boolean isUserJoined() {
        boolean result = false;
        if (getUsersOnly() != null) {
            for (final LoginUser user : getUsersOnly()) {
                if (user != null && user.getId() == AldeViaApi.getAldeViaUserId()) {
                    // Uses the same joined rule as getActiveUsers, but followers count here and
                    // only the first matching entry is checked.
                    result = (user.getLogoutTime() == null || user.getLogoutTime().getTime() < user.getLoginTime().getTime());
                    break;
                }
            }
        }
        return result;
    }

    /**
     * @return true if an active user is an Umpire
     */
    public boolean isUmpirePresent() {
        boolean result = false;
        // Only active users count, so a logged-out umpire is ignored.
        for (final LoginUser user : getActiveUsers()) {
            if (user.getType() == UserType.Umpire) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * @return the user of this logged in user or null if not exists.
     */
    public <T extends IUser> T getThisUser() {
        // The cast is unchecked. A T that LoginUser does not implement fails with
        // ClassCastException where the caller assigns the result.
        if (getUsersOnly() != null) {
            for (final LoginUser user : getUsersOnly()) {
                // Unlike isUserJoined, this keeps looking past a logged-out entry with the same id
                // and returns the first joined one.
                if (user != null && user.getId() == AldeViaApi.getAldeViaUserId()
                        && (user.getLogoutTime() == null || user.getLogoutTime().getTime() < user.getLoginTime().getTime())) {
                    //noinspection unchecked
                    return (T) user;
                }
            }
        }
        return null;
    }
}
