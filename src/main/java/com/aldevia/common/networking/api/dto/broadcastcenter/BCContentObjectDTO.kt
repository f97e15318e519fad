/*
 * Serializable transfer object whose map() turns its optional list of succeeded schedule DTOs into
 * a BCContentObject entity.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse.BCContentObject
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCContentObjectDTO(
    val succeededSchedules: List<BCSucceededScheduleDTO>?,
) : KMMMappable<BCContentObject> {

    override fun map(): BCContentObject{
        // A null list stays null rather than becoming empty; otherwise each element is converted
        // by its own map(), keeping list order.
        return BCContentObject(
            succeededSchedules = succeededSchedules?.map { it.map() }
        )
    }
}
