/*
 * Carries one team's id, name, display name and type through an Android Parcel. The nested Creator
 * reads fields back in the order writeToParcel writes them. Each nullable Int is preceded by a
 * presence flag, so the reader knows whether a value follows.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtTeamsDataDetails(
        val id: Int?,
        val name: String?,
        val displayName: String?,
        val type: Int?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 means no value follows; for id = 7 the parcel gets 1 and then 7.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(displayName)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    class Creator : Parcelable.Creator<IOnCourtTeamsDataDetails> {
        override fun createFromParcel(parcel: Parcel): IOnCourtTeamsDataDetails {
            // Arguments are read in write order: id flag and value, name, display name, then type
            // flag and value; reordering either side shifts every later field.
            return IOnCourtTeamsDataDetails(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
            )
        }

        override fun newArray(size: Int): Array<IOnCourtTeamsDataDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtTeamsDataDetails> = Creator()
    }
}
