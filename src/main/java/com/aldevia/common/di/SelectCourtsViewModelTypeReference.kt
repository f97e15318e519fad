/*
 * Subclasses Kodein's TypeReference so SelectCourtsViewModel stays readable at runtime as the
 * generic type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.SelectCourtsViewModel
import org.kodein.type.TypeReference

class SelectCourtsViewModelTypeReference : TypeReference<SelectCourtsViewModel>()
