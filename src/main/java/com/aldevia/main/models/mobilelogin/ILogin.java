/*
 * Contract for a login that exposes its id, its station id and its list of users.
 */
package com.aldevia.main.models.mobilelogin;

import com.aldevia.main.models.IUser;

import java.util.List;

public interface ILogin<T extends IUser> {

    long getId();

    public long getStationId();

    public List<T> getAllUsers();

    public void setAllUserts(final List<T> users);
}
