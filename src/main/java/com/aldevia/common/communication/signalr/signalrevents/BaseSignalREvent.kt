/*
 * Serializable abstract base that adds a mutable raw-body string, empty by default, to the event
 * identifier contract.
 */
package com.aldevia.common.communication.signalr.signalrevents

import com.aldevia.common.entities.livestream.IEventIdentificator
import kotlinx.serialization.Serializable

@Serializable
abstract class BaseSignalREvent:
    IEventIdentificator {
    var rawEventBody: String = ""
}
