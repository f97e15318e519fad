package com.aldevia.main.testing

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner

// Stands in for the phone's spinner selection: Robolectric's spinner reports every setSelection to its listener, even of a
// row its adapter has not got (setSelection(0) on an empty spinner); a phone's spinner selects no such row.
@Implements(AbsSpinner::class)
class ShadowPhoneSpinner : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) {
        if (position in 0 until (spinner.adapter?.count ?: 0)) super.setSelection(position)
    }
}
