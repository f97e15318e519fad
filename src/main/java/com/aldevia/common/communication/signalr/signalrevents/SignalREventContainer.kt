/*
 * Pairs a SignalREvent type with an optional payload; its ID is the payload's ID, or -1 when the
 * payload is null.
 */
package com.aldevia.common.communication.signalr.signalrevents

import com.aldevia.common.communication.signalr.SignalREvent

class SignalREventContainer<T : BaseSignalREvent>(val type: SignalREvent, val data: T?) : BaseSignalREvent() {
    override val ID: Long
        get() = data?.ID ?: -1L
}
