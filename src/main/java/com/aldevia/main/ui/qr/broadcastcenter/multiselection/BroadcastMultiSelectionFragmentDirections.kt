/*
 * Builds the navigation action from the multi-selection screen to the first broadcast settings
 * step. The public factory wraps the court ids, settings type and input screen in a private
 * NavDirections object. When that object is navigated, it exposes a fixed action id and packs the
 * three values into a Bundle under fixed string keys.
 */
package com.aldevia.main.ui.qr.broadcastcenter.multiselection

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.main.R
import java.io.Serializable

class BroadcastMultiSelectionFragmentDirections private constructor() {
  /**
   * Being a data class, its equality compares smartCourtIds by array reference, so two instances
   * holding equal ids in different arrays are not equal.
   */
  private data class ActionBroadcastMultiSelectionToBroadcastSettingsStep1(
    public val smartCourtIds: IntArray,
    public val settingsType: QrLoginSettingsType,
    public val inputScreen: BCSettingsInputScreen,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_broadcastMultiSelection_to_broadcastSettingsStep1

    public override val arguments: Bundle
      @CheckResult
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putIntArray("smartCourtIds", this.smartCourtIds)
        // The type is checked at runtime: a Parcelable type is stored with putParcelable even if
        // it is also Serializable, and a type that is neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          result.putParcelable("settingsType", this.settingsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          result.putSerializable("settingsType", this.settingsType as Serializable)
        } else {
          throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
    @CheckResult
    public fun actionBroadcastMultiSelectionToBroadcastSettingsStep1(
      smartCourtIds: IntArray,
      settingsType: QrLoginSettingsType,
      inputScreen: BCSettingsInputScreen,
    ): NavDirections = ActionBroadcastMultiSelectionToBroadcastSettingsStep1(smartCourtIds,
        settingsType, inputScreen)
  }
}
