/*
 * Holds one court angle's court ID, name, priority and role IDs, and moves them through an Android
 * Parcel. writeToParcel puts a 0/1 presence flag before each nullable Int and the role list, and
 * gives the list a count too. createFromParcel reads the fields back in exactly that order, so the
 * two methods must change together.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

/**
 * An angle of a court in the courts tree.
 * @param courtId The court ID.
 * @param name user friendly angle name.
 * @param priority priority of this angle.
 * @param roles The angle's role IDs.
 */
data class BCCourtTreeAngle(
    val courtId: Int?,
    val name: String?,
    val priority: Int?,
    val roles: List<Int>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BCCourtTreeAngle> {
            override fun createFromParcel(parcel: Parcel): BCCourtTreeAngle {
                // Arguments are read in constructor order, which matches the write order; a null
                // courtId takes up only the single int 0.
                return BCCourtTreeAngle(
                    parcel.let { if (it.readInt() == 0) null else it.readInt() },
                    parcel.readString(),
                    parcel.let { if (it.readInt() == 0) null else it.readInt() },
                    parcel.let {
                        if (it.readInt() == 0) {
                            null
                        } else {
                            // The count sets how many IDs follow, so roles [4, 9, 2] were written
                            // as 1, 3, 4, 9, 2.
                            it.readInt().let { count -> 0.until(count).map { _ -> it.readInt() } }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<BCCourtTreeAngle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            // The flag lets a null be told apart from a real value of 0.
            if (courtId == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(courtId)
            }
            // The name has no flag of its own, because the Parcel string encoding carries a null
            // itself.
            it.writeString(name)
            if (priority == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(priority)
            }
            if (roles == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(roles.size)
                for (role in roles) {
                    it.writeInt(role)
                }
            }
        }
    }
}
