/*
 * Presents a group as an IUser of type Group, returning the group name as both first and last name
 * and the logo as the image URL.
 */
package com.aldevia.main.models;

import com.aldevia.main.consts.enums.UserType;

public abstract class AGroup implements IUser {

    /**
     * Private and not reassigned anywhere in this class, so getId returns -1.
     */
    private long groupId = -1L;

    private String groupName;

    private String groupLogo;

    //region constructor

    public AGroup(String groupName) {
        this.groupName = groupName;
    }
    //endregion

    //region class: IUser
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
        return groupName;
    }

    @Override
    public String getImageUrl() {
        return groupLogo;
    }
    //endregion
}
