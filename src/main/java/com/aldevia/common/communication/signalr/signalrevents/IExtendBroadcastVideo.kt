/*
 * Broadcast video contract extended with a nullable delivery type, a list of BroadcastAngle
 * entries and a court id.
 */
package com.aldevia.common.communication.signalr.signalrevents

import com.aldevia.common.entities.livestream.BroadcastAngle
import com.aldevia.common.entities.livestream.IBroadcastVideo

interface IExtendBroadcastVideo:
    IBroadcastVideo {
    val deliveryType: String?
    val angles: List<BroadcastAngle>
    val courtId: Long
}
