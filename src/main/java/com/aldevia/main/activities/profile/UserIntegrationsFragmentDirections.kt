/*
 * Builds the navigation actions that leave the integrations screen, one for the MPC destination
 * and one for the WTN destination. Callers use the companion factories, which expose the private
 * data classes only as NavDirections. The navigation controller then reads actionId and the
 * argument Bundle.
 */
package com.aldevia.main.activities.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.main.R
import java.io.Serializable

class UserIntegrationsFragmentDirections private constructor() {
  private data class ActionUserIntegrationsToMpc(
    public val mpcInteractionType: MPCInteractionType,
    public val clipURL: String?,
    public val eventId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_userIntegrations_to_mpc

    /**
     * Rebuilt on each read. The mpcInteractionType value is stored as Parcelable if its class
     * implements that interface, otherwise as Serializable, and any other type throws. A null
     * clipURL is stored as null.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
          result.putParcelable("mpcInteractionType", this.mpcInteractionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
          result.putSerializable("mpcInteractionType", this.mpcInteractionType as Serializable)
        } else {
          throw UnsupportedOperationException(MPCInteractionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("clipURL", this.clipURL)
        result.putLong("eventId", this.eventId)
        return result
      }
  }

  private data class ActionUserIntegrationsToWtn(
    public val idOfFacility: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_userIntegrations_to_wtn

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // This is the only argument, and its Bundle key is the same string as the property name.
        result.putInt("idOfFacility", this.idOfFacility)
        return result
      }
  }

  public companion object {
    public fun actionUserIntegrationsToMpc(
      mpcInteractionType: MPCInteractionType,
      clipURL: String?,
      eventId: Long
    ): NavDirections = ActionUserIntegrationsToMpc(mpcInteractionType, clipURL, eventId)

    public fun actionUserIntegrationsToWtn(idOfFacility: Int): NavDirections =
        ActionUserIntegrationsToWtn(idOfFacility)
  }
}
