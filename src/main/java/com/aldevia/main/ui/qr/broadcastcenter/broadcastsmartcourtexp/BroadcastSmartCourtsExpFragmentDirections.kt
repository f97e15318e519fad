/*
 * Builds the navigation actions that lead away from the smart-courts broadcast screen. Each action
 * is a NavDirections object that pairs an action id with a Bundle of arguments. Callers reach the
 * actions only through the companion factories, which return the private data classes typed as
 * NavDirections, so the concrete classes stay hidden. Each read of arguments builds a Bundle from
 * the instance's fields, under keys the destination reads by name. Settings, input-screen and
 * sport values go in as Parcelable or Serializable, chosen at runtime from what their class
 * implements.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.main.R
import com.aldevia.main.consts.enums.SportType
import java.io.Serializable

/**
 * The private constructor stops anyone creating an instance, so the class serves only as a
 * namespace for the companion factories.
 */
class BroadcastSmartCourtsExpFragmentDirections private constructor() {

    /**
     * If the caller omits itemPosition, the value -1 is written to the bundle unchanged, so the
     * receiving screen sees -1 rather than a missing key.
     */
    private data class ActionBroadcastSmartCourtsExpToAdminQr(
        val facilityId: Int,
        val smartCourtId: Int,
        val itemPosition: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_broadcastSmartCourtsExp_to_adminQr

        /**
         * The getter runs each time arguments is read and returns a fresh Bundle, so changing one
         * returned Bundle does not affect later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // Keys are plain strings, and the receiving destination must use exactly the same
                // names, because nothing here checks them.
                putInt("facilityId", this@ActionBroadcastSmartCourtsExpToAdminQr.facilityId)
                putInt("smartCourtId", this@ActionBroadcastSmartCourtsExpToAdminQr.smartCourtId)
                putInt("itemPosition", this@ActionBroadcastSmartCourtsExpToAdminQr.itemPosition)
            }
    }

    private data class ActionBroadcastSmartCourtsExpToBroadcastSettingsStep1(
        val smartCourtIds: IntArray,
        val settingsType: QrLoginSettingsType,
        val inputScreen: BCSettingsInputScreen
    ) : NavDirections {
        override val actionId: Int = R.id.action_broadcastSmartCourtsExp_to_broadcastSettingsStep1

        override val arguments: Bundle
            get() = Bundle().apply {
                putIntArray("smartCourtIds", this@ActionBroadcastSmartCourtsExpToBroadcastSettingsStep1.smartCourtIds)
                // isAssignableFrom tests the declared class, not the runtime object. Parcelable is
                // tried first, so a class implementing both goes in as Parcelable. A Kotlin enum
                // takes the Serializable branch, because java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
                    putParcelable("settingsType", this@ActionBroadcastSmartCourtsExpToBroadcastSettingsStep1.settingsType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
                    putSerializable("settingsType", this@ActionBroadcastSmartCourtsExpToBroadcastSettingsStep1.settingsType as Serializable)
                } else {
                    // This throws only when arguments is read, usually during navigation, not when
                    // the action is created through the factory.
                    throw UnsupportedOperationException(QrLoginSettingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same two-step check is repeated for the input-screen value. Because it runs
                // after settingsType, a failure there throws before this check is reached.
                if (Parcelable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
                    putParcelable("inputScreen", this@ActionBroadcastSmartCourtsExpToBroadcastSettingsStep1.inputScreen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
                    putSerializable("inputScreen", this@ActionBroadcastSmartCourtsExpToBroadcastSettingsStep1.inputScreen as Serializable)
                } else {
                    throw UnsupportedOperationException(BCSettingsInputScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Both fields have defaults, so calling the factory with no arguments gives smartCourtId = -1
     * and settingsType = SessionSettingsType.
     */
    private data class BroadcastSmartCourtsExpToBroadcastSettingsSummary(
        val smartCourtId: Int = -1,
        val settingsType: QrLoginSettingsType = QrLoginSettingsType.SessionSettingsType
    ) : NavDirections {
        override val actionId: Int = R.id.broadcastSmartCourtsExp_to_broadcastSettingsSummary

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("smartCourtId", this@BroadcastSmartCourtsExpToBroadcastSettingsSummary.smartCourtId)
                // No exception when the type is neither Parcelable nor Serializable
                if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
                    putParcelable("settingsType", this@BroadcastSmartCourtsExpToBroadcastSettingsSummary.settingsType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
                    putSerializable("settingsType", this@BroadcastSmartCourtsExpToBroadcastSettingsSummary.settingsType as Serializable)
                }
            }
    }

