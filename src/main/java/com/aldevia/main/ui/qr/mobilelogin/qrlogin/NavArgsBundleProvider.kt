/*
 * Supplies a fragment's arguments Bundle as a function, for consumers that expect a Bundle
 * producer.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        // Fails at call time, not at construction, when the fragment was given no arguments.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
