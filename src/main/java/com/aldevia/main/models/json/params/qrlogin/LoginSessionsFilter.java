/*
 * Request filter that selects sessions by login ids and by whether they are ongoing, serialized by
 * Gson under the annotated keys.
 */
package com.aldevia.main.models.json.params.qrlogin;

import com.google.gson.annotations.SerializedName;

public class LoginSessionsFilter {

    @SerializedName("SessionIds")
    private long[] sessionIDs;
    @SerializedName("StationIds")
    private long[] stationIDs;
    @SerializedName("LoginIds")
    private long[] loginIDs;
    @SerializedName("IsOnlyOngoingSessions")
    private boolean isOnlyOngoingSession;

    /**
     * Only the login ids and the flag are set here, and the session and station ids stay null.
     * Calling with no ids stores an empty array, not null.
     */
    public LoginSessionsFilter(boolean isOnlyOngoingSession, long... login_ids) {
        this.loginIDs = login_ids;
        this.isOnlyOngoingSession = isOnlyOngoingSession;
    }
}
