/*
 * Uses the same Parcel layout as VMSpecificationProvider for a VM state record: a presence marker
 * and an optional long id, then name and technical description, which Creator restores in
 * identical order.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMState(
        val id: Long?,
        val name: String?,
        val technicalDescription: String?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id writes just 0, and a set id writes 1 then the long, so the reader knows
        // whether a long follows.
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
    class Creator : Parcelable.Creator<VMState> {
        override fun newArray(size: Int): Array<VMState?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): VMState {
            // Reading in any other order would misalign every field after it.
            return VMState(
                    if (parcel.readInt() == 0) null else parcel.readLong(), // id
                    parcel.readString(), // name
                    parcel.readString()) // technicalDescription
        }
    }

    companion object {
        // Parcelable interface
        @JvmField
        val CREATOR: Parcelable.Creator<VMState> = Creator()
    }

}
