package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

@Serializable
abstract class ContextClass {

    @Serializable
    class ContextGoMobileCameraSettings {

        @Serializable
        data class ContextGoMobileBattery(
            val Level: Int,
            val Charging: Boolean
        )

        @Serializable
        data class ContextGoMobileFocus(
            val Id: Long,
            val Name: String
        )

        @Serializable
        data class ContextGoMobileMode(
            val Id: Long,
            val Name: String
        )
    }
}
