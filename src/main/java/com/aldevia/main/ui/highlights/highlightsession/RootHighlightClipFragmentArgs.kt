/*
 * Carries the single required navigation argument, inputSource, between a typed object and a
 * Bundle or SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "inputSource", choosing Parcelable or Serializable storage by checking the class of
 * HighlightsSessionInputSource at runtime. fromBundle and fromSavedStateHandle read it back under
 * the same key. Every method throws UnsupportedOperationException when the type is neither
 * Parcelable nor Serializable. The readers throw IllegalArgumentException when the key is absent
 * or maps to null, so a built instance always holds a non-null source.
 */
package com.aldevia.main.ui.highlights.highlightsession

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldevia.common.repositories.highlights.HighlightsSessionInputSource
import java.io.Serializable

data class RootHighlightClipFragmentArgs(
  val inputSource: HighlightsSessionInputSource
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Mirrors toBundle, so either form can be read back by the matching from method.
    if (Parcelable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java)) {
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
    fun fromBundle(bundle: Bundle): RootHighlightClipFragmentArgs {
      // The class loader is set before reading so the bundle can unmarshal the app's own
      // Parcelable class.
      bundle.classLoader = RootHighlightClipFragmentArgs::class.java.classLoader
      val __inputSource : HighlightsSessionInputSource?
      if (bundle.containsKey("inputSource")) {
        if (Parcelable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java) ||
            Serializable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java)) {
          // A plain get followed by a cast works whichever of the two storage forms was used.
          __inputSource = bundle.get("inputSource") as HighlightsSessionInputSource?
          if (__inputSource == null) {
            throw IllegalArgumentException("Argument \"inputSource\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(HighlightsSessionInputSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The argument has no default, so a missing key is an error rather than an empty value.
        throw IllegalArgumentException("Required argument \"inputSource\" is missing and does not have an android:defaultValue")
      }
      return RootHighlightClipFragmentArgs(__inputSource)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RootHighlightClipFragmentArgs {
      val __inputSource : HighlightsSessionInputSource?
      if (savedStateHandle.contains("inputSource")) {
        if (Parcelable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java) ||
            Serializable::class.java.isAssignableFrom(HighlightsSessionInputSource::class.java)) {
          // The handle returns whatever object was stored, so no separate Parcelable or
          // Serializable read is needed.
          __inputSource = savedStateHandle.get<HighlightsSessionInputSource?>("inputSource")
          if (__inputSource == null) {
            throw IllegalArgumentException("Argument \"inputSource\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(HighlightsSessionInputSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inputSource\" is missing and does not have an android:defaultValue")
      }
      // All checks have passed by this point, so the value passed to the constructor is non-null.
      return RootHighlightClipFragmentArgs(__inputSource)
    }
  }
}
