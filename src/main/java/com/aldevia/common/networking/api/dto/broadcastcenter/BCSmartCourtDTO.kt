/*
 * Turns a deserialized smart-court payload into the BCSmartCourt entity. map() calls map() on each
 * nested DTO, fills defaults for missing lists and the display name, and parses the state strings
 * into enums. The GO flag is computed from role lists, not taken from the received isGO field.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.serverdata.BCSmartCourt
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Only id and adminMobileStationId are non-null. isOrchestratable is the only field with a
 * default, false, when the key is absent.
 */
@Serializable
data class BCSmartCourtDTO(
    val activeTask: BCActiveTaskDTO?,
    val adminMobileStation: BCAdminMobileStationDTO?,
    val adminMobileStationId: Int,
    val angles: List<BCAngleDTO>?,
    val courtNumber: String?,
    val displayName: String?,
    val id: Int,
    val isAttachScoreboardEnabled: Boolean?,
    val isGO: Boolean?,
    val isScoreboardOverlayAvailable: Boolean?,
    val isSmartTrackerAvailable: Boolean?,
    val isUtrIntegrationEnabled: Boolean?,
    val livestreamPlayers: List<BCLivestreamPlayerDTO>?,
    val livestreamStationId: Int?,
    val operationalState: String?,
    val plugins: List<BCPluginDTO>?,
    val qrMobileStation: BCQrMobileStationDTO?,
    val qrMobileStationId: Int?,
    val roles: List<Int>?,
    val services: List<BCServiceDTO>?,
    val smartCourtStationId: Int?,
    val state: String?,
    val technicalDescription: String?,
    val isOrchestratable: Boolean? = false,
): KMMMappable<BCSmartCourt> {

    /**
     * Null angles and services become empty lists, but null livestreamPlayers and plugins stay
     * null. A null displayName becomes "SmartCourt " plus courtNumber, so a null courtNumber gives
     * "SmartCourt null". The raw state string becomes connectivityState.
     */
    override fun map(): BCSmartCourt {
        return BCSmartCourt(
            activeTask = activeTask?.map(),
            adminMobileStation = adminMobileStation?.map(),
            adminMobileStationId = adminMobileStationId,
            angles = angles?.map { it.map() }?: listOf(),
            courtNumber = courtNumber,
            displayName = displayName ?: "SmartCourt $courtNumber",
            id = id,
            isAttachScoreboardEnabled = isAttachScoreboardEnabled,
            isGO = (roles?.contains(BCCourtRole.Go.value) == true) || hasGoChild(),
            isScoreboardOverlayAvailable = isScoreboardOverlayAvailable,
            isSmartTrackerAvailable = isSmartTrackerAvailable,
            isUtrIntegrationEnabled = isUtrIntegrationEnabled,
            livestreamPlayers = livestreamPlayers?.map { it.map() },
            livestreamStationId = livestreamStationId,
            operationalState = operationalState?.let { OperationalState.getState(it) },
            plugins = plugins?.map { it.map() },
            qrMobileStation = qrMobileStation?.map(),
            qrMobileStationId = qrMobileStationId,
            roles = roles,
            services = services?.map { it.map() } ?: listOf(),
            smartCourtStationId = smartCourtStationId,
            connectivityState = state?.let { ConnectivityState.getState(it) },
            technicalDescription = technicalDescription,
            isOrchestratable = isOrchestratable
        )
    }

    // true if any service's court carries role 600
    private fun hasGoChild(): Boolean {
        // A null or empty services list gives false, and any() stops at the first matching court.
        return services?.let { services ->
            services.any {
                // The comparison with true treats null roles as no match, so the check cannot
                // throw on them.
                it.court.roles?.contains(BCCourtRole.GoMobileAppCam.value) == true
            }
        }?: false
    }
}
