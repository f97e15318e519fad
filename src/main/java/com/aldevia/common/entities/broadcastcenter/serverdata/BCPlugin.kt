/*
 * Sends a plugin id and its type through an Android Parcel, with the id first and the type as its
 * enum name, and createFromParcel reads them back in that order.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

import com.aldevia.common.entities.PluginType

data class BCPlugin(val id: Long, val pluginType: PluginType) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(pluginType.name)
    }


    companion object CREATOR : Parcelable.Creator<BCPlugin> {
        override fun createFromParcel(parcel: Parcel): BCPlugin {
            // valueOf throws if the name matches no PluginType constant.
            return BCPlugin(parcel.readLong(), PluginType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<BCPlugin?> {
            return arrayOfNulls(size)
        }
    }
}
