/*
 * Gives Kodein a provider that assembles CacheQrLoginRepository from the container's
 * UserRepository and SportRepository bindings.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.qrlogin.cache.CacheQrLoginRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object CacheQrLoginRepositoryFactory : (NoArgBindingDI<*>) -> CacheQrLoginRepository {
    override fun invoke(binding: NoArgBindingDI<*>): CacheQrLoginRepository {
        // Both lookups happen on each invoke, and a missing binding makes Kodein throw instead of
        // returning null.
        val repository: UserRepository = binding.instance()
        val sportRepository: SportRepository = binding.instance()
        return CacheQrLoginRepository(repository, sportRepository)
    }
}
