/*
 * Holds the two boolean navigation arguments of the QR entrance scan screen, "checkToCoach" and
 * "checkToClubManager", and converts them to and from a Bundle or a SavedStateHandle under those
 * same keys. Both values default to true, so a source holding neither key yields (true, true). The
 * to- methods always write both keys, and the from- methods read each key back separately, so a
 * round trip through either container keeps the values.
 */
package com.aldevia.main.ui.qr.scanQr

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class QREntranceScanFragmentArgs(
    val checkToCoach: Boolean = true,
    val checkToClubManager: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("checkToCoach", this.checkToCoach)
        result.putBoolean("checkToClubManager", this.checkToClubManager)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("checkToCoach", this.checkToCoach)
        result.set("checkToClubManager", this.checkToClubManager)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QREntranceScanFragmentArgs {
            bundle.setClassLoader(QREntranceScanFragmentArgs::class.java.classLoader)
            val __checkToCoach : Boolean
            // containsKey tells a missing key apart from a stored false, since getBoolean returns
            // false for a missing key. Without this check, an absent argument would become false
            // instead of the declared default true.
            if (bundle.containsKey("checkToCoach")) {
                __checkToCoach = bundle.getBoolean("checkToCoach")
            } else {
                __checkToCoach = true
            }
            val __checkToClubManager : Boolean
            if (bundle.containsKey("checkToClubManager")) {
                __checkToClubManager = bundle.getBoolean("checkToClubManager")
            } else {
                __checkToClubManager = true
            }
            return QREntranceScanFragmentArgs(__checkToCoach, __checkToClubManager)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                QREntranceScanFragmentArgs {
            val __checkToCoach : Boolean?
            if (savedStateHandle.contains("checkToCoach")) {
                // A key that is present but holds null throws instead of defaulting, because a
                // Boolean argument cannot be null. Only a key that is missing entirely falls back
                // to true.
                __checkToCoach = savedStateHandle["checkToCoach"]
                if (__checkToCoach == null) {
                    throw IllegalArgumentException("Argument \"checkToCoach\" of type boolean does not support null values")
                }
            } else {
                __checkToCoach = true
            }
            val __checkToClubManager : Boolean?
            if (savedStateHandle.contains("checkToClubManager")) {
                __checkToClubManager = savedStateHandle["checkToClubManager"]
                if (__checkToClubManager == null) {
                    throw IllegalArgumentException("Argument \"checkToClubManager\" of type boolean does not support null values")
                }
            } else {
                __checkToClubManager = true
            }
            return QREntranceScanFragmentArgs(__checkToCoach, __checkToClubManager)
        }
    }
}
