/*
 * Returns the fragment it was built with each time it is invoked.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
