/*
 * Updates the character counter for the court name on every text change. Each change finds
 * tv_characters_count inside the given view and fills the court_symbols_count format with the
 * current length. For example, "Court 1" gives 7, and null text gives 0.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.aldevia.main.R

class RenameCourtTextWatcher(private val v: View, private val fgmt: BroadcastSmartCourtsExpFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val tv = v.findViewById<TextView>(R.id.tv_characters_count)
        val text = fgmt.getString(R.string.court_symbols_count)
        tv.text = String.format(text, s?.length ?: 0)
    }
}
