/*
 * Carries the creation, update and due timestamps as raw strings and maps them, unparsed, into the
 * MPCUserEventTimeStamp entity.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.MPCUserEventTimeStamp
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that leaves out a key still decodes.
 */
@Serializable
data class MPCUserEventTimeStampDTO(
    val createdAtUtc: String? = null,
    val updatedAtUtc: String? = null,
    val dueTimeAtUtc: String? = null,
) : KMMMappable<MPCUserEventTimeStamp> {
    override fun map() = MPCUserEventTimeStamp(createdAtUtc, updatedAtUtc, dueTimeAtUtc)
}
