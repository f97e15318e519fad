/*
 * Shows the user's third-party integrations in a list and turns the view model's navigation events
 * into screen changes or a confirmation dialog. On each resume it builds a fresh adapter for the
 * list and asks the view model to initialise, and lists from integrationsList then flow into that
 * adapter. Taps on a row go back to the view model through actionClicked, which answers with a
 * navigation event: either a connect screen or a disconnect dialog whose confirm button calls the
 * matching disconnect method.
 */
package com.aldevia.main.activities.profile

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegration
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationType
import com.aldevia.common.viewmodels.UserIntegrationsViewModel
import com.aldevia.main.R
import com.aldevia.main.activities.profile.adapters.UserIntegrationsAdapter
import com.aldevia.main.databinding.FragmentUserIntegrationsBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.roboto.fonto.FontoButton
import com.aldevia.roboto.fonto.FontoTextView

class UserIntegrationsFragment :
    MultiplatformToolbarFragment<
        UserIntegrationsViewModel.NavigationEvents,
        UserIntegrationsViewModel.Errors,
        UserIntegrationsViewModel,
        FragmentUserIntegrationsBinding
        >(),
    UserIntegrationsAdapter.ItemClickListener {
    // Created lazily through the injected factory and scoped to this fragment.
    override val viewModel: UserIntegrationsViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }
    // Stays null until the first onResume and is replaced with a new instance on every resume.
    private var adapter: UserIntegrationsAdapter? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentUserIntegrationsBinding = FragmentUserIntegrationsBinding.inflate(inflater, container, false)

    override fun handleError(error: UserIntegrationsViewModel.Errors) {
    }

    override fun handleNavigationEvent(navigationEvent: UserIntegrationsViewModel.NavigationEvents) {
        // Any event not matched below falls to the empty else branch and is dropped.
        when (navigationEvent) {
            is UserIntegrationsViewModel.NavigationEvents.OpenMPCConnectionScreen -> {
                // Opens the connect flow with a null clip URL and an eventId of -1L, both passed
                // as fixed values.
                findNavController().navigate(
                    UserIntegrationsFragmentDirections.actionUserIntegrationsToMpc(MPCInteractionType.CONNECT, null, -1L),
                )
            }

            is UserIntegrationsViewModel.NavigationEvents.OpenWTNConnectionScreen -> findNavController().navigate(
                UserIntegrationsFragmentDirections.actionUserIntegrationsToWtn(-1),
            )

            is UserIntegrationsViewModel.NavigationEvents.OpenDisconnectDialog -> showDisconnectDialog(navigationEvent.integration)

            else -> {} // Ignore
        }
    }

    override fun onResume() {
        super.onResume()

        // The adapter is attached before performInit so that lists posted by the view model have a
        // target. Because this runs on every resume, the RecyclerView gets a new, empty adapter
        // each time.
        initAdapter()
        viewModel.performInit()
    }

    override fun setupLiveDataListeners() {
        super.setupLiveDataListeners()

        // Tied to the view lifecycle; the ?. call drops any list delivered while adapter is still
        // null.
        viewModel.integrationsList.observe(viewLifecycleOwner) { list ->
            adapter?.setList(list)
        }
    }

    override fun isBottomBarVisible() = false

    override fun onActionClick(integration: UserThirdPartyIntegration) {
        viewModel.actionClicked(integration)
    }

    private fun initAdapter() {
        adapter = UserIntegrationsAdapter(this)

        requireViewBinding().rvIntegrationsList.adapter = adapter
        requireViewBinding().rvIntegrationsList.layoutManager = LinearLayoutManager(context)
    }

    // The view is inflated with no parent because the dialog owns it. The dialog is created before
    // the listeners are set so they can dismiss it. Types other than MPC and WTN get an empty
    // title and a confirm button that only dismisses.
    private fun showDisconnectDialog(integrationType: UserThirdPartyIntegrationType) {
        val dialogBuilder = AlertDialog.Builder(context)
        val integrationDialogView: View = layoutInflater.inflate(R.layout.dialog_integration_disconnect, null)
        dialogBuilder.setView(integrationDialogView)
        val dialog = dialogBuilder.create()

        integrationDialogView.findViewById<FontoTextView>(R.id.integrationDialogTitle).text = when (integrationType) {
            UserThirdPartyIntegrationType.MPC -> getString(R.string.are_you_sure_you_want_to_disconnect_from_my_pickleball_coach)
            UserThirdPartyIntegrationType.WTN -> getString(R.string.are_you_sure_you_want_to_disconnect_from_wtn)
            else -> ""
        }

        integrationDialogView.findViewById<FontoButton>(R.id.btn_cancel_mpc).setOnClickListener {
            dialog.dismiss()
        }

        integrationDialogView.findViewById<FontoButton>(R.id.btn_confirm_mpc).setOnClickListener {
            when (integrationType) {
                UserThirdPartyIntegrationType.MPC -> viewModel.performDisconnectMPC()
                UserThirdPartyIntegrationType.WTN -> viewModel.performDisconnectWTN()
                else -> {}
            }
            dialog.dismiss()
        }

        dialog.show()
    }
}
