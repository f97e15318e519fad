/*
 * Carries the facility id and smart-court id that the highlights intro screen needs as navigation
 * arguments. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "facilityId" and "smartCourtId". Reading in either direction throws IllegalArgumentException as
 * soon as a key is absent, so both values must be written before the screen reads them.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrloginsettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both ids are required Ints with no default, so every caller that builds these args must supply
 * both.
 */
data class HighlightsIntroFragmentArgs(
    val facilityId: Int,
    val smartCourtId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key strings written here must match the ones fromBundle checks; renaming one side
        // alone makes the round trip throw.
        result.putInt("facilityId", this.facilityId)
        result.putInt("smartCourtId", this.smartCourtId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("facilityId", this.facilityId)
        result.set("smartCourtId", this.smartCourtId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HighlightsIntroFragmentArgs {
            // Bundle uses its class loader when it unparcels its contents, so the loader is set
            // before any key is read.
            bundle.classLoader = HighlightsIntroFragmentArgs::class.java.classLoader
            val __facilityId : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // could not be told apart from a real id of 0.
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
            return HighlightsIntroFragmentArgs(__facilityId, __smartCourtId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HighlightsIntroFragmentArgs {
            // SavedStateHandle values are nullable and untyped, so a key stored with null is
            // rejected separately from a missing key. For example, set("facilityId", null) throws
            // the "does not support null values" error, while no key at all throws the "missing"
            // error.
            val __facilityId : Int?
            if (savedStateHandle.contains("facilityId")) {
                __facilityId = savedStateHandle["facilityId"]
                if (__facilityId == null) {
                    throw IllegalArgumentException("Argument \"facilityId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
            }
            val __smartCourtId : Int?
            if (savedStateHandle.contains("smartCourtId")) {
                __smartCourtId = savedStateHandle["smartCourtId"]
                if (__smartCourtId == null) {
                    throw IllegalArgumentException("Argument \"smartCourtId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"smartCourtId\" is missing and does not have an android:defaultValue")
            }
            // Each null branch throws, so both locals are smart-cast to non-null Int here.
            return HighlightsIntroFragmentArgs(__facilityId, __smartCourtId)
        }
    }
}
