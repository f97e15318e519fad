/*
 * Holds the failure screen's four string arguments and converts them to and from a Bundle and a
 * SavedStateHandle, using the same four keys in each direction. Both readers require every key to
 * be present and throw IllegalArgumentException if one is missing. They also throw if any value
 * other than courtName is null. Because each writer stores all four keys, including a null
 * courtName, toBundle followed by fromBundle returns an equal instance.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.sessionfail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * courtName is nullable, but its key is still required, so callers must pass it explicitly even
 * when it has no value.
 */
data class BroadcastSessionStartsFailFragmentArgs(
  val toolbarTitle: String,
  val courtName: String?,
  val errorTitle: String,
  val errorText: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // All four keys are written, even when courtName is null, because fromBundle rejects a bundle
    // that lacks the courtName key.
    val result = Bundle()
    result.putString("toolbarTitle", this.toolbarTitle)
    result.putString("courtName", this.courtName)
    result.putString("errorTitle", this.errorTitle)
    result.putString("errorText", this.errorText)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // This mirrors toBundle, so fromSavedStateHandle accepts the result, including a null
    // courtName.
    val result = SavedStateHandle()
    result.set("toolbarTitle", this.toolbarTitle)
    result.set("courtName", this.courtName)
    result.set("errorTitle", this.errorTitle)
    result.set("errorText", this.errorText)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BroadcastSessionStartsFailFragmentArgs {
      // The class loader is set before any read so that contents the Bundle unparcels lazily
      // resolve against this class's loader.
      bundle.classLoader = BroadcastSessionStartsFailFragmentArgs::class.java.classLoader
      val __toolbarTitle : String?
      if (bundle.containsKey("toolbarTitle")) {
        // Bundle.getString also returns null when the key holds a value that is not a String. For
        // example, an Int stored under toolbarTitle is reported as a null value rather than a type
        // error.
        __toolbarTitle = bundle.getString("toolbarTitle")
        if (__toolbarTitle == null) {
          throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
      }
      val __courtName : String?
      if (bundle.containsKey("courtName")) {
        // courtName has no null check. A bundle mapping courtName to null yields an instance with
        // courtName null, while a bundle with no courtName key throws.
        __courtName = bundle.getString("courtName")
      } else {
        throw IllegalArgumentException("Required argument \"courtName\" is missing and does not have an android:defaultValue")
      }
      val __errorTitle : String?
      if (bundle.containsKey("errorTitle")) {
        __errorTitle = bundle.getString("errorTitle")
        if (__errorTitle == null) {
          throw IllegalArgumentException("Argument \"errorTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorTitle\" is missing and does not have an android:defaultValue")
      }
      val __errorText : String?
      if (bundle.containsKey("errorText")) {
        __errorText = bundle.getString("errorText")
        if (__errorText == null) {
          throw IllegalArgumentException("Argument \"errorText\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
      }
      // The arguments are positional, so they must keep the constructor's order of toolbarTitle,
      // courtName, errorTitle, errorText.
      return BroadcastSessionStartsFailFragmentArgs(__toolbarTitle, __courtName, __errorTitle, __errorText)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BroadcastSessionStartsFailFragmentArgs {
      // This applies the same presence and null rules as fromBundle, but reads through
      // SavedStateHandle.contains and its indexed get.
      val __toolbarTitle : String?
      if (savedStateHandle.contains("toolbarTitle")) {
        __toolbarTitle = savedStateHandle["toolbarTitle"]
        if (__toolbarTitle == null) {
          throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
      }
      val __courtName : String?
      if (savedStateHandle.contains("courtName")) {
        // As in fromBundle, a stored null is accepted here, but the key itself must exist.
        __courtName = savedStateHandle["courtName"]
      } else {
        throw IllegalArgumentException("Required argument \"courtName\" is missing and does not have an android:defaultValue")
      }
      val __errorTitle : String?
      if (savedStateHandle.contains("errorTitle")) {
        __errorTitle = savedStateHandle["errorTitle"]
        if (__errorTitle == null) {
          throw IllegalArgumentException("Argument \"errorTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorTitle\" is missing and does not have an android:defaultValue")
      }
      val __errorText : String?
      if (savedStateHandle.contains("errorText")) {
        __errorText = savedStateHandle["errorText"]
        if (__errorText == null) {
          throw IllegalArgumentException("Argument \"errorText\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
      }
      // Each value reaching here has passed its key-presence check, and every field except
      // courtName has passed its null check.
      return BroadcastSessionStartsFailFragmentArgs(__toolbarTitle, __courtName, __errorTitle, __errorText)
    }
  }
}
