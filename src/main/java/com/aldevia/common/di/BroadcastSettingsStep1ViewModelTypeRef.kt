/*
 * Captures BroadcastSettingsStep1ViewModel as a full generic type that Kodein reads back from
 * superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.BroadcastSettingsStep1ViewModel
import org.kodein.type.TypeReference

class BroadcastSettingsStep1ViewModelTypeRef : TypeReference<BroadcastSettingsStep1ViewModel>()
