/*
 * Holds one session record decoded with kotlinx.serialization and maps it into the shared
 * HighlightDumpItem entity through KMMMappable.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON lacking a key still decodes, and a missing activityType
 * becomes 0.
 */
@Serializable
data class SessionDumpItemDTO(
    val activityType: Int? = 0,
    val clipCounters: ClipCountersDTO? = null,
    val courtDescription: String? = null,
    val facility: SessionFacilityNameDTO? = null,
    val sessionName: String? = null,
    val startTime: String? = null,
    val id: Long ?= null,
    val sport : String? = null,
    val timeZone : String? = null
) : KMMMappable<HighlightDumpItem> {
    // The session fields are not carried over; an empty item is returned.
    override fun map(): HighlightDumpItem {
        // The empty list and three zeros are passed by position, so their meaning follows
        // HighlightDumpItem's constructor order.
        return HighlightDumpItem(
            listOf(),
            0,
            0,
            0
        )
    }
}
