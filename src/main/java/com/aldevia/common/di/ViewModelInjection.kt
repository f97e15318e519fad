package com.aldevia.common.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Gives fragments the view model factory bound in the application's DI container.
 */
object ViewModelInjection {
    fun getFactoryInstance(owner: Fragment): ViewModelProvider.Factory =
        (owner.requireContext().applicationContext as DIAware).di.direct.instance()
}
