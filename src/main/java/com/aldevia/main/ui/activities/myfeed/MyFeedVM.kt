/*
 * Declares a view model that adds nothing to BaseViewModel beyond its own type.
 */
package com.aldevia.main.ui.activities.myfeed

import com.aldevia.main.common.viewmodel.BaseViewModel

class MyFeedVM : BaseViewModel()
