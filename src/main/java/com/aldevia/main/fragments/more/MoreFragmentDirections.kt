/*
 * Navigation actions out of the more screen: each companion function wraps one action id in
 * ActionOnlyNavDirections, which carries no arguments. The private constructor leaves the
 * companion functions as the only entry points.
 */
package com.aldevia.main.fragments.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.main.R

class MoreFragmentDirections private constructor() {
    companion object {
        fun moreFragmentToClubManagerProfile(): NavDirections =
                ActionOnlyNavDirections(R.id.moreFragment_to_clubManagerProfile)

        fun moreFragmentToUserIntegrations(): NavDirections =
            ActionOnlyNavDirections(R.id.moreFragment_to_userIntegrations)

        fun moreFragmentToSavedPurchases(): NavDirections =
            ActionOnlyNavDirections(R.id.moreFragment_to_savedPurchases)
    }
}
