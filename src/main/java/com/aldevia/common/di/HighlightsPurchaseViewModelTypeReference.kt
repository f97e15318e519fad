/*
 * Subclasses Kodein's TypeReference so HighlightsPurchaseViewModel stays readable at runtime as
 * the generic type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.HighlightsPurchaseViewModel
import org.kodein.type.TypeReference

class HighlightsPurchaseViewModelTypeReference : TypeReference<HighlightsPurchaseViewModel>()
