/*
 * Subclasses Kodein's TypeReference so HighlightSessionViewModel stays readable at runtime as the
 * generic type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.HighlightSessionViewModel
import org.kodein.type.TypeReference

class HighlightSessionViewModelTypeReference : TypeReference<HighlightSessionViewModel>()
