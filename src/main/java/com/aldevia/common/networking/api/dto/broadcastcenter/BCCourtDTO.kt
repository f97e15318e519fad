/*
 * Turns a court record from the broadcast-center API into the BCCourt entity.
 * kotlinx.serialization decodes the data class, then map() builds the entity. It calls map() on
 * each nested DTO and list element, and it turns role ids and state strings into typed values
 * through lookup helpers. A nested null stays null in the result.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourt
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * goMobileAppCameraId is the only property with a default, so input that lacks it still decodes
 * and maps to null.
 */
@Serializable
data class BCCourtDTO(
    val activeTask: BCActiveTaskDTO?,
    val adminMobileStation: BCAdminMobileStationDTO?,
    val adminMobileStationId: Int,
    val courtNumber: String?,
    val displayName: String?,
    val id: Int?,
    val isAttachScoreboardEnabled: Boolean?,
    val isGO: Boolean?,
    val isScoreboardOverlayAvailable: Boolean?,
    val isSmartTrackerAvailable: Boolean?,
    val isUtrIntegrationEnabled: Boolean?,
    val livestreamPlayers: List<BCLivestreamPlayerDTO>?,
    val livestreamStationId: Int?,
    val operationalState: String,
    val plugins: List<BCPluginDTO>?,
    val qrMobileStation: BCQrMobileStationDTO?,
    val qrMobileStationId: Int?,
    val roles: List<Int>?,
    val smartCourtStationId: Int?,
    val state: String?,
    val technicalDescription: String?,
    val goMobileAppCameraId: Long? = null,
    val isOrchestratable: Boolean?
) : KMMMappable<BCCourt> {
    /**
     * isGO and isVarLight are tested against the raw role id list, so both are null when roles is
     * null, and otherwise true or false by membership. The typed roles list keeps only ids that
     * getCourtRole turns into a role. For example, [Go.value, an unmatched id] gives a roles list
     * of length one, while isGO is true.
     */
    override fun map(): BCCourt {
        // operationalState is a required string and is always passed to getState.
        // connectivityState is null only when state is absent. isOrchestratable becomes false when
        // it is missing.
        return BCCourt(
            adminMobileStation = adminMobileStation?.map(),
            activeTask = activeTask?.map(),
            adminMobileStationId = adminMobileStationId,
            courtNumber = courtNumber,
            displayName = displayName,
            id = id,
            isAttachScoreboardEnabled = isAttachScoreboardEnabled,
            // role ids 100 and 800 mark the court flags derived from roles
            isGO = roles?.contains(BCCourtRole.Go.value),
            isScoreboardOverlayAvailable = isScoreboardOverlayAvailable,
            isSmartTrackerAvailable = isSmartTrackerAvailable,
            isUtrIntegrationEnabled = isUtrIntegrationEnabled,
            isVarLight = roles?.contains(BCCourtRole.VarLightCourt.value),
            livestreamPlayers = livestreamPlayers?.map { it.map() },
            livestreamStationId = livestreamStationId,
            operationalState = OperationalState.getState(operationalState),
            plugins = plugins?.map { it.map() },
            qrMobileStation = qrMobileStation?.map(),
            qrMobileStationId = qrMobileStationId,
            roles = roles?.mapNotNull { BCCourtRole.getCourtRole(it) },
            smartCourtStationId = smartCourtStationId,
            connectivityState = state?.let { ConnectivityState.getState(it) },
            technicalDescription = technicalDescription,
            goMobileAppCameraId = goMobileAppCameraId,
            isOrchestratable = isOrchestratable ?: false,
        )
    }
}
