/*
 * Captures HighlightsRepositoryCache through a TypeReference subclass so Kodein can register and
 * resolve bindings under that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.highlights.cache.HighlightsRepositoryCache
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class HighlightsRepositoryCacheTypeRef : TypeReference<HighlightsRepositoryCache>()
