/*
 * Implements BroadcastCenterRepositoryApi on top of an injected RestClient, turning JSON replies
 * into domain entities. Most read methods follow one path: build a relative URL, filling
 * placeholders through Endpoints; call restClient with an API version and withToken = true; decode
 * a Success body into a DTO with json(); then map the DTO to its entity. Error, IOError and
 * UndefinedError are re-created with the same message or throwable. Some methods return the raw
 * string response undecoded, and the Unit-returning saves and dismisses drop the response. The
 * class keeps no state besides the client, and only loadCurrentAdminCourts calls another member,
 * loadAdminCourts.
 */
package com.aldevia.common.repositories.broadcastcenter.network

import com.aldevia.common.entities.BCGoMobileNotification
import com.aldevia.common.entities.aimingsettings.GoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.entities.broadcastcenter.serverdata.BCClubStreamingDestinations
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourt
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourtNewName
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilitySettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCPriority
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleCreationModel
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleUpdateModel
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScoreboardOverlay
import com.aldevia.common.entities.broadcastcenter.serverdata.BCSmartCourt
import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtData
import com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse.BCScheduleCreationResponseModel
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.RestClient
import com.aldevia.common.networking.api.Versions
import com.aldevia.common.networking.api.dto.broadcastcenter.BCActiveTaskDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.BCClubStreamingDestinationsDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.BCCourtDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.BCFacilityInfoDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.BCFacilitySettingsDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.BCGoMobileNotificationDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.BCPriorityDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.BCScheduleCreationResponseModelDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.BCScoreboardOverlayDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.BCSmartCourtDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.IOnCourtDataDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.ScheduleNotification
import com.aldevia.common.networking.api.dto.broadcastcenter.ScheduleNotificationDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings.GoMobileCameraSettingsDTO
import com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings.NewGoMobileCameraSettingsDTO
import com.aldevia.common.networking.ktor.json
import com.aldevia.common.repositories.qrlogin.network.Endpoints
import kotlinx.serialization.decodeFromString

/**
 * Each public method issues exactly one restClient request and caches nothing, so repeated calls
 * always go to the server again.
 */
