/*
 * A singleton function object that returns an overlay integration's plugin type name, usable as
 * that lambda type.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.serverdata.BCOverlayIntegration

// Typealias for functional interface
typealias FunctionalInterface = (BCOverlayIntegration) -> CharSequence

object PluginTypeName  : FunctionalInterface {
    override operator fun invoke(it: BCOverlayIntegration): CharSequence = it.pluginType.typeName
}
