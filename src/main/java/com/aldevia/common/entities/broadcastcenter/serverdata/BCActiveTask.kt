/*
 * Moves an active broadcast task, with its session, login, tournament, events and users, between
 * Android components through a Parcel. The writing method puts each field into the parcel in
 * constructor order. CREATOR reads the fields back in that same order and passes them straight
 * into the constructor as positional arguments. The two sides share no state, so every field
 * added, removed or reordered on one side must change on the other in the same place. Nested BC
 * types write themselves, and each is read back by its own CREATOR at the matching position.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.StreamingPlatformProviderType

/**
 * Several fields are non-null (endTimeMs, id, livestreamAccessLevel, startTimeMs,
 * originalStartTime), and the parcel code writes and reads these without a presence flag.
 */
data class BCActiveTask(
    val batchKey: String?,
    val creationTime: String?,
    val enableExternalLivestreaming: Boolean?,
    val enableScoreboardOverlay: Boolean?,
    val enableSmartTracker: Boolean?,
    val endTimeMs: Long,
    val events: List<BCEvent>?,
    val facilityId: Int?,
    val id: Long,
    val ignoreDownTimes: Boolean?,
    val isPreviewActivity: Boolean?,
    val isTestActivity: Boolean?,
    val livestreamAccessLevel: LivestreamAccessLevel,
    val login: BCLogin?,
    val loginId: Int?,
    val multiStreamId: Int?,
    val saveToCloud: Boolean?,
    val session: BCSession?,
    val sessionDescription: String?,
    val sessionId: Int?,
    val sessionName: String?,
    val sessionType: Int?,
    val startTimeMs: Long,
    val originalStartTime: String,
    val stationId: Int?,
    val activeTaskStreamingDestination: BCActiveTaskStreamingDestination?,
    val streamingPlatformProviderType: StreamingPlatformProviderType?,
    val streamingPlatformPullSource: String?,
    val streamingPlatformUploadUrl: String?,
    val tournament: BCTournament?,
    val tournamentId: Int?,
    val users: List<BCUser>?,
    val vodType: VODPayTypeCommon?
) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so nullable strings need no separate
        // presence flag.
        parcel.writeString(batchKey)
        parcel.writeString(creationTime)
        if (enableExternalLivestreaming == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean costs two ints: the flag, then 1 for true or 0 for false. For example,
            // false is written as 1, 0 and read back as false, because the reader treats any
            // nonzero value as true.
            parcel.writeInt(if (enableExternalLivestreaming) 1 else 0)
        }
        if (enableScoreboardOverlay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableScoreboardOverlay) 1 else 0)
        }
        if (enableSmartTracker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableSmartTracker) 1 else 0)
        }
        // A primitive Long is always present, so it is written bare and must be read with readLong
        // at the same position.
        parcel.writeLong(this.endTimeMs)
        if (this.events == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes before the elements so the reader knows how many records to
            // consume. Three events give 1, 3 and then three event records. An empty list gives 1,
            // 0 and reads back as an empty list, not null.
            parcel.writeInt(events.size)
            events.forEach { it.writeToParcel(parcel, flags) }
        }
        if (this.facilityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(facilityId)
        }
        // id is a non-null Long like endTimeMs, so no flag precedes it.
        parcel.writeLong(this.id)
        if (this.ignoreDownTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ignoreDownTimes) 1 else 0)
        }
        if (this.isPreviewActivity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPreviewActivity) 1 else 0)
        }
        if (this.isTestActivity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTestActivity) 1 else 0)
        }
        // The enum is stored by its constant name. The reader rebuilds it with valueOf, so the
        // written name must match a constant of LivestreamAccessLevel.
        parcel.writeString(this.livestreamAccessLevel.name)
        if (this.login == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested login writes its own fields inline after the flag. Nothing marks where it
            // ends, so BCLogin's reader must consume exactly what its writer produced, or every
            // later field shifts.
            login.writeToParcel(parcel, flags)
        }
        if (this.loginId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loginId)
        }
        if (this.multiStreamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(multiStreamId)
        }
        if (this.saveToCloud == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (saveToCloud) 1 else 0)
        }
        if (this.session == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            session.writeToParcel(parcel, flags)
        }
        // sessionDescription and sessionName sit between int-flagged fields, so their positions
        // matter as much as the flags do.
        parcel.writeString(this.sessionDescription)
        if (this.sessionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionId)
        }
        parcel.writeString(this.sessionName)
        if (this.sessionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionType)
        }
        parcel.writeLong(this.startTimeMs)
        // originalStartTime is non-null, and the reader unwraps it with !!. A null string at this
        // position would throw while reading.
        parcel.writeString(this.originalStartTime)
        if (this.stationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stationId)
        }
        if (this.activeTaskStreamingDestination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activeTaskStreamingDestination.writeToParcel(parcel, flags)
        }
        if (this.streamingPlatformProviderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable enum needs the flag as well as the name, because the reader's !! on the
            // name would fail on null.
            parcel.writeString(streamingPlatformProviderType.name)
        }
        parcel.writeString(this.streamingPlatformPullSource)
        parcel.writeString(this.streamingPlatformUploadUrl)
        if (this.tournament == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tournament.writeToParcel(parcel, flags)
        }
        if (this.tournamentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tournamentId)
        }
        if (this.users == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(users.size)
            // Users follow the same count-then-elements layout as events, and each one is read
            // back by BCUser.CREATOR.
            users.forEach { it.writeToParcel(parcel, flags) }
        }
        if (this.vodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // vodType is the last field written. createFromParcel also reads it last.
            parcel.writeString(vodType.name)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BCActiveTask> {
        override fun createFromParcel(parcel: Parcel): BCActiveTask {
            // Kotlin evaluates arguments left to right, so each read lands in the parameter at the
            // same position the writer used. When a flag reads 0, the if yields null and skips the
            // value read, which matches the writer skipping that value.
            return BCActiveTask(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() == 0)
                    null
                else {
                    // The count has to be read into a local first, because List(len) then calls
                    // the BCEvent creator exactly len times, consuming the records in order.
                    val len = parcel.readInt()
                    List(len) { BCEvent.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                LivestreamAccessLevel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else BCLogin.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else BCSession.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else BCActiveTaskStreamingDestination.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StreamingPlatformProviderType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BCTournament.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else
                    List(parcel.readInt()) { BCUser.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else VODPayTypeCommon.valueOf(parcel.readString()!!)
            )
        }

        /**
         * The framework uses this to allocate arrays of the type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<BCActiveTask?> {
            return arrayOfNulls(size)
        }


    }
}
