/*
 * Shows the user's facilities for QR entrance, lets them filter the list, and sends them to QR
 * scanning or to a facility's courts screen. The view model pushes facilities through
 * facilitiesListLive and emits navigation events and errors, which this fragment turns into
 * navigation directions and dialogs. Clicks in both the main list and the search list go to
 * viewModel.onFacilityItemClick, so the view model decides what happens on selection. The main
 * list and back handling are set up in init. The search list and filter are built only when a list
 * of more than one facility first arrives.
 */
package com.aldevia.main.ui.qr.mobilelogin.coachEntrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.mauker.materialsearchview.MaterialSearchView
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.util.exhaustive
import com.aldevia.common.viewmodels.QrEntranceCoachViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentQrEntranceCoachBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.logging.Analytics

class QREntranceCoachFragment : MultiplatformToolbarFragment<QrEntranceCoachViewModel.NavigationEvents, QrEntranceCoachViewModel.Errors, QrEntranceCoachViewModel, FragmentQrEntranceCoachBinding>() {
    private lateinit var adapter: QrFacilityAdapter
    /**
     * Stays null until a list with more than one facility is observed, so query changes before
     * then are ignored through the safe calls.
     */
    private var searchAdapter: QrSearchFacilityAdapter? = null

    override val viewModel: QrEntranceCoachViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQrEntranceCoachBinding {
        return FragmentQrEntranceCoachBinding.inflate(inflater, container, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initAdapter()
        overrideBackPressed()
    }

    private fun overrideBackPressed() {
        activity?.apply {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back can arrive after the binding is released, and requireViewBinding would
                    // throw then.
                    if (viewBinding == null) return
                    if (requireViewBinding().searchView.isOpen) {
                        requireViewBinding().searchView.closeSearch()
                    } else {
                        // Disabling first stops this callback from catching later back presses
                        // while the pop runs.
                        isEnabled = false
                        findNavController().popBackStack()
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // A pending branchIOLink goes straight to scanning and skips connection validation; this
        // check runs on every resume.
        if (AldeViaUtils.branchIOLink != null)
            goToScanQr()
        else
            viewModel.validateConnection()
    }

    override fun setupLiveDataListeners() {
        viewModel.facilitiesListLive.observe(viewLifecycleOwner, { allFacilities ->
            updateDataList(allFacilities)
            // With one facility the search icon is hidden; with three it shows, and the search
            // list is built on this first emission.
            searchMenuItem?.isVisible = allFacilities.size > 1
            // The adapter null check makes the search setup run once. Later emissions refresh only
            // the main list, and the search adapter keeps the list it was built with.
            if (allFacilities.size > 1 && requireViewBinding().rvFacilitySearch.adapter == null) {
                initSearchAdapter(allFacilities)
                setupFilter()
            }
        })
    }

    private fun initSearchAdapter(allFacilities: List<FacilityQr>) {
        searchAdapter = QrSearchFacilityAdapter(allFacilities) { it: FacilityQr -> viewModel.onFacilityItemClick(it.id, it.facilitySportType.value) }
        requireViewBinding().rvFacilitySearch.adapter = searchAdapter
        requireViewBinding().rvFacilitySearch.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Covers a search opened before the data arrived, so the new search list is filtered by
        // the query already typed.
        if (requireViewBinding().searchView.isOpen) {
            searchAdapter?.searchWord = requireViewBinding().searchView.currentQuery
        }
    }

    var searchMenuItem: MenuItem? = null
    override fun initToolbar() {
        super.initToolbar()
        // Stays null if inflateMenu returns null, which is why the observer uses a safe call.
        searchMenuItem = inflateMenu(R.menu.toolbarmenu_search)?.findItem(R.id.menu_search)

        setToolbarMenuListener {
            when (it?.itemId) {
                R.id.menu_search -> requireViewBinding().searchView.openSearch()
            }
            // Returning true consumes every menu click, including items other than search.
            true
        }
    }

    private fun setupFilter() {
        requireViewBinding().rvFacilitySearch.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val searchView = requireViewBinding().searchView
        searchView.setHint(getString(R.string.search_facilities))
        searchView.apply {
            visibility = View.VISIBLE
            setCloseOnTintClick(true)


            setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
                // Submitting does nothing extra, because filtering already happens on each text
                // change.
                override fun onQueryTextSubmit(query: String): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Each keystroke replaces searchWord, which filters the search list live.
                    searchAdapter?.searchWord = newText
                    return true
                }
            })

            setSearchViewListener(object : MaterialSearchView.SearchViewListener {
                override fun onSearchViewOpened() {
                    Analytics.sendFBEvent("search_facilities")
                    // vFacilitySearch holds the results and is visible only while the search view
                    // is open.
                    requireViewBinding().vFacilitySearch.visibility = View.VISIBLE
                }

                override fun onSearchViewClosed() {
                    requireViewBinding().vFacilitySearch.visibility = View.GONE
                }
            })

            // hide the tint overlay and disable the voice search button
            findViewById<View>(R.id.transparent_view).visibility = View.GONE
            // The voice button is looked up in the whole activity, and it may be absent, hence the
            // safe call.
            activity?.findViewById<View>(R.id.action_voice)?.apply {
                isEnabled = false
                alpha = 0f
            }

        }
    }

