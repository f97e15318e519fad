/*
 * Converts the select-courts screen's two arguments, a facility id and a court selection mode, to
 * and from a Bundle or a SavedStateHandle under the keys "facilityId" and "selectionCourtMode".
 * The writers choose Parcelable or Serializable storage by checking at runtime which interface
 * CourtSelectionMode implements, and throw if it implements neither. The readers require both
 * keys, reject a null mode and rebuild the data class. So a value written by toBundle reads back
 * with fromBundle, and a value written by toSavedStateHandle reads back with fromSavedStateHandle.
 */
package com.aldevia.main.ui.qr.mobilelogin.selectcourts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldevia.common.entities.CourtSelectionMode
import java.io.Serializable

/**
 * Both properties are required and have no default, so each reader throws IllegalArgumentException
 * when either key is absent.
 */
data class SelectCourtsFragmentArgs(
    val facilityId: Int,
    val selectionCourtMode: CourtSelectionMode
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("facilityId", this.facilityId)
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable. The readers cast either stored form back the same way.
        if (Parcelable::class.java.isAssignableFrom(CourtSelectionMode::class.java)) {
            result.putParcelable("selectionCourtMode", this.selectionCourtMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CourtSelectionMode::class.java)) {
            result.putSerializable("selectionCourtMode", this.selectionCourtMode as Serializable)
        } else {
            throw UnsupportedOperationException(CourtSelectionMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the handle
     * this returns.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["facilityId"] = this.facilityId
        if (Parcelable::class.java.isAssignableFrom(CourtSelectionMode::class.java)) {
            result["selectionCourtMode"] = this.selectionCourtMode as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(CourtSelectionMode::class.java)) {
            result["selectionCourtMode"] = this.selectionCourtMode as Serializable
        } else {
            throw UnsupportedOperationException(CourtSelectionMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCourtsFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal the stored mode
            // with this class's loader.
            bundle.classLoader = SelectCourtsFragmentArgs::class.java.classLoader
            val facilityId: Int
            // getInt returns 0 for a missing key, so containsKey is what tells an absent id apart
            // from a real id of 0.
            if (bundle.containsKey("facilityId")) {
                facilityId = bundle.getInt("facilityId")
            } else {
                throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
            }

            if (!bundle.containsKey("selectionCourtMode")) {
                throw IllegalArgumentException("Required argument \"selectionCourtMode\" is missing and does not have an android:defaultValue")
            } else {
                val selectionCourtMode: CourtSelectionMode?
                if (Parcelable::class.java.isAssignableFrom(CourtSelectionMode::class.java) || Serializable::class.java.isAssignableFrom(
                        CourtSelectionMode::class.java
                    )
                ) {
                    // The nullable cast accepts either stored form. A value of another type under
                    // this key throws ClassCastException, not IllegalArgumentException.
                    selectionCourtMode = bundle["selectionCourtMode"] as CourtSelectionMode?
                    if (selectionCourtMode == null) {
                        throw IllegalArgumentException("Argument \"selectionCourtMode\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CourtSelectionMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return SelectCourtsFragmentArgs(facilityId, selectionCourtMode)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCourtsFragmentArgs {
            if (savedStateHandle.contains("facilityId")) {
                // A key that is present but holds null makes get return null, so an explicit null
                // for the Int id is rejected here before it can be used.
                val facilityId = savedStateHandle.get<Int>("facilityId") ?: throw IllegalArgumentException(
                    "Argument \"facilityId\" of type integer does not support null values"
                )
                if (!savedStateHandle.contains("selectionCourtMode")) {
                    throw IllegalArgumentException("Required argument \"selectionCourtMode\" is missing and does not have an android:defaultValue")
                } else {
                    val selectionCourtMode: CourtSelectionMode?
                    if (Parcelable::class.java.isAssignableFrom(CourtSelectionMode::class.java) || Serializable::class.java.isAssignableFrom(
                            CourtSelectionMode::class.java
                        )
                    ) {
                        // As in fromBundle, the null check below turns a stored null into
                        // IllegalArgumentException rather than letting it reach the non-null
                        // constructor parameter.
                        selectionCourtMode =
                            savedStateHandle["selectionCourtMode"] as CourtSelectionMode?
                        if (selectionCourtMode == null) {
                            throw IllegalArgumentException("Argument \"selectionCourtMode\" is marked as non-null but was passed a null value")
                        }
                    } else {
                        throw UnsupportedOperationException(CourtSelectionMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    return SelectCourtsFragmentArgs(facilityId, selectionCourtMode)
                }
            } else {
                throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
