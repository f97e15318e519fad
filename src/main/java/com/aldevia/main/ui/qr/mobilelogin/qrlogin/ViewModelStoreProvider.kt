/*
 * Resolves a ViewModelStore lazily from whatever owner the producer returns.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The owner is produced on each call, and anything that is not a ViewModelStoreOwner
        // throws ClassCastException here.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
