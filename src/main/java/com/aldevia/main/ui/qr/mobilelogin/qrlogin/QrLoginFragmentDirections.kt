/*
 * Builds the navigation actions that lead away from the QR login screen, each one wrapping an
 * action id and its arguments. Callers use the companion factory functions, which return private
 * data classes that implement NavDirections, so the concrete types stay hidden. Each class builds
 * a fresh Bundle every time its arguments are read. The Bundle keys must match the argument names
 * declared for the destination. Enum-typed arguments are stored as Parcelable or Serializable,
 * chosen by a runtime check on their class.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.main.R
import com.aldevia.main.consts.enums.SportType
import java.io.Serializable

class QrLoginFragmentDirections private constructor() {
    companion object {
        /**
         * smartCourtIds is kept as the same array reference. Because arrays compare by identity,
         * two of these directions with equal court ids in different arrays are not equal as data
         * classes.
         */
        fun qrLoginToQrLoginSettings(facilityId: Int, smartCourtIds: IntArray, settingsType: QrLoginSettingsType): NavDirections = QrLoginToQrLoginSettings(facilityId, smartCourtIds, settingsType)

        fun actionQrLoginToMpc(mpcInteractionType: MPCInteractionType, clipURL: String?, eventId: Long): NavDirections = 
            ActionQrLoginToMpc(mpcInteractionType, clipURL, eventId)

        /**
         * videoUrl defaults to null, and the Bundle still gets the videoUrl key with a null value,
         * so the destination must treat that argument as nullable.
         */
        fun qrLoginToInstantReplayBridge(
            facilityId: Int,
            loginId: Long,
            sessionId: Long,
            sessionName: String,
            stationId: Int,
            isCloudStation: Boolean,
            courtSportType: SportType,
            videoUrl: String? = null
        ): NavDirections = QrLoginToInstantReplayBridge(
            facilityId = facilityId,
            loginId = loginId,
            sessionId = sessionId,
            sessionName = sessionName,
            stationId = stationId,
            isCloudStation = isCloudStation,
            courtSportType = courtSportType,
            videoUrl = videoUrl
        )
    }

    private data class QrLoginToInstantReplayBridge(
        val facilityId: Int,
        val loginId: Long,
        val sessionId: Long,
        val sessionName: String,
        val stationId: Int,
        val isCloudStation: Boolean,
        val courtSportType: SportType,
        val videoUrl: String? = null
    ) : NavDirections {
        /**
         * This id must name an action in the navigation graph that starts at the QR login
         * destination, or navigating with these directions fails.
         */
        override val actionId = R.id.qrLogin_to_instantReplayBridge
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("facilityId", facilityId)
                putLong("loginId", loginId)
                putLong("sessionId", sessionId)
                putString("sessionName", sessionName)
                putInt("stationId", stationId)
                putBoolean("isCloudStation", isCloudStation)
                // The check looks at the declared class, not the instance. A Kotlin enum is
                // Serializable through Enum, so it takes the second branch unless it also
                // implements Parcelable. The exception is thrown only when neither interface
                // applies.
                if (Parcelable::class.java.isAssignableFrom(SportType::class.java)) {
                    putParcelable("courtSportType", courtSportType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SportType::class.java)) {
                    putSerializable("courtSportType", courtSportType as Serializable)
                } else {
                    throw UnsupportedOperationException("${SportType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("videoUrl", videoUrl)
            }
    }

    /**
     * settingsType goes through the same Parcelable or Serializable choice as courtSportType
     * above, and there is no optional argument here.
     */
    private data class QrLoginToQrLoginSettings(val facilityId: Int, val smartCourtIds: IntArray, val settingsType: QrLoginSettingsType) : NavDirections {
        override val actionId = R.id.qrLogin_to_qrLoginSettings
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("facilityId", facilityId)
                putIntArray("smartCourtIds", smartCourtIds)
                if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
                    putParcelable("settingsType", settingsType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
                    putSerializable("settingsType", settingsType as Serializable)
                } else {
                    throw UnsupportedOperationException("${QrLoginSettingsType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * clipURL may be null and is written under its key either way. eventId is a Long and must be
     * read back with the Long getter.
     */
    private data class ActionQrLoginToMpc(val mpcInteractionType: MPCInteractionType, val clipURL: String?, val eventId: Long) : NavDirections {
        override val actionId = R.id.action_qrLogin_to_mpc
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
                    putParcelable("mpcInteractionType", mpcInteractionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
                    putSerializable("mpcInteractionType", mpcInteractionType as Serializable)
                } else {
                    throw UnsupportedOperationException("${MPCInteractionType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("clipURL", clipURL)
                putLong("eventId", eventId)
            }
    }
}
