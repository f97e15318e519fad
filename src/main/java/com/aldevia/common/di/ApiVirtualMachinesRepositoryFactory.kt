/*
 * Gives Kodein a no-argument provider that wraps the container's RestClient in a new
 * ApiVirtualMachinesRepository.
 */
package com.aldevia.common.di

import com.aldevia.common.networking.RestClient
import com.aldevia.common.repositories.orchestrator.network.ApiVirtualMachinesRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object ApiVirtualMachinesRepositoryFactory : (NoArgBindingDI<*>) -> ApiVirtualMachinesRepository {
    override fun invoke(binding: NoArgBindingDI<*>): ApiVirtualMachinesRepository {
        // Without the RestClient type annotation, instance() would have no type to infer.
        val restClient: RestClient = binding.instance()
        return ApiVirtualMachinesRepository(restClient)
    }
}
