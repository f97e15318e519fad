/*
 * Carries the three navigation arguments of the MPC integration screen and converts them to and
 * from a Bundle or a SavedStateHandle under the fixed keys "mpcInteractionType", "clipURL" and
 * "eventId". The to-methods write every key, including a null clipURL, so the matching from-method
 * can read the result back. The from-methods treat each key as required and reject a null
 * interaction type or event id. The interaction type is written as Parcelable or Serializable,
 * depending on which interface its class implements at runtime.
 */
package com.aldevia.main.ui.qr.mobilelogin.mpc

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import java.io.Serializable

/**
 * mpcInteractionType must be non-null. clipURL may hold null, but its key must still be present
 * when read back.
 */
data class MPCIntegrationFragmentArgs(
  val mpcInteractionType: MPCInteractionType,
  val clipURL: String?,
  val eventId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable. An enum implements Serializable, so it takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
      result.putParcelable("mpcInteractionType", this.mpcInteractionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
      result.putSerializable("mpcInteractionType", this.mpcInteractionType as
          Serializable)
    } else {
      // If the type implements neither interface, no Bundle is returned and the caller gets this
      // exception.
      throw UnsupportedOperationException(MPCInteractionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString stores a null clipURL as a present key with a null value, which fromBundle
    // accepts.
    result.putString("clipURL", this.clipURL)
    result.putLong("eventId", this.eventId)
    return result
  }

  /**
   * Uses the same keys and the same type branching as toBundle, so fromSavedStateHandle reads what
   * this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
      result.set("mpcInteractionType", this.mpcInteractionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
      result.set("mpcInteractionType", this.mpcInteractionType as Serializable)
    } else {
      throw UnsupportedOperationException(MPCInteractionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("clipURL", this.clipURL)
    result.set("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MPCIntegrationFragmentArgs {
      // Setting the class loader first lets a Parcelable interaction type be unmarshalled with
      // this app's classes when the value is read.
      bundle.classLoader = MPCIntegrationFragmentArgs::class.java.classLoader
      val __mpcInteractionType : MPCInteractionType?
      if (bundle.containsKey("mpcInteractionType")) {
        if (Parcelable::class.java.isAssignableFrom(MPCInteractionType::class.java) ||
            Serializable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
          // A stored null is rejected just below. A value of another type fails this cast with a
          // ClassCastException instead.
          __mpcInteractionType = bundle.get("mpcInteractionType") as MPCInteractionType?
          if (__mpcInteractionType == null) {
            throw IllegalArgumentException("Argument \"mpcInteractionType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MPCInteractionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mpcInteractionType\" is missing and does not have an android:defaultValue")
      }
      val __clipURL : String?
      if (bundle.containsKey("clipURL")) {
        // The key must exist, but getString may return null here, matching the nullable field.
        __clipURL = bundle.getString("clipURL")
      } else {
        throw IllegalArgumentException("Required argument \"clipURL\" is missing and does not have an android:defaultValue")
      }
      val __eventId : Long
      // The containsKey check is needed because getLong returns 0 for a missing key, which would
      // otherwise pass silently as event id 0.
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getLong("eventId")
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return MPCIntegrationFragmentArgs(__mpcInteractionType, __clipURL, __eventId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MPCIntegrationFragmentArgs {
      val __mpcInteractionType : MPCInteractionType?
      if (savedStateHandle.contains("mpcInteractionType")) {
        if (Parcelable::class.java.isAssignableFrom(MPCInteractionType::class.java) ||
            Serializable::class.java.isAssignableFrom(MPCInteractionType::class.java)) {
          // The nullable read covers a handle that holds the key with a null value. That case is
          // turned into an IllegalArgumentException below.
          __mpcInteractionType = savedStateHandle.get<MPCInteractionType?>("mpcInteractionType")
          if (__mpcInteractionType == null) {
            throw IllegalArgumentException("Argument \"mpcInteractionType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(MPCInteractionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mpcInteractionType\" is missing and does not have an android:defaultValue")
      }
      val __clipURL : String?
      if (savedStateHandle.contains("clipURL")) {
        __clipURL = savedStateHandle.get<String?>("clipURL")
      } else {
        throw IllegalArgumentException("Required argument \"clipURL\" is missing and does not have an android:defaultValue")
      }
      // Read as Long? because a SavedStateHandle can hold null, while the constructor needs a
      // primitive Long.
      val __eventId : Long?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle.get<Long?>("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return MPCIntegrationFragmentArgs(__mpcInteractionType, __clipURL, __eventId)
    }
  }
}
