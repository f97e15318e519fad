/*
 * Captures HighlightsPagingSource through a TypeReference subclass, letting Kodein use that type
 * as a binding and lookup key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.networking.api.dto.highlight.HighlightsPagingSource
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class BindHighlightsPagingSourceTypeRef : TypeReference<HighlightsPagingSource>()
