/*
 * Holds three required navigation arguments: a facility id, an array of smart court ids and a
 * QrLoginSettingsType. It converts them to and from a Bundle and a SavedStateHandle. The settings
 * type has no fixed storage form: each method decides at runtime whether to treat it as Parcelable
 * or Serializable, and throws UnsupportedOperationException if it is neither. The readers check
 * the keys in order (facilityId, smartCourtIds, settingsType) and throw on the first one that is
 * missing or null, so a Bundle lacking both of the last two keys reports only smartCourtIds.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrloginsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import java.io.Serializable

data class QrLoginSettingsFragmentArgs(
  val facilityId: Int,
  val smartCourtIds: IntArray,
  val settingsType: QrLoginSettingsType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("facilityId", this.facilityId)
    // The array is stored under "smartCourtIds", and fromBundle reads it back with getIntArray
    // under the same key.
    result.putIntArray("smartCourtIds", this.smartCourtIds)
    // Parcelable is tested first, so a type that implements both interfaces is always stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
      result.putParcelable("settingsType", this.settingsType as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
      result.putSerializable("settingsType", this.settingsType as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // set(key, value) is the same operation as the indexed assignment used in the other args
    // class.
    result.set("facilityId", this.facilityId)
    result.set("smartCourtIds", this.smartCourtIds)
    if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
      result.set("settingsType", this.settingsType as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
      result.set("settingsType", this.settingsType as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QrLoginSettingsFragmentArgs {
      // The loader is set before reading so that a Parcelable settingsType can be unparceled with
      // this class's loader.
      bundle.classLoader = QrLoginSettingsFragmentArgs::class.java.classLoader
      val __facilityId : Int
      if (bundle.containsKey("facilityId")) {
        __facilityId = bundle.getInt("facilityId")
      } else {
        throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
      }
      val __smartCourtIds : IntArray?
      if (bundle.containsKey("smartCourtIds")) {
        // getIntArray returns null both for a stored null and for a value of another type. For
        // example, a Bundle holding an int under "smartCourtIds" passes containsKey, then fails
        // here with the non-null message.
        __smartCourtIds = bundle.getIntArray("smartCourtIds")
        if (__smartCourtIds == null) {
          throw IllegalArgumentException("Argument \"smartCourtIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"smartCourtIds\" is missing and does not have an android:defaultValue")
      }
      val __settingsType : QrLoginSettingsType?
      if (bundle.containsKey("settingsType")) {
        // The runtime type check runs only after the key is found, so a missing key is reported
        // before any type problem.
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java) ||
            Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          // The cast is to a nullable type, so a stored null passes through to the check below. A
          // non-null value of another class throws ClassCastException instead.
          __settingsType = bundle.get("settingsType") as QrLoginSettingsType?
        } else {
          throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This catches the explicit null that the nullable cast let through.
        if (__settingsType == null) {
          throw IllegalArgumentException("Argument \"settingsType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"settingsType\" is missing and does not have an android:defaultValue")
      }
      return QrLoginSettingsFragmentArgs(__facilityId, __smartCourtIds, __settingsType)
    }

    /**
     * Unlike fromBundle, no class loader is set here. Values are read directly from the handle by
     * key.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QrLoginSettingsFragmentArgs {
      val __facilityId : Int?
      if (savedStateHandle.contains("facilityId")) {
        __facilityId = savedStateHandle["facilityId"]
        if (__facilityId == null) {
          throw IllegalArgumentException("Argument \"facilityId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
      }
      val __smartCourtIds : IntArray?
      if (savedStateHandle.contains("smartCourtIds")) {
        // The declared IntArray? type makes the handle's untyped value be treated as an int array.
        // A stored null still has to be rejected explicitly.
        __smartCourtIds = savedStateHandle["smartCourtIds"]
        if (__smartCourtIds == null) {
          throw IllegalArgumentException("Argument \"smartCourtIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"smartCourtIds\" is missing and does not have an android:defaultValue")
      }
      val __settingsType : QrLoginSettingsType?
      if (savedStateHandle.contains("settingsType")) {
        // This check tests only the QrLoginSettingsType class and not the stored value. It throws
        // for a type that is neither Parcelable nor Serializable, even when a value is present.
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java) ||
            Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          __settingsType = savedStateHandle["settingsType"]
        } else {
          throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__settingsType == null) {
          throw IllegalArgumentException("Argument \"settingsType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"settingsType\" is missing and does not have an android:defaultValue")
      }
      // All three values are non-null here, because every missing or null path above has already
      // thrown.
      return QrLoginSettingsFragmentArgs(__facilityId, __smartCourtIds, __settingsType)
    }
  }
}
