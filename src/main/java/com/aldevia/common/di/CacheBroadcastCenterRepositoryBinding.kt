/*
 * Builds a CacheBroadcastCenterRepository from the container's untagged SportRepository and
 * UserRepository bindings, resolving both on each invoke call before constructing it.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.broadcastcenter.cache.CacheBroadcastCenterRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

internal object CacheBroadcastCenterRepositoryBinding :
    (NoArgBindingDI<Any>) -> CacheBroadcastCenterRepository {
    override fun invoke(singleton: NoArgBindingDI<Any>): CacheBroadcastCenterRepository {
        // Both lookups must succeed. If either type has no untagged binding, Kodein throws and no
        // repository is created.
        val sportRepository: SportRepository = singleton.directDI.Instance(generic(), tag = null)
        val userRepository: UserRepository = singleton.directDI.Instance(generic(), tag = null)
        return CacheBroadcastCenterRepository(
            sportRepository = sportRepository,
            userRepository = userRepository
        )
    }
}
