/*
 * Carries the three required arguments of the first broadcast settings step and moves them into
 * and out of a Bundle or a SavedStateHandle. The writers, toBundle and toSavedStateHandle, store
 * the court id array and two typed values under the keys "smartCourtIds", "settingsType" and
 * "inputScreen". The readers in the companion look up those same keys and rebuild the object, so
 * the key strings must match on both sides. A reader throws IllegalArgumentException when a key is
 * missing or holds null. Every method throws UnsupportedOperationException when a value's class is
 * neither Parcelable nor Serializable.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.step1

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import java.io.Serializable

/**
 * hashCode and toString below work on the contents of smartCourtIds rather than on the array
 * reference.
 */
data class BroadcastSettingsStep1FragmentArgs(
  val smartCourtIds: IntArray,
  val settingsType: QrLoginSettingsType,
  val inputScreen: BCSettingsInputScreen
) : NavArgs {
  /**
   * Each cast below runs only in the branch whose isAssignableFrom check passed for the declared
   * class, so the value already has the type it is cast to.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putIntArray("smartCourtIds", this.smartCourtIds)
    // Parcelable is tested first, so a class that implements both interfaces is stored with
    // putParcelable. A Java enum that is not Parcelable falls to the Serializable branch, because
    // every enum implements Serializable.
    if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
      result.putParcelable("settingsType", this.settingsType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
      result.putSerializable("settingsType", this.settingsType as Serializable)
    } else {
      // Throwing here, rather than skipping the key, means no Bundle is returned with one of the
      // three keys absent, which fromBundle would reject anyway.
      throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same Parcelable-then-Serializable order as for settingsType, applied to the second typed
    // argument.
    if (Parcelable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
      result.putParcelable("inputScreen", this.inputScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
      result.putSerializable("inputScreen", this.inputScreen as Serializable)
    } else {
      throw UnsupportedOperationException(BCSettingsInputScreen::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys and the same type checks as toBundle, so fromSavedStateHandle can read
    // the result back.
    val result = SavedStateHandle()
    // The array is put into the handle as it is.
    result.set("smartCourtIds", this.smartCourtIds)
    if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
      result.set("settingsType", this.settingsType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
      result.set("settingsType", this.settingsType as Serializable)
    } else {
      throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
      result.set("inputScreen", this.inputScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
      result.set("inputScreen", this.inputScreen as Serializable)
    } else {
      throw UnsupportedOperationException(BCSettingsInputScreen::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BroadcastSettingsStep1FragmentArgs) return false
    if (smartCourtIds !== other.smartCourtIds) return false
    if (settingsType != other.settingsType) return false
    if (inputScreen != other.inputScreen) return false
    return true
  }

  override fun hashCode(): Int {
    // Equal array contents give equal hashes. For example, [1, 2] gives 31 * (31 * 1 + 1) + 2 =
    // 994 before the other two fields are folded in with the same multiply-by-31 step.
    var result = smartCourtIds.contentHashCode()
    result = 31 * result + settingsType.hashCode()
    result = 31 * result + inputScreen.hashCode()
    return result
  }

  override fun toString(): String {
    // contentToString prints the array as, for example, "[1, 2]" instead of an object reference.
    return "BroadcastSettingsStep1FragmentArgs(" +
        "smartCourtIds=${smartCourtIds.contentToString()}" +
        ", settingsType=$settingsType" +
        ", inputScreen=$inputScreen" +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BroadcastSettingsStep1FragmentArgs {
      // The class loader is set before any read, so the Bundle can unmarshal Parcelable values
      // whose classes come from the app's own class loader.
      bundle.classLoader = BroadcastSettingsStep1FragmentArgs::class.java.classLoader
      val __smartCourtIds : IntArray?
      if (bundle.containsKey("smartCourtIds")) {
        __smartCourtIds = bundle.getIntArray("smartCourtIds")
        if (__smartCourtIds == null) {
          throw IllegalArgumentException("Argument \"smartCourtIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"smartCourtIds\" is missing and does not have an android:defaultValue")
      }
      val __settingsType : QrLoginSettingsType?
      if (bundle.containsKey("settingsType")) {
        // This is the same type check the writers use, so an unsupported class fails here with the
        // same exception it would cause when written.
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java) ||
            Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          // Bundle.get returns whatever object is stored under the key. A non-null value of a
          // different class makes this cast throw ClassCastException.
          __settingsType = bundle.get("settingsType") as QrLoginSettingsType?
        } else {
          throw UnsupportedOperationException(QrLoginSettingsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__settingsType == null) {
          throw IllegalArgumentException("Argument \"settingsType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"settingsType\" is missing and does not have an android:defaultValue")
      }
      val __inputScreen : BCSettingsInputScreen?
      if (bundle.containsKey("inputScreen")) {
        if (Parcelable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
          __inputScreen = bundle.get("inputScreen") as BCSettingsInputScreen?
        } else {
          throw UnsupportedOperationException(BCSettingsInputScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__inputScreen == null) {
          throw IllegalArgumentException("Argument \"inputScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inputScreen\" is missing and does not have an android:defaultValue")
      }
      // All three locals were checked for null above, so they can be passed to the non-null
      // constructor parameters.
      return BroadcastSettingsStep1FragmentArgs(__smartCourtIds, __settingsType, __inputScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BroadcastSettingsStep1FragmentArgs
        {
      // No class loader step is needed here, because the handle is read through its own typed get.
      val __smartCourtIds : IntArray?
      if (savedStateHandle.contains("smartCourtIds")) {
        __smartCourtIds = savedStateHandle["smartCourtIds"]
        if (__smartCourtIds == null) {
          throw IllegalArgumentException("Argument \"smartCourtIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"smartCourtIds\" is missing and does not have an android:defaultValue")
      }
      val __settingsType : QrLoginSettingsType?
      if (savedStateHandle.contains("settingsType")) {
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java) ||
            Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
          // The same missing-key, null and type rules as in fromBundle apply to the handle.
          __settingsType = savedStateHandle.get<QrLoginSettingsType?>("settingsType")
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
      val __inputScreen : BCSettingsInputScreen?
      if (savedStateHandle.contains("inputScreen")) {
        if (Parcelable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(BCSettingsInputScreen::class.java)) {
          __inputScreen = savedStateHandle.get<BCSettingsInputScreen?>("inputScreen")
        } else {
          throw UnsupportedOperationException(BCSettingsInputScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__inputScreen == null) {
          throw IllegalArgumentException("Argument \"inputScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inputScreen\" is missing and does not have an android:defaultValue")
      }
      return BroadcastSettingsStep1FragmentArgs(__smartCourtIds, __settingsType, __inputScreen)
    }
  }
}
