/*
 * Captures HighlightsRepositoryApi as a TypeReference subclass, so Kodein can register and resolve
 * bindings under that exact type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.highlights.network.HighlightsRepositoryApi
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class BindHighlightsRepositoryApiTypeRef : TypeReference<HighlightsRepositoryApi>()
