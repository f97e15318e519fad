/*
 * Builds the navigation action from the favorites highlights screen to the players screen and
 * packs the given input source into the argument bundle under the key "inputSource". The action
 * class is private, so callers can reach it only through the companion factory, which returns it
 * as plain NavDirections.
 */
package com.aldevia.main.ui.highlights.favorites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldevia.common.repositories.highlights.HighlightsSessionInputSource
import com.aldevia.main.R
import java.io.Serializable

class FavoritesHighlightsFragmentDirections private constructor() {
  private data class HighlightsSessionToPlayers(
    val inputSource: HighlightsSessionInputSource
  ) : NavDirections {
    override val actionId: Int = R.id.highlightsSession_to_players

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable. A type implementing neither throws when arguments is read, not when the
        // action is built.
        if (Parcelable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java)) {
          result.putParcelable("inputSource", this.inputSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java)) {
          result.putSerializable("inputSource", this.inputSource as Serializable)
        } else {
          throw UnsupportedOperationException(HighlightsSessionInputSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun highlightsSessionToPlayers(inputSource: HighlightsSessionInputSource): NavDirections =
        HighlightsSessionToPlayers(inputSource)
  }
}
