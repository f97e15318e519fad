/*
 * Builds an ApiBroadcastCenterRepository from the container's RestClient. The object is a
 * stateless function that a Kodein binding can call to create the instance.
 */
package com.aldevia.common.di

import com.aldevia.common.networking.RestClient
import com.aldevia.common.repositories.broadcastcenter.network.ApiBroadcastCenterRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

internal object BroadcastCenterRepositoryApiBinding :
    (NoArgBindingDI<Any>) -> ApiBroadcastCenterRepository {
    override fun invoke(singleton: NoArgBindingDI<Any>): ApiBroadcastCenterRepository {
        // generic() takes the type to look up from the declared type of this local variable.
        val restClient: RestClient = singleton.directDI.Instance(generic(), tag = null)
        return ApiBroadcastCenterRepository(
            restClient = restClient
        )
    }
}
