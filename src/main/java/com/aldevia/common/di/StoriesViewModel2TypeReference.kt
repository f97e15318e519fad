/*
 * Subclasses Kodein's TypeReference so StoriesViewModel2 stays readable at runtime as the generic
 * type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.StoriesViewModel2
import org.kodein.type.TypeReference

class StoriesViewModel2TypeReference : TypeReference<StoriesViewModel2>()
