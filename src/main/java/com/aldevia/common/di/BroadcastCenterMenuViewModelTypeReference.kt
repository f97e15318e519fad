package com.aldevia.common.di

import com.aldevia.common.viewmodels.BroadcastCenterMenuViewModel
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps the BroadcastCenterMenuViewModel type available at runtime for
 * Kodein.
 */
class BroadcastCenterMenuViewModelTypeReference : TypeReference<BroadcastCenterMenuViewModel>()
