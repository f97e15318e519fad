/*
 * Builds the navigation action from the highlights session screen to the players screen. The
 * public factory wraps the input source in a private NavDirections with a fixed action id, and its
 * arguments bundle carries that source under the key inputSource.
 */
package com.aldevia.main.ui.highlights.highlightsession

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.aldevia.common.repositories.highlights.HighlightsSessionInputSource
import com.aldevia.main.R

import java.io.Serializable

class HighlightsSessionFragmentDirections private constructor() {
  private data class HighlightsSessionToPlayers(
    public val inputSource: HighlightsSessionInputSource,
  ) : NavDirections {
    public override val actionId: Int = R.id.highlightsSession_to_players

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is on the declared type, so every instance takes the same branch. Parcelable
        // is tried before Serializable, and a type that is neither throws when arguments are read.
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

  public companion object {
    public fun highlightsSessionToPlayers(inputSource: HighlightsSessionInputSource): NavDirections =
        HighlightsSessionToPlayers(inputSource)
  }
}
