package com.aldevia.main.testing

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

// Stands in for the phone's spinner selection: Robolectric's spinner reports every setSelection to its listener, even of a
// row its adapter has not got (setSelection(0) on an empty spinner); a phone's spinner selects no such row. A row it has
// got is selected (the spinner's own setSelection), so the spinner shows it, as a phone's does.
@Implements(AbsSpinner::class)
class ShadowPhoneSpinner : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) {
        if (position !in 0 until (spinner.adapter?.count ?: 0)) return
        reflector(Selecting::class.java, spinner).setSelection(position)
        super.setSelection(position)
    }

    @ForType(AbsSpinner::class)
    private interface Selecting {
        @Direct
        fun setSelection(position: Int)
    }
}
