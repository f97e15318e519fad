/*
 * Builds the two navigation directions that leave the coach QR entrance screen: one to the QR scan
 * screen and one to the smart courts screen. Each private data class implements NavDirections by
 * pairing a fixed action id with a Bundle that is rebuilt every time arguments is read. Callers
 * can only get these objects through the companion factories, which return them as plain
 * NavDirections.
 */
package com.aldevia.main.ui.qr.mobilelogin.coachEntrance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.CourtActionType
import com.aldevia.main.R
import java.io.Serializable

class QREntranceCoachFragmentDirections private constructor() {
  private data class ActionQREntranceCoachToQREntranceScan(
    val checkToCoach: Boolean = true,
    val checkToClubManager: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_QREntranceCoach_to_QREntranceScan

    /**
     * The keys used here must match the argument names the scan destination reads, because only
     * the Bundle reaches it.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("checkToCoach", this.checkToCoach)
        result.putBoolean("checkToClubManager", this.checkToClubManager)
        return result
      }
  }

  private data class QrEntranceCoachToSmartCourts(
    val facilityId: Int,
    val smartCourtsId: IntArray? = null,
    val courtAction: CourtActionType = CourtActionType.StartSession
  ) : NavDirections {
    override val actionId: Int = R.id.qrEntranceCoach_to_smartCourts

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("facilityId", this.facilityId)
        // A null array is stored under the key as null, so the key is still present in the Bundle.
        result.putIntArray("smartCourtsId", this.smartCourtsId)
        // The put call is chosen at runtime by which interface CourtActionType implements. If it
        // implements neither, no courtAction entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java)) {
          result.putParcelable("courtAction", this.courtAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
          result.putSerializable("courtAction", this.courtAction as Serializable)
        }
        return result
      }
  }

  companion object {
    fun actionQREntranceCoachToQREntranceScan(
      checkToCoach: Boolean = true,
      checkToClubManager: Boolean = true
    ): NavDirections = ActionQREntranceCoachToQREntranceScan(checkToCoach, checkToClubManager)

    /**
     * Leaving out courtAction sends StartSession, and leaving out smartCourtsId sends null.
     */
    fun qrEntranceCoachToSmartCourts(
      facilityId: Int,
      smartCourtsId: IntArray? = null,
      courtAction: CourtActionType = CourtActionType.StartSession
    ): NavDirections = QrEntranceCoachToSmartCourts(facilityId, smartCourtsId, courtAction)
  }
}
