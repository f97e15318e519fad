/*
 * Captures BCSettingsRepositoryCache as a TypeReference subclass, giving Kodein the type it uses
 * as a binding key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.broadcastcenter.cache.settings.BCSettingsRepositoryCache
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class BindBCSettingsRepositoryCacheTypeRef : TypeReference<BCSettingsRepositoryCache>()
