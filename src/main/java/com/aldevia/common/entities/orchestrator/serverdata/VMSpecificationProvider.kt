/*
 * Moves an id, name and technical description through Android Parcels: writeToParcel writes them
 * in a fixed order, and Creator, reached through the static CREATOR field, reads them back in that
 * same order.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMSpecificationProvider(
        val id: Long?,
        val name: String?,
        val technicalDescription: String?


) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null id, with nothing written after it; otherwise 1 comes before the
        // long, so id 42 writes 1 then 42.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(name)
        out.writeString(technicalDescription)
    }

    // Nested class used for entity creation and restoration from a Parcel
    class Creator : Parcelable.Creator<VMSpecificationProvider> {
        override fun newArray(size: Int): Array<VMSpecificationProvider?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): VMSpecificationProvider {
            // Reads follow writeToParcel's order, and the marker int decides whether a long is
            // read at all.
            return VMSpecificationProvider(
                    if (parcel.readInt() == 0) null else parcel.readLong(), // id
                    parcel.readString(), // name
                    parcel.readString()) // technicalDescription
        }
    }

    companion object {
        // Parcelable interface
        @JvmField
        val CREATOR: Parcelable.Creator<VMSpecificationProvider> = Creator()
    }


}
