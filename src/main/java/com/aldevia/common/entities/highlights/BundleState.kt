/*
 * Parcels whether a bundle is ready as a single int, 1 for true and 0 for false. When reading, any
 * non-zero value becomes true.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable

data class BundleState(val isBundleReady : Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBundleReady) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object itself is named CREATOR, which gives the platform the static creator it
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<BundleState> {
        override fun createFromParcel(parcel: Parcel): BundleState {
            return BundleState(parcel)
        }

        override fun newArray(size: Int): Array<BundleState?> {
            return arrayOfNulls(size)
        }
    }


}
