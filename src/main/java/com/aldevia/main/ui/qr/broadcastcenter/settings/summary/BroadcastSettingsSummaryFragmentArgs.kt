/*
 * Carries the two navigation arguments for the broadcast settings summary screen and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "smartCourtId" and "settingsType". The
 * writers and readers use the same keys, so values written by toBundle read back through
 * fromBundle, and likewise for the SavedStateHandle pair. A missing key falls back to the
 * constructor defaults, -1 and SessionSettingsType, while a settingsType key that is present but
 * holds null is rejected with IllegalArgumentException.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import java.io.Serializable

/**
 * These defaults match the fallbacks in fromBundle and fromSavedStateHandle, so changing one here
 * means changing it in both readers too.
 */
data class BroadcastSettingsSummaryFragmentArgs(
    val smartCourtId: Int = -1,
    val settingsType: QrLoginSettingsType = QrLoginSettingsType.SessionSettingsType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("smartCourtId", this.smartCourtId)
        // The runtime type check picks the Bundle method; if QrLoginSettingsType is neither
        // Parcelable nor Serializable, the key is not written at all and fromBundle then falls
        // back to SessionSettingsType.
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
            result.putParcelable("settingsType", this.settingsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
            result.putSerializable("settingsType", this.settingsType as Serializable)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["smartCourtId"] = this.smartCourtId
        if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
            result["settingsType"] = this.settingsType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(QrLoginSettingsType::class.java)) {
            result["settingsType"] = this.settingsType as Serializable
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BroadcastSettingsSummaryFragmentArgs {
            var smartCourtId: Int
            // Setting the class loader before reading lets a Parcelable settingsType be
            // unmarshalled with this app's classes.
            bundle.classLoader = BroadcastSettingsSummaryFragmentArgs::class.java.classLoader
            if (bundle.containsKey("smartCourtId")) {
                // A bundle without the key gives -1, so fromBundle(Bundle()) yields smartCourtId
                // -1 and SessionSettingsType.
                smartCourtId = bundle.getInt("smartCourtId");
            } else {
                smartCourtId = -1
            }
            val settingsType: QrLoginSettingsType
            if (bundle.containsKey("settingsType")) {
                if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java) || Serializable::class.java.isAssignableFrom(
                        QrLoginSettingsType::class.java
                    )
                ) {
                    // Casting to the nullable type accepts a stored null, which the elvis then
                    // turns into an IllegalArgumentException with a clear message instead of a
                    // NullPointerException.
                    settingsType =
                        bundle.get("settingsType") as QrLoginSettingsType?
                            ?: throw IllegalArgumentException("Argument \"settingsType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(QrLoginSettingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                settingsType = QrLoginSettingsType.SessionSettingsType
            }
            return BroadcastSettingsSummaryFragmentArgs(smartCourtId, settingsType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BroadcastSettingsSummaryFragmentArgs {
            var smartCourtId: Int
            if (savedStateHandle.contains("smartCourtId")) {
                // Unlike the Bundle path, where getInt gives 0 for an unusable value, a key stored
                // here with a null value throws.
                smartCourtId = savedStateHandle.get<Int?>("smartCourtId") ?: throw IllegalArgumentException("Argument \"smartCourtId\" of type integer does not support null values")
            } else {
                smartCourtId = -1
            }
            val settingsType: QrLoginSettingsType
            if (savedStateHandle.contains("settingsType")) {
                if (Parcelable::class.java.isAssignableFrom(QrLoginSettingsType::class.java) || Serializable::class.java.isAssignableFrom(
                        QrLoginSettingsType::class.java
                    )
                ) {
                    // The untyped get is cast to QrLoginSettingsType through the declared type of
                    // settingsType.
                    settingsType = savedStateHandle["settingsType"]
                        ?: throw IllegalArgumentException("Argument \"settingsType\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(QrLoginSettingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                settingsType = QrLoginSettingsType.SessionSettingsType
            }
            return BroadcastSettingsSummaryFragmentArgs(smartCourtId, settingsType)
        }
    }
}
