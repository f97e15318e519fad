/*
 * Holds a user's id, name and type as read from the JSON keys named in the annotations; the type
 * is kept as a plain string.
 */
package com.aldevia.main.models.mobilelogin;

import com.google.gson.annotations.SerializedName;

/**
 * Model describes personal information
 */
@Deprecated
public class UserMinimalInfo
{
    @SerializedName("id")
    private long id;

    @SerializedName("userName")
    private String userName;

    @SerializedName("type")
    private String type;

    public long getId()
    {
        return id;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getType()
    {
        return type;
    }


}
