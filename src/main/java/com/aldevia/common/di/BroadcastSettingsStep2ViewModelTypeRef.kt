/*
 * Captures BroadcastSettingsStep2ViewModel as a full generic type that Kodein reads back from
 * superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.BroadcastSettingsStep2ViewModel
import org.kodein.type.TypeReference

class BroadcastSettingsStep2ViewModelTypeRef : TypeReference<BroadcastSettingsStep2ViewModel>()
