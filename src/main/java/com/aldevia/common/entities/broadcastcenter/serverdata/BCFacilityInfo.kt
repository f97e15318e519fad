/*
 * Carries a facility's details between Android components as a Parcelable value. writeToParcel
 * writes every field into the parcel in declaration order. The parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two sequences must change together. Nullable
 * values are written as a 0/1 presence flag, followed by the value only when the flag is 1. Nested
 * courts, settings and destinations delegate to their own parcel code.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.SportType

data class BCFacilityInfo (
    val alias: String,
    val backgroundImageUrl: String,
    val cityName: String,
    val cityTimeZone: String,
    val countryName: String,
    val description: String = "",
    val id: Long,
    val isVODEnabled: Boolean,
    val isVODSupported: Boolean,
    val facilityLogo: String,
    val facilityName: String,
    val sport: SportType,
    val isLiveStreamingPresentedInAldeViaWebSite: Boolean,
    val isCloudQrStation: Boolean?,
    val wifiName: String?,
    val wifiPassword: String?,
    var bcSmartCourts: List<BCSmartCourt> ?= null,
    val facilitySettings: BCFacilitySettings? = null,
    val streamingDestinations: BCClubStreamingDestinations? = null
): Parcelable{

    /**
     * Each read takes the next value written by writeToParcel. The non-null strings are asserted
     * with !!, so a parcel holding null in one of those slots throws instead of building an
     * object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        SportType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        when(parcel.readInt()){0 -> null  else -> parcel.readInt() != 0},
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<BCSmartCourt>(size).apply {
            for (i in 0 until size) {
                add(BCSmartCourt.CREATOR.createFromParcel(parcel))
            }
        } },
        if(parcel.readInt() == 0) null else BCFacilitySettings.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else BCClubStreamingDestinations.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(cityName)
        parcel.writeString(cityTimeZone)
        parcel.writeString(countryName)
        parcel.writeString(description)
        parcel.writeLong(id)
        parcel.writeInt(if (isVODEnabled) 1 else 0)
        parcel.writeInt(if (isVODSupported) 1 else 0)
        parcel.writeString(facilityLogo)
        parcel.writeString(facilityName)
        // The constructor restores this with SportType.valueOf, so the written name must match a
        // SportType constant or reading throws.
        parcel.writeString(sport.name)
        parcel.writeInt(if (isLiveStreamingPresentedInAldeViaWebSite) 1 else 0)
        // Maps null to 0, false to 1 and true to 2, then writes a presence flag and raw minus 1.
        // So true writes 1,1, false writes 1,0 and null writes only 0, which matches the two-step
        // read in the constructor.
        when(val rawIsCloudQrStation = if(isCloudQrStation == null) 0 else if(isCloudQrStation) 2 else 1){
            0 -> parcel.writeInt(0)
            else -> { parcel.writeInt(1)
                parcel.writeInt(rawIsCloudQrStation - 1)
            }
        }
        parcel.writeString(wifiName)
        parcel.writeString(wifiPassword)
        // An empty list writes 1 and then size 0, so it reads back as an empty list rather than
        // null.
        if(bcSmartCourts == null){ parcel.writeInt(0) } else { parcel.writeInt(1)
            parcel.writeInt(bcSmartCourts!!.size)
            for(listItem in bcSmartCourts!!){
                listItem.writeToParcel(parcel, flags)
            }
        }
        if(facilitySettings == null){ parcel.writeInt(0) } else { parcel.writeInt(1)
            facilitySettings.writeToParcel(parcel, flags)
        }
        if(streamingDestinations == null){ parcel.writeInt(0) } else { parcel.writeInt(1)
            streamingDestinations.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BCFacilityInfo> {
        override fun createFromParcel(parcel: Parcel): BCFacilityInfo {
            return BCFacilityInfo(parcel)
        }

        override fun newArray(size: Int): Array<BCFacilityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