    /**
     * This action carries only the court id, which falls back to -1 when the caller omits it.
     */
    private data class BroadcastSmartCourtsExpToAddScoreboardOverlay(val smartCourtId: Int = -1) :
            NavDirections {
        override val actionId: Int = R.id.broadcastSmartCourtsExp_to_addScoreboardOverlay

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("smartCourtId", this@BroadcastSmartCourtsExpToAddScoreboardOverlay
                .smartCourtId)
            }
    }

    /**
     * courtName is the only nullable field here. The other three strings must be non-null at the
     * call site.
     */
    private data class BroadcastSmartCourtsExpToBroadcastSessionStartsFail(
        val toolbarTitle: String,
        val courtName: String?,
        val errorTitle: String,
        val errorText: String
    ) : NavDirections {
        override val actionId: Int = R.id.broadcastSmartCourtsExp_to_broadcastSessionStartsFail

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("toolbarTitle", this@BroadcastSmartCourtsExpToBroadcastSessionStartsFail.toolbarTitle)
                // A null courtName is still stored under its key, with a null value, so the
                // destination finds the key present.
                putString("courtName", this@BroadcastSmartCourtsExpToBroadcastSessionStartsFail.courtName)
                putString("errorTitle", this@BroadcastSmartCourtsExpToBroadcastSessionStartsFail.errorTitle)
                putString("errorText", this@BroadcastSmartCourtsExpToBroadcastSessionStartsFail.errorText)
            }
    }

    /**
     * Carries the data for the instant-replay screen: ids for facility, login, session and
     * station, the session name, a cloud-station flag, the court's sport type and an optional
     * video address.
     */
    private data class BroadcastSmartCourtsExpToInstantReplayBridge(
        val facilityId: Int,
        val loginId: Long,
        val sessionId: Long,
        val sessionName: String,
        val stationId: Int,
        val isCloudStation: Boolean,
        val courtSportType: SportType,
        val videoUrl: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.broadcastSmartCourtsExp_to_instantReplayBridge

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("facilityId", this@BroadcastSmartCourtsExpToInstantReplayBridge
                .facilityId)
                putLong("loginId", this@BroadcastSmartCourtsExpToInstantReplayBridge.loginId)
                putLong("sessionId", this@BroadcastSmartCourtsExpToInstantReplayBridge.sessionId)
                putString("sessionName", this@BroadcastSmartCourtsExpToInstantReplayBridge.sessionName)
                putInt("stationId", this@BroadcastSmartCourtsExpToInstantReplayBridge.stationId)
                putBoolean("isCloudStation", this@BroadcastSmartCourtsExpToInstantReplayBridge.isCloudStation)
                // The sport type is stored with the same Parcelable-then-Serializable check used
                // for the settings types.
                if (Parcelable::class.java.isAssignableFrom(SportType::class.java)) {
                    putParcelable(
                        "courtSportType",
                        this@BroadcastSmartCourtsExpToInstantReplayBridge.courtSportType as
                                Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(SportType::class.java)) {
                    putSerializable(
                        "courtSportType",
                        this@BroadcastSmartCourtsExpToInstantReplayBridge.courtSportType as
                                Serializable
                    )
                } else {
                    // This throws when arguments is read, after the six preceding values have
                    // already been written into the Bundle being built.
                    throw UnsupportedOperationException(SportType::class.java.name + " must " +
                            "implement " +
                            "Parcelable " +
                            "or Serializable or must be an Enum.")
                }
                // videoUrl defaults to null and is written even then, so the key is always present
                // in this Bundle.
                putString("videoUrl", this@BroadcastSmartCourtsExpToInstantReplayBridge.videoUrl)

            }
    }

    /**
     * Each factory has the same parameters and defaults as the class it builds, and returns it as
     * plain NavDirections.
     */
    companion object {
        fun actionBroadcastSmartCourtsExpToAdminQr(
            facilityId: Int,
            smartCourtId: Int,
            itemPosition: Int = -1
        ): NavDirections = ActionBroadcastSmartCourtsExpToAdminQr(facilityId, smartCourtId, itemPosition)

        /**
         * The instance keeps a reference to the smartCourtIds array and reads it each time
         * arguments is built. Changes the caller makes to the array afterwards therefore appear in
         * later Bundles.
         */
        fun actionBroadcastSmartCourtsExpToBroadcastSettingsStep1(
            smartCourtIds: IntArray,
            settingsType: QrLoginSettingsType,
            inputScreen: BCSettingsInputScreen
        ): NavDirections = ActionBroadcastSmartCourtsExpToBroadcastSettingsStep1(smartCourtIds,
                settingsType, inputScreen)

        /**
         * With no arguments, this returns an action that passes smartCourtId = -1 and the
         * SessionSettingsType setting.
         */
        fun broadcastSmartCourtsExpToBroadcastSettingsSummary(
            smartCourtId: Int = -1,
            settingsType: QrLoginSettingsType = QrLoginSettingsType.SessionSettingsType
        ): NavDirections = BroadcastSmartCourtsExpToBroadcastSettingsSummary(smartCourtId,
                settingsType)

        fun broadcastSmartCourtsExpToAddScoreboardOverlay(smartCourtId: Int = -1):
                NavDirections = BroadcastSmartCourtsExpToAddScoreboardOverlay(smartCourtId)

        /**
         * The four strings are positional and share one type, so swapping errorTitle and errorText
         * at a call site compiles without error.
         */
        fun broadcastSmartCourtsExpToBroadcastSessionStartsFail(
            toolbarTitle: String,
            courtName: String?,
            errorTitle: String,
            errorText: String
        ): NavDirections = BroadcastSmartCourtsExpToBroadcastSessionStartsFail(toolbarTitle,
                courtName,
                errorTitle
                , errorText)

        /**
         * Only videoUrl may be left out. Every other value must be supplied, because the action
         * has no defaults for them.
         */
        fun broadcastSmartCourtsExpToInstantReplayBridge(
            facilityId: Int,
            loginId: Long,
            sessionId: Long,
            sessionName: String,
            stationId: Int,
            isCloudStation: Boolean,
            courtSportType: SportType,
            videoUrl: String? = null
        ): NavDirections = BroadcastSmartCourtsExpToInstantReplayBridge(facilityId, loginId, sessionId,
                sessionName, stationId, isCloudStation, courtSportType, videoUrl)
    }
}
