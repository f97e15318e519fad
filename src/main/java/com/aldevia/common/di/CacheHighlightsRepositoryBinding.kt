/*
 * Returns a binding lambda that constructs CacheHighlightsRepository with the container's
 * UserRepository, resolved only when the lambda runs, so a missing UserRepository binding surfaces
 * then.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.highlights.cache.CacheHighlightsRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

@Suppress("FunctionName")
internal fun CacheHighlightsRepositoryBinding(): Function1<NoArgBindingDI<Any>, CacheHighlightsRepository> =
    { directKodein ->
        CacheHighlightsRepository(directKodein.instance<UserRepository>())
    }
