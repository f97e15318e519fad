/*
 * Read-only view of a session within a login, covering its ids, times, name, type, recording,
 * tracking and streaming flags, and its state with the reason for that state.
 */
package com.aldevia.main.models.mobilelogin;

import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionStateReasonTypes;
import com.aldevia.main.consts.enums.SessionStateTypes;

import java.util.Date;

public interface ILoginSession {
    long getId();

    long getLoginId();

    boolean isRecording();

    Date getStartTime();

    Date getEndTime();

    String getName();

    SessionGroupedType.SessionMiniType getType();

    boolean isTracking();

    boolean isStreaming();

    SessionStateTypes getStateType();

    SessionStateReasonTypes getStateReason();
}
