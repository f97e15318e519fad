/*
 * Builds the NavDirections for the two actions that leave the select-courts screen: one to the
 * smart-courts destination and one to the QR login settings destination. The outer constructor and
 * both data classes are private, so the companion factories are the only way to obtain them. Each
 * returned object pairs an action id from R.id with a Bundle that is built anew every time
 * arguments is read.
 */
package com.aldevia.main.ui.qr.mobilelogin.selectcourts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.CourtActionType
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.main.R
import java.io.Serializable

class SelectCourtsFragmentDirections private constructor() {
    /**
     * smartCourtsId may be null and courtAction defaults to StartSession, so a caller may pass
     * only the facility id.
     */
    private data class SelectCourtsToSmartCourts(
        val facilityId: Int,
        val smartCourtsId: IntArray?,
        val courtAction: CourtActionType = CourtActionType.StartSession
    ) : NavDirections {
        override val actionId: Int = R.id.selectCourts_to_smartCourts
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("facilityId", this.facilityId)
                // putIntArray accepts null, so a missing id list is stored as a null value under
                // its key rather than being left out.
                result.putIntArray("smartCourtsId", this.smartCourtsId)
                // When CourtActionType is neither Parcelable nor Serializable, this getter throws
                // nothing and the courtAction key is simply absent from the bundle.
                if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java)) {
                    result.putParcelable("courtAction", this.courtAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
                    result.putSerializable("courtAction", this.courtAction as Serializable)
                }

                return result
            }
    }

    private data class SelectCourtsToQrLoginSettings(
        val facilityId: Int,
        val smartCourtIds: IntArray,
        val settingsType: QrLoginSettingsType
    ) : NavDirections {
        override val actionId: Int = R.id.selectCourts_to_qrLoginSettings
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("facilityId", this.facilityId)
                result.putIntArray("smartCourtIds", this.smartCourtIds)
                if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
                    result.putParcelable("settingsType", this.settingsType as Parcelable)
                } else {
                    // In that case reading arguments fails with UnsupportedOperationException
                    // instead of returning a bundle without settingsType.
                    if (!Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
                        throw UnsupportedOperationException(
                            QrLoginSettingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    result.putSerializable("settingsType", this.settingsType as Serializable)
                }

                return result
            }
    }

    companion object {
        /**
         * The defaults let a caller write selectCourtsToSmartCourts(5), which yields facilityId 5,
         * a null id array and StartSession.
         */
        fun selectCourtsToSmartCourts(
            facilityId: Int,
            smartCourtsId: IntArray? = null,
            courtAction: CourtActionType = CourtActionType.StartSession
        ): NavDirections {
            return SelectCourtsToSmartCourts(facilityId, smartCourtsId, courtAction)
        }

        fun selectCourtsToQrLoginSettings(
            facilityId: Int,
            smartCourtIds: IntArray,
            settingsType: QrLoginSettingsType
        ): NavDirections {
            return SelectCourtsToQrLoginSettings(facilityId, smartCourtIds, settingsType)
        }
    }
}
