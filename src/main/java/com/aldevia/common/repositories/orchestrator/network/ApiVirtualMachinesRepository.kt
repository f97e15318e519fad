/*
 * Fetches virtual machine lists from the orchestrator admin endpoints through RestClient and turns
 * the JSON bodies into VirtualMachine entities. Both loaders build a URL, issue a GET with a token
 * at API version 2.1, and pass the String response through mapResponse. mapResponse decodes a list
 * of VirtualMachineDTO and maps each item. Error variants are carried into the new response type
 * with their message or throwable unchanged.
 */
package com.aldevia.common.repositories.orchestrator.network

import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.RestClient
import com.aldevia.common.networking.api.Versions
import com.aldevia.common.networking.api.dto.orchestrator.VirtualMachineDTO
import com.aldevia.common.networking.ktor.json
import com.aldevia.common.repositories.broadcastcenter.network.Endpoints
import kotlinx.serialization.decodeFromString

internal class ApiVirtualMachinesRepository(
    private val restClient: RestClient,
) : VirtualMachinesRepositoryApi {
    override suspend fun loadVirtualMachinesList(
        courtIds: List<Int>,
        stateIds: List<Int>,
    ): Response<out List<VirtualMachine>?> {
        // with(Endpoints) brings the addParameters extension into scope, so both id lists go into
        // the query string under their p.-prefixed names.
        val url = with(Endpoints) {
            "api/orchestrator/admin/virtual-machines"
                .addParameters("p.liveCourtIds", courtIds)
                .addParameters("p.stateIds", stateIds)
        }
        val result = restClient.get(url, apiVersion = Versions.VERSION_API_2_1, withToken = true)
        return result.mapResponse()
    }

    override suspend fun loadVirtualMachinesByIds(ids: List<Int>): Response<out List<VirtualMachine>?> {
        val url = with(Endpoints) {
            "api/orchestrator/admin/virtual-machines/by-ids".addParameters("ids", ids)
        }
        val result = restClient.get(url, apiVersion = Versions.VERSION_API_2_1, withToken = true)
        return result.mapResponse()
    }

    /**
     * A Response<String> cannot be returned as a Response<List<VirtualMachine>?>, so each error
     * case is rebuilt with the same message or throwable.
     */
    private fun Response<String>.mapResponse(): Response<out List<VirtualMachine>?> {
        val json = json()
        return when (this) {
            is Response.Success -> {
                // When the body data is null, decoding is skipped and the result is a success with
                // null data, the same outcome as a parse failure.
                val dtos = data?.let { mappedData ->
                    // A body that fails to parse yields a success with null data
                    val decoded = try {
                        json.decodeFromString<List<VirtualMachineDTO>?>(mappedData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    decoded?.map { it.map() }
                }
                Response.Success(data = dtos)
            }

            is Response.Error -> Response.Error(message)
            is Response.IOError -> Response.IOError(throwable)
            is Response.UndefinedError -> Response.UndefinedError(throwable)
        }
    }
}
