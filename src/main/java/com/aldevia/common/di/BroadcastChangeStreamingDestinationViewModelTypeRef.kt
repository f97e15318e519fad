/*
 * Captures BroadcastChangeStreamingDestinationViewModel as a full generic type that Kodein can
 * later read back from superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.BroadcastChangeStreamingDestinationViewModel
import org.kodein.type.TypeReference

class BroadcastChangeStreamingDestinationViewModelTypeRef : TypeReference<BroadcastChangeStreamingDestinationViewModel>()
