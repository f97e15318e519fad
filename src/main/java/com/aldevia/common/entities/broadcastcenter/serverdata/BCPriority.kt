/*
 * Moves a facility's priority state through an Android Parcel: an id, a resolution time string,
 * six nullable warning flags, two optional CurrentLicense entries and a list of contracts.
 * writeToParcel and createFromParcel must agree field by field, because a Parcel holds no names
 * and any drift shifts every later read. Each nullable value is preceded by a presence int, and
 * the contract list by its count, so the reader knows how many values to consume.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class BCPriority(val facilityId: Int, val resolvedAt: String?,
                      val license_YellowWarning: Boolean?,
                      val license_RedWarning: Boolean?, val license_Terminated: Boolean?,
                      val debt_YellowWarning: Boolean?, val debt_RedWarning: Boolean?,
                      val debt_Terminated: Boolean?,
                      val currentLicense: CurrentLicense?, val worstDebt: CurrentLicense?, val contracts: List<CurrentLicense>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(facilityId)
        parcel.writeString(resolvedAt)
        // Nullable values are written as a presence flag (0/1) followed by the value itself
        if (license_YellowWarning == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Booleans are stored as int 1 or 0. For example, false writes the pair 1, 0, while
            // null writes only 0.
            parcel.writeInt((if (license_YellowWarning) 1 else 0))
        }
        if (license_RedWarning == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt((if (license_RedWarning) 1 else 0))
        }
        if (license_Terminated == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt((if (license_Terminated) 1 else 0))
        }
        if (debt_YellowWarning == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt((if (debt_YellowWarning) 1 else 0))
        }
        if (debt_RedWarning == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt((if (debt_RedWarning) 1 else 0))
        }

        if (debt_Terminated == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt((if (debt_Terminated) 1 else 0))
        }

        if (currentLicense == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested entry writes its fields straight into this parcel with no length prefix,
            // so the CurrentLicense creator must read back exactly what its writeToParcel wrote.
            currentLicense.writeToParcel(parcel, flags)
        }
        if (worstDebt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            worstDebt.writeToParcel(parcel, flags)
        }

        val contractSize = contracts.size
        // The count goes before the items, and an empty list writes just 0.
        parcel.writeInt(contractSize)
        for (contract in contracts) {
            contract.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BCPriority> {
        override fun createFromParcel(parcel: Parcel): BCPriority {
            val facilityId = parcel.readInt()
            val resolvedAt = parcel.readString()
            // The first readInt is the presence flag. Only when it is nonzero is a second int
            // read, and any nonzero value becomes true.
            val license_YellowWarning = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val license_RedWarning = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val license_Terminated = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val debt_YellowWarning = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val debt_RedWarning = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val debt_Terminated = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The Parcelable creator for CurrentLicense rebuilds the entry from the current
            // position in the parcel.
            val license = if (parcel.readInt() == 0) null else parcelableCreator<CurrentLicense>().createFromParcel(parcel)
            val worstDebt = if (parcel.readInt() == 0) null else parcelableCreator<CurrentLicense>().createFromParcel(parcel)

            val contractSize = parcel.readInt()
            val contracts = ArrayList<CurrentLicense>(contractSize)
            // The range 1..contractSize is empty when the count is 0, so no entries are read. A
            // count of 3 reads three entries.
            for (i in 1..contractSize) {
                contracts.add(parcelableCreator<CurrentLicense>().createFromParcel(parcel))
            }

            return BCPriority(facilityId, resolvedAt, license_YellowWarning, license_RedWarning,
                    license_Terminated, debt_YellowWarning, debt_RedWarning, debt_Terminated, license,
                    worstDebt, contracts)
        }


        override fun newArray(size: Int): Array<BCPriority?> {
            return arrayOfNulls(size)
        }
    }
}
