/*
 * Holds the QR-login settings payload as deserialized by kotlinx.serialization and turns it into
 * the Settings entity through map(). Time-like fields arrive as strings and are converted with
 * toTimeMillis during mapping. QR-specific session lengths win over the general ones, and three
 * time fields fall back to fixed defaults when absent.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.Settings
import com.aldevia.common.extensions.toTimeMillis
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * With default Json settings, only minSessionLengthQr, maxSessionLengthQr and qrJoinStopTime may
 * be left out of the payload, because they are the only fields with a default; every other key
 * must appear, though its value may be null.
 */
@Serializable
data class SettingsDTO(
    val isCloudQrStation: Boolean?,
    val wifiName: String?,
    val wifiPassword: String?,
    val timeZone: String?,
    val partnershipId: Int?,
    val supportedSessionTypes: List<Int>?,
    val useOnlyPremiumVideoOnDemand: Boolean?,
    val useOnlyPremiumBroadcasting: Boolean?,
    val hasPremiumLiveStreaming: Boolean?,
    val videoOnDemandSupported: Boolean?,
    val videoOnDemandEnabled: Boolean?,
    val videoOnDemandDefaultType: Int?,
    val videoOnDemandToggleableType: Boolean?,
    val videoOnDemandMinDurationInSeconds: Int?,
    val videoOnDemandMaxDurationInSeconds: Int?,
    val stationServiceTime: String?,
    val activityPatchingTimeout: String?,
    val minSessionLength: String?,
    val maxSessionLength: String?,
    val minSessionLengthQr: String? = null,
    val maxSessionLengthQr: String? = null,
    val dailyActivityTerminationTime: String?,
    val dailyMaintenanceRestartTime: String?,
    val weeklyMaintenanceRestartTime: String?,
    val weeklyMaintenanceRestartDayOfWeek: Int?,
    val morningActivityStartUpTime: String?,
    val qrJoinStopTime: String? = null
) : KMMMappable<Settings> {

    /**
     * Copies the non-time fields unchanged, nulls included, and converts each time string only
     * when it is non-null, so a missing time stays null unless a fallback follows.
     */
    override fun map(): Settings {
        // Only dailyActivityTerminationTime and morningActivityStartUpTime (0L) and qrJoinStopTime
        // (TWENTY_FIVE_MINUTES) get fixed fallbacks here. For example, a payload without
        // qrJoinStopTime maps to 1,500,000.
        return Settings(
            isCloudQrStation = isCloudQrStation,
            wifiName = wifiName,
            wifiPassword = wifiPassword,
            timeZone = timeZone,
            partnershipId = partnershipId,
            supportedSessionTypes = supportedSessionTypes,
            useOnlyPremiumVideoOnDemand = useOnlyPremiumVideoOnDemand,
            useOnlyPremiumBroadcasting = useOnlyPremiumBroadcasting,
            hasPremiumLiveStreaming = hasPremiumLiveStreaming,
            videoOnDemandSupported = videoOnDemandSupported,
            videoOnDemandEnabled = videoOnDemandEnabled,
            videoOnDemandDefaultType = videoOnDemandDefaultType,
            videoOnDemandToggleableType = videoOnDemandToggleableType,
            videoOnDemandMinDurationInSeconds = videoOnDemandMinDurationInSeconds,
            videoOnDemandMaxDurationInSeconds = videoOnDemandMaxDurationInSeconds,
            stationServiceTime = stationServiceTime?.toTimeMillis(),
            activityPatchingTimeout = activityPatchingTimeout?.toTimeMillis(),
            // QR-specific session lengths take precedence over the general ones
            minSessionLength = minSessionLengthQr?.toTimeMillis() ?: minSessionLength?.toTimeMillis(),
            maxSessionLength = maxSessionLengthQr?.toTimeMillis() ?: maxSessionLength?.toTimeMillis(),
            dailyActivityTerminationTime = dailyActivityTerminationTime?.toTimeMillis() ?: 0L,
            dailyMaintenanceRestartTime = dailyMaintenanceRestartTime?.toTimeMillis(),
            weeklyMaintenanceRestartTime = weeklyMaintenanceRestartTime?.toTimeMillis(),
            weeklyMaintenanceRestartDayOfWeek = weeklyMaintenanceRestartDayOfWeek,
            morningActivityStartUpTime = morningActivityStartUpTime?.toTimeMillis() ?: 0L,
            qrJoinStopTime = qrJoinStopTime?.toTimeMillis() ?: TWENTY_FIVE_MINUTES.toLong()
        )
    }

    companion object {
        /**
         * 25 × 60 × 1000 = 1,500,000 milliseconds. This fits in an Int, and map() widens it to
         * Long for qrJoinStopTime.
         */
        const val TWENTY_FIVE_MINUTES = 25 * 60 * 1000
    }
}
