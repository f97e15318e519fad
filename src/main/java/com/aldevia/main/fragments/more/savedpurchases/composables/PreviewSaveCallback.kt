package com.aldevia.main.fragments.more.savedpurchases.composables

import com.aldevia.common.entities.PurchaseMethodToSave

// Empty callback for previews
private object PreviewSaveCallback : (PurchaseMethodToSave) -> Unit {
    /**
     * Ignores the method so previews never trigger a save.
     */
    override fun invoke(it: PurchaseMethodToSave) {
        // Do nothing
    }
}
