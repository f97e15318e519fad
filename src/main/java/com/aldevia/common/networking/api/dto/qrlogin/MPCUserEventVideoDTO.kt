/*
 * Decodes an id and url with kotlinx.serialization and turns them into the MPCUserEventVideo
 * entity through map.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.MPCUserEventVideo
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class MPCUserEventVideoDTO(
    val id: Long? = null,
    val url: String? = null,

) : KMMMappable<MPCUserEventVideo> {


    /**
     * Both fields pass through unchanged, nulls included, since neither has a fallback value here.
     */
    override fun map(): MPCUserEventVideo {
        return MPCUserEventVideo(
            id=id,
            url=url,
        )
    }
}
