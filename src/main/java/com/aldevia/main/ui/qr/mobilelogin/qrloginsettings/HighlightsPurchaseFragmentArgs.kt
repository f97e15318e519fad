/*
 * Holds two required integer navigation arguments, a facility id and a smart court id, and
 * converts them to and from a Bundle and a SavedStateHandle. The conversions use the same key
 * strings, "facilityId" and "smartCourtId". toBundle and toSavedStateHandle write both keys.
 * fromBundle and fromSavedStateHandle read them back and throw IllegalArgumentException when
 * either key is missing, so whoever builds the arguments must always supply both.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrloginsettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HighlightsPurchaseFragmentArgs(
  val facilityId: Int,
  val smartCourtId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("facilityId", this.facilityId)
    result.putInt("smartCourtId", this.smartCourtId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["facilityId"] = this.facilityId
    result["smartCourtId"] = this.smartCourtId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HighlightsPurchaseFragmentArgs {
      // The class loader is set before any read so that unparceling the Bundle uses this class's
      // loader.
      bundle.classLoader = HighlightsPurchaseFragmentArgs::class.java.classLoader
      val __facilityId : Int
      if (bundle.containsKey("facilityId")) {
        // Presence was checked first because getInt returns 0 for an absent key, which would
        // otherwise pass silently as facility 0.
        __facilityId = bundle.getInt("facilityId")
      } else {
        throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
      }
      val __smartCourtId : Int
      if (bundle.containsKey("smartCourtId")) {
        __smartCourtId = bundle.getInt("smartCourtId")
      } else {
        throw IllegalArgumentException("Required argument \"smartCourtId\" is missing and does not have an android:defaultValue")
      }
      return HighlightsPurchaseFragmentArgs(__facilityId, __smartCourtId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HighlightsPurchaseFragmentArgs {
      val __facilityId : Int?
      if (savedStateHandle.contains("facilityId")) {
        // A key that is present but holds null is rejected on its own, so the message tells an
        // explicit null apart from a missing key.
        __facilityId = savedStateHandle["facilityId"]
        if (__facilityId == null) {
          throw IllegalArgumentException("Argument \"facilityId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
      }
      val __smartCourtId : Int?
      if (savedStateHandle.contains("smartCourtId")) {
        // The same two-step check as facilityId: first absence, then a stored null.
        __smartCourtId = savedStateHandle["smartCourtId"]
        if (__smartCourtId == null) {
          throw IllegalArgumentException("Argument \"smartCourtId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"smartCourtId\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null here, because each null or missing case has already thrown.
      return HighlightsPurchaseFragmentArgs(__facilityId, __smartCourtId)
    }
  }
}
