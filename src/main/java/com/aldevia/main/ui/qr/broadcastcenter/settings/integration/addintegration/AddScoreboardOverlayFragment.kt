/*
 * Shows the form for adding or editing a scoreboard overlay link on a smart court, sending each
 * text edit, button tap and Save to AddScoreboardOverlayViewModel. The fragment renders the view
 * model's LiveData as labels, button states and field text, and turns the view model's navigation
 * events into a back step, a preview activity or the remove-confirmation screen. init loads the
 * court from the smartCourtId navigation argument and also checks for a confirmed removal coming
 * back from that confirmation screen.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.integration.addintegration

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.PluginType
import com.aldevia.common.viewmodels.AddScoreboardOverlayViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.NavigationParams
import com.aldevia.main.common.extention.getNavigationResult
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentAddScoreboardOverlayBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.ui.qr.broadcastcenter.settings.integration.previewintegration.IOnCourtPreviewActivity
import com.aldevia.main.ui.qr.broadcastcenter.settings.integration.previewintegration.WebViewFullScreenActivity
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.utils.OrientationHelper

class AddScoreboardOverlayFragment :
    MultiplatformToolbarFragment<
            AddScoreboardOverlayViewModel.NavigationEvents,
            AddScoreboardOverlayViewModel.Errors,
            AddScoreboardOverlayViewModel,
            FragmentAddScoreboardOverlayBinding>() {

    override val viewModel: AddScoreboardOverlayViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }

    private val args: AddScoreboardOverlayFragmentArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddScoreboardOverlayBinding = FragmentAddScoreboardOverlayBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // smartCourtId arrives as an Int that is -1 when the argument is absent, and it is widened
        // to Long for the view model.
        viewModel.initCourtIntegration(args.smartCourtId.toLong())

        // Reads the boolean result stored under the delete-confirmation key, treating a missing
        // result as false, so removal runs only after the confirmation screen has set it to true.
        val removeIntegrationConfirmed = getNavigationResult(NavigationParams.NAV_RESULT_DELETE_INTEGRATION_CONFIRMATION, false)?.value ?: false
        if (removeIntegrationConfirmed) {
            viewModel.removeIntegrationConfirmed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Orientation changes are unlocked first so the switch to portrait can happen, then locked
        // again so the screen stays in portrait.
        if (OSUtils.isLandscape()) {
            with(OrientationHelper.getInstance()) {
                this.unlockChanges()
                this.shrinkToPotraitMode()
                this.lockChanges()
            }
        }
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()
        viewModel.integrationPluginType.observe(viewLifecycleOwner) {
            // PluginType.IOnCourt gets the HTML-link hint and titles; every other plugin type gets
            // the overlay-link wording.
            when(it) {
                PluginType.IOnCourt -> {
                    requireViewBinding().etIntegrationLink.hint = getString(R.string.insert_scoreboard_html_link)
                    requireViewBinding().textView3.text = getString(R.string.scoreboard_html_link)
                    requireViewBinding().textView.text = getString(R.string.ioncourt_title)
                }
                else -> {
                    requireViewBinding().etIntegrationLink.hint = getString(R.string.insert_scoreboard_overlay_link)
                    requireViewBinding().textView3.text = getString(R.string.scoreboard_overlay_link)
                    requireViewBinding().textView.text = getString(R.string.scoreboard_overlay)
                }
            }
        }

        viewModel.isPreviewButtonEnabledLive.observe(viewLifecycleOwner) {
            requireViewBinding().vActionButtons.btnPreview.isEnabled = it
        }

        viewModel.integrationLinkLive.observe(viewLifecycleOwner) {
            // setText would fire the TextWatcher below, which writes the same text back to the
            // view model; skipping equal text breaks that loop and leaves the cursor where it is.
            if (requireViewBinding().etIntegrationLink.getTextAsString() != it) {
                requireViewBinding().etIntegrationLink.setText(it)
            }
        }

        viewModel.isEditIntegrationModeLive.observe(viewLifecycleOwner) {
            // Edit mode shows the Remove button and the integrations title; add mode hides the
            // button and uses the add-integration title.
            requireViewBinding().vActionButtons.btnRemove.visibility = if (it) View.VISIBLE else View.GONE
            requireViewBinding().toolbar.title = if (it) getString(R.string.integrations_title) else getString(R.string.add_integration_title)
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        requireViewBinding().vActionButtons.btnPreview.setOnClickListener {
            viewModel.onPreviewButtonClick()
        }

        requireViewBinding().vActionButtons.btnRemove.setOnClickListener {
            viewModel.onRemoveButtonClick()
        }

        requireViewBinding().etIntegrationLink.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each change pushes the whole current text to the view model, which keeps
                // integrationLinkLive and the preview button state current.
                viewModel.setIntegrationLink(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    override fun initToolbar() {
        inflateMenu(R.menu.toolbarmenu_save)

        // Save returns true to consume the click; any other item returns false so it is not
        // treated as handled.
        setToolbarMenuListener { item: MenuItem ->
            when (item.itemId) {
                R.id.save -> {
                    viewModel.onSaveClick()
                    true
                }
                else -> false
            }
        }

        super.initToolbar()
    }

    override fun handleError(error: AddScoreboardOverlayViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun handleNavigationEvent(navigationEvent: AddScoreboardOverlayViewModel.NavigationEvents) {
        when (navigationEvent) {
            is AddScoreboardOverlayViewModel.NavigationEvents.OpenPreviousScreenEvent -> {
                findNavController().popBackStack()
            }

            is AddScoreboardOverlayViewModel.NavigationEvents.OpenPreviewOverlayEvent -> {
                // Both preview screens receive the link under the same extra key; the event type
                // alone decides which activity opens.
                val intent = Intent(activity,WebViewFullScreenActivity::class.java)
                intent.putExtra("SCOREBOARD_LINK_TO_PREVIEW", navigationEvent.link)
                startActivity(intent)
            }

            is AddScoreboardOverlayViewModel.NavigationEvents.OpenIOnCourtPreview -> {
                val intent = Intent(activity, IOnCourtPreviewActivity::class.java)
                intent.putExtra("SCOREBOARD_LINK_TO_PREVIEW", navigationEvent.link)
                startActivity(intent)
            }

            is AddScoreboardOverlayViewModel.NavigationEvents.OpenConfirmToRemoveScreenEvent -> {
                // Opens the remove-confirmation screen; its answer is read back in init when this
                // fragment is shown again.
                AddScoreboardOverlayFragmentDirections.addScoreboardOverlayToRemoveScoreboardOverlay().go(this)
            }
        }
    }

    override fun isBottomBarVisible(): Boolean = false
}
