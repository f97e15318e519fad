/*
 * Carries the single selectedVideoId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. Both readers fall back to -1 when the key is absent.
 */
package com.aldevia.main.ui.highlights.stories

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoriesFragmentArgs(
  val selectedVideoId: Long = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("selectedVideoId", this.selectedVideoId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedVideoId", this.selectedVideoId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoriesFragmentArgs {
      // Lets the bundle unparcel its contents with this class's class loader.
      bundle.setClassLoader(StoriesFragmentArgs::class.java.classLoader)
      val __selectedVideoId : Long
      if (bundle.containsKey("selectedVideoId")) {
        __selectedVideoId = bundle.getLong("selectedVideoId")
      } else {
        __selectedVideoId = -1L
      }
      return StoriesFragmentArgs(__selectedVideoId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoriesFragmentArgs {
      val __selectedVideoId : Long?
      if (savedStateHandle.contains("selectedVideoId")) {
        __selectedVideoId = savedStateHandle["selectedVideoId"]
        // A key that is present but holds null is rejected instead of defaulted, because the
        // argument is a non-null long; only a missing key yields -1.
        if (__selectedVideoId == null) {
          throw IllegalArgumentException("Argument \"selectedVideoId\" of type long does not support null values")
        }
      } else {
        __selectedVideoId = -1L
      }
      return StoriesFragmentArgs(__selectedVideoId)
    }
  }
}
