/*
 * Parcels one player's details: ids, ranks, gender, names, nationality and residence.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order. Nullable
 * objects and the Int are preceded by a 0/1 flag, and the three strings are not. Nested parts use
 * their own creators and writers, so their layouts must stay symmetric as well.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtPlayer(
        val ids: IOnCourtPlayerIds?,
        val ranks: IOnCourtPlayerRanks?,
        val gender: Int?,
        val displayName: String?,
        val firstName: String?,
        val lastName: String?,
        val nationality: IOnCourtPlayerNationality?,
        val resident: IOnCourtPlayerNationality?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtPlayer> = object : Parcelable.Creator<IOnCourtPlayer> {
            override fun createFromParcel(parcel: Parcel): IOnCourtPlayer {
                // The arguments are evaluated left to right, and that order is the same order in
                // which writeToParcel emits the fields.
                return IOnCourtPlayer(
                        if (parcel.readInt() == 0) null else IOnCourtPlayerIds.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else IOnCourtPlayerRanks.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else IOnCourtPlayerNationality.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else IOnCourtPlayerNationality.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<IOnCourtPlayer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (ids == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ids.writeToParcel(this, flags)
            }
            if (ranks == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ranks.writeToParcel(this, flags)
            }
            if (gender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gender)
            }
            // Strings need no flag because writeString encodes null itself, so readString returns
            // these three values directly.
            writeString(displayName)
            writeString(firstName)
            writeString(lastName)
            // nationality and resident share one type and one creator, so if their order is
            // swapped on only one side, the two values are exchanged with no error.
            if (nationality == null) {
                writeInt(0)
            } else {
                writeInt(1)
                nationality.writeToParcel(this, flags)
            }
            if (resident == null) {
                writeInt(0)
            } else {
                writeInt(1)
                resident.writeToParcel(this, flags)
            }
        }
    }
}
