/*
 * Plugs the scheduled-sessions view model and its layout binding into the shared toolbar fragment
 * base, which is typed on that view model's navigation-event and error types. The bottom bar is
 * hidden on this screen. The view model is created lazily through viewModels with the shared
 * injection factory, so it is scoped to this fragment.
 */
package com.aldevia.main.ui.qr.broadcastcenter.scheduled

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.BroadcastScheduledSessionsViewModel
import com.aldevia.main.databinding.FragmentBroadcastScheduledBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class BroadcastScheduledSessionsFragment :
    MultiplatformToolbarFragment<BroadcastScheduledSessionsViewModel.NavigationEvents, BroadcastScheduledSessionsViewModel.Errors, BroadcastScheduledSessionsViewModel, FragmentBroadcastScheduledBinding>() {

    override fun isBottomBarVisible(): Boolean = false

    override val viewModel: BroadcastScheduledSessionsViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBroadcastScheduledBinding {
        // Passing false for attachToParent leaves it to the fragment machinery to add the returned
        // root to the container.
        return FragmentBroadcastScheduledBinding.inflate(inflater, container, false)
    }

    override fun handleError(error: BroadcastScheduledSessionsViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun handleNavigationEvent(navigationEvent: BroadcastScheduledSessionsViewModel.NavigationEvents) {
        TODO("Not yet implemented")
    }
}
