package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

@Serializable
abstract class ContextClass {

    /**
     * Property names become the serialized keys exactly as written, so renaming one changes the
     * expected field name.
     */
    @Serializable
    class ContextGoMobileCameraSettings {

        @Serializable
        data class ContextGoMobileNoiseReduction(
            val Id: Long,
            val Name: String
        )

        @Serializable
        data class ContextGoMobileWhiteBalance(
            val Id: Long,
            val Name: String
        )

        @Serializable
        data class ContextGoMobilePreferences(
            val SoundOn: Boolean,
            val ShowDebugOverlay: Boolean
        )

    }

}
