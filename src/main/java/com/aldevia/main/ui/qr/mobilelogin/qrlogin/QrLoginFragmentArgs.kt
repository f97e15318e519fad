/*
 * Holds the QR login screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle. facilityId and smartCourtId are required, and itemPosition falls back to -1
 * when its key is absent. For example, a Bundle holding only facilityId=3 and smartCourtId=7 reads
 * back as (3, 7, -1). The to-methods always write itemPosition, so a round trip keeps an explicit
 * -1 or any other value.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QrLoginFragmentArgs(
  val facilityId: Int,
  val smartCourtId: Int,
  val itemPosition: Int = -1
) : NavArgs {
  /**
   * All three keys are written even when itemPosition still has its default, so fromBundle never
   * has to take the fallback branch for Bundles built here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("facilityId", this.facilityId)
    result.putInt("smartCourtId", this.smartCourtId)
    result.putInt("itemPosition", this.itemPosition)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("facilityId", this.facilityId)
    result.set("smartCourtId", this.smartCourtId)
    result.set("itemPosition", this.itemPosition)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QrLoginFragmentArgs {
      bundle.classLoader = QrLoginFragmentArgs::class.java.classLoader
      val __facilityId : Int
      // getInt returns 0 for a missing key, so without this check a missing facility id would read
      // as 0.
      if (bundle.containsKey("facilityId")) {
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
      val __itemPosition : Int
      // Only itemPosition may be absent. An absent key takes the same -1 default as the
      // constructor.
      if (bundle.containsKey("itemPosition")) {
        __itemPosition = bundle.getInt("itemPosition")
      } else {
        __itemPosition = -1
      }
      return QrLoginFragmentArgs(__facilityId, __smartCourtId, __itemPosition)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QrLoginFragmentArgs {
      // Reading Int? lets a present-but-null value be told apart from a real number and rejected
      // with a clear message.
      val __facilityId : Int?
      if (savedStateHandle.contains("facilityId")) {
        __facilityId = savedStateHandle.get<Int?>("facilityId")
        if (__facilityId == null) {
          throw IllegalArgumentException("Argument \"facilityId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
      }
      val __smartCourtId : Int?
      if (savedStateHandle.contains("smartCourtId")) {
        __smartCourtId = savedStateHandle.get<Int?>("smartCourtId")
        if (__smartCourtId == null) {
          throw IllegalArgumentException("Argument \"smartCourtId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"smartCourtId\" is missing and does not have an android:defaultValue")
      }
      val __itemPosition : Int?
      if (savedStateHandle.contains("itemPosition")) {
        __itemPosition = savedStateHandle.get<Int?>("itemPosition")
        if (__itemPosition == null) {
          throw IllegalArgumentException("Argument \"itemPosition\" of type integer does not support null values")
        }
      } else {
        __itemPosition = -1
      }
      return QrLoginFragmentArgs(__facilityId, __smartCourtId, __itemPosition)
    }
  }
}
