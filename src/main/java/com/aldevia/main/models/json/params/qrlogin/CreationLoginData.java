/*
 * Carries the options for creating a login session, which Gson serializes under the keys
 * shouldAutodirector, shouldStreaming and type. Values are set in the constructor and read through
 * getters, and no setters exist.
 */
package com.aldevia.main.models.json.params.qrlogin;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SessionGroupedType;

public class CreationLoginData {

    @SerializedName("shouldAutodirector")
    private boolean autodirector;

    @SerializedName("shouldStreaming")
    private boolean shouldStream;

    @SerializedName("type")
    private SessionGroupedType.SessionMiniType type;

    /**
     * The arguments come in the order autodirector, stream flag, session type. Since both flags
     * are booleans, swapping them at a call site still compiles.
     */
    public CreationLoginData(boolean autodirector, boolean shouldStream, SessionGroupedType.SessionMiniType sessionMiniType) {
        this.shouldStream = shouldStream;
        this.type = sessionMiniType;
        this.autodirector = autodirector;
    }

    public boolean isShouldStream() {
        return shouldStream;
    }

    public SessionGroupedType.SessionMiniType getType() {
        return type;
    }

    public boolean isAutodirector() {
        return autodirector;
    }
}
