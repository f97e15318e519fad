/*
 * Supplies the navigation action from the home screen to the more screen, which carries no
 * arguments.
 */
package com.aldevia.main.ui.activities.myfeed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldevia.main.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun homeToMore(): NavDirections =
        ActionOnlyNavDirections(R.id.home_to_more)
  }
}
