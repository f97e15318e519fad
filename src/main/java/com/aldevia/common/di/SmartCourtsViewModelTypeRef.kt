/*
 * Captures SmartCourtsViewModel as a full generic type that Kodein reads from superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.SmartCourtsViewModel
import org.kodein.type.TypeReference

class SmartCourtsViewModelTypeRef : TypeReference<SmartCourtsViewModel>()
