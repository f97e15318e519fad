/*
 * Holds a court as the broadcast center works with it: `generate` builds it from server court
 * data, and `Parcelable` carries it between Android components. `writeToParcel` and
 * `Creator.createFromParcel` must handle fields in exactly the same order. A nullable field is
 * written as an int flag (0 for null, 1 for present) followed by its value. Enums travel as their
 * names, and lists travel as a count followed by their items. The `isCourtCanBeStarted` extension
 * checks whether streaming or cloud saving can be used.
 */
package com.aldevia.common.entities.broadcastcenter

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCOverlayIntegration
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.entities.broadcastcenter.serverdata.BCSmartCourt
import com.aldevia.common.entities.qrlogin.FacilityQr

data class BCActualSmartCourt(
    val mobileCourtId: Int,
    val adminMobileStationId: Int, //id of actual station
    val courtName: String,
    val courtNumber: String?,
    val sportType: SportType,
    val settings: BCSmartCourtSettings?,
    val schedule: BCActiveTask?,
    val connectivityState: ConnectivityState?,
    val operationalState: OperationalState?,
    val activityState: ActivityState? = null,
    val overlayIntegrationName: String? = "",
    val courtAngles: List<BCAngle>, //court angles from backend
    val courtServices: List<BCService>,
    val isGoCamera: Boolean,
    val isVarLight: Boolean?,
    val isOrchestratable: Boolean?,
    val facilityQr: FacilityQr?
) : Parcelable {

    /**
     * Each write here must match the read at the same position in `createFromParcel`. For example,
     * a null `settings` writes only 0, while a present one writes 1 followed by its own parcel
     * data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mobileCourtId)
        parcel.writeInt(adminMobileStationId)
        parcel.writeString(courtName)
        parcel.writeString(courtNumber)
        // The name is read back with `valueOf`, so a name that no longer matches a `SportType`
        // constant makes reading throw.
        parcel.writeString(sportType.name)
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings.writeToParcel(parcel, flags)
        }

        if (schedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        }

        if (connectivityState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(connectivityState.name)
        }

        if (operationalState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(operationalState.name)
        }

        if (activityState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(activityState.name)
        }

        // This has no flag because `writeString` can store null itself.
        parcel.writeString(overlayIntegrationName)
        // The size goes first so the reader knows how many `createFromParcel` calls to make.
        parcel.writeInt(courtAngles.size)
        courtAngles.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(courtServices.size)
        courtServices.forEach { it.writeToParcel(parcel, flags) }
        // This is not nullable, so it is a single 1/0 int with no presence flag.
        parcel.writeInt(if (isGoCamera) 1 else 0)

        // A nullable Boolean takes two ints: the flag, then the value. So false writes 1,0, true
        // writes 1,1, and null writes just 0.
        if (isVarLight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVarLight) 1 else 0)
        }

        if (isOrchestratable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOrchestratable) 1 else 0)
        }

        if (facilityQr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            facilityQr.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCActualSmartCourt> = Creator()

        /**
         * This returns null when `sessionMode` is null. Otherwise it builds settings and a
         * filtered angle list, then copies the remaining values from `bcSmartCourt` and
         * `facilityInfo`.
         */
        fun generate(
            facilityInfo: BCFacilityInfo,
            bcSmartCourt: BCSmartCourt,
            sessionMode: SportSessionType? = null,
            sessionName: String = "",
            settingsWizard: BCSettingsWizard?,
            facilityStreamDestination: BCFacilityStreamingDestination?,
            integrations: List<BCOverlayIntegration>?
        ): BCActualSmartCourt? {
            // `let` on a null `sessionMode` skips the block, so the whole call yields null.
            return sessionMode?.let { sessionMode ->
                val schedule = bcSmartCourt.activeTask
                // With an active task, settings come from the schedule, and `sessionName`,
                // `settingsWizard` and `facilityStreamDestination` are not used. Without one,
                // default settings are built from them.
                val settings = if (schedule != null) {
                    BCSmartCourtSettings.generateSettingsBySchedule(
                        sessionMode,
                        facilityInfo,
                        bcSmartCourt,
                        schedule,
                        integrations
                    )
                } else {
                    BCSmartCourtSettings.generateDefaultSettings(
                        sessionName,
                        sessionMode,
                        facilityInfo,
                        bcSmartCourt,
                        settingsWizard,
                        facilityStreamDestination,
                        integrations
                    )
                }

                // An angle is kept only if no service is on the same court id. For example, with
                // angles on courts 1 and 2 and a service on court 2, only the court 1 angle
                // remains. `courtServices` still gets the full service list.
                val courtAngles = mutableListOf<BCAngle>().apply {
                    bcSmartCourt.angles.forEach { angle ->
                        if (bcSmartCourt.services.none { it.court.id == angle.court.id }) {
                            add(angle)
                        }
                    }
                }

                BCActualSmartCourt(
                    mobileCourtId = bcSmartCourt.id,
                    adminMobileStationId = bcSmartCourt.adminMobileStationId,
                    courtName = bcSmartCourt.displayName ?: "",
                    courtNumber = bcSmartCourt.courtNumber,
                    sportType = facilityInfo.sport,
                    settings = settings,
                    schedule = schedule,
                    connectivityState = bcSmartCourt.connectivityState,
                    operationalState = bcSmartCourt.operationalState,
                    activityState = if (bcSmartCourt.isSessionRunning == true) {
                        // Only `isSessionRunning == true` gives `Starting`; false or null leaves
                        // the activity state null.
                        ActivityState.Starting
                    } else {
                        null
                    },
                    overlayIntegrationName = settings.integrations?.joinToString {
                        // `joinToString` uses ", " as its separator, and an integration with an
                        // empty or null url still adds an empty entry. Two integrations, the first
                        // without a url, give ", " followed by the second one's type name. Null
                        // integrations become "" through `orEmpty`.
                        if (it.url.isNullOrEmpty()) "" else it.pluginType.typeName
                    }.orEmpty(),
                    courtAngles = courtAngles,
                    courtServices = bcSmartCourt.services,
                    isGoCamera = bcSmartCourt.isGO ?: false,
                    // role 800 marks a VAR light
                    isVarLight = bcSmartCourt.roles?.contains(800),
                    isOrchestratable = bcSmartCourt.isOrchestratable,
                    facilityQr = bcSmartCourt.facilityQr
                )
            }
        }
    }

    class Creator : Parcelable.Creator<BCActualSmartCourt> {
        /**
         * Reads happen in argument order, which matches the write order. A non-nullable string
         * field read as null fails at `!!`.
         */
        override fun createFromParcel(parcel: Parcel): BCActualSmartCourt {
            return BCActualSmartCourt(
                mobileCourtId = parcel.readInt(),
                adminMobileStationId = parcel.readInt(),
                courtName = parcel.readString()!!,
                courtNumber = parcel.readString(),
                sportType = SportType.valueOf(parcel.readString()!!),
                settings = if (parcel.readInt() == 0) {
                    null
                } else {
                    BCSmartCourtSettings.CREATOR.createFromParcel(parcel)
                },
                schedule = if (parcel.readInt() == 0) {
                    null
                } else {
                    BCActiveTask.CREATOR.createFromParcel(parcel)
                },
                connectivityState = if (parcel.readInt() == 0) {
                    null
                } else {
                    ConnectivityState.valueOf(parcel.readString()!!)
                },
                operationalState = if (parcel.readInt() == 0) {
                    null
                } else {
                    OperationalState.valueOf(parcel.readString()!!)
                },
                activityState = if (parcel.readInt() == 0) {
                    null
                } else {
                    ActivityState.valueOf(parcel.readString()!!)
                },
                overlayIntegrationName = parcel.readString(),
                courtAngles = mutableListOf<BCAngle>().apply {
                    // The count is read first, and that many items are then read in sequence.
                    repeat(parcel.readInt()) {
                        add(BCAngle.CREATOR.createFromParcel(parcel))
                    }
                },
                courtServices = mutableListOf<BCService>().apply {
                    repeat(parcel.readInt()) {
                        add(BCService.CREATOR.createFromParcel(parcel))
                    }
                },
                isGoCamera = parcel.readInt() != 0,
                isVarLight = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The value int is read only when the presence flag was nonzero. This mirrors
                    // the two-int layout in `writeToParcel`.
                    parcel.readInt() != 0
                },
                isOrchestratable = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                facilityQr = if (parcel.readInt() == 0) {
                    null
                } else {
                    FacilityQr.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * The array starts filled with nulls, as the `Parcelable.Creator` contract allows.
         */
        override fun newArray(size: Int): Array<BCActualSmartCourt?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * This returns false only when the given `settings` explicitly has live streaming off and this
 * court's own stored `settings` explicitly disallow cloud saving. Live streaming is checked on the
 * argument, while cloud saving is checked on the receiver. A null on either side, such as null
 * `settings` passed in, makes the result true.
 */
fun BCActualSmartCourt.isCourtCanBeStarted(settings: BCSmartCourtSettings?) : Boolean {
    if (settings?.isLiveStreamingEnable == false && this.settings?.isAllowedSaveToCloud == false)
        return false
    return true
}
