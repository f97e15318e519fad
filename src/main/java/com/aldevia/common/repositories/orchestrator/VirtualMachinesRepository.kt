/*
 * Declares suspend calls that load virtual machines, either filtered by court and state ids or
 * fetched by their own ids, each result wrapped in Response.
 */
package com.aldevia.common.repositories.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.networking.Response

interface VirtualMachinesRepository {
    suspend fun loadVirtualMachinesList(
        courtIds: List<Int>,
        stateIds: List<Int>
    ): Response<out List<VirtualMachine>?>

    suspend fun loadVirtualMachinesByIds(ids: List<Int>): Response<out List<VirtualMachine>?>
}
