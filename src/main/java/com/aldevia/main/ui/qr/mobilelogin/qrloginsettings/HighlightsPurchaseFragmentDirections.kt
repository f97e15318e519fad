/*
 * Supplies the single navigation action from the highlights purchase screen to the smart courts
 * destination. The private constructor leaves the companion factory as the only entry point, and
 * it returns a private NavDirections data class. That class pairs the action id with an arguments
 * Bundle that is rebuilt each time it is read.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrloginsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.CourtActionType
import com.aldevia.main.R

class HighlightsPurchaseFragmentDirections private constructor() {
  private data class HighlightsPurchaseToSmartCourts(
    val facilityId: Int,
    val smartCourtsId: IntArray? = null,
    val courtAction: CourtActionType = CourtActionType.StartSession
  ) : NavDirections {
    override val actionId: Int = R.id.highlightsPurchase_to_smartCourts

    /**
     * The getter builds a new Bundle on every access. A null smartCourtsId is still written under
     * its key, as a null value.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("facilityId", this.facilityId)
      result.putIntArray("smartCourtsId", this.smartCourtsId)
      // When CourtActionType implements Parcelable it is stored as a Parcelable. Otherwise, if it
      // implements Serializable, it is stored as a Serializable.
      if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java)) {
        result.putParcelable("courtAction", this.courtAction as Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
        result.putSerializable("courtAction", this.courtAction as java.io.Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * The defaults let a caller pass only facilityId. smartCourtsId then stays null and
     * courtAction is StartSession.
     */
    fun highlightsPurchaseToSmartCourts(
      facilityId: Int,
      smartCourtsId: IntArray? = null,
      courtAction: CourtActionType = CourtActionType.StartSession
    ): NavDirections = HighlightsPurchaseToSmartCourts(facilityId, smartCourtsId,
        courtAction)
  }
}
