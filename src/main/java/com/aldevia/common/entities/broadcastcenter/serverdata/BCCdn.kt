/*
 * Holds CDN and restream settings for a facility and parcels them for Android. Strings go through
 * writeString, which carries null on its own. Each nullable Int or Boolean is preceded by a
 * presence int: 0 for null, or 1 followed by the value. The Parcel constructor mirrors
 * writeToParcel field for field, so adding or reordering a field means changing both.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BCCdn(
    val cdn: String?,
    val createUserId: Int?,
    val deleteUserId: Int?,
    val facilityId: Int?,
    val id: Int?,
    val isDeleted: Boolean?,
    val isAldeVia: Boolean?,
    val overridedCDN: String?,
    val restreamServerURL: String?,
    val restreamStreamKey: String?) : Parcelable {
    /**
     * Reads in write order: the cdn string, four flagged ints, two flagged booleans, then three
     * strings. For example, id 42 takes the ints 1 and 42, while a null deleteUserId takes just 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        // no-op
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cdn)
        if (createUserId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(createUserId)
        }
        if (deleteUserId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(deleteUserId)
        }
        if (facilityId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(facilityId)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (isDeleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present Boolean takes two ints: the flag, then 1 for true or 0 for false.
            out.writeInt(if (isDeleted) 1 else 0)
        }
        if (isAldeVia == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAldeVia) 1 else 0)
        }
        out.writeString(overridedCDN)
        out.writeString(restreamServerURL)
        out.writeString(restreamStreamKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BCCdn> {
        override fun createFromParcel(parcel: Parcel): BCCdn {
            return BCCdn(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BCCdn?> {
            return arrayOfNulls(size)
        }
    }

}
