/*
 * Builds the navigation actions that leave the second broadcast-settings screen, each as a
 * NavDirections that pairs a navigation action id with a Bundle of arguments. Callers reach them
 * only through the companion factory functions, because the data classes that carry arguments are
 * private. Actions without arguments use ActionOnlyNavDirections instead. Each argument is stored
 * under a string key that the receiving destination must read by the same name.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.main.R
import java.io.Serializable

/**
 * The private constructor leaves no way to create an instance, so the class serves only as a
 * holder for its companion functions.
 */
class BroadcastSettingsStep2FragmentDirections private constructor() {
  /**
   * smartCourtId has no default and must be given, while itemPosition and mobileId fall back to
   * -1.
   */
  private data class BroadcastSettingsStep2ToBroadcastSmartCourtsExp(
    val smartCourtId: Int,
    val itemPosition: Int = -1,
    val mobileId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.broadcastSettingsStep2_to_broadcastSmartCourtsExp

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, and all three ints are always written,
        // including the -1 defaults.
        val result = Bundle()
        result.putInt("smartCourtId", this.smartCourtId)
        result.putInt("itemPosition", this.itemPosition)
        result.putInt("mobileId", this.mobileId)
        return result
      }
  }

  private data class ActionBroadcastSettingsStep2ToBroadcastSettingsSummary(
    val smartCourtId: Int = -1,
    val settingsType: QrLoginSettingsType = QrLoginSettingsType.SessionSettingsType
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_broadcastSettingsStep2_to_broadcastSettingsSummary

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("smartCourtId", this.smartCourtId)
        // Parcelable is checked first, so a settings type implementing both interfaces is stored
        // as Parcelable. If it implements neither, the settingsType key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          result.putParcelable("settingsType", this.settingsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          result.putSerializable("settingsType", this.settingsType as Serializable)
        }
        return result
      }
  }

  private data class BroadcastSettingsStep2ToAddScoreboardOverlay(
    val smartCourtId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.broadcastSettingsStep2_to_addScoreboardOverlay

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("smartCourtId", this.smartCourtId)
        return result
      }
  }

  private data class BroadcastSettingsStep2ToBroadcastSessionStartsFail(
    val toolbarTitle: String,
    val courtName: String?,
    val errorTitle: String,
    val errorText: String
  ) : NavDirections {
    override val actionId: Int = R.id.broadcastSettingsStep2_to_broadcastSessionStartsFail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("toolbarTitle", this.toolbarTitle)
        // courtName may be null, in which case the key is still present with a null value.
        result.putString("courtName", this.courtName)
        result.putString("errorTitle", this.errorTitle)
        result.putString("errorText", this.errorText)
        return result
      }
  }

  companion object {
    /**
     * These defaults match the data class, so calling this with no arguments yields smartCourtId
     * -1 and SessionSettingsType.
     */
    fun actionBroadcastSettingsStep2ToBroadcastSettingsSummary(
      smartCourtId: Int = -1,
      settingsType: QrLoginSettingsType = QrLoginSettingsType.SessionSettingsType
    ): NavDirections =
        ActionBroadcastSettingsStep2ToBroadcastSettingsSummary(smartCourtId, settingsType)

    /**
     * This action carries only its id and no arguments.
     */
    fun broadcastSettingsStep2ToBroadcastSmartCourts(): NavDirections =
        ActionOnlyNavDirections(R.id.broadcastSettingsStep2_to_broadcastSmartCourts)

    fun broadcastSettingsStep2ToBroadcastSmartCourtsExp(
      smartCourtId: Int,
      itemPosition: Int = -1,
      mobileId: Int = -1
    ): NavDirections =
        BroadcastSettingsStep2ToBroadcastSmartCourtsExp(smartCourtId, itemPosition, mobileId)

    fun broadcastSettingsStep2ToAddScoreboardOverlay(smartCourtId: Int = -1): NavDirections =
        BroadcastSettingsStep2ToAddScoreboardOverlay(smartCourtId)

    fun broadcastSettingsStep2ToBroadcastSettingsStreamingDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.broadcastSettingsStep2_to_broadcastSettingsStreamingDestination)

    fun broadcastSettingsStep2ToBroadcastSessionStartsFail(
      toolbarTitle: String,
      courtName: String?,
      errorTitle: String,
      errorText: String
    ): NavDirections = BroadcastSettingsStep2ToBroadcastSessionStartsFail(toolbarTitle, courtName,
        errorTitle, errorText)
  }
}
