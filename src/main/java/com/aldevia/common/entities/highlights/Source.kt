/*
 * Carries a source record that kotlinx.serialization can encode and that Android can pass through
 * a Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same order:
 * three nullable Ints, each as a presence flag and then its value, followed by the string.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Source(
    val categoryType: Int?,
    val id: Int?,
    val originType: Int?,
    val source: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks null and no value follows. A 1 flag means the next Int is the value, so
        // id = 7 writes 1 then 7.
        if (categoryType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(categoryType)
        }

        if (id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (originType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(originType)
        }

        out.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = Creator()
    }

    class Creator : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source {
            return Source(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }
}
