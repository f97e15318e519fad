/*
 * Shows a facility's courts as a selectable list for one selection mode, and passes the user's
 * choice to a shared view model. Each time the fragment resumes it asks the view model to load the
 * facility and mode from its navigation args. Observers then set the labels, the list items, the
 * preselected courts and the selection count. The adapter reports taps back as the full current
 * selection. The action button leaves the next step to the view model, which answers with a
 * navigation event: open the QR login settings, open the smart courts screen, or show a
 * stop-session confirmation whose OK calls back into the view model.
 */
package com.aldevia.main.ui.qr.mobilelogin.selectcourts

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.CourtSelectionMode.MyActiveSessions
import com.aldevia.common.entities.CourtSelectionMode.Occupied
import com.aldevia.common.entities.CourtSelectionMode.ReadyToStart
import com.aldevia.common.viewmodels.SelectCourtsViewModel
import com.aldevia.common.viewmodels.SelectCourtsViewModel.Errors
import com.aldevia.common.viewmodels.SelectCourtsViewModel.NavigationEvents
import com.aldevia.main.R
import com.aldevia.main.adapters.base.decor.BaseSpacesDecoration
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentSelectCourtsBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.roboto.fonto.FontoButton
import com.aldevia.roboto.fonto.FontoTextView

class SelectCourtsFragment :
    MultiplatformToolbarFragment<NavigationEvents, Errors, SelectCourtsViewModel, FragmentSelectCourtsBinding>() {
    /**
     * Supplies facilityId and selectionCourtMode, which are read again on every resume, not once.
     */
    private val arg by navArgs<SelectCourtsFragmentArgs>()

    /**
     * Stays null until initAdapter runs; the observers use safe calls, so updates that arrive
     * while it is null are skipped.
     */
    private var adapter: CourtSelectionAdapter? = null

    override val viewModel: SelectCourtsViewModel by viewModels(
        factoryProducer = { ViewModelInjection.getFactoryInstance(this) }
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSelectCourtsBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The button stays disabled until the selection-count observer reports at least one
        // selected court.
        requireViewBinding().btnAction.isEnabled = false
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in init means the data is fetched again whenever the fragment
        // returns to the foreground, for example after coming back from a screen it navigated to.
        viewModel.loadFacility(arg.facilityId, arg.selectionCourtMode)
    }

    override fun setupLiveDataListeners() {
        with(viewModel) {
            // The same mode sets both labels; for example, MyActiveSessions gives the end-selected
            // button text and the my-sessions title.
            selectionModeLive.observe(viewLifecycleOwner) { mode ->
                requireViewBinding().btnAction.text = when (mode) {
                    ReadyToStart -> getString(R.string.btn_start_selected)
                    MyActiveSessions -> getString(R.string.btn_end_selected)
                    Occupied -> getString(R.string.btn_join_selected)
                    else -> "Unsupported operation"
                }
                requireViewBinding().tvTitle.text = when (mode) {
                    ReadyToStart -> getString(R.string.select_courts_title_ready_to_start)
                    MyActiveSessions -> getString(R.string.select_courts_title_my_sessions)
                    Occupied -> getString(R.string.select_courts_title_occupied)
                    else -> "Unsupported operation"
                }
            }
            allCourtsLive.observe(viewLifecycleOwner) {
                adapter?.setItems(it)
            }
            // For 2 of 5 courts, the button is enabled and the toolbar shows the count string
            // formatted with 2 and allCourtsSize 5. For 0, the button is disabled and the plain
            // select-courts title returns.
            selectedCourtsCountLive.observe(viewLifecycleOwner) { selectedCourtsCount ->
                requireViewBinding().btnAction.isEnabled = selectedCourtsCount!! > 0
                val smartCourtCount = when {
                    selectedCourtsCount > 0 -> String.format(
                        getString(R.string.count_of_size_selected),
                        selectedCourtsCount,
                        viewModel.allCourtsSize
                    )
                    else -> getString(R.string.select_courts_fragment_title)
                }
                setToolbarTitle(
                    title = smartCourtCount
                )
            }
            // Passes the courts the view model marks as selected to the adapter, so they show as
            // already chosen.
            selectedSmartCourtsLive.observe(viewLifecycleOwner) {
                adapter?.addSelected(it)
            }
        }
    }

    override fun setupClickListeners() {
        requireViewBinding().btnAction.setOnClickListener {
            viewModel.onActionButtonClick()
        }
    }

    private fun initAdapter() {
        // The lambda reads the adapter field only when a tap fires, after the assignment, and
        // sends the adapter's whole selectedItems set rather than the single change.
        adapter = CourtSelectionAdapter {
            adapter?.let { viewModel.setSelectedCourts(it.selectedItems) }
        }
        requireViewBinding().rvSelectableList.adapter = adapter
        // Adds grid-aware spacing based on the indent_4 dimension between list cells.
        requireViewBinding().rvSelectableList.addItemDecoration(
            BaseSpacesDecoration(R.dimen.indent_4).matchToGrid()
        )
    }

    override fun handleError(error: Errors) {
        when (error) {
            Errors.IOError -> TODO()
            is Errors.GenericError -> TODO()
            Errors.UndefinedError -> TODO()
        }
    }

    /**
     * Each event carries its own arguments. The two screen events pass the facility, the selected
     * court ids and a settings or action type into the generated directions.
     */
    override fun handleNavigationEvent(navigationEvent: NavigationEvents) {
        when (navigationEvent) {
            is NavigationEvents.OpenQrLoginSettingsEvent -> navigationEvent.let {
                SelectCourtsFragmentDirections.selectCourtsToQrLoginSettings(
                    it.facilityId, it.smartCourtIds, it.settingsType
                ).go(this)
            }
            is NavigationEvents.OpenSmartCourtsEvent -> navigationEvent.let {
                SelectCourtsFragmentDirections.selectCourtsToSmartCourts(
                    it.facilityId, it.smartCourtIds, it.actionType
                ).go(this)
            }
            is NavigationEvents.ShowStopSessionsEvent -> {
                showStopSessionDialog(navigationEvent.courtsCount)
            }
        }
    }

    /**
     * Builds a custom confirmation dialog. The title is plural only when count is above 1, so both
     * 1 and 0 use the singular text. Cancel only dismisses, while OK notifies the view model and
     * then dismisses.
     */
    private fun showStopSessionDialog(count: Int) {
        val builder = AlertDialog.Builder(context)
        val customLayout: View = layoutInflater.inflate(R.layout.dialog_stop_session, null)
        builder.setView(customLayout)

        val dialog = builder.create()
        customLayout.findViewById<FontoTextView>(R.id.stopSessionTitle)
            .setText(
                if (count > 1) {
                    getString(R.string.stop_the_smartcourt_sessions)
                } else {
                    getString(R.string.stop_the_smartcourt_session)
                }
            )

        customLayout.findViewById<FontoButton>(R.id.btn_stop_cancel).setOnClickListener {
            dialog.dismiss()
        }
        customLayout.findViewById<FontoButton>(R.id.btn_stop_ok).setOnClickListener {
            viewModel.onStopSessionsConfirmed()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Keeps the bottom bar hidden while this screen is shown.
     */
    override fun isBottomBarVisible() = false

}
