/*
 * Asks the user to confirm removing a scoreboard integration. On init it asks the view model for
 * the plugin type, and the observer picks the texts: IOnCourt gets its own title and description,
 * while any other value gets the scoreboard overlay ones. A confirm click goes to the view model.
 * When it emits the confirmed event, the fragment stores a true result under the
 * delete-confirmation key and pops back to the previous screen, which can then act on it. Every
 * error shows the same generic response error dialog.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.integration.removeintegration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.PluginType
import com.aldevia.common.viewmodels.RemoveScoreboardOverlayViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.NavigationParams
import com.aldevia.main.common.extention.setNavigationResult
import com.aldevia.main.databinding.FragmentRemoveScoreboardOverlayBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DialogManager

class RemoveScoreboardOverlayFragment : MultiplatformToolbarFragment<RemoveScoreboardOverlayViewModel.NavigationEvents, RemoveScoreboardOverlayViewModel.Errors, RemoveScoreboardOverlayViewModel, FragmentRemoveScoreboardOverlayBinding>() {


    /**
     * Scoped to this fragment's own ViewModelStore and built by the injection factory, so it is
     * not shared with other fragments.
     */
    override val viewModel: RemoveScoreboardOverlayViewModel by createViewModelLazy(
        RemoveScoreboardOverlayViewModel::class,
        { this.viewModelStore },
        factoryProducer = { ViewModelInjection.getFactoryInstance(this) }
    )

    override fun isBottomBarVisible(): Boolean = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentRemoveScoreboardOverlayBinding =
        FragmentRemoveScoreboardOverlayBinding.inflate(inflater, container, false)


    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The result arrives through pluginType, which the observer set up in
        // setupLiveDataListeners reads.
        viewModel.loadScoreboardPluginType()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        requireViewBinding().btnConfirm.setOnClickListener {
            viewModel.onConfirmToRemoveIntegrationClick()
        }
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        viewModel.pluginType.observe(viewLifecycleOwner) { type ->
            when (type) {
                PluginType.IOnCourt -> {
                    requireViewBinding().tvErrorDescription.text = getString(R.string.are_you_sure_you_want_to_remove_the_ioncourt)
                    requireViewBinding().textView.text = getString(R.string.ioncourt_title)
                }
                else -> {
                    requireViewBinding().tvErrorDescription.text = getString(R.string.are_you_sure_you_want_to_remove_the_scoreboard_overlay)
                    requireViewBinding().textView.text = getString(R.string.scoreboard_overlay)
                }
            }
        }
    }

    override fun handleError(error: RemoveScoreboardOverlayViewModel.Errors) {
        // The error value is ignored, so every error shows the same message.
        DialogManager.getInstance().showQuickDialog(R.string.dialog_mess_response_error)
    }

    override fun handleNavigationEvent(navigationEvent: RemoveScoreboardOverlayViewModel.NavigationEvents) {
        // Any other navigation event is ignored.
        if (navigationEvent == RemoveScoreboardOverlayViewModel.NavigationEvents.RemoveIntegrationConfirmedEvent) {
            // The result is stored before popping, so the previous destination can read it once it
            // resumes.
            setNavigationResult(NavigationParams.NAV_RESULT_DELETE_INTEGRATION_CONFIRMATION, true)
            findNavController().popBackStack()
        }
    }
}
