/*
 * Holds the single required inputSource argument of the clip player screen and converts it to and
 * from a Bundle or a SavedStateHandle. Writing stores it as Parcelable when
 * HighlightsSessionInputSource implements Parcelable, otherwise as Serializable, and throws
 * UnsupportedOperationException if it implements neither. Reading needs the key to be present with
 * a non-null value and throws IllegalArgumentException otherwise. The fragment gets this object
 * through navArgs(), which reads the fragment's arguments with fromBundle.
 */
package com.aldevia.main.ui.highlights.highlightsession

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldevia.common.repositories.highlights.HighlightsSessionInputSource
import java.io.Serializable

data class HighlightClipsPlayerFragmentArgs(
  val inputSource: HighlightsSessionInputSource
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check runs first, so a type that implements both interfaces is stored as
    // Parcelable. The check is made on the declared class, so every instance takes the same
    // branch.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java)) {
      // The same branching as toBundle decides how the value is stored, so both containers keep
      // the same key, "inputSource".
      result.set("inputSource", this.inputSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java)) {
      result.set("inputSource", this.inputSource as Serializable)
    } else {
      throw UnsupportedOperationException(HighlightsSessionInputSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HighlightClipsPlayerFragmentArgs {
      // The bundle gets this class's loader so it can rebuild the app's own Parcelable type when
      // reading.
      bundle.classLoader = HighlightClipsPlayerFragmentArgs::class.java.classLoader
      val __inputSource : HighlightsSessionInputSource?
      if (bundle.containsKey("inputSource")) {
        if (Parcelable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java) ||
            Serializable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java)) {
          // If the key holds a value of some other type, this cast throws ClassCastException
          // instead of returning null.
          __inputSource = bundle.get("inputSource") as HighlightsSessionInputSource?
        } else {
          throw UnsupportedOperationException(HighlightsSessionInputSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__inputSource == null) {
          throw IllegalArgumentException("Argument \"inputSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inputSource\" is missing and does not have an android:defaultValue")
      }
      return HighlightClipsPlayerFragmentArgs(__inputSource)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HighlightClipsPlayerFragmentArgs {
      // The rules match fromBundle, except that a SavedStateHandle needs no class loader to be set
      // first.
      val __inputSource : HighlightsSessionInputSource?
      if (savedStateHandle.contains("inputSource")) {
        if (Parcelable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java) ||
            Serializable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java)) {
          __inputSource = savedStateHandle.get<HighlightsSessionInputSource?>("inputSource")
        } else {
          throw UnsupportedOperationException(HighlightsSessionInputSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a stored null is treated as invalid and does not fall back to any
        // default.
        if (__inputSource == null) {
          throw IllegalArgumentException("Argument \"inputSource\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inputSource\" is missing and does not have an android:defaultValue")
      }
      return HighlightClipsPlayerFragmentArgs(__inputSource)
    }
  }
}
