/*
 * Displays a failure screen with the bottom bar hidden. It copies four strings from the navigation
 * arguments into the toolbar and text views once, during init. The view model belongs to this
 * fragment and is built by the factory that ViewModelInjection supplies.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.sessionfail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.BroadcastSessionStartsFailViewModel
import com.aldevia.main.databinding.FragmentBroadcastSessionStartsFailBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class BroadcastSessionStartsFailFragment : MultiplatformToolbarFragment<BroadcastSessionStartsFailViewModel.NavigationEvents, BroadcastSessionStartsFailViewModel.Errors, BroadcastSessionStartsFailViewModel, FragmentBroadcastSessionStartsFailBinding>() {

    /**
     * Passing this fragment as ownerProducer keeps the view model alive only as long as this
     * fragment, not its activity.
     */
    override val viewModel by viewModels<BroadcastSessionStartsFailViewModel>(
        ownerProducer = { this },
        factoryProducer = { ViewModelInjection.getFactoryInstance(this) }
    )

    /**
     * navArgs reads the fragment's arguments through fromBundle the first time it is used, so a
     * missing required key throws IllegalArgumentException inside init, not when the fragment is
     * created.
     */
    private val args by navArgs<BroadcastSessionStartsFailFragmentArgs>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBroadcastSessionStartsFailBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        requireViewBinding().toolbar.title = args.toolbarTitle
        // courtName is the only argument that may be null, and a TextView given null text shows it
        // as empty.
        requireViewBinding().tvSettingsCourtName.text = args.courtName
        requireViewBinding().tvErrorTitle.text = args.errorTitle
        requireViewBinding().tvErrorDescription.text = args.errorText
    }

    override fun handleError(error: BroadcastSessionStartsFailViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun handleNavigationEvent(navigationEvent: BroadcastSessionStartsFailViewModel.NavigationEvents) {
        TODO("Not yet implemented")
    }

    override fun isBottomBarVisible() = false
}
