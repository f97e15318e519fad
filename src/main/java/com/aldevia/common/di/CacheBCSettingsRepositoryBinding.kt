/*
 * Creates a new CacheBCSettingsRepository with no arguments. It resolves nothing from the
 * container, so it carries no dependency-ordering constraints.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.broadcastcenter.cache.settings.CacheBCSettingsRepository
import org.kodein.di.bindings.NoArgBindingDI

internal object CacheBCSettingsRepositoryBinding :
    (NoArgBindingDI<Any>) -> CacheBCSettingsRepository {
    override fun invoke(singleton: NoArgBindingDI<Any>): CacheBCSettingsRepository {
        return CacheBCSettingsRepository()
    }
}
