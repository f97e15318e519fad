/*
 * Runs the player-identity screen, which holds a list of avatar rows and a confirm button, on top
 * of PlayerIdentityViewModel. init builds the adapter, attaches it to the RecyclerView and wires
 * the button. Row taps and button taps go to the view model. The view model's live data feeds the
 * avatar list into the adapter and turns the button on or off. Its GoToSessionScreen event moves
 * to the highlights session screen.
 */
package com.aldevia.main.ui.highlights.playeridentity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.PlayerIdentityViewModel
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentPlayerIdentityBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class PlayerIdentityFragment : MultiplatformToolbarFragment<
        PlayerIdentityViewModel.NavigationEvents,
        PlayerIdentityViewModel.Errors,
        PlayerIdentityViewModel,
        FragmentPlayerIdentityBinding>() {
    override val viewModel: PlayerIdentityViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }

    /**
     * Assigned in initAdapter. Reading it before then throws UninitializedPropertyAccessException,
     * for example from the observer that calls setItems.
     */
    private lateinit var adapter: PlayerIdentityAdapter

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayerIdentityBinding {
        return FragmentPlayerIdentityBinding.inflate(inflater, container, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        initAdapter()
        requireViewBinding().btnConfirm.setOnClickListener { viewModel.confirmButtonClick() }
    }

    private fun initAdapter() {
        adapter = PlayerIdentityAdapter { item ->
            viewModel.onAvatarItemsClick(item)
        }

        requireViewBinding().rvPlayerPhotoList.run {
            // Inside run, a bare adapter means the RecyclerView's own property. The qualified this
            // reads the fragment's field instead.
            adapter = this@PlayerIdentityFragment.adapter
        }
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        viewModel.identityAvatarsLive.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.isConfirmAvailableLive.observe { isEnabled ->
            requireViewBinding().btnConfirm.isEnabled = isEnabled
        }
    }

    override fun handleNavigationEvent(navigationEvent: PlayerIdentityViewModel.NavigationEvents) {
        when (navigationEvent) {
            PlayerIdentityViewModel.NavigationEvents.GoToSessionScreen ->
                PlayerIdentityFragmentDirections.playerIdentityToHighlightsSession().go(this)
        }
    }

    override fun handleError(error: PlayerIdentityViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun isBottomBarVisible(): Boolean = false

}
