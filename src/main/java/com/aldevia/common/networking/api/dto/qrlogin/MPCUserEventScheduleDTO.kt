/*
 * Holds a schedule entry decoded by kotlinx.serialization and converts it into the
 * MPCUserEventSchedule entity.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.MPCUserEventSchedule
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class MPCUserEventScheduleDTO(
    val scheduleId: Long? = null,
    val sessionId: Long? = null,
    val sessionName: String? = null,
) : KMMMappable<MPCUserEventSchedule> {
    /**
     * Arguments are passed by position, so they must follow the order of the entity constructor's
     * parameters.
     */
    override fun map() = MPCUserEventSchedule(scheduleId, sessionId, sessionName)
}
