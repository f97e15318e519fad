/*
 * Implements the QR-login repository contract on top of the injected RestClient for smart courts,
 * schedules, schedule wizards, MPC events, third-party integrations, highlights purchases,
 * broadcast bundles, sports and saved wallet cards. Each method builds a path, filling
 * `{placeholder}` segments with Endpoints.addPath where used, adds query parameters, headers or a
 * body, and issues the request with the given token flag and API version. For decoded calls, a
 * Success payload goes through json().decodeFromObject into DTOs, whose map() gives the domain
 * entities. The Error, IOError and UndefinedError cases are rebuilt with the same message or
 * throwable so the generic type can change. Methods typed Response<String?> return the client's
 * result untouched, and the class keeps no state of its own besides restClient.
 */
package com.aldevia.common.repositories.qrlogin.network

import com.aldevia.common.entities.ActivityVideoTypeItem
import com.aldevia.common.entities.highlights.BundleStartBody
import com.aldevia.common.entities.highlights.BundleStartResponse
import com.aldevia.common.entities.highlights.BundleState
import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.entities.payment.SavedUserCards
import com.aldevia.common.entities.payment.ShortPaymentContext
import com.aldevia.common.entities.qrlogin.ActivityCreationModel
import com.aldevia.common.entities.qrlogin.AutoCoach
import com.aldevia.common.entities.qrlogin.CreationModelResponse
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.HighlightsPricing
import com.aldevia.common.entities.qrlogin.HighlightsPurchase
import com.aldevia.common.entities.qrlogin.MPCClipBody
import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.entities.qrlogin.PostPurchaseModel
import com.aldevia.common.entities.qrlogin.QRSportType
import com.aldevia.common.entities.qrlogin.ScheduleWizard
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UpdateScheduleModel
import com.aldevia.common.entities.qrlogin.UserMinimalInfo
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationProcessing
import com.aldevia.common.entities.qrlogin.WTNRatings
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.RestClient
import com.aldevia.common.networking.api.Versions
import com.aldevia.common.networking.api.dto.common.ActivityVideoTypeDTO
import com.aldevia.common.networking.api.dto.highlight.BundleStartResponseDTO
import com.aldevia.common.networking.api.dto.highlight.BundleStateDTO
import com.aldevia.common.networking.api.dto.highlight.SessionDumpItemDTO
import com.aldevia.common.networking.api.dto.payments.SavedUserCardsDTO
import com.aldevia.common.networking.api.dto.qrlogin.AutoCoachDTO
import com.aldevia.common.networking.api.dto.qrlogin.CreationModelResponseDTO
import com.aldevia.common.networking.api.dto.qrlogin.FacilityQrDTO
import com.aldevia.common.networking.api.dto.qrlogin.HighlightsPricingDTO
import com.aldevia.common.networking.api.dto.qrlogin.HighlightsPurchaseDTO
import com.aldevia.common.networking.api.dto.qrlogin.MPCUserEventDTO
import com.aldevia.common.networking.api.dto.qrlogin.QRSportTypeDTO
import com.aldevia.common.networking.api.dto.qrlogin.ScheduleWizard as ScheduleWizardDTO
import com.aldevia.common.networking.api.dto.qrlogin.SmartCourtSchedule as SmartCourtScheduleDTO
import com.aldevia.common.networking.api.dto.qrlogin.UpdateScheduleModelDTO
import com.aldevia.common.networking.api.dto.qrlogin.UserMinimalInfo as UserMinimalInfoDTO
import com.aldevia.common.networking.api.dto.qrlogin.UserThirdPartyIntegrationDTO
import com.aldevia.common.networking.api.dto.qrlogin.UserThirdPartyIntegrationProcessingDTO
import com.aldevia.common.networking.api.dto.qrlogin.WTNRatingsDTO
import com.aldevia.common.networking.ktor.decodeFromObject
import com.aldevia.common.networking.ktor.json
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * restClient is the only collaborator, and every request in this class goes through it, so request
 * behaviour (base URL, token attachment, version handling) is decided there.
 */
