/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
