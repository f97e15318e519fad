/*
 * Carries a license record between Android components by flattening it into a Parcel in
 * writeToParcel and rebuilding it in CREATOR.createFromParcel. Because a Parcel stores no field
 * names, both methods must walk the ten fields in the same order. Strings are written directly,
 * while every other nullable field is preceded by a 1/0 presence flag. The nested contract is
 * written inline by its own writeToParcel and read back by its CREATOR.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class CurrentLicense(val updateDate: String?,
                          val isDeleted: Boolean?,
                          val aldeViaInfo: String?,
                          val daysDueDateWarning: Int?,
                          val daysDueDateToBeExpired: Int?,
                          val daysLicenseWarning: Int?,
                          val daysLicenseToBeExpired: Int?,
                          val stateLicense: Int?,
                          val statePastDue: Int?,
                          val contract: PriorityContract?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateDate)
        // A null Boolean writes only the flag 0, true writes 1 then 1, and false writes 1 then 0,
        // so all three states survive in one or two ints.
        if (isDeleted == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
        parcel.writeString(aldeViaInfo)
        // For example, a value of 7 writes 1 then 7, while null writes just 0, so the reader must
        // check the flag before reading a value.
        if (daysDueDateWarning == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(daysDueDateWarning)
        }
        if (daysDueDateToBeExpired == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(daysDueDateToBeExpired)
        }
        if (daysLicenseWarning == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(daysLicenseWarning)
        }
        if (daysLicenseToBeExpired == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(daysLicenseToBeExpired)
        }
        if (stateLicense == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(stateLicense)
        }
        if (statePastDue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(statePastDue)
        }
        // The contract's data follows its flag with no length prefix, so its own write and read
        // must consume exactly the same items, or anything read after this object would be
        // shifted.
        if (contract == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            contract.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentLicense> {
            override fun createFromParcel(parcel: Parcel): CurrentLicense {
                // Arguments are evaluated left to right, so each presence readInt is immediately
                // followed by its value read, matching the write order. Reordering these arguments
                // or the constructor parameters would misalign the stream.
                return CurrentLicense(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else PriorityContract.CREATOR.createFromParcel(parcel))
            }

            // Returns an all-null array of the requested size, as Parcelable.Creator requires for
            // reading arrays of this type.
            override fun newArray(size: Int): Array<CurrentLicense?> {
                return arrayOfNulls(size)
            }
        }
    }
}
