/*
 * Parcelable region record combining an optional provider and region category with an id,
 * coordinates, provider ids and descriptive strings. writeToParcel flattens everything into one
 * Parcel stream, nested objects included, and CREATOR.createFromParcel rebuilds it by reading the
 * same sequence back, so the two methods must always change together.
 */
package com.aldevia.common.entities.orchestrator.serverdata

import android.os.Parcel
import android.os.Parcelable

data class VMRegion(
        val provider: VMRegionProvider?,
        val regionCategory: VMRegionCategory?,
        val id: Long?,
        val latitude: Double?,
        val longitude: Double?,
        val name: String?,
        val providerId: Int?,
        val providerRegion: String?,
        val providerZone: String?,
        val regionCategoryId: Int?,
        val technicalDescription: String?
) : Parcelable {

        /**
         * Each nullable number or nested object costs a leading Int flag, while strings go
         * straight through writeString; reordering or adding fields here breaks parcels read by
         * the matching createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable values are preceded by a presence flag (0 = null, 1 = present)
            if (provider == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The provider's fields are appended inline with no type header, which is why
                // createFromParcel calls VMRegionProvider.CREATOR directly right after reading the
                // flag.
                provider.writeToParcel(parcel, flags)
            }
            if (regionCategory == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                regionCategory.writeToParcel(parcel, flags)
            }
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            if (latitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(latitude)
            }
            if (longitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(longitude)
            }
            parcel.writeString(name)
            if (providerId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(providerId)
            }
            parcel.writeString(providerRegion)
            parcel.writeString(providerZone)
            // regionCategoryId is written independently of regionCategory, so it is still present
            // when the nested category is null.
            if (regionCategoryId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(regionCategoryId)
            }
            parcel.writeString(technicalDescription)
    }

        override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VMRegion> {
        override fun createFromParcel(parcel: Parcel): VMRegion {
            // Kotlin evaluates constructor arguments left to right, so each read consumes the
            // stream in write order; with a null provider and a category of id 3, it reads 0, then
            // 1, then the category's own 1, 3L and two strings.
            return VMRegion(
                    if (parcel.readInt() == 0) null else VMRegionProvider.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else VMRegionCategory.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<VMRegion?> {
            return arrayOfNulls(size)
        }
    }
}