class ApiBroadcastCenterRepository(
    private val restClient: RestClient
) : BroadcastCenterRepositoryApi {

    /**
     * Fetches the facilities the user may manage and maps each BCFacilityInfoDTO to
     * BCFacilityInfo. The result is Success(null) when the body is missing, is the JSON literal
     * null, or fails to parse. Otherwise it is the mapped list.
     */
    override suspend fun loadManagementFacilities(): Response<List<BCFacilityInfo>?> {
        // This path uses API version 1, unlike the broadcast-center paths further down, which
        // mostly use 2.1.
        val relativeUrl = "api/facility-administration/managed-facility/possible/public-info"
        // The when is an expression over the Response subtypes and has no else branch, so the
        // compiler requires it to be exhaustive. Adding a new Response subtype makes this and
        // every similar when fail to compile until the new subtype is handled.
        return when (val response = restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(
                    data = response.data?.let {
                        // Only decoding sits inside the try. A body of "[" fails to parse and ends
                        // as Success(null), not as an Error. A body of "[]" gives
                        // Success(emptyList()).
                        try {
                            // The nullable type argument lets a JSON body of null decode to null
                            // instead of throwing.
                            json().decodeFromString<List<BCFacilityInfoDTO>?>(it)
                        } catch (e: Exception) {
                            // printStackTrace writes only to the standard error stream. The caller
                            // sees no error, just null data inside a Success.
                            e.printStackTrace()
                            null
                        }
                    }?.map { it.map() }
                )
            }
            is Response.Error -> {
                // Only the message of the incoming Error is carried into the new instance.
                Response.Error(response.message)
            }
            is Response.IOError -> {
                // IOError and UndefinedError each map to the same subtype with the same throwable,
                // so callers can still tell the three failure kinds apart.
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Returns the restClient response untouched: the current facility id arrives as the raw
     * response string, with no decoding or trimming here.
     */
    override suspend fun loadCurrentManagedFacilityId(): Response<String> {
        val relativeUrl = "api/facility-administration/managed-facility/current"
        return restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )
    }

    /**
     * Selects the managed facility with a PUT that has no body; the id travels only in the path,
     * and the raw response string is returned.
     */
    override suspend fun setCurrentManagedFacilityId(facilityId: Long): Response<String> {
        val relativeUrl = "api/facility-administration/managed-facility/current/{facilityId}"
        // "$facilityId" renders the Long in decimal, so 17 becomes "17". The name passed here must
        // match the braces in the template above.
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "facilityId", "$facilityId")
        return restClient.put(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )
    }

    /**
     * Loads one facility's settings from the my-clubs path under API version 2.1 and maps
     * BCFacilitySettingsDTO to BCFacilitySettings. A decode failure again yields Success(null).
     */
    override suspend fun loadFacilitySettingsById(
        facilityId: Long
    ): Response<BCFacilitySettings?> {
        val relativeUrl = "api/my-clubs/{facilityId}/settings"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "facilityId", "$facilityId")
        // The endpoint and version are passed positionally here, so their order must follow
        // restClient.get's parameter order.
        return when (val response = restClient.get(
            relativeUrlWithParameters,
            Versions.VERSION_API_2_1,
            withToken = true
        )) {
            is Response.Success -> {
                // The trailing ?.map() is skipped for a null DTO, which leaves Success(null).
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<BCFacilitySettingsDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Wraps loadAdminCourts and always returns Response.Success. Any failure subtype, a null body
     * and a parse failure all collapse to an empty list, so callers cannot tell an empty facility
     * from a failed request.
     */
    override suspend fun loadCurrentAdminCourts(): Response<List<BCSmartCourt>?> {
        val response = loadAdminCourts()
        // A court is kept only when its roles list is non-null and lacks the hidden role. For a
        // null list, roles?.contains(...) is null, and null == false is false, so such courts are
        // dropped as well. Angles and services are judged the same way, each by its own court's
        // roles.
        return when (response) {
            is Response.Success -> {
                // Hidden courts, angles and services are left out
                val listFilteredByRolesSmartCourts = response.data?.filter { bcSmartCourt ->
                    bcSmartCourt.roles?.contains(BCCourtRole.Hidden.value) == false
                }?.map { smartCourt ->
                    smartCourt.copy(
                        angles = smartCourt.angles.filter { angle ->
                            angle.court.roles?.contains(BCCourtRole.Hidden) == false
                        },
                        services = smartCourt.services.filter { service ->
                            service.court.roles?.contains(BCCourtRole.Hidden) == false
                        }
                    )
                }
                // copy keeps every other field of each smart court and replaces only angles and
                // services. The elvis turns null data, including a parse failure, into an empty
                // list.
                Response.Success(listFilteredByRolesSmartCourts ?: emptyList())
            }
            else -> Response.Success(emptyList())
        }
    }

    /**
     * Private source for loadCurrentAdminCourts. It GETs courts with their active tasks under API
     * version 2.1 and maps each BCSmartCourtDTO, with no role filtering.
     */
    private suspend fun loadAdminCourts(): Response<List<BCSmartCourt>?> {
        val relativeUrl = "api/broadcast-center/courts/active-tasks"
        return when (val response = restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_2_1,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(
                    data = response.data?.let {
                        try {
                            json().decodeFromString<List<BCSmartCourtDTO>?>(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.map { it.map() }
                )
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Loads the facility's streaming destinations as one BCClubStreamingDestinations object, not a
     * list, decoded from BCClubStreamingDestinationsDTO.
     */
    override suspend fun loadStreamingDestinations(): Response<BCClubStreamingDestinations?> {
        val relativeUrl = "api/broadcast-center/push-points/facility/streaming-destinations"
        return when (val response = restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_2_1,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(
                    data = response.data?.let {
                        try {
                            json().decodeFromString<BCClubStreamingDestinationsDTO?>(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.map()
                )
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * POSTs the whole creation model as the body to the batch path; how it is serialized is left
     * to restClient. A reply that fails to parse still reports Success(null), so a null result can
     * follow a request the server accepted.
     */
    override suspend fun createNewSchedule(
        scheduleCreationModel: BCScheduleCreationModel
    ): Response<BCScheduleCreationResponseModel?> {
        val relativeUrl = "api/broadcast-center/schedules/batch"
        return when (val response = restClient.post(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_2_1,
            body = scheduleCreationModel,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(
                    response.data?.let {
                        try {
                            json().decodeFromString<BCScheduleCreationResponseModelDTO?>(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.map()
                )
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Reads one schedule by id. updateSchedule (PUT) and deleteSchedule (DELETE) use the same
     * {scheduleId} URL, differing only in HTTP method.
     */
    override suspend fun getSchedule(
        scheduleId: Long
    ): Response<BCActiveTask?> {
        val relativeUrl = "api/broadcast-center/schedules/{scheduleId}"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "scheduleId", "$scheduleId")
        return when (val response = restClient.get(
            relativeUrlWithParameters,
            Versions.VERSION_API_2_1,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<BCActiveTaskDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Sends the update model as the PUT body and returns the raw response string without decoding.
     */
    override suspend fun updateSchedule(
        scheduleId: Long,
        scheduleUpdateModel: BCScheduleUpdateModel
    ): Response<String> {
        val relativeUrl = "api/broadcast-center/schedules/{scheduleId}"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "scheduleId", "$scheduleId")
        return restClient.put(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_2_1,
            body = scheduleUpdateModel,
            withToken = true
        )
    }

    /**
     * DELETE with no body. The raw response string is returned, so callers must check the Response
     * subtype to learn the outcome.
     */
    override suspend fun deleteSchedule(
        scheduleId: Long
    ): Response<String> {
        val relativeUrl = "api/broadcast-center/schedules/{scheduleId}"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "scheduleId", "$scheduleId")
        return restClient.delete(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_2_1,
            withToken = true
        )
    }

    /**
     * Reads the value stored under ui-history/clubadmin-vod-type and returns it as the raw string;
     * turning it into a number is left to the caller.
     */
    override suspend fun loadClubAdminCurrentVodType(): Response<String> {
        val relativeUrl = "api/ui-history/clubadmin-vod-type"
        return restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )
    }

    /**
     * Writes the value as the one-key map {"vodType": vodType} to the same path the load reads.
     * The restClient result is neither returned nor checked, so a failed save is invisible to the
     * caller.
     */
    override suspend fun saveClubAdminCurrentVodType(vodType: Int) {
        val relativeUrl = "api/ui-history/clubadmin-vod-type"
        val dataBody = mapOf("vodType" to vodType)
        restClient.post(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            body = dataBody,
            withToken = true
        )
    }

    /**
     * Same raw-string read as the vod type, for the live-mode path.
     */
    override suspend fun loadClubAdminCurrentLiveMode(): Response<String> {
        val relativeUrl = "api/ui-history/clubadmin-live-mode"
        return restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )
    }

    /**
     * The body key is "mode", not "liveMode". The map keys, not the Kotlin parameter names, form
     * the body, so renaming the parameter must leave the key alone.
     */
    override suspend fun saveClubAdminCurrentLiveMode(liveMode: Int) {
        val relativeUrl = "api/ui-history/clubadmin-live-mode"
        val dataBody = mapOf("mode" to liveMode)
        restClient.post(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            body = dataBody,
            withToken = true
        )
    }

    /**
     * Returns the session duration as a raw string. Its counterpart,
     * saveClubAdminCurrentSessionDuration further down, posts {"duration": value} to the same
     * path.
     */
    override suspend fun loadClubAdminCurrentSessionDuration(): Response<String> {
        val relativeUrl = "api/ui-history/clubadmin-session-duration"
        return restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )
    }

    /**
     * Both values go into the path. String templating renders the Boolean as "true" or "false", so
     * isDisabled = true with id 42 passes the texts "42" and "true". The request is a PUT with no
     * body and returns the raw string.
     */
    override suspend fun setBroadcastCenterAnglesDisabled(
        isDisabled: Boolean,
        angleLiveCourtId: Long
    ): Response<String> {
        val relativeUrl = "api/broadcast-center/angles/{angleLiveCourtId}/is-disabled/{isDisabled}"
        // The inner addPath is given angleLiveCourtId first, and its result becomes the template
        // for the outer call, which is given isDisabled. Each call receives one placeholder name
        // and value.
        val relativeUrlWithParameters = Endpoints.addPath(
            Endpoints.addPath(relativeUrl, "angleLiveCourtId", "$angleLiveCourtId"),
            "isDisabled", "$isDisabled"
        )
        return restClient.put(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_2_1,
            withToken = true
        )
    }

    /**
     * Same shape as setBroadcastCenterAnglesDisabled, but under services/{serviceCourtId}.
     */
    override suspend fun setBroadcastCenterServicesDisabled(
        isDisabled: Boolean,
        serviceCourtId: Long
    ): Response<String> {
        val relativeUrl = "api/broadcast-center/services/{serviceCourtId}/is-disabled/{isDisabled}"
        val relativeUrlWithParameters = Endpoints.addPath(
            Endpoints.addPath(relativeUrl, "serviceCourtId", "$serviceCourtId"),
            "isDisabled", "$isDisabled"
        )
        return restClient.put(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_2_1,
            withToken = true
        )
    }

    /**
     * Asks for schedules overlapping the given window on the given mobile stations. startTime and
     * endTime are passed on exactly as supplied, with no formatting or validation here.
     */
    override suspend fun getOverlappedSchedules(
        mobileStationIds: List<Long>,
        startTime: String,
        endTime: String
    ): Response<List<BCActiveTask>?> {
        val relativeUrl = "api/broadcast-center/overlapped-schedules"
        // The station ids are attached to the URL by Endpoints.addParameters, while start, end,
        // skip and take go through queryParameters; both end up on the same GET.
        val relativeUrlWithParameters = Endpoints.addParameters(relativeUrl, "mobileStationIds", mobileStationIds)
        // skip and take are sent as the literal string "null", not as a Kotlin null and not
        // omitted.
        val parameters = mapOf(
            "start" to startTime,
            "end" to endTime,
            "skip" to "null",
            "take" to "null"
        )
        return when (val response = restClient.get(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_2_1,
            queryParameters = parameters,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<List<BCActiveTaskDTO>?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map { it.map() })
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * destinationId is used twice: as the {streamingDestinationId} path value and again as the
     * streamingDestinationId query parameter.
     */
    override suspend fun getOverlappedStreamDestination(
        destinationId: Long,
        startTime: String,
        endTime: String
    ): Response<List<BCActiveTask>?> {
        val parameters = mapOf(
            "streamingDestinationId" to destinationId,
            "start" to startTime,
            "end" to endTime,
            "skip" to "null",
            "take" to "null"
        )
        val relativeUrl = "api/broadcast-center/push-points/user/streaming-destinations/{streamingDestinationId}/overlapped-schedules"
        // The name passed to addPath must match the braces in the long template above.
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "streamingDestinationId", "$destinationId")
        return when (val response = restClient.get(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_2_1,
            queryParameters = parameters,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<List<BCActiveTaskDTO>?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map { it.map() })
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Resets a court with a POST that has no body and the query type=Admin, then decodes the
     * returned BCCourtDTO into BCCourt.
     */
    override suspend fun restoreAdminCourt(courtId: Long): Response<BCCourt?> {
        val parameters = mapOf("type" to "Admin")
        val relativeUrl = "api/broadcast-center/courts/{courtId}/reset"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "courtId", "$courtId")
        // This is a POST with queryParameters and no body argument, unlike the other POSTs here,
        // which all pass a body.
        return when (val response = restClient.post(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_2_1,
            queryParameters = parameters,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<BCCourtDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Renaming uses API version 2, while the other broadcast-center court calls use 2.1.
     * BCCourtNewName is the PUT body, and the raw response string is returned.
     */
    override suspend fun renameAdminCourt(
        courtId: Long,
        courtNewName: BCCourtNewName
    ): Response<String> {
        val relativeUrl = "api/broadcast-center/courts/{courtId}/description"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "courtId", "$courtId")
        return restClient.put(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_2,
            body = courtNewName,
            withToken = true
        )
    }

    /**
     * Camera settings flow under API version 3. It posts {"action": command} for one live court
     * and decodes the reply as GoMobileCameraSettingsDTO.
     */
    override suspend fun sendGoMobileCommand(
        command: String,
        liveCourtId: Long
    ): Response<GoMobileCameraSettings?> {
        val data = mapOf("action" to command)
        val relativeUrl = "api/camera-settings/{liveCourtId}"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "liveCourtId", "$liveCourtId")
        return when (val response = restClient.post(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_3,
            body = data,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<GoMobileCameraSettingsDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Fetches the list of default camera settings under API version 3 and maps each
     * GoMobileCameraSettingsDTO.
     */
    override suspend fun getGoMobileDefaultSettings(): Response<List<GoMobileCameraSettings>?> {
        val relativeUrl = "api/camera-settings"
        return when (val response = restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_3,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<List<GoMobileCameraSettingsDTO>?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                }?.map { it.map() })
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Reads one live court's settings from the same URL that sendGoMobileCommand posts to; GET
     * reads and POST sends a command.
     */
    override suspend fun getGoMobileSettings(liveCourtId: Long): Response<GoMobileCameraSettings?> {
        val relativeUrl = "api/camera-settings/{liveCourtId}"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "liveCourtId", "$liveCourtId")
        return when (val response = restClient.get(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_3,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<GoMobileCameraSettingsDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * The New variants use API version 3.1 and NewGoMobileCameraSettingsDTO. Defaults come from
     * camera-settings/default, while per-court settings live under
     * liveCourts/{liveCourtId}/camera-settings.
     */
    override suspend fun getNewGoMobileDefaultSettings(): Response<List<NewGoMobileCameraSettings>?> {
        val relativeUrl = "api/camera-settings/default"
        return when (val response = restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_3_1,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<List<NewGoMobileCameraSettingsDTO>?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map { it.map() })
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Per-court read for the 3.1 settings; sendNewGoMobileCommand posts to this same URL.
     */
    override suspend fun getNewGoMobileSettings(liveCourtId: Long): Response<NewGoMobileCameraSettings?> {
        val relativeUrl = "api/liveCourts/{liveCourtId}/camera-settings"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "liveCourtId", "$liveCourtId")
        return when (val response = restClient.get(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_3_1,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<NewGoMobileCameraSettingsDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Both optional values are turned into strings, so the body's "value" is text whether the
     * input was numeric or boolean.
     */
    override suspend fun sendNewGoMobileCommand(
        command: String,
        numberValue: Int?,
        boolValue: Boolean?,
        liveCourtId: Long
    ): Response<NewGoMobileCameraSettings?> {
        // "value" is added only when exactly one of numberValue and boolValue is non-null.
        // numberValue = 5 with boolValue = null gives {"action": command, "value": "5"}. boolValue
        // = true alone gives "value": "true". Both set or both null fall to else and send only the
        // action.
        val data = when {
            numberValue != null && boolValue == null -> mapOf("action" to command, "value" to numberValue.toString())
            numberValue == null && boolValue != null -> mapOf("action" to command, "value" to boolValue.toString())
            else -> mapOf("action" to command)
        }
        val relativeUrl = "api/liveCourts/{liveCourtId}/camera-settings"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "liveCourtId", "$liveCourtId")
        return when (val response = restClient.post(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_3_1,
            body = data,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<NewGoMobileCameraSettingsDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Lists notification events for a live court. Each event is dismissed one at a time by
     * dismissGoMobileCameraNotifications, using its event id.
     */
    override suspend fun getGoMobileCameraNotifications(liveCourtId: Long): Response<List<BCGoMobileNotification>?> {
        val relativeUrl = "api/broadcast-center/courts/{liveCourtId}/events"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "liveCourtId", "$liveCourtId")
        return when (val response = restClient.get(
            relativeUrlWithParameters,
            Versions.VERSION_API_2_1,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<List<BCGoMobileNotificationDTO>?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map { it.map() })
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * PUT with no body. The response is discarded, so the caller learns nothing about success or
     * failure.
     */
    override suspend fun dismissGoMobileCameraNotifications(eventId: Long) {
        val relativeUrl = "api/broadcast-center/events/{eventId}/dismiss"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "eventId", "$eventId")
        restClient.put(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_2_1,
            withToken = true
        )
    }

    /**
     * Posts {"duration": sessionDuration}. As with the other ui-history saves, the outcome is
     * dropped.
     */
    override suspend fun saveClubAdminCurrentSessionDuration(sessionDuration: Int) {
        val relativeUrl = "api/ui-history/clubadmin-session-duration"
        val data = mapOf("duration" to sessionDuration)
        restClient.post(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            body = data,
            withToken = true
        )
    }

    /**
     * Reads the saved streaming destination for one live court as a raw string. The endpoint and
     * version are passed positionally.
     */
    override suspend fun loadClubAdminCourtStreamingDestination(liveCourtId: Long): Response<String> {
        val relativeUrl = "api/ui-history/clubadmin-user-streaming-destination/{liveCourtId}"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "liveCourtId", "$liveCourtId")
        return restClient.get(
            relativeUrlWithParameters,
            Versions.VERSION_API_1,
            withToken = true
        )
    }

    /**
     * Unlike the load and delete calls, this save puts liveCourtId in the body next to
     * userStreamingDestinationId instead of in the path. The URL has a trailing slash and no
     * placeholder.
     */
    override suspend fun saveClubAdminCourtStreamingDestination(
        liveCourtId: Long,
        userStreamingDestinationId: Long
    ) {
        val relativeUrl = "api/ui-history/clubadmin-user-streaming-destination/"
        val data = mapOf(
            "userStreamingDestinationId" to userStreamingDestinationId,
            "liveCourtId" to liveCourtId
        )
        restClient.post(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            body = data,
            withToken = true
        )
    }

    /**
     * Clears the stored destination for the court through the clear/{liveCourtId} path. The DELETE
     * response is discarded.
     */
    override suspend fun deleteClubAdminCourtStreamingDestination(liveCourtId: Long) {
        val relativeUrl = "api/ui-history/clubadmin-user-streaming-destination/clear/{liveCourtId}"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "liveCourtId", "$liveCourtId")
        restClient.delete(
            relativeUrlWithParameters,
            Versions.VERSION_API_1,
            withToken = true
        )
    }

    /**
     * Court-level scoreboard overlay, keyed only by pluginId. Load, save and delete share one URL
     * and differ by HTTP method: GET, POST and DELETE.
     */
    override suspend fun loadCourtScoreboardOverlay(pluginId: Long): Response<BCScoreboardOverlay?> {
        val relativeUrl = "api/integrations/web/plugin/{pluginId}/attachment-data"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "pluginId", "$pluginId")
        return when (val response = restClient.get(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<BCScoreboardOverlayDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Posts the overlay as the body and returns the overlay decoded from the reply, not the object
     * that was passed in. A reply that does not parse gives Success(null).
     */
    override suspend fun saveCourtScoreboardOverlay(
        pluginId: Long,
        overlay: BCScoreboardOverlay
    ): Response<BCScoreboardOverlay?> {
        val relativeUrl = "api/integrations/web/plugin/{pluginId}/attachment-data"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "pluginId", "$pluginId")
        return when (val response = restClient.post(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_1,
            body = overlay,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<BCScoreboardOverlayDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Deletes the court-level overlay and returns the raw response string.
     */
    override suspend fun deleteCourtScoreboardOverlay(pluginId: Long): Response<String> {
        val relativeUrl = "api/integrations/web/plugin/{pluginId}/attachment-data"
        val relativeUrlWithParameters = Endpoints.addPath(relativeUrl, "pluginId", "$pluginId")
        return restClient.delete(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )
    }

    /**
     * Schedule-level overlay, following the same pattern as the court-level one but with
     * scheduleId as a second path value, filled after pluginId.
     */
    override suspend fun loadScheduleScoreboardOverlay(
        scheduleId: Long,
        pluginId: Long
    ): Response<BCScoreboardOverlay?> {
        val relativeUrl = "api/integrations/web/plugin/{pluginId}/schedule-attachment-data/{scheduleId}"
        val relativeUrlWithParameters = Endpoints.addPath(
            Endpoints.addPath(relativeUrl, "pluginId", "$pluginId"),
            "scheduleId", "$scheduleId"
        )
        return when (val response = restClient.get(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<BCScoreboardOverlayDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * The POST body is the overlay, and the reply is decoded the same way as in
     * loadScheduleScoreboardOverlay.
     */
    override suspend fun saveScheduleScoreboardOverlay(
        scheduleId: Long,
        pluginId: Long,
        overlay: BCScoreboardOverlay
    ): Response<BCScoreboardOverlay?> {
        val relativeUrl = "api/integrations/web/plugin/{pluginId}/schedule-attachment-data/{scheduleId}"
        val relativeUrlWithParameters = Endpoints.addPath(
            Endpoints.addPath(relativeUrl, "pluginId", "$pluginId"),
            "scheduleId", "$scheduleId"
        )
        return when (val response = restClient.post(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_1,
            body = overlay,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<BCScoreboardOverlayDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * DELETE for the schedule-level overlay. Both ids are needed, since the template holds both
     * placeholders.
     */
    override suspend fun deleteScheduleScoreboardOverlay(
        scheduleId: Long,
        pluginId: Long
    ): Response<String> {
        val relativeUrl = "api/integrations/web/plugin/{pluginId}/schedule-attachment-data/{scheduleId}"
        // Same nested fill order as the load and save above: pluginId first, then scheduleId.
        val relativeUrlWithParameters =  Endpoints.addPath(
            Endpoints.addPath(relativeUrl, "pluginId", "$pluginId"),
            "scheduleId", "$scheduleId"
        )
        return restClient.delete(
            endpoint = relativeUrlWithParameters,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )
    }

    /**
     * Looks up attachment data by alias, sent as a query parameter rather than in the path, and
     * decodes it into IOnCourtDataDTO.
     */
    override suspend fun getIOnCourtData(alias: String): Response<IOnCourtData?> {
        val parameters = mapOf("alias" to alias)
        val relativeUrl = "api/integrations/plugin/ioncourt-web/attachment-reference/json"
        return when (val response = restClient.get(
            endpoint = relativeUrl,
            apiVersion = Versions.VERSION_API_1,
            queryParameters = parameters,
            withToken = true
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<IOnCourtDataDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * Loads a court's event history under API version 2.2 with the query flag ignoreDismissed =
     * true. dismissScheduleNotification uses the same report-center events path and version.
     */
    override suspend fun getScheduleNotificationsHistory(courtId: Long): Response<List<ScheduleNotification>?> {
        // The map mixes a Long and a Boolean; how they become query text is left to restClient.
        val parameters = mapOf(
            "liveCourtId" to courtId,
            "ignoreDismissed" to true
        )
        val relPath = "api/report-center/events"
        val response = restClient.get(
            endpoint = relPath,
            queryParameters = parameters,
            apiVersion = Versions.VERSION_API_2_2,
            withToken = true
        )
        // Binding the response to a val first and then matching behaves the same as the inline
        // when used in the other methods.
        return when (response) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<List<ScheduleNotificationDTO>?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map { it.map() })
            }
            is Response.Error -> {
                Response.Error(response.message)
            }
            is Response.IOError -> {
                Response.IOError(
                    throwable = response.throwable
                )
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(
                    throwable = response.throwable
                )
            }
        }
    }

    /**
     * PUT on events/{id}/dismiss. id.toString() gives the same decimal text as the "$id" templates
     * used elsewhere, and the response is discarded.
     */
    override suspend fun dismissScheduleNotification(id: Long) {
        val relPath = "api/report-center/events/{id}/dismiss"
        val endpointWithParameters = Endpoints.addPath(relPath, "id", id.toString())
        restClient.put(
            endpoint = endpointWithParameters,
            apiVersion = Versions.VERSION_API_2_2,
            withToken = true
        )
    }

    /**
     * Reads the integration priority status with showDeleted = false as a query parameter, then
     * decodes BCPriorityDTO into BCPriority.
     */
    override suspend fun getIntegrationsPriority(): Response<BCPriority?> {
        val parameters = mapOf("showDeleted" to false)
        val relPath = "api/integrations/priority/web-admin/status"
        val response = restClient.get(
            endpoint = relPath,
            queryParameters = parameters,
            apiVersion = Versions.VERSION_API_1,
            withToken = true
        )
        return when (response) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    try {
                        json().decodeFromString<BCPriorityDTO?>(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.map())
            }
            is Response.Error -> {
                // The named-argument form is equivalent to the positional
                // Response.Error(response.message) used in the other methods.
                Response.Error(message = response.message)
            }
            is Response.IOError -> {
                Response.IOError(throwable = response.throwable)
            }
            is Response.UndefinedError -> {
                Response.UndefinedError(throwable = response.throwable)
            }
        }
    }

}
