/*
 * Holds a decoded broadcast-center schedule creation reply and converts it to the domain model
 * through map, which carries over only the nested content object.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse.BCScheduleCreationResponseModel
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCScheduleCreationResponseModelDTO(
    val command: BCCommandDTO?,
    val commandType: String?,
    val content: String?,
    val contentObject: BCContentObjectDTO?,
    val status: Int?,
    val statusCode: Int?,
    val statusDescription: String?
) : KMMMappable<BCScheduleCreationResponseModel> {

    /**
     * All other fields are dropped, and a null contentObject yields null because its map call is
     * skipped.
     */
    override fun map(): BCScheduleCreationResponseModel {
        return BCScheduleCreationResponseModel(
            contentObject = contentObject?.map()
        )
    }
}
