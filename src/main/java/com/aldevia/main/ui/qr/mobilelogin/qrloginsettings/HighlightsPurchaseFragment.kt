/*
 * Runs the highlights purchase screen, taking the facility and smart-court ids from its navigation
 * arguments. init asks the view model to connect to the purchase hub, and every onResume reloads
 * the facility data. The view model then sends navigation events that either return to the smart
 * courts screen or switch between the pending, success and failure panels while payment happens in
 * an external browser. Errors it reports can raise a court-offline dialog. System back leaves the
 * screen only while paymentSuccessful is false.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrloginsettings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.HighlightsPurchaseViewModel
import com.aldevia.main.R
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.databinding.FragmentHighlightsPurchaseBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.views.dialogs.base.InteractiveDialog
import java.util.Locale

class HighlightsPurchaseFragment : MultiplatformToolbarFragment<HighlightsPurchaseViewModel.NavigationEvents, HighlightsPurchaseViewModel.Errors, HighlightsPurchaseViewModel, FragmentHighlightsPurchaseBinding>() {


    private val arg: HighlightsPurchaseFragmentArgs by navArgs()
    override val viewModel: HighlightsPurchaseViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }

    /**
     * Lets onResume tell the first load apart from later returns, such as coming back from the
     * browser.
     */
    private var firstLaunch = true
    private var paymentSuccessful = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHighlightsPurchaseBinding {
        return FragmentHighlightsPurchaseBinding.inflate(inflater, container, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        viewModel.connectToPurchaseHub()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Because it
        // is enabled, it takes every back press: when paymentSuccessful is true, the press is
        // consumed and the screen stays.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!paymentSuccessful)
                    findNavController().popBackStack()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // The third argument is false on the first resume and true on every later one. For
        // example, the initial load passes false and a return from the payment page passes true.
        viewModel.loadFacilityData(arg.facilityId, arg.smartCourtId, !firstLaunch)
        firstLaunch = false
    }

    override fun handleError(error: HighlightsPurchaseViewModel.Errors) {
        when (error) {
            is HighlightsPurchaseViewModel.Errors.WarningOfStartCourtOffline -> {
                // Shows a dialog with no title and a message into which the sport's court
                // terminology is formatted. Both listeners do nothing, and the dialog is marked
                // non-cancelable.
                DialogManager.getInstance().getQuickDialog(
                    null,
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.court_offline_cant_start),
                        getString(SportType.getSport(error.sportType.value).courtTerminology)
                    ),
                    object : InteractiveDialog.OnActionListener {
                        override fun onPositive() {}
                        override fun onNegative() {}
                    }
                ).apply {
                    isCancelable = false
                }.show(childFragmentManager)
            }
            else -> {}
        }.let { }
    }

    override fun handleNavigationEvent(navigationEvent: HighlightsPurchaseViewModel.NavigationEvents) {
        when (navigationEvent) {
            is HighlightsPurchaseViewModel.NavigationEvents.OpenSmartCourtsEvent -> findNavController().popBackStack(
                R.id.smartCourtsFragment, false
            )
            is HighlightsPurchaseViewModel.NavigationEvents.OpenWebToPay -> {
                // The full address is the ServerSetting base joined directly to the relative path
                // carried by the event.
                val fullUrl = "${com.aldevia.main.consts.ServerSetting.base("https://web.courtvideo.example/")}${navigationEvent.url}"
                // Only the pending panel is left visible before the browser opens, so the user
                // sees it on return until a success or failure event arrives.
                requireViewBinding().clPurchaseFailed.visibility = View.GONE
                requireViewBinding().clPurchaseSuccess.visibility = View.GONE
                requireViewBinding().clPending.visibility = View.VISIBLE
                openWeb(fullUrl)
            }
            HighlightsPurchaseViewModel.NavigationEvents.ShowSuccessfulWebPayment -> {
                requireViewBinding().clPending.visibility = View.GONE
                requireViewBinding().clPurchaseFailed.visibility = View.GONE
                // The three panels are toggled so exactly one is visible, whichever result event
                // arrives.
                requireViewBinding().clPurchaseSuccess.visibility = View.VISIBLE

            }
            HighlightsPurchaseViewModel.NavigationEvents.ShowUnsuccessfulWebPayment -> {
                requireViewBinding().clPending.visibility = View.GONE
                requireViewBinding().clPurchaseSuccess.visibility = View.GONE
                requireViewBinding().clPurchaseFailed.visibility = View.VISIBLE
            }
            else -> {}
        }.let { }
    }

    override fun isBottomBarVisible() = false

    override fun setupClickListeners() {
        super.setupClickListeners()
        requireViewBinding().btnHighlightStartSession.setOnClickListener { viewModel.onStartSessionClick() }
        // The toolbar's navigation icon jumps straight to smart courts, unlike system back, which
        // pops one entry and is guarded by paymentSuccessful.
        requireViewBinding().toolbar.setNavigationOnClickListener { findNavController().popBackStack(R.id.smartCourtsFragment, false) }
    }

    private fun openWeb(url: String) {
        try {
            // A custom-scheme URI is tried first. If no activity handles it, startActivity throws
            // ActivityNotFoundException and the catch opens the plain URL with a generic VIEW
            // intent.
            val uri = Uri.parse("googlechrome://navigate?url=$url")
            val i = Intent(Intent.ACTION_VIEW, uri)
            // The viewer is started in a new task instead of inside this app's task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            // Chrome is not installed
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
        }
    }
}
