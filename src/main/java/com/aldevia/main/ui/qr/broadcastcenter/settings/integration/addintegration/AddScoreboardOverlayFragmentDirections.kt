/*
 * Supplies the navigation action from the add-overlay screen to the remove-confirmation screen, an
 * action that carries no arguments.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.integration.addintegration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.main.R

class AddScoreboardOverlayFragmentDirections private constructor() {
  companion object {
    fun addScoreboardOverlayToRemoveScoreboardOverlay(): NavDirections =
        ActionOnlyNavDirections(R.id.addScoreboardOverlay_to_removeScoreboardOverlay)
  }
}
