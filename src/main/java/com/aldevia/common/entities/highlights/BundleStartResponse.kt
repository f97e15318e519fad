/*
 * Parcels the response to starting a bundle: a court, two optional flags, a list of items,
 * optional conflicts and an optional schedule. writeToParcel and the Parcel constructor walk the
 * fields in the same order. Each nested model is handed to its own writeToParcel and CREATOR, so
 * any change to one side must be mirrored on the other.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable

data class BundleStartResponse(
    val court: BndCourtModel,
    val isQR: Boolean?,
    val isOk: Boolean?,
    val items: List<BndItemModel>,
    val conflicts: List<BndScheduleConflict>?,
    val schedule: BndSchedulerSessionSimple?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        BndCourtModel.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        mutableListOf<BndItemModel>().apply {
            repeat(parcel.readInt()) {
                add(BndItemModel.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<BndScheduleConflict>().apply {
            repeat(parcel.readInt()) {
                add(BndScheduleConflict.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) {
            BndSchedulerSessionSimple.CREATOR.createFromParcel(parcel)
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // court is non-null, so it is written with no presence flag and read directly by its
        // CREATOR.
        court.writeToParcel(parcel, flags)
        if (isQR == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isQR) 1 else 0)
        }
        if (isOk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOk) 1 else 0)
        }
        parcel.writeInt(items.size)
        items.forEach { model ->
            model.writeToParcel(parcel, flags)
        }
        if (conflicts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conflicts.size)
            conflicts.forEach { conflict ->
                conflict.writeToParcel(parcel, flags)
            }
        }
        if (schedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BundleStartResponse> {
            override fun createFromParcel(parcel: Parcel): BundleStartResponse {
                return BundleStartResponse(parcel)
            }

            override fun newArray(size: Int): Array<BundleStartResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
