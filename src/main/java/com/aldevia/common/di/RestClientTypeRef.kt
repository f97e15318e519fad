/*
 * Captures RestClient as a TypeReference subclass, giving Kodein that type as a binding key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.networking.RestClient
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class RestClientTypeRef : TypeReference<RestClient>()
