/*
 * Holds the single required integer argument facilityId and converts it to and from a Bundle or a
 * SavedStateHandle under the key "facilityId". Both readers throw IllegalArgumentException when
 * the key is absent.
 */
package com.aldevia.main.ui.qr.mobilelogin.batchcontrol

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BatchControlFragmentArgs(
  val facilityId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("facilityId", this.facilityId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("facilityId", this.facilityId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BatchControlFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(BatchControlFragmentArgs::class.java.classLoader)
      val __facilityId : Int
      // The key check is needed because getInt returns 0 for a missing key, so without it a
      // missing id would silently become facility 0.
      if (bundle.containsKey("facilityId")) {
        __facilityId = bundle.getInt("facilityId")
      } else {
        throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
      }
      return BatchControlFragmentArgs(__facilityId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BatchControlFragmentArgs {
      val __facilityId : Int?
      if (savedStateHandle.contains("facilityId")) {
        __facilityId = savedStateHandle["facilityId"]
        // A key stored with a null value is rejected, because the constructor needs a non-null
        // Int.
        if (__facilityId == null) {
          throw IllegalArgumentException("Argument \"facilityId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
      }
      return BatchControlFragmentArgs(__facilityId)
    }
  }
}
