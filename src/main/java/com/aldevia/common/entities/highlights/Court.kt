/*
 * Carries one court's station ids, labels and roles across Android process boundaries as a
 * Parcelable, and is also marked for kotlinx serialization. writeToParcel and CREATOR must agree
 * field by field. Each nullable Int is written as a 0/1 presence flag followed by the value.
 * Strings are written directly. Roles are written as a flag, a count, then each enum name.
 * Changing the order on one side only shifts every later read.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import kotlinx.serialization.Serializable

@Serializable
data class Court(
    val adminMobileStationId: Int?,
    val courtNumber: String?,
    val displayName: String?,
    val id: Int?,
    val livestreamStationId: Int?,
    val qrMobileStationId: Int?,
    val roles: List<BCCourtRole>?,
    val smartCourtStationId: Int?,
    val technicalDescription: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes just 0, while 7 writes 1 then 7, so the reader takes one or two ints
        // accordingly.
        adminMobileStationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(courtNumber)
        parcel.writeString(displayName)

        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        livestreamStationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        qrMobileStationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        // Two roles write 1, 2, then both names. Reading maps each name back with valueOf, which
        // throws on a name the enum lacks.
        roles?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { role -> parcel.writeString(role.name) }
        } ?: run {
            parcel.writeInt(0)
        }

        smartCourtStationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(technicalDescription)
    }

    /**
     * Constructor arguments are evaluated left to right, so each flag read happens right before
     * its value read, in the same order as writeToParcel.
     */
    companion object { @JvmField val CREATOR: Parcelable.Creator<Court> = object : Parcelable.Creator<Court> { override fun createFromParcel(parcel: Parcel): Court { return Court(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { BCCourtRole.valueOf(parcel.readString()!!) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) } override fun newArray(size: Int): Array<Court?> { return arrayOfNulls(size) } } }
}
