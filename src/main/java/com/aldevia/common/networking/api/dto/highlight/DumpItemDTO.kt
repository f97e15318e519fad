/*
 * Serializable transport shape for one user's highlight dump, turned into the HighlightDumpItem
 * entity by map().
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class DumpItemDTO(
    val items: List<HighlightSessionDataDTO>,
    val userId: Int,
    val skip: Int?,
    val take: Int?
): KMMMappable<HighlightDumpItem> {
    override fun map(): HighlightDumpItem {
        // Session items keep their order, and skip and take pass through unchanged, null included.
        return HighlightDumpItem(items.map { it.map() }, userId, skip, take)
    }
}
