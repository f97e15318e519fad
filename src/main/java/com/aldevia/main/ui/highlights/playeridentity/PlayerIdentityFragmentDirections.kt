/*
 * Provides the argument-free navigation action from the player identity screen to the highlights
 * session screen.
 */
package com.aldevia.main.ui.highlights.playeridentity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.main.R

class PlayerIdentityFragmentDirections private constructor() {
  companion object {
    fun playerIdentityToHighlightsSession(): NavDirections =
        ActionOnlyNavDirections(R.id.playerIdentity_to_highlightsSession)
  }
}
