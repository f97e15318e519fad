/*
 * Decodes a video type record and maps it to an ActivityVideoTypeItem. The numeric id becomes an
 * ActivityVideoType, and the nullable name and highlights fields pass through as they are, nulls
 * included.
 */
package com.aldevia.common.networking.api.dto.common

import com.aldevia.common.entities.ActivityVideoType
import com.aldevia.common.entities.ActivityVideoTypeItem
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class ActivityVideoTypeDTO(
    val id: Long,
    val isAppearsOnHighlightsTab: Boolean?,
    val priority: Int,
    val uiDisplayName: String?,
    val videoTypeName: String?
) : KMMMappable<ActivityVideoTypeItem> {
    /**
     * The raw id is not carried into the item; only the ActivityVideoType that toVideoType(id)
     * returns for it is kept.
     */
    override fun map() = ActivityVideoTypeItem(
        videoType = ActivityVideoType.toVideoType(id),
        isAppearsOnHighlightsTab = isAppearsOnHighlightsTab,
        priority = priority,
        uiDisplayName = uiDisplayName,
        videoTypeName = videoTypeName
    )
}
