/*
 * Holds the hub, method name and payload of a message to send.
 */
package com.aldevia.common.communication.signalr.signalrevents

import com.aldevia.common.communication.signalr.SignalRHub

class SignalROutgoingEvent(val hub: SignalRHub, val method: String, val data: Any)
