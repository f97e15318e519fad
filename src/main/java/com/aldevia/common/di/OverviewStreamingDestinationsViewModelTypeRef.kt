/*
 * Captures OverviewStreamingDestinationsViewModel as a full generic type that Kodein can read back
 * from superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.OverviewStreamingDestinationsViewModel
import org.kodein.type.TypeReference

class OverviewStreamingDestinationsViewModelTypeRef : TypeReference<OverviewStreamingDestinationsViewModel>()
