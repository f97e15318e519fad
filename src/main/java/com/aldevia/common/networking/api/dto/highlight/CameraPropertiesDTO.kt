/*
 * Decodes one camera's properties from JSON and maps them field for field onto the
 * CameraProperties entity.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.CameraProperties
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CameraPropertiesDTO(
    @SerialName("id") val id: Long,
    @SerialName("index") val index: Int?,
    @SerialName("name") val name: String?,
    @SerialName("type") val type: Int?,
) : KMMMappable<CameraProperties> {
    override fun map(): CameraProperties {
        // The arguments are passed by position, so their order must match the CameraProperties
        // constructor; null index, name or type values pass through as null.
        return CameraProperties(id, index, name, type)
    }
}
