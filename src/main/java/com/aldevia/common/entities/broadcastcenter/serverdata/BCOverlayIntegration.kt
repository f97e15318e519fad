/*
 * Flattens one overlay integration record into an Android Parcel and rebuilds it, so it can pass
 * between components. writeToParcel and createFromParcel must keep the same field order: the id,
 * the url, the court id, and then the two enums as their names.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

import com.aldevia.common.entities.PluginType

data class BCOverlayIntegration(val pluginId: Long,
                                val url: String?,
                                val mobileCourtId: Int,
                                val pluginType: PluginType,
                                val integrationType: IntegrationType) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(pluginId)
        parcel.writeString(url)
        parcel.writeInt(mobileCourtId)
        parcel.writeString(pluginType.name)
        parcel.writeString(integrationType.name)
    }

    companion object CREATOR : Parcelable.Creator<BCOverlayIntegration> {
        override fun createFromParcel(parcel: Parcel): BCOverlayIntegration {
            // Fields are read back in write order. A name that matches no enum constant makes
            // valueOf throw, and a null name fails the !! check.
            return BCOverlayIntegration(parcel.readLong(), parcel.readString(), parcel.readInt(), PluginType.valueOf(parcel.readString()!!),
                    IntegrationType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<BCOverlayIntegration?> {
            return arrayOfNulls(size)
        }
    }
}
