/*
 * Lists the reply kinds for multistation stop-activity requests, serialized as digit strings.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MultistationResponseType {
    /**
     * Serial names, not ordinals, set the wire values, so reordering the entries keeps the
     * encoding unchanged.
     */
    @SerialName("0")
    DefaultNull,
    @SerialName("1")
    MultiStationStopActivityRequestAck,
    @SerialName("2")
    MultiStationStopActivityRequestReject,
    @SerialName("3")
    MultiStationStopActivityAck,
    @SerialName("4")
    MultiStationStopActivityReject
}