class ApiQrLoginRepository(private val restClient: RestClient) : QrLoginRepositoryApi {
    /**
     * Either code may be null, and a null code is left out of the query entirely; with both null
     * the request carries no query parameters at all. The result is a list because one code can
     * match several smart courts.
     */
    override suspend fun loadFacilityQr(accessQrCode: String?, manualQrCode: String?): Response<List<FacilityQr>?> {
        // Values are only put when non-null, which lets the map be typed HashMap<String, Any> with
        // no nullable values.
        val params = HashMap<String, Any>().apply {
            accessQrCode?.let { put("accessQrCode", accessQrCode) }
            manualQrCode?.let { put("manualQrCode", manualQrCode) }
        }
        // Requests API 2.2 with the token; the when is exhaustive over the four Response cases, so
        // adding a case to Response forces every method here to be updated.
        return when (val response = restClient.get(
            "api/mobile/smartCourts", queryParameters = params, withToken = true,
            apiVersion = Versions.VERSION_API_2_2
        )) {
            is Response.Success -> {
                // A Success with null data stays Success(null) rather than becoming an error, and
                // a null from decodeFromObject gives the same result; callers must treat null as
                // "nothing decoded".
                Response.Success(response.data?.let {
                    // The inner `it` in map { it.map() } is each FacilityQrDTO, shadowing the
                    // outer raw payload `it`.
                    json().decodeFromObject<List<FacilityQrDTO>>(it)?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Overload keyed by live court id: the id is substituted into the path, e.g. 42 gives
     * api/mobile/smartCourts/42. No apiVersion argument is passed here, so the version is whatever
     * RestClient uses when none is given.
     */
    override suspend fun loadFacilityQr(liveCourtId: Int): Response<FacilityQr?> {
        return when (val response = restClient.get(
            Endpoints.addPath(
                "api/mobile/smartCourts/{liveCourtId}",
                "liveCourtId",
                liveCourtId.toString()
            ), withToken = true
        )) {
            is Response.Success -> {
                // A single object is decoded here, not a list, unlike the code-based overload
                // above.
                Response.Success(response.data?.let { json().decodeFromObject<FacilityQrDTO>(it)?.map() })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Loads the auto-coach data from the broadcast-center endpoint on API 2.1, with the token, and
     * no parameters.
     */
    override suspend fun loadAutoCoach(): Response<AutoCoach?> {
        return when (val response = restClient.get(
            "api/broadcast-center/auto-coach", withToken = true,
            apiVersion = Versions.VERSION_API_2_1
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<AutoCoachDTO>(it)?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Sends the creation model as the POST body on API 2.2; the server answers with a list, so one
     * creation request can yield several CreationModelResponse entries.
     */
    override suspend fun createNewActivity(activityCreationModel: ActivityCreationModel): Response<List<CreationModelResponse>?> {
        return when (val response = restClient.post(
            "api/mobile/schedules", withToken = true,
            apiVersion = Versions.VERSION_API_2_2, body = activityCreationModel
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<CreationModelResponseDTO>>(it)
                        ?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Deletes the schedule by id and returns the raw string response with no decoding, so the
     * caller sees exactly what RestClient produced.
     */
    override suspend fun removeGoingActivity(scheduleId: Long): Response<String?> {
        return restClient.delete(
            Endpoints.addPath(
                "api/mobile/schedules/{scheduleId}",
                "scheduleId",
                scheduleId.toString()
            ), withToken = true, apiVersion = Versions.VERSION_API_2_2
        )
    }

    /**
     * Lists active schedules for a facility, optionally narrowed to one smart court.
     */
    override suspend fun loadSchedules(
        facilityId: Int,
        smartCourtId: Int?
    ): Response<List<SmartCourtSchedule>?> {
        val queryParams = HashMap<String, Any>().apply {
            // fetchActive is always true, so this method never asks for inactive schedules.
            put("fetchActive", true)
            put("facilityId", facilityId)
            // The smart court id is sent under the key liveCourtId, and only when present; a null
            // id means all courts of the facility.
            smartCourtId?.let { put("liveCourtId", smartCourtId) }
        }
        return when (val response =
            restClient.get(
                "api/mobile/schedules",
                withToken = true,
                queryParameters = queryParams,
                apiVersion = Versions.VERSION_API_2_2
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<SmartCourtScheduleDTO>>(it)
                        ?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Fetches one schedule; the id is an Int here, while the other schedule methods take a Long,
     * so callers holding a Long must convert.
     */
    override suspend fun loadScheduleById(scheduleId: Int): Response<SmartCourtSchedule?> {
        return when (val response = restClient.get(
            Endpoints.addPath(
                "api/mobile/schedules/{scheduleId}",
                "scheduleId",
                scheduleId.toString()
            ), withToken = true, apiVersion = Versions.VERSION_API_2_2
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<SmartCourtScheduleDTO>(it)?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Replaces a running schedule with a PUT to the same path used by loadScheduleById and
     * removeGoingActivity, and decodes the server's copy of the update model as the result.
     */
    override suspend fun updateRunningSchedule(
        scheduleUpdateModel: UpdateScheduleModel,
        scheduleId: Long
    ): Response<UpdateScheduleModel?> {
        return when (val response =
            restClient.put(
                Endpoints.addPath(
                    "api/mobile/schedules/{scheduleId}",
                    "scheduleId",
                    scheduleId.toString()
                ), body = scheduleUpdateModel, withToken = true, apiVersion = Versions.VERSION_API_2_2
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<UpdateScheduleModelDTO>(it)?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Both filters are optional; with both null the query is empty. No apiVersion is given, so the
     * client's own choice applies.
     */
    override suspend fun loadScheduleWizards(
        facilityId: Int?,
        liveCourtId: Int?
    ): Response<List<ScheduleWizard>?> {
        val queryParams = HashMap<String, Any>().apply {
            facilityId?.let {
                put("facilityId", facilityId)
            }
            liveCourtId?.let {
                put("liveCourtId", liveCourtId)
            }
        }
        return when (val response = restClient.get(
            "api/mobile/scheduleWizard", withToken = true,
            queryParameters = queryParams
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<ScheduleWizardDTO>>(it)
                        ?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Posts the whole list of wizards in one request and returns the server's list, which may
     * differ from the input (for example with ids assigned).
     */
    override suspend fun saveScheduleWizard(schedules: List<ScheduleWizard>): Response<List<ScheduleWizard>?> {
        return when (val response = restClient.post(
            "api/mobile/scheduleWizard",
            withToken = true,
            body = schedules
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<ScheduleWizardDTO>>(it)
                        ?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * The liveCourtId travels as a query parameter, not a path segment. The delete result is
     * discarded and the method returns Unit, so callers get no success or error signal from it.
     */
    override suspend fun deleteScheduleWizard(liveCourtId: Int) {
        val params = HashMap<String, Any>().apply {
            put("liveCourtId", liveCourtId)
        }
        restClient.delete(
            "api/mobile/scheduleWizard", withToken = true,
            queryParameters = params
        )
    }

    /**
     * The group id fills the {usersGroupId} segment, e.g. 15 gives api/identity/my-groups/15, on
     * API 1; each member is decoded as a minimal user record.
     */
    override suspend fun getUsersByGroupId(groupId: Long): Response<List<UserMinimalInfo>?> {
        return when (val response = restClient.get(
            Endpoints.addPath(
                "api/identity/my-groups/{usersGroupId}",
                "usersGroupId",
                groupId.toString()
            ), withToken = true, apiVersion = Versions.VERSION_API_1
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<UserMinimalInfoDTO>>(it)
                        ?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Same request shape as joinToSchedule; only the comp query value differs ("Leave").
     */
    override suspend fun leaveFromSchedule(scheduleId: Long, playersId: List<Int>): Response<String?> {
        return manageGoingScheduleParticipators(scheduleId, playersId, "Leave")
    }

    /**
     * Delegates with comp = "Join"; see manageGoingScheduleParticipators for how several players
     * are handled.
     */
    override suspend fun joinToSchedule(scheduleId: Long, playersIds: List<Int>): Response<String?> {
        return manageGoingScheduleParticipators(scheduleId, playersIds, "Join")
    }

    /**
     * Admin variant: one PATCH per player to the /admin sub-path, run one after another because
     * each suspend call completes inside forEach before the next starts. Only the last player's
     * response is returned, so an earlier failure is hidden if the last call succeeds. Example:
     * players [3, 7] sends body {"playerId": 3} then {"playerId": 7} and returns the second
     * result. An empty list sends nothing and returns Error("Bad response").
     */
    override suspend fun joinToScheduleAsAdmin(scheduleId: Long, playersIds: List<Int>): Response<String?> {
        var response: Response<String?> = Response.Error("Bad response")
        playersIds.forEach { playerId ->
            response = restClient.patch(Endpoints.addPath(
                "api/mobile/schedules/{scheduleId}/admin",
                "scheduleId",
                scheduleId.toString()), queryParameters = mapOf("comp" to "Join"),
                body = mapOf("playerId" to playerId),
                withToken = true, apiVersion = Versions.VERSION_API_2_2)
        }
        return response
    }

    /**
     * Shared by join and leave: for each player, one PATCH to the schedule path with comp set to
     * the action and the player id in the body. Calls are sequential and each overwrites
     * `response`, so the method reports only the final call's outcome.
     */
    private suspend fun manageGoingScheduleParticipators(
        scheduleId: Long,
        playersId: List<Int>,
        action: String
    ): Response<String?> {
        // This initial value is what callers get when the player list is empty, because the loop
        // then never runs.
        var response: Response<String?> = Response.Error("Bad response")
        playersId.forEach { playerId ->
            response = restClient.patch(
                Endpoints.addPath(
                    "api/mobile/schedules/{scheduleId}",
                    "scheduleId",
                    scheduleId.toString()
                ), queryParameters = mapOf("comp" to action),
                body = mapOf("playerId" to playerId),
                withToken = true, apiVersion = Versions.VERSION_API_2_2
            )
        }
        return response
    }

    /**
     * Both flags are sent as true, so events the user already dismissed or handled are excluded on
     * the server side.
     */
    override suspend fun getUserMPCEvents(): Response<List<MPCUserEvent>?> {
        return when (val response =
            restClient.get(
                "api/mpc/events",
                withToken = true,
                queryParameters = mapOf(
                    "ignoreDismissed" to true,
                    "ignoreHandled" to true
                ),
                apiVersion = Versions.VERSION_API_2_2
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<MPCUserEventDTO>>(it)
                        ?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * The event id fills the {id} segment; the single event is decoded with the same DTO used by
     * the list call.
     */
    override suspend fun getUserMpcEventDetails(eventId: Long): Response<MPCUserEvent?> {
        return when (val response =
            restClient.get(
                Endpoints.addPath(
                    "api/mpc/events/{id}",
                    "id",
                    eventId.toString()
                ), withToken = true, apiVersion = Versions.VERSION_API_2_2
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<MPCUserEventDTO>(it)
                        ?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * PUT with no body marks the event dismissed, and the server's updated event is decoded. After
     * this, getUserMPCEvents should no longer include it because of ignoreDismissed.
     */
    override suspend fun dismissMPCEvent(eventId: Long): Response<MPCUserEvent?> {
        return when (val response =
            restClient.put(
                Endpoints.addPath(
                    "api/mpc/events/{id}/dismiss",
                    "id",
                    eventId.toString()
                ), withToken = true, apiVersion = Versions.VERSION_API_2_2
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<MPCUserEventDTO>(it)
                        ?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Same shape as dismissMPCEvent but on the /handle sub-path; a handled event is then filtered
     * out by ignoreHandled in getUserMPCEvents.
     */
    override suspend fun handleMPCEvent(eventId: Long): Response<MPCUserEvent?> {
        return when (val response =
            restClient.put(
                Endpoints.addPath(
                    "api/mpc/events/{id}/handle",
                    "id",
                    eventId.toString()
                ), withToken = true, apiVersion = Versions.VERSION_API_2_2
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<MPCUserEventDTO>(it)
                        ?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Lists the user's third-party connections on API 1.
     */
    override suspend fun getUserThirdPartyIntegrations(): Response<List<UserThirdPartyIntegration>?> {
        return when (val response = restClient.get(
            "api/integrations/thirdparty-user/connections", withToken = true,
            apiVersion = Versions.VERSION_API_1
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<UserThirdPartyIntegrationDTO>>(it)
                        ?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * The path string is passed with its {integrationId} text as written, not run through
     * Endpoints.addPath. The id is sent as the query parameter integrationId, and the processing
     * state of the connection is decoded.
     */
    override suspend fun connectToThirdPartyIntegration(integrationId: Int): Response<UserThirdPartyIntegrationProcessing?> {
        return when (val response = restClient.post(
            "api/integrations/thirdparty-user/connect/{integrationId}",
            withToken = true, apiVersion = Versions.VERSION_API_1,
            queryParameters = mapOf("integrationId" to integrationId)
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<UserThirdPartyIntegrationProcessingDTO>(it)
                        ?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Same request as connectToThirdPartyIntegration, plus a "usta-id" header carrying headerId as
     * a decimal string, e.g. 1234 gives "1234". The integration id here is a Long rather than an
     * Int.
     */
    override suspend fun connectToThirdPartyIntegrationWithHeaderId(
        integrationId: Long,
        headerId: Long
    ): Response<UserThirdPartyIntegrationProcessing?> {
        return when (val response = restClient.post(
            "api/integrations/thirdparty-user/connect/{integrationId}",
            withToken = true,
            apiVersion = Versions.VERSION_API_1,
            queryParameters = mapOf("integrationId" to integrationId),
            header = mapOf("usta-id" to headerId.toString())
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<UserThirdPartyIntegrationProcessingDTO>(it)
                        ?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Mirrors connect with a DELETE on the disconnect path: the {integrationId} text is not
     * substituted, and the id goes as a query parameter. The processing state is decoded in the
     * same way.
     */
    override suspend fun disconnectFromThirdPartyIntegration(integrationId: Int): Response<UserThirdPartyIntegrationProcessing?> {
        return when (val response = restClient.delete(
            "api/integrations/thirdparty-user/disconnect/{integrationId}",
            withToken = true, apiVersion = Versions.VERSION_API_1,
            queryParameters = mapOf("integrationId" to integrationId)
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<UserThirdPartyIntegrationProcessingDTO>(it)
                        ?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Posts the clip body on API 1 and returns the client's string response without decoding.
     */
    override suspend fun shareMPCClip(body: MPCClipBody): Response<String?> {
        return restClient.post("api/integrations/my-pickleball/video/highlight", withToken = true, apiVersion = Versions.VERSION_API_1, body = body)
    }

    /**
     * Reads the pricing of the HighLight product type for one live court; the product type name is
     * fixed in the path.
     */
    override suspend fun getHighlightsPricing(liveCourtId: Int): Response<HighlightsPricing?> {
        return when (val response =
            restClient.get(
                Endpoints.addPath(
                    "api/mobile/smartCourts/{liveCourtId}/productTypes/HighLight",
                    "liveCourtId",
                    liveCourtId.toString()
                ), withToken = true, apiVersion = Versions.VERSION_API_2_2
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<HighlightsPricingDTO>(it)
                        ?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Creates a highlight purchase; withToken is false, so the request is sent without the user
     * token. The body is the purchase model, and the created purchase is decoded from the reply.
     */
    override suspend fun postHighlightsPricing(
        liveCourtId: Int,
        postPurchaseModel: PostPurchaseModel,
    ): Response<HighlightsPurchase?> {
        return when (val response =
            restClient.post(
                Endpoints.addPath(
                    "api/mobile/smartCourts/{liveCourtId}/productTypes/HighLight/purchases",
                    "liveCourtId",
                    liveCourtId.toString()
                ),
                withToken = false,
                body = postPurchaseModel,
                apiVersion = Versions.VERSION_API_2_2
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<HighlightsPurchaseDTO>(it)?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * The opt-in is required because kotlin.io.encoding.Base64 is marked with
     * ExperimentalEncodingApi.
     */
    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun getHighlightsPurchases(
        liveCourtId: Int,
        userId: Int,
        isStaging: Boolean,
    ): Response<List<HighlightsPurchase>?> {
        // The isStaging flag only changes the API version: 2.3 when true, 2.2 otherwise; path and
        // parameters stay the same.
        val urlVersion = if (isStaging) Versions.VERSION_API_2_3 else Versions.VERSION_API_2_2
        // The wallet parameter is built with the default Json instance, not json(), and encoded
        // with the Base64 default (standard alphabet with padding). The encode range runs from 0
        // to the string's char count.
        val params = HashMap<String, Any>()
        // the wallet query value is the payment context as Base64-encoded JSON
        params.put("wallet", Json.encodeToString(
            ShortPaymentContext(
                userId,
                liveCourtId
            )
        ).let { Base64.encode(it.encodeToByteArray(), 0, it.length) })
        // Like postHighlightsPricing, this call is unauthenticated and relies on the wallet
        // parameter plus the live court id in the path.
        return when (val response =
            restClient.get(
                Endpoints.addPath(
                    "api/mobile/smartCourts/{liveCourtId}/productTypes/HighLight/purchases",
                    "liveCourtId",
                    liveCourtId.toString()
                ),
                withToken = false,
                queryParameters = params,
                apiVersion = urlVersion
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<HighlightsPurchaseDTO>>(it)?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Starts a broadcast bundle on API 2.1 and decodes a list, so one start request can report
     * several started items.
     */
    override suspend fun makeBundleStart(bundleStartBody: BundleStartBody): Response<List<BundleStartResponse>?> {
        return when (val response =
            restClient.post(
                "api/broadcast-center/bundle/start",
                withToken = true,
                body = bundleStartBody,
                apiVersion = Versions.VERSION_API_2_1
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<BundleStartResponseDTO>>(it)?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Stops the bundle for a schedule; the id goes into the path, and the raw string response is
     * passed through.
     */
    override suspend fun makeBundleStop(scheduleId: Long): Response<String?> {
        return restClient.delete(
            Endpoints.addPath("api/broadcast-center/bundle/stop/{scheduleId}", "scheduleId", scheduleId.toString()),
            withToken = true,
            apiVersion = Versions.VERSION_API_2_1
        )
    }

    /**
     * Reads bundle status for one station on API 2.1; the station id fills {stationId}, and the
     * reply is a list of states.
     */
    override suspend fun getBundleState(stationId: Int): Response<List<BundleState>?> {
        return when (val response =
            restClient.get(
                Endpoints.addPath("api/broadcast-center/bundle/status/{stationId}", "stationId", stationId.toString()),
                withToken = true,
                apiVersion = Versions.VERSION_API_2_1
            )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                   json().decodeFromObject<List<BundleStateDTO>>(it)?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Uses getWithMultiParameters, which takes a list of name/value pairs. All ids are joined into
     * one value with joinToString's default ", " separator, e.g. ["a", "b"] becomes "a, b" under
     * origin-0-session-id; an empty list sends an empty string.
     */
    override suspend fun getHighlightsDumpByIds(sessionIds: List<String>): Response<List<HighlightDumpItem>?> {
        return when (val response = restClient.getWithMultiParameters(
            "api/activities/sessions",
            withToken = true,
            apiVersion = Versions.VERSION_API_1,
            queryParameters = listOf("origin-0-session-id" to sessionIds.joinToString())
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<SessionDumpItemDTO>>(it)?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Fetches the video type catalogue without the token on API 1; this request needs no user
     * context.
     */
    override suspend fun getActivityVideoTypes(): Response<List<ActivityVideoTypeItem>?> {
        return when (val response = restClient.get("api/activities/video-types", withToken = false, apiVersion = Versions.VERSION_API_1)) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<ActivityVideoTypeDTO>>(it)?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * The ustaId string is placed into the path unchanged, so any characters it contains end up in
     * the URL as given.
     */
    override suspend fun getWTNRatings(ustaId: String): Response<WTNRatings?> {
        return when (val response = restClient.get(Endpoints.addPath("api/integrations/wtn-user/rating/{ustaId}", "ustaId", ustaId),
            withToken = true, apiVersion = Versions.VERSION_API_1)) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<WTNRatingsDTO>(it)?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * Lists the sports attached to the current user on API 1.
     */
    override suspend fun getUserSports(): Response<List<QRSportType>?> {
        return when (val response = restClient.get("api/identity/my-sports",
            withToken = true, apiVersion = Versions.VERSION_API_1)) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<List<QRSportTypeDTO>>(it)?.map { it.map() }
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * POST with no body; the sport id fills the placeholder named {sportType}, e.g. 3 gives
     * api/identity/my-sports/3. The raw response is returned.
     */
    override suspend fun addSportToUser(sportId: Int): Response<String?> {
        return restClient.post(
            Endpoints.addPath("api/identity/my-sports/{sportType}", "sportType", sportId.toString()),
            apiVersion = Versions.VERSION_API_1, withToken = true
        )
    }

    /**
     * The secret fills the {wallet} path segment directly, so its value becomes part of the
     * request URL.
     */
    override suspend fun getUserCard(secret: String): Response<SavedUserCards?> {
        return when (val response = restClient.get(
            Endpoints.addPath("api/wallets/{wallet}", "wallet", secret),
            withToken = true, apiVersion = Versions.VERSION_API_1
        )) {
            is Response.Success -> {
                Response.Success(response.data?.let {
                    json().decodeFromObject<SavedUserCardsDTO>(it)?.map()
                })
            }
            is Response.Error -> Response.Error(response.message)
            is Response.IOError -> Response.IOError(response.throwable)
            is Response.UndefinedError -> Response.UndefinedError(response.throwable)
        }
    }

    /**
     * The nested addPath calls fill one placeholder each, innermost first: wallet, then
     * sourceKind, then id. For example, "w1", "card" and "9" give api/wallets/w1/sources/card/9.
     * The raw delete response is returned.
     */
    override suspend fun removeSavedCard(wallet: String, sourceKind: String, id: String): Response<String?> {
        return restClient.delete(
            Endpoints.addPath(
                Endpoints.addPath(
                    Endpoints.addPath("api/wallets/{wallet}/sources/{sourceKind}/{id}", "wallet", wallet),
                    "sourceKind", sourceKind
                ),
                "id", id
            ),
            withToken = true, apiVersion = Versions.VERSION_API_1
        )
    }

}
