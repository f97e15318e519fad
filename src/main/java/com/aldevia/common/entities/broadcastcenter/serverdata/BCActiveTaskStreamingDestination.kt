/*
 * Holds a task's streaming destination, with a facility destination and a user destination each
 * kept as an object and an id, and converts it to and from an Android Parcel. Each nullable field
 * is stored as an int marker, 0 for null and 1 for present, and the value follows only when
 * present. The parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * both must change together.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class BCActiveTaskStreamingDestination(
    val courtId: Int?,
    val facilityStreamingDestination: BCFacilityStreamingDestination?,
    val facilityStreamingDestinationId: Int?,
    val id: Int?,
    val isDeleted: Boolean?,
    val stationId: Int?,
    val userStreamingDestination: BCUserStreamingDestination?,
    val userStreamingDestinationId: Int?
): Parcelable {
    /**
     * Each argument reads its marker first and reads a value only when the marker is nonzero; a
     * null courtId uses one int, while courtId 7 uses two ints, 1 then 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcelableCreator<BCFacilityStreamingDestination>().createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else BCUserStreamingDestination.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() }
    )

    /**
     * Adding, removing or reordering a field here without the same change in the constructor
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        courtId.let {
            if(it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        facilityStreamingDestination.let {
            if(it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // The nested object writes its own fields right after the marker, so its reader
                // must read exactly what it writes.
                it.writeToParcel(parcel, flags)
            }
        }
        facilityStreamingDestinationId.let {
            if(it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        id.let {
            if(it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        isDeleted.let {
            if(it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // The Boolean is stored as 1 or 0 after the presence marker.
                parcel.writeInt(if(it) 1 else 0)
            }
        }
        stationId.let {
            if(it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        userStreamingDestination.let {
            if(it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        userStreamingDestinationId.let {
            if(it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework uses this to rebuild instances; newArray returns an array of nulls
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<BCActiveTaskStreamingDestination> {
        override fun createFromParcel(parcel: Parcel): BCActiveTaskStreamingDestination {
            return BCActiveTaskStreamingDestination(parcel)
        }

        override fun newArray(size: Int): Array<BCActiveTaskStreamingDestination?> {
            return arrayOfNulls(size)
        }
    }
}
