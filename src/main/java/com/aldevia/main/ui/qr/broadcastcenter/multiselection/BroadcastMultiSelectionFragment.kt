/*
 * Shows the courts as a selectable grid and lets the user start or stop broadcasts on several
 * courts at once. The view model's LiveData feeds the adapter's items and selection, the
 * select-all checkbox and the enabled state of the action buttons. Selection changes go from the
 * adapter back to the view model. Button and checkbox clicks are forwarded to the view model
 * unchanged. The view model replies with navigation events: open the settings flow, go back, or
 * show a stop confirmation whose OK button calls onStopSessionsConfirmed.
 */
package com.aldevia.main.ui.qr.broadcastcenter.multiselection

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.BroadcastMultiSelectionViewModel
import com.aldevia.main.R
import com.aldevia.main.adapters.base.decor.GridSpacingItemDecoration
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentBroadcastMultiSelectionBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.OSUtils
import com.aldevia.roboto.fonto.FontoButton
import com.aldevia.roboto.fonto.FontoTextView

class BroadcastMultiSelectionFragment :
    MultiplatformToolbarFragment<
            BroadcastMultiSelectionViewModel.NavigationEvents,
            BroadcastMultiSelectionViewModel.Errors,
            BroadcastMultiSelectionViewModel,
            FragmentBroadcastMultiSelectionBinding,
            >() {

    /**
     * The view model comes from the shared injection factory and is scoped to this fragment
     * through viewModels.
     */
    override val viewModel: BroadcastMultiSelectionViewModel by viewModels {
        ViewModelInjection.getFactoryInstance(this)
    }

    /**
     * Created in initAdapter; every use goes through a safe call, so updates arriving while it is
     * null are dropped.
     */
    private var adapter: BroadcastCourtSelectionAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBroadcastMultiSelectionBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, not only on first creation.
        viewModel.validateConnection()
    }

    override fun setupLiveDataListeners() {
        viewModel.allCourtActivityStatusLive.observe(viewLifecycleOwner){
            adapter?.setItems(it)
        }

        viewModel.selectedCourtsActivityStatusLive.observe(viewLifecycleOwner){
            // An empty selection clears all marks in the adapter; any other list is passed to
            // addSelected.
            if(it.isEmpty()) adapter?.clearSelected()
            else adapter?.addSelected(it)
        }

        // One flag drives both Start and Stop, so they are always enabled or disabled together.
        viewModel.actionButtonsEnablingLive.observe(viewLifecycleOwner){
            requireViewBinding().btnActionStart.isEnabled = it
            requireViewBinding().btnActionStop.isEnabled = it
        }
        viewModel.isSelectedAllLive.observe(viewLifecycleOwner){
            requireViewBinding().cbSelectAll.isChecked = it
        }

    }

    override fun setupClickListeners() {
        requireViewBinding().btnActionStart.setOnClickListener {
            viewModel.onStartButtonClick()
        }

        requireViewBinding().btnActionStop.setOnClickListener {
            viewModel.onButtonStopClick()
        }
        // Only the click is reported; the checked state shown is the one pushed back through
        // isSelectedAllLive, so the view model decides the final value.
        requireViewBinding().cbSelectAll.setOnClickListener {
            viewModel.selectAllClick()
        }
    }

    private fun initAdapter() {
        // The lambda cannot refer to the adapter it is building, so it reads the field, which is
        // set once the constructor returns, and sends the adapter's full current selection each
        // time the callback fires.
        adapter = BroadcastCourtSelectionAdapter {
            adapter?.apply {
                viewModel.setSelectedCourts(selectedItems)
            }
        }.also {
            requireViewBinding().rvSelectableList.adapter = it
            // Spacing is set for 2 spans, with 16 dp converted to pixels.
            requireViewBinding().rvSelectableList.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    OSUtils.dpToPx(16f).toInt(),
                    false
                )
            )
        }
    }

    override fun isBottomBarVisible() = false
    override fun handleError(error: BroadcastMultiSelectionViewModel.Errors) {
        TODO("Not yet implemented")
    }

    override fun handleNavigationEvent(navigationEvent: BroadcastMultiSelectionViewModel.NavigationEvents) {
        when (navigationEvent) {
            is BroadcastMultiSelectionViewModel.NavigationEvents.OpenSettingsScreenEvent -> {
                // The settings type, input screen and court ids from the event become the
                // destination's arguments.
                BroadcastMultiSelectionFragmentDirections.actionBroadcastMultiSelectionToBroadcastSettingsStep1(
                    settingsType = navigationEvent.settingsType,
                    inputScreen = navigationEvent.inputScreen,
                    smartCourtIds = navigationEvent.smartCourtIds
                ).go(this)
            }
            is BroadcastMultiSelectionViewModel.NavigationEvents.OpenPreviousScreenEvent -> {
                findNavController().popBackStack()
            }
            is BroadcastMultiSelectionViewModel.NavigationEvents.ShowStopSessionsDialog -> {
                showStopSessionDialog(
                    navigationEvent.count,
                    navigationEvent.hasChildren
                )
            }
        }
    }

    /**
     * With count 1 (or 0) the title is singular; with 3 it is plural. Cancel only closes the
     * dialog, while OK reports the confirmation before closing.
     */
    private fun showStopSessionDialog(count: Int, hasChildren: Boolean) {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        // Inflated without a parent because the dialog supplies the container once setView is
        // applied.
        val dialogView = inflater.inflate(R.layout.dialog_stop_session, null)
        val title = dialogView.findViewById<FontoTextView>(R.id.stopSessionTitle)
        title.text = if (count > 1) getString(R.string.stop_the_smartcourt_sessions)
            else getString(R.string.stop_the_smartcourt_session)
        dialogBuilder.setView(dialogView)
        val children = dialogView.findViewById<View>(R.id.stopChildren)
        children.visibility = if (hasChildren) View.VISIBLE else View.GONE
        // The dialog is created before the button listeners so that both listeners can capture it
        // and dismiss it.
        val dialog = dialogBuilder.create()
        dialogView.findViewById<FontoButton>(R.id.btn_stop_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<FontoButton>(R.id.btn_stop_ok).setOnClickListener {
            viewModel.onStopSessionsConfirmed()
            dialog.dismiss()
        }
        dialog.show()
    }
}
