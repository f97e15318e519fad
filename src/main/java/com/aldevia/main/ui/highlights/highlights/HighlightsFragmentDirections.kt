/*
 * Builds the navigation actions that the highlights screen uses to open the identity, session and
 * favorites screens, each as an ActionOnlyNavDirections without arguments.
 */
package com.aldevia.main.ui.highlights.highlights

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.main.R

/**
 * The private constructor leaves only the companion's factory functions for use.
 */
class HighlightsFragmentDirections private constructor() {
    companion object {
        fun highlightsToPlayerIdentity(): NavDirections {
            return ActionOnlyNavDirections(R.id.highlights_to_playerIdentity)
        }

        fun highlightsToHighlightsSession(): NavDirections {
            return ActionOnlyNavDirections(R.id.highlights_to_highlightsSession)
        }

        fun highlightsToFavoritesHighlights(): NavDirections {
            return ActionOnlyNavDirections(R.id.highlights_to_favoritesHighlights)
        }
    }
}
