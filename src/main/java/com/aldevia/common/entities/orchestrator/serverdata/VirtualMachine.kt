/*
 * Holds one virtual machine's data and lets Android move it between components as a Parcel.
 * writeToParcel writes every field in constructor order, and CREATOR.createFromParcel reads them
 * back in the same order, so both sides must change together. Nested region, state, creation type,
 * specification and schedule objects write and read themselves through their own writeToParcel and
 * CREATOR. String fields rely on Parcel's own null handling.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property except stateId is nullable, and each kind of nullable value has its own wire
 * form: a flag word for objects and numbers, and a plain writeString for strings.
 */
data class VirtualMachine(
    val creationType: VMCreationType?,
    val state: VMState?,
    val computerName: String?,
    val creationTime: String?,
    val creationTypeId: Int?,
    val id: Long?,
    val isDisabled: Boolean?,
    val name: String?,
    val providerDiskId: String?,
    val providerNicId: String?,
    val providerPipId: String?,
    val providerVirtualNetworkId: String?,
    val rdpFilePath: String?,
    val region: VMRegion?,
    val regionId: Long?,
    val schedules: List<VMSchedule>?,
    val specification: VMSpecification?,
    val specificationId: Long?,
    val stateId: Int,
    val technicalDescription: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VirtualMachine> {
        override fun createFromParcel(source: Parcel): VirtualMachine {
            // Kotlin evaluates constructor arguments left to right, so the reads happen in
            // parameter order; that order must match the sequence in writeToParcel.
            return VirtualMachine(
                if(source.readInt() == 0) {
                    null
                }
                else {
                    VMCreationType.CREATOR.createFromParcel(source)
                },
                if(source.readInt() == 0) {
                    null
                }
                else {
                    VMState.CREATOR.createFromParcel(source)
                },
                source.readString(),
                source.readString(),
                if(source.readInt() == 0) {
                    null
                }
                else {
                    source.readInt()
                },
                if(source.readInt() == 0) {
                    null
                }
                else {
                    source.readLong()
                },
                if(source.readInt() == 0) {
                    null
                }
                else {
                    // The flag has already been read, so this second int is the boolean itself: 1
                    // gives true and 0 gives false.
                    source.readInt() != 0
                },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if(source.readInt() == 0) {
                    null
                }
                else {
                    VMRegion.CREATOR.createFromParcel(source)
                },
                if(source.readInt() == 0) {
                    null
                }
                else {
                    source.readLong()
                },
                if(source.readInt() == 0) {
                    null
                }
                else {
                    // A flag of 1 with a count of 0 gives an empty list, which stays distinct from
                    // a null list.
                    buildList {
                        // The count is read once when the range is built, before any element; a
                        // count of 2 reads two schedules one after another.
                        for(i in 0 until source.readInt()) {
                            add(VMSchedule.CREATOR.createFromParcel(source))
                        }
                    }
                },
                if(source.readInt() == 0) {
                    null
                }
                else {
                    VMSpecification.CREATOR.createFromParcel(source)
                },
                if(source.readInt() == 0) {
                    null
                }
                else {
                    source.readLong()
                },
                source.readInt(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<VirtualMachine?> {
            // Android calls this to size arrays of this type; the slots start as null.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no field is a special object such as a file descriptor.
        return 0
    }

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(creationType == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The nested object writes its own fields right after the flag, where the reader's
            // CREATOR call expects them.
            creationType.writeToParcel(dest, flags)
        }
        if(state == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            state.writeToParcel(dest, flags)
        }
        dest.writeString(computerName)
        dest.writeString(creationTime)
        if(creationTypeId == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(creationTypeId)
        }
        if(id == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        if(isDisabled == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The boolean is stored as an int because the reader turns it back with a non-zero
            // test.
            dest.writeInt(if(isDisabled) 1 else 0)
        }
        dest.writeString(name)
        dest.writeString(providerDiskId)
        dest.writeString(providerNicId)
        dest.writeString(providerPipId)
        dest.writeString(providerVirtualNetworkId)
        dest.writeString(rdpFilePath)
        if(region == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            region.writeToParcel(dest, flags)
        }
        if(regionId == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(regionId)
        }
        if(schedules == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many schedules to read.
            dest.writeInt(schedules.size)
            for(i in schedules) {
                i.writeToParcel(dest, flags)
            }
        }
        if(specification == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            specification.writeToParcel(dest, flags)
        }
        if(specificationId == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(specificationId)
        }
        // Written without a flag to match the plain readInt in createFromParcel.
        dest.writeInt(stateId)
        dest.writeString(technicalDescription)
    }
}
