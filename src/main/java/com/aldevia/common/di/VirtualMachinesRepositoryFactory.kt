/*
 * Gives Kodein a no-argument provider that builds VirtualMachinesRepositoryImpl on the container's
 * VirtualMachinesRepositoryApi binding.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.orchestrator.VirtualMachinesRepositoryImpl
import com.aldevia.common.repositories.orchestrator.network.VirtualMachinesRepositoryApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object VirtualMachinesRepositoryFactory : (NoArgBindingDI<*>) -> VirtualMachinesRepositoryImpl {
    override fun invoke(binding: NoArgBindingDI<*>): VirtualMachinesRepositoryImpl {
        // This requests the API interface, so any implementation bound to it is injected.
        val vmApi: VirtualMachinesRepositoryApi = binding.instance()
        return VirtualMachinesRepositoryImpl(vmApi)
    }
}
