package com.aldevia.common.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DirectDI
import org.kodein.type.erased

/**
 * Creates each view model from the DI container. View models are bound under their simple class
 * name as tag (see viewModelsModule), so the same tag is used for the lookup.
 */
class ViewModelFactory(private val directDI: DirectDI) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        directDI.Instance(erased(modelClass), tag = modelClass.simpleName)
}
