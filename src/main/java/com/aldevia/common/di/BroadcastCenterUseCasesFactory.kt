/*
 * Gives Kodein a no-argument provider that builds BroadcastCenterUseCases on top of whichever
 * BroadcastCenterRepository the container binds.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.broadcastcenter.BroadcastCenterRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object BroadcastCenterUseCasesFactory : (NoArgBindingDI<*>) -> BroadcastCenterUseCases {
    override fun invoke(binding: NoArgBindingDI<*>): BroadcastCenterUseCases {
        // This is resolved by the interface type, so any bound implementation is injected.
        val broadcastCenterRepository: BroadcastCenterRepository = binding.instance()
        return BroadcastCenterUseCases(broadcastCenterRepository)
    }
}
