package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

/**
 * Encoded as ContextClass, kotlinx adds a discriminator naming the subclass.
 */
@kotlinx.serialization.Serializable
sealed class ContextClass {

    /**
     * Property names are the JSON keys verbatim; renaming one changes the wire format.
     */
    @kotlinx.serialization.Serializable
    data class ContextGoCameraSettingsEvent(
        val LiveCourtId: Long,
        val LiveStationId: Long,
        val Type: Long,
        val Settings: ContextGoMobileCameraSettings,
        val TimeStamp: String? = null,
    ) : ContextClass()

    /**
     * Not a ContextClass subtype. Defaults 20 and 110 apply only when the key is absent.
     */
    @kotlinx.serialization.Serializable
    data class ContextGoMobileCameraSettings(
        val ZoomValue: Double,
        val ExposureValue: Double,
        val ExposureTimeMilliseconds: Int? = 20,
        val Gain: Int? = 110,
        val Battery: ContextGoMobileBattery? = null,
        val Preferences: ContextGoMobilePreferences? = null,
        val Mode: ContextGoMobileMode,
        val AntiFlicker: ContextGoMobileAntiFlicker,
        val Focus: ContextGoMobileFocus,
        val NoiseReduction: ContextGoMobileNoiseReduction,
        val WhiteBalance: ContextGoMobileWhiteBalance,
    )
}
