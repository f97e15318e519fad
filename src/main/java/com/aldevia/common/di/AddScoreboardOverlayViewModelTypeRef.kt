/*
 * Captures AddScoreboardOverlayViewModel as a full generic type that Kodein reads back through
 * superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.AddScoreboardOverlayViewModel
import org.kodein.type.TypeReference

class AddScoreboardOverlayViewModelTypeRef : TypeReference<AddScoreboardOverlayViewModel>()
