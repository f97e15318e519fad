/*
 * Holds a scoreboard plugin id and an optional URL, and can be serialized with
 * kotlinx.serialization or passed through an Android Parcel. The parcel layout is the long id
 * followed by the nullable string, and CREATOR reads them back in that same order.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class BCScoreboardOverlay(
    val pluginId: Long,
    val url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(pluginId)
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BCScoreboardOverlay> {
            override fun createFromParcel(parcel: Parcel): BCScoreboardOverlay {
                return BCScoreboardOverlay(parcel.readLong(), parcel.readString())
            }

            override fun newArray(size: Int): Array<BCScoreboardOverlay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
