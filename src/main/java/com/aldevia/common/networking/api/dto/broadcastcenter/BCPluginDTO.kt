/*
 * Holds a plugin record decoded by kotlinx.serialization and maps it to BCPlugin, resolving the
 * raw numeric type into PluginType.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.PluginType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCPlugin
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Both fields are non-null without defaults, so decoding fails if either is missing from the
 * payload.
 */
@Serializable
data class BCPluginDTO(
    val id: Long,
    val pluginType: Long
) : KMMMappable<BCPlugin> {
    override fun map(): BCPlugin {
        return BCPlugin(
            id, PluginType.toPluginType(pluginType)
        )
    }
}
