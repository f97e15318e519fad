/*
 * Holds the server's record of a successfully created broadcast schedule and turns it into the
 * domain entity through map(). Only id reaches the entity.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse.BCSucceededSchedule
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * The generated serializer matches JSON keys to these property names as written.
 */
@Serializable
data class BCSucceededScheduleDTO(
    val id : Long?,
    val ignoreDownTimes : Boolean?,
    val isDeleted : Boolean?,
    val isPreviewActivity : Boolean?,
    val isTestActivity : Boolean?,
    val livestreamingAccessLevel : Int?,
    val loginId : Long?,
    val saveToCloud :Boolean?,
    val sessionDescription : String?,
    val sessionId : Long?,
    val sessionName :String?,
    val sessionType : Int?,
    val startTime : String?,
    val stationId: Int?,
    val streamingPlatformProviderType: Int?,
    val streamingPlatformPullSource: String?,
    val streamingPlatformUploadUrl : String?,
    val tournamentId : Long?,
    val vodType : Int?): KMMMappable<BCSucceededSchedule> {
    override fun map(): BCSucceededSchedule {
        // Every other field is dropped here, and a null id is passed on unchanged.
        return BCSucceededSchedule(id)
    }
}
