/*
 * Builds the schedule request that creates broadcast sessions, and lets that request pass through
 * an Android Parcel. The private helpers decide, for each camera court, whether it can save to
 * cloud or always stream and which services count as special. createSessionModel turns
 * BCSmartCourtSettings plus per-session overrides into one BCSessionModel. generateCreationModel
 * collects one session per court and then one per usable camera angle or service, while
 * createAimingCreationModel makes a single short preview session. writeToParcel and the nested
 * Creator must keep the same field order.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcel
import android.os.Parcelable
import com.aldevia.common.entities.LivestreamPlayerRoles
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.broadcastcenter.StreamingPlatformProviderType
import com.aldevia.common.extensions.toCourtAngleInfo
import kotlinx.serialization.Serializable

/**
 * True only when some livestream player of the angle's court has the StreamUsedAsInputForParent
 * role; a null player list or null roles count as false.
 */
private fun isCourtAlwaysCanStream(angle: ICourtCameraExtension): Boolean =
    angle.court.livestreamPlayers
        ?.any { it.roles?.contains(LivestreamPlayerRoles.StreamUsedAsInputForParent) ?: false } == true

// Once any player has roles assigned, saving to cloud requires some player with a DVR role
private fun isSaveToCloudSupportedByAngle(angle: ICourtCameraExtension): Boolean =
    angle.court.livestreamPlayers
        ?.firstOrNull { !it.roles.isNullOrEmpty() }
        ?.let {
            // Reached only when some player has non-empty roles, and then any player with DVR or
            // DVR_NoHUB makes the result true. A null player list, or one where no player has
            // roles, falls through to the trailing true, so such courts count as supported.
            angle.court.livestreamPlayers?.firstOrNull { player ->
                player.roles?.contains(LivestreamPlayerRoles.DVR) == true ||
                    player.roles?.contains(LivestreamPlayerRoles.DVR_NoHUB) == true
            } != null
        } ?: true


/**
 * Remote commentating and remote production angles qualify here even when offline, through the
 * service filter in generateCreationModel.
 */
private fun courtIsSpecialService(service: BCAngleStatusInfo): Boolean =
    service.angleType == BCAngleType.RemoteCommentating || service.angleType == BCAngleType.RemoteProduction

/**
 * Each argument overrides the matching value from settings, and passing null selects the fallback:
 * vodType = null still yields settings.vodType.value. Provider type, both destination ids and
 * multiStreamPriority have no fallback and stay null unless given. The overlay, external streaming
 * and dynamic destination flags fall back to false, and utrPlayers falls back to an empty list.
 * Access level falls back to settings only when live streaming is enabled there.
 */
private fun createSessionModel(
    settings: BCSmartCourtSettings,
    stationId: Int,
    sessionName: String? = null,
    sessionDescription: String? = null,
    sessionType: Int? = null,
    livestreamAccessLevel: Int? = null,
    streamingPlatformProviderType: StreamingPlatformProviderType? = null,
    saveToCloud: Boolean? = null,
    vodType: Int? = null,
    enableSmartTracker: Boolean? = null,
    enableScoreboardOverlay: Boolean? = null,
    enableExternalLivestreaming: Boolean? = null,
    facilityStreamingDestinationId: Int? = null,
    isDynamicStreamingDestination: Boolean? = null,
    userStreamingDestinationId: Int? = null,
    utrPlayers: List<UtrPlayer>? = null,
    multiStreamPriority: Int? = null
) = with(settings) { BCSessionModel(
    stationId = stationId,
    sessionName = sessionName ?: this.sessionName,
    sessionDescription = sessionDescription ?: this.description,
    sessionType = sessionType ?: sessionMode.id,
    livestreamAccessLevel = if (livestreamAccessLevel != null) livestreamAccessLevel
    else if (this.isLiveStreamingEnable) this.livestreamAccessLevel.value
    else null,
    streamingPlatformProviderType = streamingPlatformProviderType?.value,
    saveToCloud = saveToCloud ?: this.isSaveToCloudEnable,
    vodType = vodType ?: this.vodType.value,
    enableSmartTracker = enableSmartTracker ?: this.isAutoTrackingEnable,
    enableScoreboardOverlay = enableScoreboardOverlay ?: false,
    enableExternalLivestreaming = enableExternalLivestreaming ?: false,
    facilityStreamingDestinationId = facilityStreamingDestinationId,
    isDynamicStreamingDestination = isDynamicStreamingDestination ?: false,
    userStreamingDestinationId = userStreamingDestinationId,
    utrPlayers = utrPlayers ?: ArrayList(),
    multiStreamPriority = multiStreamPriority
) }

