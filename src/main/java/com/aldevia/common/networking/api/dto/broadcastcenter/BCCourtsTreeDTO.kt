/*
 * Turns a serialized court tree payload into a BCCourtsTree entity, converting angles and services
 * through each item's own map() and passing courtId, name and roles through unchanged.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourtsTree
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCCourtsTreeDTO(
    val angles: List<BCCourtTreeAngleDTO>?,
    val courtId: Int?,
    val name: String?,
    val roles: List<Int>?,
    val services: List<BCCourtTreeAngleDTO>?
) : KMMMappable<BCCourtsTree> {
    override fun map(): BCCourtsTree {
        return BCCourtsTree(
            angles?.map {
                it.map()
            },
            courtId,
            name,
            roles,
            services?.map { service ->
                service.map()
            }
        )

    }
}
