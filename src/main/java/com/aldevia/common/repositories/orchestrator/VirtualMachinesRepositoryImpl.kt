/*
 * Implements VirtualMachinesRepository by passing each call, with its arguments unchanged, to the
 * injected VirtualMachinesRepositoryApi and returning its Response as is. All request building and
 * response parsing therefore happen in that API object.
 */
package com.aldevia.common.repositories.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.orchestrator.network.VirtualMachinesRepositoryApi

class VirtualMachinesRepositoryImpl(
    private val repositoryApi: VirtualMachinesRepositoryApi,
) : VirtualMachinesRepository {
    override suspend fun loadVirtualMachinesList(
        courtIds: List<Int>,
        stateIds: List<Int>
    ): Response<out List<VirtualMachine>?> {
        return repositoryApi.loadVirtualMachinesList(courtIds, stateIds)
    }

    override suspend fun loadVirtualMachinesByIds(ids: List<Int>): Response<out List<VirtualMachine>?> {
        return repositoryApi.loadVirtualMachinesByIds(ids)
    }
}
