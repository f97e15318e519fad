/*
 * Carries one set's state across Android Parcels: games, tiebreak points, super-tiebreak points,
 * flags, set number and winner. writeToParcel emits each nullable field as an int presence flag (0
 * for null, 1 for present) followed by its value. It nests IOnCourtSetGames and IOnCourtPoints
 * inline through their own writeToParcel. CREATOR.createFromParcel reads the same sequence back in
 * the same order. The parcel carries no field names, so the write order, the read order and the
 * constructor parameter order must stay aligned, and adding or reordering a field means changing
 * both sides together.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtSet(
        val games : IOnCourtSetGames?,
        val tiebreakPoints: IOnCourtPoints?,
        val superTiebreakPoints: IOnCourtPoints?,
        val isOnSuperTiebreakSet : Boolean?,
        val isOnTiebreak: Boolean?,
        val setNumber: Int?,
        val winner: Int?,
        val isOngoing: Boolean?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans take two ints: false becomes 1 then 0, true becomes 1 then 1, and null becomes a
     * single 0, so null and false stay distinguishable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (games == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            games.writeToParcel(parcel, flags)
        }
        if (tiebreakPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tiebreakPoints.writeToParcel(parcel, flags)
        }
        if (superTiebreakPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            superTiebreakPoints.writeToParcel(parcel, flags)
        }
        if (isOnSuperTiebreakSet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isOnSuperTiebreakSet == true) 1 else 0)
        }
        if (isOnTiebreak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isOnTiebreak == true) 1 else 0)
        }
        if (setNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(setNumber)
        }
        if (winner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winner)
        }
        if (isOngoing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isOngoing == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtSet> = object: Parcelable.Creator<IOnCourtSet> {
            override fun createFromParcel(parcel: Parcel): IOnCourtSet {
                // Kotlin evaluates these arguments left to right, so each readInt presence flag is
                // consumed just before its value; any nonzero flag counts as present, and any
                // nonzero boolean int reads as true.
                return IOnCourtSet(
                        if (parcel.readInt() == 0) null else IOnCourtSetGames.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else IOnCourtPoints.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else IOnCourtPoints.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<IOnCourtSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
