/*
 * Carries one snapshot of match state through an Android Parcel. writeToParcel writes the fields
 * in declaration order, and CREATOR.createFromParcel must read them back in that same order,
 * because a Parcel holds no field names. Each nullable field other than the string is prefixed by
 * a 0/1 presence flag. Nested objects use their own writeToParcel and CREATOR.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class IOnCourtMatchData(
        val matchInfo: IOnCourtMatchInfo?,
        val players: IOnCourtPlayers?,
        val teams: IOnCourtTeams?,
        val sets: List<IOnCourtSet?>?,
        val pointsInfo: IOnCourtPointsInfo?,
        val server: Int?,
        val sequenceId: Int?,
        val updateTime: String?) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IOnCourtMatchData> = object : Parcelable.Creator<IOnCourtMatchData> {
            override fun createFromParcel(parcel: Parcel): IOnCourtMatchData {
                // Each argument reads its flag before its payload, so a field added, removed or
                // reordered here but not in writeToParcel shifts every later read.
                return IOnCourtMatchData(
                        if (parcel.readInt() == 0) null else parcelableCreator<IOnCourtMatchInfo>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else IOnCourtPlayers.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else IOnCourtTeams.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else mutableListOf<IOnCourtSet?>().apply {
                            // The size is read once when the range is built, and each element then
                            // carries its own flag, so the list [a, null] arrives as 1, 2, 1, a's
                            // bytes, 0.
                            for (i in 0 until parcel.readInt()) add(if (parcel.readInt() == 0) null else IOnCourtSet.CREATOR.createFromParcel(parcel))
                        },
                        if (parcel.readInt() == 0) null else IOnCourtPointsInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<IOnCourtMatchData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (matchInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                matchInfo.writeToParcel(this, flags)
            }
            if (players == null) {
                writeInt(0)
            } else {
                writeInt(1)
                players.writeToParcel(this, flags)
            }
            if (teams == null) {
                writeInt(0)
            } else {
                writeInt(1)
                teams.writeToParcel(this, flags)
            }
            // A null list writes only 0, while an empty list writes 1 and then size 0, so null and
            // empty stay distinct after a round trip.
            if (sets == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sets.size)
                for (set in sets) {
                    if (set == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        set.writeToParcel(this, flags)
                    }
                }
            }
            if (pointsInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pointsInfo.writeToParcel(this, flags)
            }
            // server = 3 writes 1 then 3, and null writes only 0, which createFromParcel turns
            // back into null without reading a value.
            if (server == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(server)
            }
            if (sequenceId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sequenceId)
            }
            writeString(updateTime)
        }
    }
}
