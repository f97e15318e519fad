/*
 * Builds the navigation action from the highlights intro screen to the purchase screen. It pairs
 * the action's resource id with a Bundle that holds both ids under the same keys that
 * HighlightsIntroFragmentArgs reads back.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrloginsettings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.aldevia.main.R

/**
 * The private constructor leaves the companion factory as the only way to obtain an action.
 */
class HighlightsIntroFragmentDirections private constructor() {
    companion object {
        fun highlightsIntroToHighlightsPurchase(
            facilityId: Int,
            smartCourtId: Int
        ): NavDirections = HighlightsIntroToHighlightsPurchase(
            facilityId,
            smartCourtId
        )
    }

    private data class HighlightsIntroToHighlightsPurchase(
        val facilityId: Int,
        val smartCourtId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.highlightsIntro_to_highlightsPurchase
        override val arguments: Bundle
            get() {
                // The getter builds a fresh Bundle on each access, so callers never share one
                // instance.
                val result = Bundle()
                result.putInt("facilityId", this.facilityId)
                result.putInt("smartCourtId", this.smartCourtId)
                return result
            }
    }
}
