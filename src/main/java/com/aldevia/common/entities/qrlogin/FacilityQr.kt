/*
 * Describes a facility with its location, settings, courts and user roles, and serializes all of
 * it to a Parcel by hand. The Creator must read fields in exactly the order writeToParcel emits
 * them: strings, a flagged optional Settings, two length-prefixed lists, then a flagged optional
 * user id. The active-court count is derived from the court list when an instance is built and is
 * not parcelled, so each read-back recomputes it.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcel
import android.os.Parcelable

import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.SportType

data class FacilityQr(

    val id: Int,

    val facilityName: String?,

    val facilityLogo: String?,

    val facilityAlias: String?,

    val facilitySportType: SportType,

    val countryName: String?,

    val countryCode: String?,

    val cityName: String?,

    val settings: Settings?,

    var smartCourts: List<SmartCourt>,

    val roles: List<FacilityQrRole>,

    val userId: Int? = null

) : Parcelable {

    /**
     * Computed once at construction from the courts passed in. A court counts unless its state is
     * Offline or Idle, so a null state also counts: courts that are Offline, Online+Idle and
     * Online+in-play give 1.
     */
    var activeCourtsCount: Int = getActiveCourtsCount(this)

    //Count courts which are online and in action
    private fun getActiveCourtsCount(facilityQr: FacilityQr): Int = facilityQr.smartCourts
        .filter { (it.state?.connectivityState != ConnectivityState.Offline) && (it.state?.operationalState != OperationalState.Idle) }
        .size

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(facilityName)
        parcel.writeString(facilityLogo)
        parcel.writeString(facilityAlias)
        // The enum is written by name, and createFromParcel rebuilds it with valueOf, which throws
        // if no constant has that name.
        parcel.writeString(facilitySportType.name)
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
        parcel.writeString(cityName)
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings.writeToParcel(parcel, flags)
        }
        // Each list is written as its size followed by its elements, so the reader can rebuild it
        // with List(size), calling the element Creator that many times.
        parcel.writeInt(smartCourts.size)
        smartCourts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(roles.size)
        roles.forEach { it.writeToParcel(parcel, flags) }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<FacilityQr> {
        override fun createFromParcel(parcel: Parcel): FacilityQr {
            return FacilityQr(
                id = parcel.readInt(),
                facilityName = parcel.readString(),
                facilityLogo = parcel.readString(),
                facilityAlias = parcel.readString(),
                facilitySportType = SportType.valueOf(parcel.readString()!!),
                countryName = parcel.readString(),
                countryCode = parcel.readString(),
                cityName = parcel.readString(),
                settings = if (parcel.readInt() == 0) null else Settings.CREATOR.createFromParcel(parcel),
                smartCourts = List(parcel.readInt()) { SmartCourt.CREATOR.createFromParcel(parcel) },
                roles = List(parcel.readInt()) { FacilityQrRole.CREATOR.createFromParcel(parcel) },
                userId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FacilityQr?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacilityQr> = Creator()
    }
}
