/*
 * Captures Any as a TypeReference, the widest type Kodein can key on.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import org.kodein.type.TypeReference

@Suppress("ClassName")
private class FactoryAnyTypeRef : TypeReference<Any>()
