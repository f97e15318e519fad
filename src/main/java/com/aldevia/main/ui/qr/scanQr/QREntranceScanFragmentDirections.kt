/*
 * Builds the NavDirections for each navigation action that leaves the QR entrance scan screen.
 * Callers get these only through the companion factory functions, because the class constructor is
 * private. Actions without arguments are plain ActionOnlyNavDirections that carry just an action
 * id. The three actions with arguments are private data classes whose arguments getter builds a
 * new Bundle on every access. The Bundle keys written there are the names the destination screens
 * read back, so renaming a key on one side alone breaks the hand-off.
 */
package com.aldevia.main.ui.qr.scanQr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.common.entities.CourtActionType
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.main.R
import java.io.Serializable

class QREntranceScanFragmentDirections private constructor() {
    private data class ActionQrScanToMpc(
        val mpcInteractionType: MPCInteractionType,
        val clipURL: String?,
        val eventId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_qrScan_to_mpc

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable. If MPCInteractionType is an enum that
                // does not implement Parcelable, it takes the Serializable branch, since every
                // Kotlin enum is Serializable through java.lang.Enum. If the type is neither,
                // reading arguments throws UnsupportedOperationException, and navigation fails at
                // that moment rather than when the object is created.
                if (Parcelable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
                    result.putParcelable("mpcInteractionType",
                            this.mpcInteractionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
                    result.putSerializable("mpcInteractionType",
                            this.mpcInteractionType as Serializable)
                } else {
                    throw UnsupportedOperationException(MPCInteractionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null clipURL is still written, so the key is present with a null value rather
                // than absent.
                result.putString("clipURL", this.clipURL)
                result.putLong("eventId", this.eventId)
                return result
            }
    }

    private data class ActionQrScanToWtn(
        val idOfFacility: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_QrScan_to_wtn

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("idOfFacility", this.idOfFacility)
                return result
            }
    }

    /**
     * Only facilityId is required. A caller that passes just the facility id gets no court ids and
     * CourtActionType.StartSession.
     */
    private data class QrEntranceScanToSmartCourts(
        val facilityId: Int,
        val smartCourtsId: IntArray? = null,
        val courtAction: CourtActionType = CourtActionType.StartSession
    ) : NavDirections {
        override val actionId: Int = R.id.qrEntranceScan_to_smartCourts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("facilityId", this.facilityId)
                // A null array is stored under "smartCourtsId" as null rather than being left out.
                result.putIntArray("smartCourtsId", this.smartCourtsId)
                // The same Parcelable-then-Serializable order as the MPC action applies here. When
                // neither check matches, no "courtAction" entry is written.
                if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java)) {
                    val parcelable = this.courtAction as Parcelable
                    result.putParcelable("courtAction", parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
                    result.putSerializable("courtAction", this.courtAction as Serializable)
                }
                return result
            }
    }

    companion object {
        fun QREntranceScanToQREntranceManual(): NavDirections =
                ActionOnlyNavDirections(R.id.QREntranceScan_to_QREntranceManual)

        fun QREntranceScanToQREntranceCoach(): NavDirections =
                ActionOnlyNavDirections(R.id.QREntranceScan_to_QREntranceCoach)

        fun actionQrScanToMpc(
            mpcInteractionType: MPCInteractionType,
            clipURL: String?,
            eventId: Long
        ): NavDirections = QREntranceScanFragmentDirections.ActionQrScanToMpc(mpcInteractionType,
                clipURL, eventId)

        fun actionQrScanToWtn(idOfFacility: Int): NavDirections =
                QREntranceScanFragmentDirections.ActionQrScanToWtn(idOfFacility)

        fun QREntranceScanToQREntranceCoachFastTransition(): NavDirections =
                ActionOnlyNavDirections(R.id.QREntranceScan_to_QREntranceCoach_fast_transition)

        /**
         * The defaults match those of QrEntranceScanToSmartCourts, so leaving out an argument here
         * gives the same Bundle as leaving it out in the data class.
         */
        fun qrEntranceScanToSmartCourts(
            facilityId: Int,
            smartCourtsId: IntArray? = null,
            courtAction: CourtActionType = CourtActionType.StartSession
        ): NavDirections = QREntranceScanFragmentDirections.QrEntranceScanToSmartCourts(
                facilityId, smartCourtsId, courtAction)

        fun QREntranceScanToBroadcastCenterMenu(): NavDirections =
                ActionOnlyNavDirections(R.id.QREntranceScan_to_broadcastCenterMenu)
    }
}
