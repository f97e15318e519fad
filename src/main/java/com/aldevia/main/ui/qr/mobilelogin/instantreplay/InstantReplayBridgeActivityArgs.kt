/*
 * Carries the eight navigation arguments for the instant replay bridge screen and converts them to
 * and from a Bundle or a SavedStateHandle. The two writers store each property under a key equal
 * to its property name, and the two readers look up those same keys, so renaming a key on one side
 * requires renaming it on the other. Seven arguments are required: a missing key, or a null value
 * where the property is non-null, throws IllegalArgumentException. Only videoUrl is optional and
 * becomes null when absent. courtSportType is stored as Parcelable or Serializable, depending on
 * which interface SportType implements.
 */
package com.aldevia.main.ui.qr.mobilelogin.instantreplay

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldevia.main.consts.enums.SportType
import java.io.Serializable

/**
 * As a data class, two instances read from equal bundles compare equal, and copy() can change one
 * argument without rebuilding the rest.
 */
data class InstantReplayBridgeActivityArgs(
    val facilityId: Int,
    val loginId: Long,
    val sessionId: Long,
    val sessionName: String,
    val stationId: Int,
    val isCloudStation: Boolean,
    val courtSportType: SportType,
    val videoUrl: String? = null
) : NavArgs {
    /**
     * Builds a new Bundle on each call, using typed putters for the primitives.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("facilityId", this.facilityId)
        result.putLong("loginId", this.loginId)
        result.putLong("sessionId", this.sessionId)
        result.putString("sessionName", this.sessionName)
        result.putInt("stationId", this.stationId)
        result.putBoolean("isCloudStation", this.isCloudStation)
        // Parcelable is tested first, so a SportType implementing both interfaces is written with
        // putParcelable; fromBundle reads with an untyped get, so either form reads back.
        if (Parcelable::class.java.isAssignableFrom(SportType::class.java)) {
            result.putParcelable("courtSportType", this.courtSportType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SportType::class.java)) {
            result.putSerializable("courtSportType", this.courtSportType as Serializable)
        } else {
            // The test is on the class, not the value, so this branch is taken on every call or on
            // none.
            throw UnsupportedOperationException(SportType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts null, so the key is present even when videoUrl is null; fromBundle
        // then yields null, the same as for an absent key.
        result.putString("videoUrl", this.videoUrl)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["facilityId"] = this.facilityId
        result["loginId"] = this.loginId
        result["sessionId"] = this.sessionId
        result["sessionName"] = this.sessionName
        result["stationId"] = this.stationId
        result["isCloudStation"] = this.isCloudStation
        // Uses the same Parcelable-first order as toBundle, so both holders store courtSportType
        // in the same form.
        if (Parcelable::class.java.isAssignableFrom(SportType::class.java)) {
            result["courtSportType"] = this.courtSportType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SportType::class.java)) {
            result["courtSportType"] = this.courtSportType as Serializable
        } else {
            throw UnsupportedOperationException(SportType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null videoUrl is still stored, so contains("videoUrl") is true but get returns null.
        result["videoUrl"] = this.videoUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstantReplayBridgeActivityArgs {
            // The class loader is set before any read so that a parcelled courtSportType is
            // unparcelled with this class's loader.
            bundle.classLoader = InstantReplayBridgeActivityArgs::class.java.classLoader

            val facilityId: Int
            // The containsKey guard is needed because getInt returns 0 for a missing key, which
            // would otherwise pass silently as facilityId 0.
            if (bundle.containsKey("facilityId")) {
                facilityId = bundle.getInt("facilityId")
            } else {
                throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
            }

            val loginId: Long
            // getLong defaults to 0L, so the same guard keeps a missing loginId from becoming 0.
            if (bundle.containsKey("loginId")) {
                loginId = bundle.getLong("loginId")
            } else {
                throw IllegalArgumentException("Required argument \"loginId\" is missing and does not have an android:defaultValue")
            }

            val sessionId: Long
            if (bundle.containsKey("sessionId")) {
                sessionId = bundle.getLong("sessionId")
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }

            val sessionName: String
            if (bundle.containsKey("sessionName")) {
                // The key can be present and still map to null; the elvis operator turns that case
                // into an exception instead of storing null.
                sessionName = bundle.getString("sessionName") ?: throw IllegalArgumentException("Argument \"sessionName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"sessionName\" is missing and does not have an android:defaultValue")
            }

            val stationId: Int
            if (bundle.containsKey("stationId")) {
                stationId = bundle.getInt("stationId")
            } else {
                throw IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue")
            }

            val isCloudStation: Boolean
            if (bundle.containsKey("isCloudStation")) {
                // Without the guard, a missing isCloudStation would read as false.
                isCloudStation = bundle.getBoolean("isCloudStation")
            } else {
                throw IllegalArgumentException("Required argument \"isCloudStation\" is missing and does not have an android:defaultValue")
            }

            val courtSportType: SportType
            if (bundle.containsKey("courtSportType")) {
                // The class check runs again here, so a SportType implementing neither interface
                // fails before any value is read.
                if (Parcelable::class.java.isAssignableFrom(SportType::class.java) || Serializable::class.java.isAssignableFrom(SportType::class.java)) {
                    // A null value throws IllegalArgumentException; a value of another type fails
                    // at the cast with ClassCastException.
                    courtSportType = bundle.get("courtSportType") as SportType? ?: throw IllegalArgumentException("Argument \"courtSportType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SportType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courtSportType\" is missing and does not have an android:defaultValue")
            }

            // videoUrl never throws: whether the key is absent or holds null, the result is null.
            val videoUrl = if (bundle.containsKey("videoUrl")) {
                bundle.getString("videoUrl")
            } else {
                null
            }

            // Arguments are passed in declaration order, matching the constructor's parameter
            // list.
            return InstantReplayBridgeActivityArgs(facilityId, loginId, sessionId, sessionName, stationId, isCloudStation, courtSportType, videoUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstantReplayBridgeActivityArgs {
            // get<Int> performs an unchecked cast, so a stored null is caught by the elvis
            // operator, while a value of the wrong type surfaces only where it is used.
            val facilityId = if (savedStateHandle.contains("facilityId")) {
                (savedStateHandle.get<Int>("facilityId") ?: throw IllegalArgumentException("Argument \"facilityId\" of type integer does not support null values"))
            } else {
                throw IllegalArgumentException("Required argument \"facilityId\" is missing and does not have an android:defaultValue")
            }

            val loginId = if (savedStateHandle.contains("loginId")) {
                (savedStateHandle.get<Long>("loginId") ?: throw IllegalArgumentException("Argument \"loginId\" of type long does not support null values"))
            } else {
                throw IllegalArgumentException("Required argument \"loginId\" is missing and does not have an android:defaultValue")
            }

            val sessionId = if (savedStateHandle.contains("sessionId")) {
                (savedStateHandle.get<Long>("sessionId") ?: throw IllegalArgumentException("Argument \"sessionId\" of type long does not support null values"))
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }

            // Unlike the primitive arguments, sessionName is a reference type, so the error
            // message speaks of non-null marking rather than of the type.
            val sessionName = if (savedStateHandle.contains("sessionName")) {
                (savedStateHandle.get<String>("sessionName") ?: throw IllegalArgumentException("Argument \"sessionName\" is marked as non-null but was passed a null value"))
            } else {
                throw IllegalArgumentException("Required argument \"sessionName\" is missing and does not have an android:defaultValue")
            }

            val stationId = if (savedStateHandle.contains("stationId")) {
                (savedStateHandle.get<Int>("stationId") ?: throw IllegalArgumentException("Argument \"stationId\" of type integer does not support null values"))
            } else {
                throw IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue")
            }

            val isCloudStation = if (savedStateHandle.contains("isCloudStation")) {
                (savedStateHandle.get<Boolean>("isCloudStation") ?: throw IllegalArgumentException("Argument \"isCloudStation\" of type boolean does not support null values"))
            } else {
                throw IllegalArgumentException("Required argument \"isCloudStation\" is missing and does not have an android:defaultValue")
            }

            // Reads the value in either stored form, since the handle holds the object itself
            // rather than a serialized copy.
            val courtSportType = if (savedStateHandle.contains("courtSportType")) {
                if (Parcelable::class.java.isAssignableFrom(SportType::class.java) || Serializable::class.java.isAssignableFrom(SportType::class.java)) {
                    (savedStateHandle.get<SportType>("courtSportType") ?: throw IllegalArgumentException("Argument \"courtSportType\" is marked as non-null but was passed a null value"))
                } else {
                    throw UnsupportedOperationException(SportType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courtSportType\" is missing and does not have an android:defaultValue")
            }

            // Matches fromBundle: an absent key and a key stored with null both produce a null
            // videoUrl.
            val videoUrl = if (savedStateHandle.contains("videoUrl")) {
                savedStateHandle.get<String>("videoUrl")
            } else {
                null
            }

            // The same constructor call as fromBundle, so both readers produce equal instances
            // from equivalent data.
            return InstantReplayBridgeActivityArgs(facilityId, loginId, sessionId, sessionName, stationId, isCloudStation, courtSportType, videoUrl)
        }
    }
}