@Serializable
data class BCScheduleCreationModel(
    val startTime: String,
    val durationSec: Int,
    val ignoreDownTimes: Boolean,
    val continuousLoop: Boolean,
    val isTestActivity: Boolean,
    val isPreviewActivity: Boolean,
    val sessions: List<BCSessionModel>,
    val multiStreamDescription: String?
) : Parcelable {
    companion object {

        /**
         * Thirty minutes, or 1800 seconds, used as the fixed duration of aiming preview schedules.
         */
        const val AIMING_STREAM_DURATION_SEC = 30 * 60

        /**
         * JvmField exposes CREATOR as a static field, which is the form the Android Parcelable
         * machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BCScheduleCreationModel> = Creator()

        /**
         * Court sessions are added before camera sessions, so the list holds one entry per
         * eligible court followed by one per eligible angle or service. goCamerasDestinations maps
         * a camera's liveCourtId to the user streaming destination that its session will carry.
         */
        fun generateCreationModel(
            settings: BCSmartCourtSettings,
            smartCourts: List<BCActualSmartCourt>,
            defaultSessionName: String,
            goCamerasDestinations: Map<Int, Int>
        ): BCScheduleCreationModel {
            // Decides only where the streaming destination ids are read from; every other session
            // value still comes from the shared settings.
            val isMultiCourt = smartCourts.size > 1

            val cameras = mutableListOf<ICourtCameraExtension>()
            smartCourts.forEach { court ->
                val angles = court.courtAngles.filter { it.isDisabled == false }
                // Offline services are kept only when orchestratable or special
                val services = court.courtServices.filter {
                    // Kotlin binds && tighter than ||, so an enabled service passes when it is not
                    // offline, is offline on an orchestratable court, or is a special service.
                    // isDisabled must be exactly false, so a null value drops the service.
                    it.isDisabled == false && (it.toCourtAngleInfo(court) !is BCAngleStatusInfo.Offline
                            || it.toCourtAngleInfo(court) is BCAngleStatusInfo.Offline && it.court.isOrchestratable
                            || courtIsSpecialService(it.toCourtAngleInfo(court)))
                }
                // Angles come before services, which fixes the order of the camera sessions added
                // later.
                cameras.addAll(angles + services)
            }

            val sessions = mutableListOf<BCSessionModel>()

            sessions.addAll(smartCourts.mapNotNull { court ->
                // With several courts each court's own settings decide the destination
                val userDestinationId = if (!isMultiCourt) {
                    // A user destination id is sent only when live streaming is on and the
                    // destination has the user type; otherwise the slot stays null.
                    if (settings.streamingDestination is BCUserStreamingDestination && settings.isLiveStreamingEnable)
                        settings.streamingDestination?.id
                    else null
                } else {
                    // Null court settings make the == true check fail, so that court gets no
                    // destination id.
                    if (court.settings?.streamingDestination is BCUserStreamingDestination && court.settings?.isLiveStreamingEnable == true)
                        court.settings?.streamingDestination?.id
                    else null
                }
                val facilityDestinationId = if (!isMultiCourt) {
                    if (settings.streamingDestination is BCFacilityStreamingDestination && settings.isLiveStreamingEnable)
                        settings.streamingDestination?.id
                    else null
                } else {
                    if (court.settings?.streamingDestination is BCFacilityStreamingDestination && court.settings?.isLiveStreamingEnable == true)
                        court.settings?.streamingDestination?.id
                    else null
                }
                // Null court settings or a null isAllowedSaveToCloud count as allowed. For
                // example, with live streaming off and isAllowedSaveToCloud false, the court is
                // skipped; with it null, a session is still made and saveToCloud takes the shared
                // setting.
                if (settings.isLiveStreamingEnable || court.settings?.isAllowedSaveToCloud != false) {
                    createSessionModel(
                        settings, court.adminMobileStationId,
                        settings.sessionName.ifEmpty { defaultSessionName },
                        livestreamAccessLevel = if (settings.isLiveStreamingEnable) settings.livestreamAccessLevel.value else null,
                        streamingPlatformProviderType = if (settings.isLiveStreamingEnable) StreamingPlatformProviderType.Akamai else null,
                        saveToCloud = if (court.settings?.isAllowedSaveToCloud != false) settings.isSaveToCloudEnable else false,
                        vodType = settings.vodType.value,
                        enableSmartTracker = settings.isAutoTrackingEnable,
                        facilityStreamingDestinationId = facilityDestinationId,
                        userStreamingDestinationId = userDestinationId
                    )
                } else {
                    null
                }
            })

            sessions.addAll(cameras.mapNotNull { camera ->
                val roles = camera.court.roles
                // Cameras on courts with null roles or the QrInAdminService role never get a
                // session. The rest need live streaming on, cloud saving supported, or an
                // always-streaming court.
                if (roles != null && !roles.contains(BCCourtRole.QrInAdminService)
                    && (settings.isLiveStreamingEnable || isSaveToCloudSupportedByAngle(camera) || isCourtAlwaysCanStream(camera))) {
                    // Example: settings enable cloud saving, but the court's players have roles
                    // and none is DVR or DVR_NoHUB, so savingAllowed is false.
                    val savingAllowed = if (isSaveToCloudSupportedByAngle(camera)) settings.isSaveToCloudEnable else false
                    // An always-streaming court gets the access level and provider even when live
                    // streaming is off in settings.
                    val streamingAccessLevelId = if (settings.isLiveStreamingEnable || isCourtAlwaysCanStream(camera))
                        settings.livestreamAccessLevel.value else null
                    val providerType = if (settings.isLiveStreamingEnable || isCourtAlwaysCanStream(camera))
                        StreamingPlatformProviderType.Akamai else null
                    // A liveCourtId missing from the map gives a null destination.
                    val streamingDestinationId = goCamerasDestinations[camera.liveCourtId]
                    val adminMobileStationId = camera.court.adminMobileStationId
                    createSessionModel(
                        settings, adminMobileStationId,
                        settings.sessionName.ifEmpty { defaultSessionName },
                        livestreamAccessLevel = streamingAccessLevelId,
                        streamingPlatformProviderType = providerType,
                        saveToCloud = savingAllowed,
                        userStreamingDestinationId = streamingDestinationId
                    )
                } else {
                    null
                }
            })

            // Generated schedules ignore down times and are neither test nor preview activities,
            // unlike the aiming schedule below.
            return BCScheduleCreationModel(
                startTime = "",
                durationSec = settings.durationTime.toSeconds(),
                ignoreDownTimes = true,
                continuousLoop = false,
                isTestActivity = false,
                isPreviewActivity = false,
                sessions = sessions,
                multiStreamDescription = null
            )
        }

        fun createAimingCreationModel(
            adminMobileStationId: Int,
            settings: BCSmartCourtSettings,
            sessionTypeId: Int
        ): BCScheduleCreationModel {
            // The positional arguments fill sessionName, sessionDescription and sessionType. The
            // access level is not passed, so it comes from settings only when live streaming is
            // enabled there.
            val sessions = listOf(createSessionModel(
                settings,
                adminMobileStationId,
                "Preview session for remote camera aiming",
                "Preview Session",
                sessionTypeId,
                streamingPlatformProviderType = StreamingPlatformProviderType.Akamai,
                saveToCloud = false,
                vodType = null,
                enableSmartTracker = false))

            return BCScheduleCreationModel(
                startTime = "",
                durationSec = AIMING_STREAM_DURATION_SEC,
                ignoreDownTimes = false,
                continuousLoop = false,
                isTestActivity = true,
                isPreviewActivity = true,
                sessions = sessions,
                multiStreamDescription = null
            )
        }
    }

    override fun describeContents() = 0

    /**
     * The field order here must match Creator.createFromParcel exactly, since a Parcel holds no
     * field names.
     */
    override fun writeToParcel(parcel: Parcel, destinationFlags: Int) {
        parcel.apply {
            writeString(startTime)
            writeInt(durationSec)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (ignoreDownTimes) 1 else 0)
            writeInt(if (continuousLoop) 1 else 0)
            writeInt(if (isTestActivity) 1 else 0)
            writeInt(if (isPreviewActivity) 1 else 0)
            // The count goes first so that the reader knows how many sessions to read back.
            writeInt(sessions.size)
            sessions.forEach {
                it.writeToParcel(parcel, destinationFlags)
            }
            writeString(multiStreamDescription)
        }
    }

    class Creator : Parcelable.Creator<BCScheduleCreationModel> {
        override fun newArray(size: Int): Array<BCScheduleCreationModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): BCScheduleCreationModel {
            // The non-null assertion throws NullPointerException if the parcel holds a null string
            // here.
            val startTime = parcel.readString()!!
            val durationSec = parcel.readInt()
            val ignoreDownTimes =   parcel.readInt() != 0
            val continuousLoop = parcel.readInt() != 0
            val isTestActivity = parcel.readInt() != 0
            val isPreviewActivity = parcel.readInt() != 0
            val size = parcel.readInt()
            val sessions = ArrayList<BCSessionModel>(size)
            for (i in 0 until size) {
                // Each call consumes the data written by one session's writeToParcel, so sessions
                // come back in the order they were written.
                sessions.add(BCSessionModel.CREATOR.createFromParcel(parcel))
            }
            val multistreamDesctiption = parcel.readString()
            return BCScheduleCreationModel(startTime, durationSec, ignoreDownTimes, continuousLoop, isTestActivity, isPreviewActivity, sessions, multistreamDesctiption)
        }
    }

}
