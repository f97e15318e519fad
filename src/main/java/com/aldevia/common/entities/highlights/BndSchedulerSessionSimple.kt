/*
 * Holds one scheduler session record and lets Android pass it between components as a Parcel.
 * writeToParcel emits the fields in a fixed order, and CREATOR.createFromParcel reads them back in
 * exactly that order, so both sides must be changed together. Nullable Int and Boolean fields are
 * stored as a presence int, followed by the value only when it is present. Strings rely on
 * Parcel's own null handling. Each list is written as a count followed by every element's own
 * parcel data.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcel
import android.os.Parcelable

/**
 * The two lists are the only non-nullable properties. Because this is a data class, equality and
 * copy cover every constructor property listed here.
 */
data class BndSchedulerSessionSimple(
    val batchKey: String?,
    val creationTime: String?,
    val debugInfo: String?,
    val enableExternalLivestreaming: Boolean?,
    val enableScoreboardOverlay: Boolean?,
    val enableSmartTracker: Boolean?,
    val endTime: String?,
    val events: List<BndSchedulerEvent>,
    val facilityId: Int?,
    val id: Int?,
    val ignoreDownTimes: Boolean?,
    val isDeleted: Boolean?,
    val isHighlightsActivity: Boolean?,
    val isPreviewActivity: Boolean?,
    val isTestActivity: Boolean?,
    val livestreamingAccessLevel: Int?,
    val loginId: Int?,
    val saveToCloud: Boolean?,
    val sessionDescription: String?,
    val sessionId: Int?,
    val sessionName: String?,
    val sessionType: Int?,
    val startTime: String?,
    val stationId: Int?,
    val streamingPlatformProviderType: Int?,
    val streamingPlatformPullSource: String?,
    val streamingPlatformUploadUrl: String?,
    val tournamentId: Int?,
    val users: List<BndSchedulerSessionUserSimple>,
    val vodType: Int?,
    val virtualMachineScheduleId: Int?
) : Parcelable {

    /**
     * The sequence of writes here is the wire format. Adding, removing or reordering a field
     * shifts every later read in createFromParcel unless the same change is made there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batchKey)
        parcel.writeString(creationTime)
        parcel.writeString(debugInfo)
        // In this pattern, let returns Unit rather than null when the value exists, so the elvis
        // branch runs only for null. A true value is written as 1,1, false as 1,0 and null as a
        // single 0.
        enableExternalLivestreaming?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        enableScoreboardOverlay?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        enableSmartTracker?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(endTime)
        // The count must come before the items because the reader loops exactly that many times.
        // For example, two events are written as 2, then all of the first event's data, then all
        // of the second event's data.
        parcel.writeInt(events.size)
        events.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Because of the presence marker, an Int value of 0 is written as 1,0 and stays distinct
        // from null, which is written as 0.
        facilityId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        ignoreDownTimes?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isDeleted?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isHighlightsActivity?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isPreviewActivity?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isTestActivity?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        livestreamingAccessLevel?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        loginId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        saveToCloud?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // writeString records null itself, so string fields need no separate presence int.
        parcel.writeString(sessionDescription)

        sessionId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(sessionName)

        sessionType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(startTime)

        stationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        streamingPlatformProviderType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(streamingPlatformPullSource)

        parcel.writeString(streamingPlatformUploadUrl)

        tournamentId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // Users are written the same way as events, with the size first and then each element's
        // own serialized data.
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, flags)
        }

        vodType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // This is the last value written. createFromParcel stops reading after the matching field,
        // so new fields belong after it on both sides.
        virtualMachineScheduleId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are carried in the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform finds the factory through the name CREATOR, which the named companion object
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<BndSchedulerSessionSimple> {
        override fun createFromParcel(parcel: Parcel): BndSchedulerSessionSimple {
            // Kotlin evaluates named arguments in the order they appear at the call site, not in
            // the constructor's parameter order. Moving a line here therefore changes which parcel
            // value each field receives.
            return BndSchedulerSessionSimple(
                batchKey = parcel.readString(),
                creationTime = parcel.readString(),
                debugInfo = parcel.readString(),
                enableExternalLivestreaming = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() != 0 },
                enableScoreboardOverlay = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() != 0 },
                enableSmartTracker = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() != 0 },
                endTime = parcel.readString(),
                // Elements are written without per-item null markers, so read them one by one
                events = ArrayList<BndSchedulerEvent>().also { list ->
                    val count = parcel.readInt()
                    // A count of 0, or a negative count, yields an empty range, so the resulting
                    // list is empty and no element data is consumed.
                    for (i in 0 until count) {
                        list.add(BndSchedulerEvent.CREATOR.createFromParcel(parcel))
                    }
                },
                facilityId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                id = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                ignoreDownTimes = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                isDeleted = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                isHighlightsActivity = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() != 0 },
                isPreviewActivity = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() != 0 },
                isTestActivity = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() != 0 },
                livestreamingAccessLevel = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() },
                loginId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                saveToCloud = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                sessionDescription = parcel.readString(),
                sessionId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                sessionName = parcel.readString(),
                sessionType = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                startTime = parcel.readString(),
                stationId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                streamingPlatformProviderType = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() },
                streamingPlatformPullSource = parcel.readString(),
                streamingPlatformUploadUrl = parcel.readString(),
                tournamentId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                users = ArrayList<BndSchedulerSessionUserSimple>().also { list ->
                    val count = parcel.readInt()
                    // Each user is rebuilt by its own CREATOR, which must consume exactly what
                    // that user's writeToParcel wrote, or every later field misaligns.
                    for (i in 0 until count) {
                        list.add(BndSchedulerSessionUserSimple.CREATOR.createFromParcel(parcel))
                    }
                },
                vodType = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                virtualMachineScheduleId = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() },
            )
        }

        /**
         * This builds typed arrays for bulk parceling, with every slot null until it is filled.
         */
        override fun newArray(size: Int): Array<BndSchedulerSessionSimple?> {
            return arrayOfNulls(size)
        }
    }
}
