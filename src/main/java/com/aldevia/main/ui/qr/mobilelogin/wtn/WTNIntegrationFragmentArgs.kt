/*
 * Converts the screen's single required argument, the integer idOfFacility, between an argument
 * Bundle or SavedStateHandle and a typed object in both directions. Each direction stores the
 * value under the same key, "idOfFacility". Reading fails with IllegalArgumentException when the
 * key is absent, because the argument has no default.
 */
package com.aldevia.main.ui.qr.mobilelogin.wtn

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WTNIntegrationFragmentArgs(
    val idOfFacility: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idOfFacility", this.idOfFacility)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idOfFacility", this.idOfFacility)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WTNIntegrationFragmentArgs {
            // Sets the class loader before the bundle is read.
            bundle.classLoader = WTNIntegrationFragmentArgs::class.java.classLoader
            val __idOfFacility : Int
            if (bundle.containsKey("idOfFacility")) {
                __idOfFacility = bundle.getInt("idOfFacility")
            } else {
                // The key must be present. No fallback value exists, so an absent key stops
                // creation.
                throw IllegalArgumentException("Required argument \"idOfFacility\" is missing and does not have an android:defaultValue")
            }
            return WTNIntegrationFragmentArgs(__idOfFacility)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WTNIntegrationFragmentArgs {
            // Nullable because a SavedStateHandle can hold null under a present key. That case is
            // rejected just below, since the argument is a non-null Int.
            val __idOfFacility : Int?
            if (savedStateHandle.contains("idOfFacility")) {
                __idOfFacility = savedStateHandle["idOfFacility"]
                if (__idOfFacility == null) {
                    throw IllegalArgumentException("Argument \"idOfFacility\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idOfFacility\" is missing and does not have an android:defaultValue")
            }
            return WTNIntegrationFragmentArgs(__idOfFacility)
        }
    }
}
