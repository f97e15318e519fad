/*
 * Parcels four optional IOnCourtPlayer slots as a nested structure. Each slot is written as a 0/1
 * presence flag, and only when the flag is 1 does the player's own writeToParcel data follow.
 * Creator reads in the same order and hands the parcel to IOnCourtPlayer.CREATOR for each present
 * slot. Both sides must keep player1Home, player1Away, player2Home, player2Away in that sequence.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable

data class IOnCourtPlayers(val player1Home: IOnCourtPlayer?, val player1Away: IOnCourtPlayer?, val player2Home: IOnCourtPlayer?, val player2Away: IOnCourtPlayer?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (player1Home == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested player writes inline into the same parcel, so its data sits between this
            // slot's flag and the next slot's flag.
            player1Home.writeToParcel(out, flags)
        }
        if (player1Away == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            player1Away.writeToParcel(out, flags)
        }
        if (player2Home == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            player2Home.writeToParcel(out, flags)
        }
        if (player2Away == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            player2Away.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<IOnCourtPlayers> {
        /**
         * With only player1Home set, the stream is 1, player data, 0, 0, 0.
         */
        override fun createFromParcel(parcel: Parcel): IOnCourtPlayers =
            IOnCourtPlayers(
                if (parcel.readInt() == 0) null else IOnCourtPlayer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IOnCourtPlayer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IOnCourtPlayer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IOnCourtPlayer.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<IOnCourtPlayers?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IOnCourtPlayers> = Creator()
    }
}
