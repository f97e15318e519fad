/*
 * Gives Kodein a no-argument provider that builds an ApiHighlightsRepository around the
 * container's RestClient.
 */
package com.aldevia.common.di

import com.aldevia.common.networking.RestClient
import com.aldevia.common.repositories.highlights.network.ApiHighlightsRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object ApiHighlightsRepositoryFactory : (NoArgBindingDI<*>) -> ApiHighlightsRepository {
    override fun invoke(binding: NoArgBindingDI<*>): ApiHighlightsRepository {
        // The declared type tells instance() which Kodein binding to fetch.
        val client: RestClient = binding.instance()
        return ApiHighlightsRepository(client)
    }
}
