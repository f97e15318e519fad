/*
 * Carries the serialized result of starting a bundle and converts it to the domain
 * BundleStartResponse by mapping every nested DTO.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.BundleStartResponse
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BundleStartResponseDTO(
    val court: BndCourtModelDTO,
    val isQR: Boolean?,
    val isOk: Boolean?,
    val items: List<BndItemModelDTO>,
    val conflicts: List<BndScheduleConflictDTO>?,
    val schedule: BndSchedulerSessionSimpleDTO?
): KMMMappable<BundleStartResponse> {
    /**
     * Court and items are required; null flags, conflicts or schedule pass through as null rather
     * than becoming defaults.
     */
    override fun map(): BundleStartResponse {
        return BundleStartResponse(
            court = court.map(),
            isQR = isQR,
            isOk = isOk,
            items = items.map { it.map() },
            conflicts = conflicts?.map { it.map() },
            schedule = schedule?.map()
        )
    }
}
