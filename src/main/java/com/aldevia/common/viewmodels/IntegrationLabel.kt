/*
 * Maps an overlay integration to its plugin type name, or to an empty string when it has no URL.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.serverdata.BCOverlayIntegration

internal object IntegrationLabel : (BCOverlayIntegration) -> CharSequence {
    override fun invoke(it: BCOverlayIntegration): CharSequence =
        if (it.url.isNullOrEmpty()) "" else it.pluginType.typeName
}
