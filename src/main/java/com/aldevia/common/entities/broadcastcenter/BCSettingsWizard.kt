/*
 * Carries the settings chosen for a broadcast and passes them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, with an int flag before each
 * nullable enum or number. CREATOR reads them back in exactly that order, so both sides must
 * change together.
 */
package com.aldevia.common.entities.broadcastcenter

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.VODPayTypeCommon

data class BCSettingsWizard(val vodType: VODPayTypeCommon?,
                            val livestreamAccessLevel: LivestreamAccessLevel,
                            val sessionDurationInSeconds: Long?,
                            val streamingDestination: IStreamingDestination?,
                            val courtId: Int?): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Flag 0 means null and nothing follows; flag 1 means the enum name follows, which
        // createFromParcel turns back with valueOf.
        if (vodType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(vodType.name)
        }

        // Stored by name, so the reading side's valueOf must find the same constant name or it
        // throws.
        parcel.writeString(livestreamAccessLevel.name)

        if (sessionDurationInSeconds == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(sessionDurationInSeconds)
        }

        // writeParcelable records null on its own, so no flag is written here.
        parcel.writeParcelable(streamingDestination, flags)

        if (courtId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(courtId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCSettingsWizard> = object : Parcelable.Creator<BCSettingsWizard> {
            // Each read matches one write above; for example, a null vodType gives only 0, so the
            // next read is the access level name.
            override fun createFromParcel(parcel: Parcel): BCSettingsWizard {
                return BCSettingsWizard(
                        vodType = if (parcel.readInt() == 0) null else VODPayTypeCommon.valueOf(parcel.readString()),
                        livestreamAccessLevel = LivestreamAccessLevel.valueOf(parcel.readString()),
                        sessionDurationInSeconds = if (parcel.readInt() == 0) null else parcel.readLong(),
                        streamingDestination = parcel.readParcelable(BCSettingsWizard::class.java.classLoader),
                        courtId = if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(i: Int): Array<BCSettingsWizard?> {
                return arrayOfNulls(i)
            }
        }
    }
}
