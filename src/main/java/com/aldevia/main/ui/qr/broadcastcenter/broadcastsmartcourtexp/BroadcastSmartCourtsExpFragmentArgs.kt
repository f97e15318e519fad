/*
 * Holds the navigation arguments for the smart court screen and converts them to and from a Bundle
 * or a SavedStateHandle. smartCourtId is required, while itemPosition and mobileId default to -1
 * when absent. Both readers reject a missing smartCourtId with IllegalArgumentException. The key
 * strings are repeated in all four methods and must stay identical for a round trip to work.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class BroadcastSmartCourtsExpFragmentArgs(
    val smartCourtId: Int,
    val itemPosition: Int = -1,
    val mobileId: Int = -1,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("smartCourtId", this.smartCourtId)
        result.putInt("itemPosition", this.itemPosition)
        result.putInt("mobileId", this.mobileId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Stores the same three keys as toBundle so fromSavedStateHandle can rebuild the object.
        val result = SavedStateHandle()
        result.set("smartCourtId", this.smartCourtId)
        result.set("itemPosition", this.itemPosition)
        result.set("mobileId", this.mobileId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BroadcastSmartCourtsExpFragmentArgs {
            // Sets the class loader before any read, so the bundle's contents are unpacked with
            // this app's classes.
            bundle.classLoader = BroadcastSmartCourtsExpFragmentArgs::class.java.classLoader
            val __smartCourtId : Int
            if (bundle.containsKey("smartCourtId")) {
                __smartCourtId = bundle.getInt("smartCourtId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"smartCourtId\" is missing and does not have an android:defaultValue"
                )
            }
            // Optional keys fall back to -1. For example, a bundle holding only smartCourtId 5
            // yields (5, -1, -1).
            val __itemPosition : Int
            if (bundle.containsKey("itemPosition")) {
                __itemPosition = bundle.getInt("itemPosition")
            } else {
                __itemPosition = -1
            }
            val __mobileId : Int
            if (bundle.containsKey("mobileId")) {
                __mobileId = bundle.getInt("mobileId")
            } else {
                __mobileId = -1
            }
            return BroadcastSmartCourtsExpFragmentArgs(__smartCourtId, __itemPosition, __mobileId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BroadcastSmartCourtsExpFragmentArgs {
            val __smartCourtId : Int?
            if (savedStateHandle.contains("smartCourtId")) {
                // A key that is present but holds null is an error here, not a fallback to the
                // default.
                __smartCourtId = savedStateHandle["smartCourtId"]
                if (__smartCourtId == null) {
                    throw IllegalArgumentException("Argument \"smartCourtId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"smartCourtId\" is missing and does not have an android:defaultValue"
                )
            }
            val __itemPosition : Int?
            if (savedStateHandle.contains("itemPosition")) {
                __itemPosition = savedStateHandle["itemPosition"]
                if (__itemPosition == null) {
                    throw IllegalArgumentException("Argument \"itemPosition\" of type integer does not support null values")
                }
            } else {
                // Absent keys take the same -1 default as in fromBundle, so both readers agree.
                __itemPosition = -1
            }
            val __mobileId : Int?
            if (savedStateHandle.contains("mobileId")) {
                __mobileId = savedStateHandle["mobileId"]
                if (__mobileId == null) {
                    throw IllegalArgumentException("Argument \"mobileId\" of type integer does not support null values")
                }
            } else {
                __mobileId = -1
            }
            return BroadcastSmartCourtsExpFragmentArgs(__smartCourtId, __itemPosition, __mobileId)
        }
    }
}
