/*
 * Holds the server's description of one smart court and lets it cross Android process or component
 * boundaries as a Parcel. writeToParcel flattens the fields in declaration order, and
 * Creator.createFromParcel reads the same sequence back and rebuilds the object through the
 * constructor. Each nullable field is preceded by an int presence flag (0 absent, 1 present), and
 * each list is written as its size followed by its elements. Nested objects delegate to their own
 * writeToParcel and CREATOR, and enums travel as their constant names. The writer and the reader
 * share no state, so the only contract between them is that their order of reads and writes
 * matches field for field.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.qrlogin.FacilityQr

/**
 * All fields take part in the generated equals, hashCode and copy. The last three parameters have
 * defaults, so callers may omit them; isOrchestratable then becomes false rather than null.
 */
data class BCSmartCourt(

    val activeTask: BCActiveTask?,

    val adminMobileStation: BCAdminMobileStation?,

    val adminMobileStationId: Int,

    val angles: List<BCAngle>,

    val courtNumber: String?,

    val displayName: String?,

    val id: Int,

    val isAttachScoreboardEnabled: Boolean?,

    val isGO: Boolean?,

    val isScoreboardOverlayAvailable: Boolean?,

    val isSmartTrackerAvailable: Boolean?,

    val isUtrIntegrationEnabled: Boolean?,

    val livestreamPlayers: List<BCLivestreamPlayer>?,

    val livestreamStationId: Int?,

    val operationalState: OperationalState?,

    val plugins: List<BCPlugin>?,

    val qrMobileStation: BCQrMobileStation?,

    val qrMobileStationId: Int?,

    val roles: List<Int>?,

    val services: List<BCService>,

    val smartCourtStationId: Int?,

    val connectivityState: ConnectivityState?,

    val technicalDescription: String?,

    val isOrchestratable: Boolean? = false,

    val facilityQr: FacilityQr? = null,

    val isSessionRunning: Boolean? = null
) : Parcelable {
    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format. Every write must have a matching read at the same
     * position in createFromParcel, so adding, removing or reordering a field means changing both
     * methods together. For example, a null activeTask writes the single int 0, while a present
     * one writes 1 followed by the task's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activeTask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activeTask.writeToParcel(parcel, flags)
        }
        if (adminMobileStation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adminMobileStation.writeToParcel(parcel, flags)
        }
        parcel.writeInt(adminMobileStationId)
        // angles is non-null, so it has no presence flag: just a count and then the elements. An
        // empty list writes only the int 0.
        parcel.writeInt(angles.size)
        for (angle in angles) {
            angle.writeToParcel(parcel, flags)
        }
        // writeString accepts null itself and readString gives null back, so plain strings need no
        // separate flag.
        parcel.writeString(courtNumber)
        parcel.writeString(displayName)
        parcel.writeInt(id)
        // A nullable Boolean takes one or two ints: null gives [0], false gives [1, 0] and true
        // gives [1, 1].
        if (isAttachScoreboardEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
        // The flag comes before the size so that null and empty stay distinct: null writes [0] and
        // an empty list writes [1, 0].
        if (livestreamPlayers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(livestreamPlayers.size)
            for (livestreamPlayer in livestreamPlayers) {
                livestreamPlayer.writeToParcel(parcel, flags)
            }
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
            // The enum is stored by name, not by ordinal. The reader resolves it with valueOf,
            // which throws if the name matches no constant of OperationalState.
            parcel.writeString(operationalState.name)
        }
        if (plugins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(plugins.size)
            for (plugin in plugins) {
                plugin.writeToParcel(parcel, flags)
            }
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
        // Role ids are plain ints, so each element is written directly and not through a nested
        // writeToParcel.
        if (roles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roles.size)
            for (role in roles) {
                parcel.writeInt(role)
            }
        }
        // Like angles, services is non-null and is written as a bare count followed by the
        // elements, with no presence flag.
        parcel.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(parcel, flags)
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
            // The same name-based encoding as operationalState, resolved on read by
            // ConnectivityState.valueOf.
            parcel.writeString(connectivityState.name)
        }
        parcel.writeString(technicalDescription)
        if (isOrchestratable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOrchestratable) 1 else 0)
        }
        // facilityQr comes from a different package but follows the same flag-then-body pattern
        // through its own writeToParcel.
        if (facilityQr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            facilityQr.writeToParcel(parcel, flags)
        }
        if (isSessionRunning == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSessionRunning) 1 else 0)
        }
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them. A skipped or extra readInt
     * shifts every later field and misreads the rest of the parcel.
     */
    class Creator : Parcelable.Creator<BCSmartCourt> {
        override fun createFromParcel(parcel: Parcel): BCSmartCourt {
            var activeTask: BCActiveTask? = null
            // Any nonzero flag counts as present, which mirrors the writer's 1.
            if (parcel.readInt() != 0) {
                activeTask = BCActiveTask.CREATOR.createFromParcel(parcel)
            }
            var adminMobileStation: BCAdminMobileStation? = null
            if (parcel.readInt() != 0) {
                adminMobileStation = BCAdminMobileStation.CREATOR.createFromParcel(parcel)
            }
            val adminMobileStationId: Int = parcel.readInt()
            val anglesSize: Int = parcel.readInt()
            // The list is presized to the count that was read, then filled by the element type's
            // own CREATOR, which consumes that element's bytes from the same parcel.
            val angles: MutableList<BCAngle> = ArrayList<BCAngle>(anglesSize)
            for (i in 0 until anglesSize) {
                angles.add(BCAngle.CREATOR.createFromParcel(parcel))
            }
            val courtNumber: String? = parcel.readString()
            val displayName: String? = parcel.readString()
            val id: Int = parcel.readInt()
            var isAttachScoreboardEnabled: Boolean? = null
            if (parcel.readInt() != 0) {
                // This is the second int of the Boolean pair, where nonzero means true. For
                // example, the sequence [1, 0] yields false and [0] yields null without a second
                // read.
                isAttachScoreboardEnabled = parcel.readInt() != 0
            }
            var isGO: Boolean? = null
            if (parcel.readInt() != 0) {
                isGO = parcel.readInt() != 0
            }
            var isScoreboardOverlayAvailable: Boolean? = null
            if (parcel.readInt() != 0) {
                isScoreboardOverlayAvailable = parcel.readInt() != 0
            }
            var isSmartTrackerAvailable: Boolean? = null
            if (parcel.readInt() != 0) {
                isSmartTrackerAvailable = parcel.readInt() != 0
            }
            var isUtrIntegrationEnabled: Boolean? = null
            if (parcel.readInt() != 0) {
                isUtrIntegrationEnabled = parcel.readInt() != 0
            }
            var livestreamPlayers: MutableList<BCLivestreamPlayer>? = null
            if (parcel.readInt() != 0) {
                val livestreamPlayersSize: Int = parcel.readInt()
                // The list is built in a non-null local and assigned only once it is complete, so
                // the nullable variable stays null whenever the flag was 0.
                val livestreamPlayers2: MutableList<BCLivestreamPlayer> =
                    ArrayList<BCLivestreamPlayer>(livestreamPlayersSize)
                for (i in 0 until livestreamPlayersSize) {
                    livestreamPlayers2.add(BCLivestreamPlayer.CREATOR.createFromParcel(parcel))
                }
                livestreamPlayers = livestreamPlayers2
            }
            var livestreamStationId: Int? = null
            if (parcel.readInt() != 0) {
                livestreamStationId = parcel.readInt()
            }
            var operationalState: OperationalState? = null
            if (parcel.readInt() != 0) {
                // The !! relies on the writer always putting a name after a flag of 1. If it gets
                // null, the read fails with a NullPointerException instead of building an object.
                operationalState = OperationalState.valueOf(parcel.readString()!!)
            }
            var plugins: MutableList<BCPlugin>? = null
            if (parcel.readInt() != 0) {
                val pluginsSize: Int = parcel.readInt()
                val plugins2: MutableList<BCPlugin> = ArrayList<BCPlugin>(pluginsSize)
                for (i in 0 until pluginsSize) {
                    plugins2.add(BCPlugin.CREATOR.createFromParcel(parcel))
                }
                plugins = plugins2
            }
            var qrMobileStation: BCQrMobileStation? = null
            if (parcel.readInt() != 0) {
                qrMobileStation = BCQrMobileStation.CREATOR.createFromParcel(parcel)
            }
            var qrMobileStationId: Int? = null
            if (parcel.readInt() != 0) {
                qrMobileStationId = parcel.readInt()
            }
            var roles: MutableList<Int>? = null
            if (parcel.readInt() != 0) {
                // The size is read only inside the present branch, matching the writer, which
                // writes no size for a null list.
                val rolesSize: Int = parcel.readInt()
                val roles2: MutableList<Int> = ArrayList<Int>(rolesSize)
                for (i in 0 until rolesSize) {
                    roles2.add(parcel.readInt())
                }
                roles = roles2
            }
            // There is no presence flag before this count, matching the writer's non-null services
            // list.
            val servicesSize: Int = parcel.readInt()
            val services: MutableList<BCService> = ArrayList<BCService>(servicesSize)
            for (i in 0 until servicesSize) {
                services.add(BCService.CREATOR.createFromParcel(parcel))
            }
            var smartCourtStationId: Int? = null
            if (parcel.readInt() != 0) {
                smartCourtStationId = parcel.readInt()
            }
            var connectivityState: ConnectivityState? = null
            if (parcel.readInt() != 0) {
                connectivityState = ConnectivityState.valueOf(parcel.readString()!!)
            }
            // technicalDescription is read without a flag, since readString restores null
            // directly.
            val technicalDescription: String? = parcel.readString()
            var isOrchestratable: Boolean? = null
            if (parcel.readInt() != 0) {
                isOrchestratable = parcel.readInt() != 0
            }
            var facilityQr: FacilityQr? = null
            if (parcel.readInt() != 0) {
                facilityQr = FacilityQr.CREATOR.createFromParcel(parcel)
            }
            var isSessionRunning: Boolean? = null
            // This is the last field in the format. A parcel that ends early for any reason fails
            // here first.
            if (parcel.readInt() != 0) {
                isSessionRunning = parcel.readInt() != 0
            }
            // The arguments are positional and follow the constructor's parameter order. Every
            // parameter is passed, so the defaults never apply on this path: a missing
            // isOrchestratable comes back as null, not false.
            return BCSmartCourt(
                activeTask,
                adminMobileStation,
                adminMobileStationId,
                angles,
                courtNumber,
                displayName,
                id,
                isAttachScoreboardEnabled,
                isGO,
                isScoreboardOverlayAvailable,
                isSmartTrackerAvailable,
                isUtrIntegrationEnabled,
                livestreamPlayers,
                livestreamStationId,
                operationalState,
                plugins,
                qrMobileStation,
                qrMobileStationId,
                roles,
                services,
                smartCourtStationId,
                connectivityState,
                technicalDescription,
                isOrchestratable,
                facilityQr,
                isSessionRunning
            )
        }

        /**
         * This returns an array of the requested size with every slot null, for the framework to
         * fill when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<BCSmartCourt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCSmartCourt> = Creator()
    }
}
