/*
 * Shows a short toast after a bookmark request succeeds.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import android.widget.Toast
import com.aldevia.main.web.RequestListener

class BookmarkCreatedListener(private val fragment: QrLoginFragment) : RequestListener<Any>() {

    override fun onSuccess(response: Any?) {
        super.onSuccess(response)
        // A fragment that is not attached has no context, so no toast is shown.
        val context = fragment.context ?: return
        Toast.makeText(context, "Bookmark created", Toast.LENGTH_SHORT).show()
    }
}
