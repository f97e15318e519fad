/*
 * Deserializes a nullable label-source record and converts it into a Source entity, passing every
 * field through unchanged.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.Source
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class NewLabelSourceDTO(
    val categoryType: Int?,
    val id: Int?,
    val originType: Int?,
    val source: String?) : KMMMappable<Source> {
    override fun map(): Source {
        // Arguments are positional, so reordering the three Int? fields here or in Source would
        // silently swap their values.
        return Source(
            categoryType,
            id,
            originType,
            source
        )
    }
}
