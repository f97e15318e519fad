/*
 * Captures BroadcastMultiSelectionViewModel as a full generic type that Kodein reads back from
 * superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.viewmodels.BroadcastMultiSelectionViewModel
import org.kodein.type.TypeReference

class BroadcastMultiSelectionViewModelTypeRef : TypeReference<BroadcastMultiSelectionViewModel>()
