/*
 * Screen view model with no behaviour of its own beyond what BaseViewModel supplies.
 */
package com.aldevia.main.ui.live.livefacilities

import com.aldevia.main.common.viewmodel.BaseViewModel

class LiveFacilitiesVM : BaseViewModel()
