/*
 * Holds a court record in serializable form, with every field optional and defaulting to null.
 * map() builds the Court entity from it, passing each field through unchanged and turning the
 * numeric role codes into BCCourtRole values.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.highlights.Court
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class CourtDTO(
    val adminMobileStationId: Int? = null,
    val courtNumber: String? = null,
    val displayName: String? = null,
    val id: Int? = null,
    val livestreamStationId: Int? = null,
    val qrMobileStationId: Int? = null,
    val roles: List<Int>? = null,
    val smartCourtStationId: Int? = null,
    val technicalDescription: String? = null
) : KMMMappable<Court> {

    override fun map(): Court {

        // A null roles list stays null rather than becoming empty. Each code is resolved through
        // BCCourtRole.getCourtRole, keeping the original order.
        val rolesList: List<BCCourtRole>? = roles?.map {
            BCCourtRole.getCourtRole(it)
        }

        return Court(
            adminMobileStationId = adminMobileStationId,
            courtNumber = courtNumber,
            displayName = displayName,
            id = id,
            livestreamStationId = livestreamStationId,
            qrMobileStationId = qrMobileStationId,
            roles = rolesList,
            smartCourtStationId = smartCourtStationId,
            technicalDescription = technicalDescription
        )
    }
}
