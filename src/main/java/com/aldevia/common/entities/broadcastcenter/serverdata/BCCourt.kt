/*
 * Holds one court's server data as an immutable value that can be passed through an Android
 * Parcel. writeToParcel writes the fields in declaration order, and the secondary constructor
 * reads them back in exactly that order, so any field added, removed or reordered must be changed
 * in both places at once. Most nullable values are preceded by an int presence flag: 0 means null
 * and 1 means a value follows. Enums travel as their constant name, and nested objects and list
 * elements are handled by their own writeToParcel and CREATOR. The companion CREATOR is the entry
 * point Android uses to rebuild an instance from a Parcel.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.broadcastcenter.BCCourtRole

data class BCCourt(
        val adminMobileStation: BCAdminMobileStation?,
        val activeTask : BCActiveTask?,
        val adminMobileStationId: Int,
        val courtNumber: String?,
        val displayName: String?,
        val id: Int?,
        val isAttachScoreboardEnabled: Boolean?,
        val isGO: Boolean?,
        val isScoreboardOverlayAvailable: Boolean?,
        val isSmartTrackerAvailable: Boolean?,
        val isUtrIntegrationEnabled: Boolean?,
        val isVarLight: Boolean?,
        val livestreamPlayers: List<BCLivestreamPlayer>?,
        val livestreamStationId: Int?,
        val operationalState: OperationalState?,
        val plugins: List<BCPlugin>?,
        val qrMobileStation: BCQrMobileStation?,
        val qrMobileStationId: Int?,
        val roles: List<BCCourtRole>?,
        val smartCourtStationId: Int?,
        val connectivityState: ConnectivityState?,
        val technicalDescription: String?,
        val goMobileAppCameraId: Long?,
        val isOrchestratable: Boolean) : Parcelable {
    /**
     * Kotlin evaluates these argument expressions left to right, so the reads happen in parameter
     * order. A flag of 0 yields null and skips reading the value. Any other flag reads the value
     * next, and booleans come back as an int where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else BCAdminMobileStation.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else BCActiveTask.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else mutableListOf<BCLivestreamPlayer>().apply {
                // The element count is read before the elements. A flag of 1 followed by a count
                // of 0 gives an empty list rather than null.
                repeat(parcel.readInt()) {
                    add(BCLivestreamPlayer.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else OperationalState.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else mutableListOf<BCPlugin>().apply {
                repeat(parcel.readInt()) {
                    add(BCPlugin.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else BCQrMobileStation.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else mutableListOf<BCCourtRole>().apply {
                // Roles arrive as constant names. valueOf throws IllegalArgumentException if a
                // name matches no BCCourtRole constant, and the !! throws if the string is null.
                repeat(parcel.readInt()) {
                    add(BCCourtRole.valueOf(parcel.readString()!!))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else ConnectivityState.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt() != 0) {
    }

    /**
     * Writes the fields in the same order as the Parcel constructor's parameters. The ids,
     * booleans, Long, enums, lists and nested objects each get a flag. courtNumber, displayName
     * and technicalDescription are written directly, and adminMobileStationId and isOrchestratable
     * are written without a flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (adminMobileStation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adminMobileStation.writeToParcel(parcel, flags)
        }
        if (activeTask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activeTask.writeToParcel(parcel, flags)
        }
        // This field is non-nullable, so no presence flag is written. The constructor reads it as
        // a plain third int.
        parcel.writeInt(adminMobileStationId)
        // No flag is written here because Parcel.writeString records null itself and readString
        // returns it. This is why the constructor reads these strings directly.
        parcel.writeString(courtNumber)
        parcel.writeString(displayName)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (isAttachScoreboardEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean takes two ints. For example, false is written as 1 then 0, and
            // null is written as a single 0.
            parcel.writeInt(if (isAttachScoreboardEnabled) 1 else 0)
        }
        if (isGO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isGO) 1 else 0)
        }
        if (isScoreboardOverlayAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isScoreboardOverlayAvailable) 1 else 0)
        }
        if (isSmartTrackerAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSmartTrackerAvailable) 1 else 0)
        }
        if (isUtrIntegrationEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUtrIntegrationEnabled) 1 else 0)
        }
        if (isVarLight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVarLight) 1 else 0)
        }
        if (livestreamPlayers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many to read. For
            // example, two players are written as 1, 2 and then two player records.
            parcel.writeInt(livestreamPlayers.size)
            livestreamPlayers.forEach { it.writeToParcel(parcel, flags) }
        }
        if (livestreamStationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(livestreamStationId)
        }
        if (operationalState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant name is stored. The reader resolves it with valueOf, so the name
            // must match a constant of OperationalState on the reading side.
            parcel.writeString(operationalState.name)
        }
        if (plugins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(plugins.size)
            plugins.forEach { it.writeToParcel(parcel, flags) }
        }
        if (qrMobileStation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            qrMobileStation.writeToParcel(parcel, flags)
        }
        if (qrMobileStationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qrMobileStationId)
        }
        if (roles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roles.size)
            // Each role is written as its bare name, with no per-element flag.
            roles.forEach { parcel.writeString(it.name) }
        }
        if (smartCourtStationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(smartCourtStationId)
        }
        if (connectivityState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(connectivityState.name)
        }
        // This string sits between the connectivityState entry and the goMobileAppCameraId flag,
        // which matches its position in the constructor.
        parcel.writeString(technicalDescription)
        if (goMobileAppCameraId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is written with writeLong, so the reader must use readLong here, not readInt.
            parcel.writeLong(goMobileAppCameraId)
        }
        // The last field is non-nullable, so it is written as a single int: 1 for true and 0 for
        // false.
        parcel.writeInt(if (isOrchestratable) 1 else 0)
    }

    /**
     * Returns 0 because the written data includes no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to unparcel a BCCourt. It delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<BCCourt> {
        override fun createFromParcel(parcel: Parcel): BCCourt {
            return BCCourt(parcel)
        }

        /**
         * Returns an array of nulls with the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<BCCourt?> {
            return arrayOfNulls(size)
        }
    }


}
