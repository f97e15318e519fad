/*
 * Navigation arguments for the smart-courts screen, converted to and from a Bundle or
 * SavedStateHandle under the keys facilityId, smartCourtsId and courtAction. Each writer uses the
 * same keys its reader expects, so toBundle output round-trips through fromBundle. On read,
 * facilityId is required, while smartCourtsId falls back to null and courtAction to StartSession
 * when their key is absent. courtAction is stored as Parcelable or Serializable, chosen at runtime
 * by which interface CourtActionType implements.
 */
package com.aldevia.main.ui.qr.mobilelogin.smartcourts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldevia.common.entities.CourtActionType
import java.io.Serializable

/**
 * As a data class with an IntArray field, equals and hashCode compare smartCourtsId by array
 * reference, not by its contents.
 */
data class SmartCourtsFragmentArgs(
  val facilityId: Int,
  val smartCourtsId: IntArray? = null,
  val courtAction: CourtActionType = CourtActionType.StartSession
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("facilityId", this.facilityId)
    // A null array is still written under its key, so fromBundle finds the key and reads back
    // null.
    result.putIntArray("smartCourtsId", this.smartCourtsId)
    // If CourtActionType implements neither interface, courtAction is left out of the Bundle, and
    // fromBundle then restores StartSession.
    if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java)) {
      result.putParcelable("courtAction", this.courtAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
      result.putSerializable("courtAction", this.courtAction as Serializable)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("facilityId", this.facilityId)
    result.set("smartCourtsId", this.smartCourtsId)
    if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java)) {
      result.set("courtAction", this.courtAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
      result.set("courtAction", this.courtAction as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SmartCourtsFragmentArgs {
      // The class loader is set before any read so Parcelable values are unmarshalled with this
      // app's classes.
      bundle.classLoader = SmartCourtsFragmentArgs::class.java.classLoader
      val __facilityId : Int
      if (bundle.containsKey("facilityId")) {
        __facilityId = bundle.getInt("facilityId")
      } else {
        throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
      }
      val __smartCourtsId : IntArray?
      if (bundle.containsKey("smartCourtsId")) {
        __smartCourtsId = bundle.getIntArray("smartCourtsId")
      } else {
        __smartCourtsId = null
      }
      val __courtAction : CourtActionType
      if (bundle.containsKey("courtAction")) {
        if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java) ||
            Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
          // A present key mapped to null is rejected here, whereas an absent key takes the
          // default.
          __courtAction = bundle.get("courtAction") as CourtActionType?
              ?: throw IllegalArgumentException("Argument \"courtAction\" is marked as non-null but was passed a null value.")
        } else {
          // Reached only when the key is present; an absent key skips the type check entirely.
          throw UnsupportedOperationException(CourtActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __courtAction = CourtActionType.StartSession
      }
      return SmartCourtsFragmentArgs(__facilityId, __smartCourtsId, __courtAction)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SmartCourtsFragmentArgs {
      val __facilityId : Int?
      if (savedStateHandle.contains("facilityId")) {
        __facilityId = savedStateHandle["facilityId"]
        // A SavedStateHandle can hold null under a present key, so facilityId needs this explicit
        // check, which the Bundle path avoids by reading a primitive with getInt.
        if (__facilityId == null) {
          throw IllegalArgumentException("Argument \"facilityId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
      }
      val __smartCourtsId : IntArray?
      if (savedStateHandle.contains("smartCourtsId")) {
        // The stored value is returned without a type check; a null stored value yields a null
        // array.
        __smartCourtsId = savedStateHandle["smartCourtsId"]
      } else {
        __smartCourtsId = null
      }
      val __courtAction : CourtActionType?
      if (savedStateHandle.contains("courtAction")) {
        if (Parcelable::class.java.isAssignableFrom(CourtActionType::class.java) ||
            Serializable::class.java.isAssignableFrom(CourtActionType::class.java)) {
          __courtAction = savedStateHandle["courtAction"]
          if (__courtAction == null) {
            throw IllegalArgumentException("Argument \"courtAction\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(CourtActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Same default as the constructor and fromBundle, so a missing courtAction always means
        // StartSession.
        __courtAction = CourtActionType.StartSession
      }
      return SmartCourtsFragmentArgs(__facilityId, __smartCourtsId, __courtAction)
    }
  }
}
