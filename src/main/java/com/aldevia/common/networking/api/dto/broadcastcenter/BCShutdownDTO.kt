/*
 * Carries a serialized daily and weekly shutdown and restart schedule as optional strings, and
 * maps it to a BCShutdown by turning each time string into milliseconds and the weekday into an
 * Int.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCShutdown
import com.aldevia.common.extensions.toTimeMillis
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCShutdownDTO(
    val dailyActivityTerminationTime: String?,
    val dailyMaintenanceRestartTime: String?,
    val morningActivityStartUpTime: String?,
    val weeklyMaintenanceRestartDayOfWeek: String?,
    val weeklyMaintenanceRestartTime: String?
) : KMMMappable<BCShutdown> {
    /**
     * Null fields stay null; a weekday string that is not a plain integer makes toInt throw
     * NumberFormatException, failing the whole mapping.
     */
    override fun map() = BCShutdown(
        dailyActivityTerminationTime?.toTimeMillis(),
        dailyMaintenanceRestartTime?.toTimeMillis(),
        morningActivityStartUpTime?.toTimeMillis(),
        weeklyMaintenanceRestartDayOfWeek?.toInt(),
        weeklyMaintenanceRestartTime?.toTimeMillis()
    )
}
