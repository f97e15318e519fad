package com.aldevia.main.views.dialogs.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.aldevia.main.R

/**
 * Kotlin base for dialogs that cover the whole screen.
 */
open class FullScreenDialogK : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }
}
