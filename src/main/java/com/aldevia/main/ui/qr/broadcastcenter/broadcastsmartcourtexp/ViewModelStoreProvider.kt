/*
 * Resolves a ViewModelStore lazily: each invocation calls the owner producer again and returns
 * that owner's store.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
