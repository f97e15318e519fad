/*
 * Returns a binding lambda that assembles HighlightsRepositoryImpl from two container lookups, the
 * network HighlightsRepositoryApi first and then the HighlightsRepositoryCache, performed each
 * time the lambda runs; both types need bindings before it is invoked.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.highlights.HighlightsRepositoryImpl
import com.aldevia.common.repositories.highlights.cache.HighlightsRepositoryCache
import com.aldevia.common.repositories.highlights.network.HighlightsRepositoryApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

@Suppress("FunctionName")
internal fun HighlightsRepositoryImplBinding(): Function1<NoArgBindingDI<Any>, HighlightsRepositoryImpl> =
    { directKodein ->
        HighlightsRepositoryImpl(directKodein.instance<HighlightsRepositoryApi>(), directKodein.instance<HighlightsRepositoryCache>())
    }
