/*
 * Supplies the argument-free NavDirections that lead from the streaming-destination settings
 * screen to the change-destination screen. It is used only through its companion.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.destination

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.main.R

class BroadcastSettingsStreamingDestinationFragmentDirections private constructor() {
  companion object {
    fun broadcastSettingsStreamingDestinationToBroadcastChangeStreamingDestination(): NavDirections
        = ActionOnlyNavDirections(R.id.broadcastSettingsStreamingDestination_to_broadcastChangeStreamingDestination)
  }
}
