/*
 * Holds a court with its angles, services, court ID, name and role IDs, and writes them to and
 * reads them from a Parcel. The angle and service lists hold BCCourtTreeAngle records. Each one is
 * written by its own writeToParcel and read back through BCCourtTreeAngle.CREATOR, so the layouts
 * of the two classes must stay in step. Each nullable field is preceded by a 0/1 presence flag,
 * and each list also by its size.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

/**
 * A court in the courts tree, with its angles and services.
 * This class is Parcelable.
 * @param angles the court's angles.
 * @param courtId The court ID.
 * @param name The court name.
 * @param roles The court's role IDs.
 * @param services the court's services.
 */
data class BCCourtsTree(
    val angles: List<BCCourtTreeAngle>?,
    val courtId: Int?,
    val name: String?,
    val roles: List<Int>?,
    val services: List<BCCourtTreeAngle>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BCCourtsTree> {
            override fun createFromParcel(parcel: Parcel): BCCourtsTree {
                // The read order is angles, courtId, name, roles, services, which mirrors
                // writeToParcel; any change to one order must be made in the other.
                return BCCourtsTree(
                    parcel.let {
                        if (it.readInt() == 0) {
                            null
                        } else {
                            // Each nested createFromParcel reads exactly one angle's fields from
                            // the shared parcel, which leaves the position at the next angle. An
                            // empty list was written as 1, 0, so no angle is read.
                            it.readInt().let { count -> 0.until(count).map { _ -> BCCourtTreeAngle.CREATOR.createFromParcel(it) } }
                        }
                    },
                    parcel.let { if (it.readInt() == 0) null else it.readInt() },
                    parcel.readString(),
                    parcel.let {
                        if (it.readInt() == 0) {
                            null
                        } else {
                            // Role IDs are plain ints after the count, the same layout
                            // BCCourtTreeAngle uses for its own roles.
                            it.readInt().let { count -> 0.until(count).map { _ -> it.readInt() } }
                        }
                    },
                    parcel.let {
                        if (it.readInt() == 0) {
                            null
                        } else {
                            // Services use the same record type and layout as angles, so they are
                            // read with the same creator.
                            it.readInt().let { count -> 0.until(count).map { _ -> BCCourtTreeAngle.CREATOR.createFromParcel(it) } }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<BCCourtsTree?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            if (angles == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(angles.size)
                for (angle in angles) {
                    // The angle writes into the same parcel straight after the count, so the
                    // reader sees the records one after another.
                    angle.writeToParcel(it, flags)
                }
            }
            if (courtId == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(courtId)
            }
            // The name is written with no flag, because Parcel string handling marks a null
            // itself.
            it.writeString(name)
            if (roles == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(roles.size)
                for (role in roles) {
                    it.writeInt(role)
                }
            }
            if (services == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(services.size)
                for (service in services) {
                    // The same flags value that reached this method is passed down to each service
                    // record.
                    service.writeToParcel(it, flags)
                }
            }
        }
    }
}
