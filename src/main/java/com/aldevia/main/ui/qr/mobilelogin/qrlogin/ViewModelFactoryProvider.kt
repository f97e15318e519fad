/*
 * Produces the view model factory for a fragment on demand, resolving it through
 * ViewModelInjection on each call.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aldevia.common.di.ViewModelInjection

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelInjection.getFactoryInstance(fragment)
    }
}
