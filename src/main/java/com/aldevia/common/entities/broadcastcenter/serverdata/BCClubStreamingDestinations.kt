/*
 * Moves two nullable lists of streaming destinations through an Android Parcel with hand-written
 * code. writeToParcel writes the facility list first and then the user list.
 * CREATOR.createFromParcel must read them in that same order, each list controlled by the marker
 * and size ints written before it. Each list item writes and reads its own fields.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class BCClubStreamingDestinations(val facilityStreamingDestinations: List<BCFacilityStreamingDestination>?,
                                       val userStreamingDestinations: List<BCUserStreamingDestination>?) : Parcelable {

    // Each list is written as a marker (0 = null, 1 = present), then its size and its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 marker, while an empty list writes 1 and then size 0, so
        // the two cases stay distinct after reading; for example, a two-item list writes 1, 2,
        // then both item bodies.
        if (facilityStreamingDestinations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(facilityStreamingDestinations.size)
            facilityStreamingDestinations.forEach { it.writeToParcel(parcel, flags) }
        }
        if (userStreamingDestinations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userStreamingDestinations.size)
            userStreamingDestinations.forEach{it.writeToParcel(parcel,flags)}
        }
    }

    /**
     * Returns 0, which marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BCClubStreamingDestinations> {
            override fun createFromParcel(parcel: Parcel): BCClubStreamingDestinations {

                // The facility marker is read first because it was written first; reading the
                // lists in the other order would read user data as facility data.
                val facilityStreamingDestinations = when {
                    parcel.readInt() == 0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val fsD = arrayListOf<BCFacilityStreamingDestination>()
                        for (i in 0 until size) {
                            // Facility items are rebuilt through the creator that
                            // kotlinx.parcelize looks up, while user items below use their type's
                            // CREATOR field directly.
                            fsD.add(parcelableCreator<BCFacilityStreamingDestination>().createFromParcel(parcel))
                        }
                        fsD
                    }
                }

                val userStreamingDestinations = when {
                    // Any nonzero marker counts as present, so the written value 1 leads to
                    // reading the size and items.
                    parcel.readInt() != 0 -> {
                        val size = parcel.readInt()
                        val usD = arrayListOf<BCUserStreamingDestination>()
                        for (i in 0 until size) {
                            usD.add(BCUserStreamingDestination.CREATOR.createFromParcel(parcel))
                        }
                        usD
                    }
                    else -> {
                        null
                    }
                }

                return BCClubStreamingDestinations(facilityStreamingDestinations, userStreamingDestinations)
            }

            // Returns an array of the requested length filled with nulls.
            override fun newArray(size: Int): Array<BCClubStreamingDestinations?> {

                return arrayOfNulls(size)
            }
        }
    }
}
