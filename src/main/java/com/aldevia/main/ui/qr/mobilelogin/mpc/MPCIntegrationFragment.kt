/*
 * Shows one of six panels for connecting to MPC, sharing a clip, or both, and the success panel
 * that follows each. On resume, the interaction type and event id from the navigation arguments go
 * to the view model's doInit. The view model then emits navigation events, and each one is mapped
 * to exactly one visible panel. Buttons either call view model actions or leave the screen; the
 * "go to app" buttons open an external link first and then leave. Leaving clears the shared
 * AldeViaUtils.mpcOpenedFromPush flag, both when a button exits and in onDestroy.
 */
package com.aldevia.main.ui.qr.mobilelogin.mpc

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.viewmodels.MPCIntegrationViewModel
import com.aldevia.main.R
import com.aldevia.main.databinding.FragmentMpcIntegrationBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.DialogManager

class MPCIntegrationFragment :
    MultiplatformToolbarFragment<
        MPCIntegrationViewModel.NavigationEvents,
        MPCIntegrationViewModel.Errors,
        MPCIntegrationViewModel,
        FragmentMpcIntegrationBinding,
        >() {

    /**
     * Built through the injected factory and scoped to this fragment, so it outlives configuration
     * changes but not the fragment itself.
     */
    override val viewModel: MPCIntegrationViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }
    override fun isBottomBarVisible() = false

    /**
     * Supplies mpcInteractionType, eventId and a nullable clipURL, which are read in onResume and
     * in the click listeners.
     */
    private val arg: MPCIntegrationFragmentArgs by navArgs()

    companion object {
        private const val MPC_LINK = "https://link.myjourneypickleball.com/mR1Rw8KEIHb"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMpcIntegrationBinding =
        FragmentMpcIntegrationBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()

        // Only SHARE replaces the toolbar title; other interaction types keep whatever title the
        // layout sets.
        if (arg.mpcInteractionType == MPCInteractionType.SHARE) {
            requireViewBinding().toolbarTitle.text = getString(R.string.mpc_name)
        }

        // Runs on every resume, not only the first, so coming back from the external app calls
        // doInit again with the same arguments.
        viewModel.doInit(arg.mpcInteractionType, arg.eventId)
    }

    override fun handleNavigationEvent(navigationEvent: MPCIntegrationViewModel.NavigationEvents) {
        // Every branch hides the other five containers and shows one, so each panel is exclusive:
        // ShareClip, for example, leaves only clShare visible. A new panel must be hidden in every
        // branch, or two panels could be visible at once.
        when (navigationEvent) {
            MPCIntegrationViewModel.NavigationEvents.ConnectMPC -> {
                requireViewBinding().clShare.visibility = View.GONE
                requireViewBinding().clSharedSuccess.visibility = View.GONE
                requireViewBinding().clConnectSuccess.visibility = View.GONE
                requireViewBinding().clSuccessConnectAndShare.visibility = View.GONE
                requireViewBinding().clConnectAndShare.visibility = View.GONE
                requireViewBinding().clConnect.visibility = View.VISIBLE
            }

            MPCIntegrationViewModel.NavigationEvents.ShareClip -> {
                requireViewBinding().clConnect.visibility = View.GONE
                requireViewBinding().clSharedSuccess.visibility = View.GONE
                requireViewBinding().clConnectSuccess.visibility = View.GONE
                requireViewBinding().clSuccessConnectAndShare.visibility = View.GONE
                requireViewBinding().clConnectAndShare.visibility = View.GONE
                requireViewBinding().clShare.visibility = View.VISIBLE
            }

            MPCIntegrationViewModel.NavigationEvents.ConnectAndShare -> {
                requireViewBinding().clConnect.visibility = View.GONE
                requireViewBinding().clShare.visibility = View.GONE
                requireViewBinding().clSharedSuccess.visibility = View.GONE
                requireViewBinding().clConnectSuccess.visibility = View.GONE
                requireViewBinding().clSuccessConnectAndShare.visibility = View.GONE
                requireViewBinding().clConnectAndShare.visibility = View.VISIBLE
            }

            MPCIntegrationViewModel.NavigationEvents.ConnectingSucceed -> {
                requireViewBinding().clConnect.visibility = View.GONE
                requireViewBinding().clShare.visibility = View.GONE
                requireViewBinding().clSharedSuccess.visibility = View.GONE
                requireViewBinding().clSuccessConnectAndShare.visibility = View.GONE
                requireViewBinding().clConnectAndShare.visibility = View.GONE
                requireViewBinding().clConnectSuccess.visibility = View.VISIBLE
            }

            MPCIntegrationViewModel.NavigationEvents.SharingSucceed -> {
                requireViewBinding().clConnect.visibility = View.GONE
                requireViewBinding().clShare.visibility = View.GONE
                requireViewBinding().clConnectSuccess.visibility = View.GONE
                requireViewBinding().clSuccessConnectAndShare.visibility = View.GONE
                requireViewBinding().clConnectAndShare.visibility = View.GONE
                requireViewBinding().clSharedSuccess.visibility = View.VISIBLE
            }

            MPCIntegrationViewModel.NavigationEvents.ConnectingSharingSucceed -> {
                requireViewBinding().clConnect.visibility = View.GONE
                requireViewBinding().clShare.visibility = View.GONE
                requireViewBinding().clSharedSuccess.visibility = View.GONE
                requireViewBinding().clConnectSuccess.visibility = View.GONE
                requireViewBinding().clConnectAndShare.visibility = View.GONE
                requireViewBinding().clSuccessConnectAndShare.visibility = View.VISIBLE
            }
        }
    }

    override fun handleError(error: MPCIntegrationViewModel.Errors) {
        // The error value is ignored; any error shows the same generic response dialog.
        DialogManager.getInstance().showQuickDialog(R.string.dialog_mess_response_error)
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        requireViewBinding().btnApproveAndShare.setOnClickListener {
            // Passes clipURL even when it is null, leaving the view model to handle a missing
            // clip, unlike btnShareClip below.
            viewModel.connectAndShare(arg.clipURL)
        }

        requireViewBinding().btnApproveConnect.setOnClickListener {
            viewModel.connectMPC()
        }

        requireViewBinding().btnShareClip.setOnClickListener {
            // With no clipURL, tapping this button does nothing.
            arg.clipURL?.let {
                viewModel.shareClip(it)
            }
        }

        // All three "got it" buttons and all three "next time" buttons share one exit path,
        // whichever panel they sit on.
        requireViewBinding().btnGotItConnect.setOnClickListener {
            escapeMPCScreen()
        }

        requireViewBinding().btnGotItAfterSharing.setOnClickListener {
            escapeMPCScreen()
        }

        requireViewBinding().btnGotItConnectShare.setOnClickListener {
            escapeMPCScreen()
        }

        requireViewBinding().btnNextTimeConnect.setOnClickListener {
            escapeMPCScreen()
        }

        requireViewBinding().btnNextTimeConnectShare.setOnClickListener {
            escapeMPCScreen()
        }

        requireViewBinding().btnNextTimeSharing.setOnClickListener {
            escapeMPCScreen()
        }

        requireViewBinding().btnGoToMpcAppAfterConnectingSharing.setOnClickListener {
            openMPCApp()
        }

        requireViewBinding().btnGoToMpcAppAfterConnecting.setOnClickListener {
            openMPCApp()
        }

        requireViewBinding().btnGoToMpcAppAfterSharing.setOnClickListener {
            openMPCApp()
        }
    }

    /** Left by Back too, not only by its buttons: the splash opens home again (a push's MPC screen no longer stands in for it). */
    override fun onDestroy() {
        super.onDestroy()
        AldeViaUtils.mpcOpenedFromPush = false
    }

    /**
     * Clears the flag right after popping, without waiting for onDestroy, so code that reads the
     * flag during the pop already sees false.
     */
    private fun escapeMPCScreen() {
        findNavController().popBackStack()
        AldeViaUtils.mpcOpenedFromPush = false
    }

    private fun openMPCApp() {
        // Opens the constant link with ACTION_VIEW, leaving it to the system to pick the app or
        // browser that handles it.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(MPC_LINK)
            )
        )
        // Leaves the screen after launching, so returning to this app does not show the finished
        // panel again.
        escapeMPCScreen()
    }
}
