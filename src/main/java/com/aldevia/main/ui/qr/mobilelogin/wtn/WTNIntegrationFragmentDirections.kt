/*
 * Packs a facility id, an optional array of court ids and a court action into a Bundle for a
 * Navigation action. Callers use the companion factory, which hides the private data class behind
 * NavDirections.
 */
package com.aldevia.main.ui.qr.mobilelogin.wtn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.CourtActionType
import com.aldevia.main.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class WTNIntegrationFragmentDirections private constructor() {
  private data class WtnConnectToSmartCourts(
    val facilityId: Int,
    val smartCourtsId: IntArray? = null,
    val courtAction: CourtActionType = CourtActionType.StartSession
  ) : NavDirections {
    override val actionId: Int = R.id.wtnConnect_to_smartCourts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("facilityId", this.facilityId)
        // A null array is still written under this key, as a null value.
        result.putIntArray("smartCourtsId", this.smartCourtsId)
        // Parcelable is checked before Serializable; if CourtActionType is neither, the bundle
        // carries no courtAction entry.
        if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java)) {
          result.putParcelable("courtAction", this.courtAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
          result.putSerializable("courtAction", this.courtAction as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun wtnConnectToSmartCourts(
      facilityId: Int,
      smartCourtsId: IntArray? = null,
      courtAction: CourtActionType = CourtActionType.StartSession
    ): NavDirections = WtnConnectToSmartCourts(facilityId, smartCourtsId, courtAction)
  }
}
