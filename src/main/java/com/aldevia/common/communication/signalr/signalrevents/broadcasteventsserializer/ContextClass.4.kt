package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

@Serializable
sealed class ContextClass {

    /**
     * Property names are the serialized keys, so renaming one changes the format. Fields
     * defaulting to null may be missing from input; the rest are required.
     */
    @Serializable
    data class ContextGoMobileCameraSettings(
        val ZoomValue: Double,
        val ExposureValue: Double,
        val ExposureTimeMilliseconds: Int? = null,
        val Gain: Int? = null,
        val Battery: ContextGoMobileBattery? = null,
        val Preferences: ContextGoMobilePreferences? = null,
        val Mode: ContextGoMobileMode,
        val AntiFlicker: ContextGoMobileAntiFlicker,
        val Focus: ContextGoMobileFocus,
        val NoiseReduction: ContextGoMobileNoiseReduction,
        val WhiteBalance: ContextGoMobileWhiteBalance,
    ) {
        @Serializable
        data class ContextGoMobileAntiFlicker(
            val Id: Long,
            val Name: String
        )

    }
}
