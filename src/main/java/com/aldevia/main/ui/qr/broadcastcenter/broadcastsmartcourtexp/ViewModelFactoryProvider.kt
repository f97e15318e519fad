/*
 * Produces the view model factory for a fragment by asking ViewModelInjection for the instance
 * tied to that fragment each time it is invoked.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aldevia.common.di.ViewModelInjection

class ViewModelFactoryProvider(private val fragment: Fragment) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelInjection.getFactoryInstance(fragment)
    }
}
