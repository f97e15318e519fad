/*
 * Carries one broadcast command's timing, facility and session data as a serializable value; every
 * property is nullable and has no default.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names, since none carries a SerialName.
 */
@Serializable
data class BCCommandDTO(
    val continuousLoop: Boolean?,
    val durationSec: Double?,
    val facilityId: Int?,
    val ignoreDownTimes: Boolean?,
    val isPreviewActivity: Boolean?,
    val isTestActivity: Boolean?,
    val multiStreamDescription: String?,
    val requesterId: Int?,
    val sessions: List<BCSessionResponseDTO>?,
    val startTime: String?
)
