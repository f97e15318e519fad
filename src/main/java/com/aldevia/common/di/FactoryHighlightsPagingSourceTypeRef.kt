/*
 * Captures HighlightsPagingSource in a TypeReference subclass, giving Kodein that type as a key
 * for binding and lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.networking.api.dto.highlight.HighlightsPagingSource
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class FactoryHighlightsPagingSourceTypeRef : TypeReference<HighlightsPagingSource>()