    override fun onDestroy() {
        viewBinding?.apply {
            // Closes the search only while it is still attached, before the fragment's own
            // teardown runs.
            if (searchView.isAttachedToWindow)
                searchView.closeSearch()
        }
        super.onDestroy()
    }

    override fun setupClickListeners() = with(requireViewBinding()) {
        vScloginScan.root.setOnClickListener {
            viewModel.onScanQrClick()
        }
    }

    override fun handleError(error: QrEntranceCoachViewModel.Errors) {
        when (error) {
            is QrEntranceCoachViewModel.Errors.GenericError -> showDialogWithErrorMessage(error.message)
            is QrEntranceCoachViewModel.Errors.UndefinedError -> showErrorDialog()
            // IOError is dropped without a dialog; exhaustive makes a newly added error type a
            // compile error here.
            QrEntranceCoachViewModel.Errors.IOError -> Unit
        }.exhaustive
    }

    private fun showErrorDialog() {
        DialogManager.getInstance()
            .showQuickDialog(R.string.dialog_mess_response_error)
    }

    private fun showDialogWithErrorMessage(message: String?) {
        DialogManager.getInstance()
            .showQuickDialog(message ?: "Service error. Try again later.")
    }

    override fun handleNavigationEvent(navigationEvent: QrEntranceCoachViewModel.NavigationEvents) {
        // Both events leave this screen; OpenSmartCourtsEvent carries the facility id used as the
        // direction argument.
        when (navigationEvent) {
            QrEntranceCoachViewModel.NavigationEvents.OpenScanQrEvent -> {
                goToScanQr()
            }
            is QrEntranceCoachViewModel.NavigationEvents.OpenSmartCourtsEvent -> {
                goToSmartCourts(navigationEvent.facilityId)
            }
        }.exhaustive
    }

    private fun initAdapter() {
        adapter = QrFacilityAdapter { it: FacilityQr -> viewModel.onFacilityItemClick(it.id, it.facilitySportType.value) }
        requireViewBinding().rvFacilities.adapter = adapter
    }

    private fun updateDataList(facilitiesList: List<FacilityQr>) {
        adapter.setItems(facilitiesList)
    }

    override fun isBottomBarVisible(): Boolean {
        return true
    }

    private fun goToScanQr() {
        // Also reached from onResume when a branchIOLink is pending, not only from the scan
        // button.
        QREntranceCoachFragmentDirections.actionQREntranceCoachToQREntranceScan(false).go(this)
    }

    private fun goToSmartCourts(facilityId: Int) {
        QREntranceCoachFragmentDirections.qrEntranceCoachToSmartCourts(facilityId).go(this)
    }
}
