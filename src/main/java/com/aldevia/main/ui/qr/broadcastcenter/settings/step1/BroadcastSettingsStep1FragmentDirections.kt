/*
 * Builds the NavDirections for each navigation action that leaves the first broadcast settings
 * step. The two actions without arguments use ActionOnlyNavDirections, which carries only an
 * action id. The other two use private data classes whose arguments getter packs their fields into
 * a Bundle under fixed keys, which the destination must read with the same names. The private
 * constructor leaves the companion functions as the only way to get these objects.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.step1

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.main.R

class BroadcastSettingsStep1FragmentDirections private constructor() {
  /**
   * itemPosition and mobileId default to -1 when the caller leaves them out, and that value is
   * still written to the Bundle.
   */
  private data class BroadcastSettingsStep1ToBroadcastSmartCourtsExp(
    val smartCourtId: Int,
    val itemPosition: Int = -1,
    val mobileId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.broadcastSettingsStep1_to_broadcastSmartCourtsExp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("smartCourtId", this.smartCourtId)
        result.putInt("itemPosition", this.itemPosition)
        result.putInt("mobileId", this.mobileId)
        return result
      }
  }

  /**
   * courtName may be null. In that case putString stores the key with a null value rather than
   * leaving the key out.
   */
  private data class BroadcastSettingsStep1ToBroadcastSessionStartsFail(
    val toolbarTitle: String,
    val courtName: String?,
    val errorTitle: String,
    val errorText: String
  ) : NavDirections {
    override val actionId: Int = R.id.broadcastSettingsStep1_to_broadcastSessionStartsFail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("toolbarTitle", this.toolbarTitle)
        result.putString("courtName", this.courtName)
        result.putString("errorTitle", this.errorTitle)
        result.putString("errorText", this.errorText)
        return result
      }
  }

  companion object {
    /**
     * This action carries no arguments, so only its id is passed along.
     */
    fun actionBroadcastSettingsStep1ToBroadcastSettingsStep2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_broadcastSettingsStep1_to_broadcastSettingsStep2)

    /**
     * For example, calling this with 5 alone gives a Bundle with smartCourtId=5, itemPosition=-1
     * and mobileId=-1.
     */
    fun broadcastSettingsStep1ToBroadcastSmartCourtsExp(
      smartCourtId: Int,
      itemPosition: Int = -1,
      mobileId: Int = -1
    ): NavDirections = BroadcastSettingsStep1ToBroadcastSmartCourtsExp(smartCourtId, itemPosition,
        mobileId)

    fun broadcastSettingsStep1ToBroadcastSessionStartsFail(
      toolbarTitle: String,
      courtName: String?,
      errorTitle: String,
      errorText: String
    ): NavDirections = BroadcastSettingsStep1ToBroadcastSessionStartsFail(toolbarTitle, courtName,
        errorTitle, errorText)

    /**
     * This is another argument-free action, to a different destination id.
     */
    fun broadcastSettingsStep1ToBroadcastSmartCourts(): NavDirections =
        ActionOnlyNavDirections(R.id.broadcastSettingsStep1_to_broadcastSmartCourts)
  }
}
