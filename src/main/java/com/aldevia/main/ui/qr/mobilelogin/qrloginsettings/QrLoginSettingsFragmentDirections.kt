/*
 * Builds the navigation directions from the QR login settings screen to three screens: smart
 * courts, batch control and highlights intro. The constructor and the direction classes are
 * private, so callers get them only through the companion factory functions, each returning a
 * NavDirections. Each direction's actionId selects the navigation action. Its arguments getter
 * builds a fresh Bundle on every read, under fixed string keys that the receiving screen must read
 * by the same names.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrloginsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.CourtActionType
import com.aldevia.main.R
import java.io.Serializable

class QrLoginSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * Only facilityId is required; leaving out the rest sends a null smartCourtsId and the
         * StartSession action.
         */
        fun qrLoginSettingsToSmartCourts(facilityId: Int, smartCourtsId: IntArray? = null, courtAction: CourtActionType = CourtActionType.StartSession): NavDirections =
            QrLoginSettingsToSmartCourts(facilityId, smartCourtsId, courtAction)

        fun qrLoginSettingsToBatchControl(facilityId: Int): NavDirections =
            QrLoginSettingsToBatchControl(facilityId)

        fun qrLoginSettingsToHighlightsIntro(facilityId: Int, smartCourtId: Int): NavDirections =
            QrLoginSettingsToHighlightsIntro(facilityId, smartCourtId)
    }

    private data class QrLoginSettingsToSmartCourts(
      val facilityId: Int,
      val smartCourtsId: IntArray? = null,
      val courtAction: CourtActionType = CourtActionType.StartSession
    ) : NavDirections {
        /**
         * Resolved once per instance from the generated resource id, so this action must exist in
         * the navigation graph.
         */
        override val actionId: Int = R.id.qrLoginSettings_to_smartCourts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("facilityId", this.facilityId)
                // A null array is still put under its key, so the key is present even when no
                // courts are given.
                result.putIntArray("smartCourtsId", this.smartCourtsId)
                // The check is made on the declared class, not on the value, and Parcelable wins
                // over Serializable; if CourtActionType is neither, no courtAction key is written
                // at all.
                if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java)) {
                    result.putParcelable("courtAction", this.courtAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
                    result.putSerializable("courtAction", this.courtAction as Serializable)
                }
                return result
            }
    }

    private data class QrLoginSettingsToBatchControl(
      val facilityId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.qrLoginSettings_to_batchControl

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("facilityId", this.facilityId)
                return result
            }
    }

    private data class QrLoginSettingsToHighlightsIntro(
      val facilityId: Int,
      val smartCourtId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.qrLoginSettings_to_highlightsIntro

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("facilityId", this.facilityId)
                // Both ids are plain Ints with no default, so every caller must supply a court id.
                result.putInt("smartCourtId", this.smartCourtId)
                return result
            }
    }
}
