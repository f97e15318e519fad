/*
 * Holds the smartCourtId navigation argument, defaulting to -1, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "smartCourtId".
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.integration.addintegration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddScoreboardOverlayFragmentArgs(
  val smartCourtId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("smartCourtId", this.smartCourtId)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["smartCourtId"] = this.smartCourtId
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddScoreboardOverlayFragmentArgs {
      // The bundle's class loader is set to this class's loader before any values are read from
      // it.
      bundle.setClassLoader(AddScoreboardOverlayFragmentArgs::class.java.classLoader)
      val __smartCourtId : Int
      if (bundle.containsKey("smartCourtId")) {
        __smartCourtId = bundle.getInt("smartCourtId")
      } else {
        // A missing key gives -1, the same as the constructor default.
        __smartCourtId = -1
      }
      return AddScoreboardOverlayFragmentArgs(__smartCourtId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddScoreboardOverlayFragmentArgs {
      val __smartCourtId : Int?
      if (savedStateHandle.contains("smartCourtId")) {
        __smartCourtId = savedStateHandle["smartCourtId"]
        // A key that is present but holds null is rejected, while an absent key falls back to -1.
        if (__smartCourtId == null) {
          throw IllegalArgumentException("Argument \"smartCourtId\" of type integer does not support null values")
        }
      } else {
        __smartCourtId = -1
      }
      return AddScoreboardOverlayFragmentArgs(__smartCourtId)
    }
  }
}
