/*
 * Builds navigation directions from the smart courts screen to four destinations: batch control,
 * MPC, QR login and QR login settings. Callers use the companion functions, each returning a
 * NavDirections whose actionId selects the navigation action and whose arguments getter packs the
 * fields into a Bundle under fixed string keys. The private constructor and private data classes
 * leave those functions as the only way to create these objects.
 */
package com.aldevia.main.ui.qr.mobilelogin.smartcourts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.main.R
import java.io.Serializable

class SmartCourtsFragmentDirections private constructor() {
  private data class ActionSmartCourtsToBatchControl(
    val facilityId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_smartCourts_to_batchControl

    /**
     * A new Bundle is built on every read, so edits to a returned Bundle do not carry over to
     * later reads; each key must match the argument name the destination expects.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("facilityId", this.facilityId)
        return result
      }
  }

  private data class ActionSmartCourtsToMpc(
    val mpcInteractionType: MPCInteractionType,
    val clipURL: String?,
    val eventId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_smartCourts_to_mpc

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the value. Parcelable is tried first, and
        // Serializable is used otherwise, which any enum satisfies because java.lang.Enum
        // implements it.
        if (Parcelable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
          result.putParcelable("mpcInteractionType", this.mpcInteractionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
          result.putSerializable("mpcInteractionType", this.mpcInteractionType as Serializable)
        } else {
          // The failure happens when arguments is read during navigation, not when the directions
          // object is created.
          throw UnsupportedOperationException(MPCInteractionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null clipURL is stored under its key as null rather than being left out.
        result.putString("clipURL", this.clipURL)
        result.putLong("eventId", this.eventId)
        return result
      }
  }

  private data class SmartCourtsToQrLogin(
    val facilityId: Int,
    val smartCourtId: Int,
    val itemPosition: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.smartCourts_to_qrLogin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("facilityId", this.facilityId)
        result.putInt("smartCourtId", this.smartCourtId)
        result.putInt("itemPosition", this.itemPosition)
        return result
      }
  }

  private data class SmartCourtsToQrLoginSettings(
    val facilityId: Int,
    val smartCourtIds: IntArray,
    val settingsType: QrLoginSettingsType
  ) : NavDirections {
    override val actionId: Int = R.id.smartCourts_to_qrLoginSettings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("facilityId", this.facilityId)
        // Data class equality compares IntArray fields by reference, so two directions built from
        // equal but separate arrays are not equal.
        result.putIntArray("smartCourtIds", this.smartCourtIds)
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          result.putParcelable("settingsType", this.settingsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          result.putSerializable("settingsType", this.settingsType as Serializable)
        } else {
          throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Leaving out itemPosition gives -1, the same default the data class uses.
     */
    fun smartCourtsToQrLogin(
      facilityId: Int,
      smartCourtId: Int,
      itemPosition: Int = -1
    ): NavDirections = SmartCourtsToQrLogin(facilityId, smartCourtId, itemPosition)

    fun smartCourtsToQrLoginSettings(
      facilityId: Int,
      smartCourtIds: IntArray,
      settingsType: QrLoginSettingsType
    ): NavDirections = SmartCourtsToQrLoginSettings(facilityId, smartCourtIds, settingsType)

    fun actionSmartCourtsToBatchControl(facilityId: Int): NavDirections =
        ActionSmartCourtsToBatchControl(facilityId)

    fun actionSmartCourtsToMpc(
      mpcInteractionType: MPCInteractionType,
      clipURL: String?,
      eventId: Long
    ): NavDirections = ActionSmartCourtsToMpc(mpcInteractionType, clipURL, eventId)
  }
}
