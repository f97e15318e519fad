/*
 * Describes a user by type, id, first and last name and image URL.
 */
package com.aldevia.main.models;

import com.aldevia.main.consts.enums.UserType;

public interface IUser {

    UserType getType();

    long getId();

    String getFirstName();

    String getLastName();

    String getImageUrl();
}
