/*
 * Supplies a fragment's arguments Bundle on demand and fails with an IllegalStateException naming
 * the fragment when it has none.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : (() -> Bundle) {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        return checkNotNull(args) { "Fragment $fragment has null arguments" }
    }
}
