/*
 * Builds navigation directions for the three actions that leave the smart courts screen. Callers
 * use the companion factory functions, which wrap the arguments in private NavDirections data
 * classes; navigation reads actionId and the arguments bundle from them. The bundle keys must
 * match the argument names declared for each destination. A fresh bundle is built on every read of
 * arguments.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourts

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.main.R

import java.io.Serializable

class BroadcastSmartCourtsFragmentDirections private constructor() {
  /**
   * itemPosition and mobileId default to -1 when the caller has no value for them.
   */
  private data class ActionBroadcastSmartCourtsToBroadcastSmartCourtsExp(
    public val smartCourtId: Int,
    public val itemPosition: Int = -1,
    public val mobileId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_broadcastSmartCourts_to_broadcastSmartCourtsExp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("smartCourtId", this.smartCourtId)
        result.putInt("itemPosition", this.itemPosition)
        result.putInt("mobileId", this.mobileId)
        return result
      }
  }

  private data class ActionBroadcastSmartCourtsToBroadcastSettingsStep1(
    public val smartCourtIds: IntArray,
    public val settingsType: QrLoginSettingsType,
    public val inputScreen: BCSettingsInputScreen
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_broadcastSmartCourts_to_broadcastSettingsStep1

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putIntArray("smartCourtIds", this.smartCourtIds)
        // The type check runs on the class at runtime. An enum type fails the Parcelable test but
        // passes the Serializable one, since every Java enum is Serializable, so it is stored with
        // putSerializable.
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          result.putParcelable("settingsType", this.settingsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          result.putSerializable("settingsType", this.settingsType as Serializable)
        } else {
          // This exception surfaces when arguments is read, not when the direction object is
          // created.
          throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The same Parcelable-then-Serializable choice is applied to the input screen type.
        if (Parcelable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
          result.putParcelable("inputScreen", this.inputScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
          result.putSerializable("inputScreen", this.inputScreen as Serializable)
        } else {
          throw UnsupportedOperationException(BCSettingsInputScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  public companion object {
    /**
     * The multi-selection destination takes no arguments, so a plain action id with an empty
     * bundle is enough.
     */
    public fun actionBroadcastSmartCourtsToBroadcastMultiSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_broadcastSmartCourts_to_broadcastMultiSelection)

    public fun actionBroadcastSmartCourtsToBroadcastSmartCourtsExp(
      smartCourtId: Int,
      itemPosition: Int = -1,
      mobileId: Int = -1
    ): NavDirections = ActionBroadcastSmartCourtsToBroadcastSmartCourtsExp(smartCourtId, itemPosition,
        mobileId)

    public fun actionBroadcastSmartCourtsToBroadcastSettingsStep1(
      smartCourtIds: IntArray,
      settingsType: QrLoginSettingsType,
      inputScreen: BCSettingsInputScreen
    ): NavDirections = ActionBroadcastSmartCourtsToBroadcastSettingsStep1(smartCourtIds,
        settingsType, inputScreen)
  }
}
