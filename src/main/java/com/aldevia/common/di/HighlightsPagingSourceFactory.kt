/*
 * Registers a factory that takes an argument and builds HighlightsPagingSource from the highlights
 * API and cache repositories, both resolved from Kodein.
 */
package com.aldevia.common.di

import com.aldevia.common.networking.api.dto.highlight.HighlightsPagingSource
import com.aldevia.common.repositories.highlights.cache.HighlightsRepositoryCache
import com.aldevia.common.repositories.highlights.network.HighlightsRepositoryApi
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object HighlightsPagingSourceFactory : (BindingDI<*>, Any) -> HighlightsPagingSource {
    /**
     * Each invoke constructs a new paging source wired to the current API and cache bindings.
     */
    override fun invoke(binding: BindingDI<*>, arg: Any): HighlightsPagingSource {
        val apiRepository: HighlightsRepositoryApi = binding.instance()
        val cacheRepository: HighlightsRepositoryCache = binding.instance()
        return HighlightsPagingSource(apiRepository, cacheRepository)
    }
}
