/*
 * Declares the network-side contract with the same two virtual machine loaders as
 * VirtualMachinesRepository; VirtualMachinesRepositoryImpl delegates to it.
 */
package com.aldevia.common.repositories.orchestrator.network

import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.networking.Response

interface VirtualMachinesRepositoryApi {
    suspend fun loadVirtualMachinesList(
        courtIds: List<Int>,
        stateIds: List<Int>
    ): Response<out List<VirtualMachine>?>

    suspend fun loadVirtualMachinesByIds(ids: List<Int>): Response<out List<VirtualMachine>?>
}
