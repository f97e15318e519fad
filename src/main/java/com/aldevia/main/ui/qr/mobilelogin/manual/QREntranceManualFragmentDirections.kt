/*
 * Builds the NavDirections objects that the manual-entry screen hands to navigation, with one
 * private data class per destination action. Each class pairs a fixed action id from R.id with an
 * arguments Bundle whose keys match its property names. The outer constructor and the data classes
 * are private, so the companion functions are the only way to create these objects, and they
 * return them as plain NavDirections.
 */
package com.aldevia.main.ui.qr.mobilelogin.manual

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.CourtActionType
import com.aldevia.main.R
import java.io.Serializable

class QREntranceManualFragmentDirections private constructor() {
  private data class ActionQREntranceManualToQREntranceScan(
    val checkToCoach: Boolean = true,
    val checkToClubManager: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_QREntranceManual_to_QREntranceScan

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned Bundle does not change the
        // direction object.
        val result = Bundle()
        result.putBoolean("checkToCoach", this.checkToCoach)
        result.putBoolean("checkToClubManager", this.checkToClubManager)
        return result
      }
  }

  private data class QrEntranceManualToSmartCourts(
    val facilityId: Int,
    val smartCourtsId: IntArray? = null,
    val courtAction: CourtActionType = CourtActionType.StartSession
  ) : NavDirections {
    public override val actionId: Int = R.id.qrEntranceManual_to_smartCourts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("facilityId", this.facilityId)
        // putIntArray accepts null, so when no smartCourtsId is given the key is stored with a
        // null value.
        result.putIntArray("smartCourtsId", this.smartCourtsId)
        // The enum is written as Parcelable if it implements that, and otherwise as Serializable.
        // If it is neither, courtAction is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java)) {
          result.putParcelable("courtAction", this.courtAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
          result.putSerializable("courtAction", this.courtAction as Serializable)
        }
        return result
      }
  }

  private data class QrEntranceManualToWtn(
    val idOfFacility: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.qrEntranceManual_to_wtn

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key here is idOfFacility, and the fragment fills it from the event's facilityId.
        result.putInt("idOfFacility", this.idOfFacility)
        return result
      }
  }

  companion object {
    /**
     * These defaults match the data class, so a caller that leaves out either flag sends true.
     */
    fun actionQREntranceManualToQREntranceScan(
      checkToCoach: Boolean = true,
      checkToClubManager: Boolean = true
    ): NavDirections = ActionQREntranceManualToQREntranceScan(checkToCoach, checkToClubManager)

    fun qrEntranceManualToSmartCourts(
      facilityId: Int,
      smartCourtsId: IntArray? = null,
      courtAction: CourtActionType = CourtActionType.StartSession
    ): NavDirections = QrEntranceManualToSmartCourts(facilityId, smartCourtsId, courtAction)

    fun qrEntranceManualToWtn(idOfFacility: Int): NavDirections = QrEntranceManualToWtn(idOfFacility)
  }
}
