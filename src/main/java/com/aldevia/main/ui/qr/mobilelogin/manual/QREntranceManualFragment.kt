/*
 * Lets the user type a court code by hand and hands it to QrEntranceManualViewModel, which decides
 * whether to connect, navigate or report an error. Typed text passes through a
 * SmartCourtCodeWatcher whose callbacks either store the finished code in the view model or
 * disable the connect button. The view model's validity LiveData then turns that button on or off.
 * Connect and scan clicks go to the view model, and its navigation events and errors come back
 * through handleNavigationEvent and handleError, which open other screens, a browser or a dialog.
 */
package com.aldevia.main.ui.qr.mobilelogin.manual

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.util.exhaustive
import com.aldevia.common.viewmodels.QrEntranceManualViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.go
import com.aldevia.main.databinding.FragmentQrEntranceManualBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.utils.textwatcher.CodeConditionWatcher
import com.aldevia.main.utils.textwatcher.SmartCourtCodeWatcher
import com.aldevia.roboto.fonto.FontoEditText
import timber.log.Timber

class QREntranceManualFragment :
    MultiplatformToolbarFragment<QrEntranceManualViewModel.NavigationEvents, QrEntranceManualViewModel.Errors, QrEntranceManualViewModel, FragmentQrEntranceManualBinding>() {

    /**
     * The factory from ViewModelInjection supplies the view model, and viewModels scopes it to
     * this fragment.
     */
    override val viewModel: QrEntranceManualViewModel by viewModels {
        ViewModelInjection.getFactoryInstance(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentQrEntranceManualBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        prepareManualView()
    }

    override fun setupClickListeners() {
        requireViewBinding().btnScloginConnect.setOnClickListener {
            viewModel.onConnectClick()
        }
        requireViewBinding().vScloginScan.root.setOnClickListener {
            viewModel.onScanQrClick()
        }
    }

    override fun setupLiveDataListeners() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // observers do not pile up when the view is recreated.
        viewModel.smartCourtCodeValidLive.observe(viewLifecycleOwner) {
            // The button follows the view model's flag directly: a valid code enables it and an
            // invalid one disables it.
            enableConnectBtn(it)
            // Hide the keyboard once a full-length code has been entered
            if (viewModel.getManualCodeLength() == 12) {
                OSUtils.hideSoftKeyboard(context as Activity?)
            }
        }
    }

    override fun handleError(error: QrEntranceManualViewModel.Errors) {
        when (error) {
            // IOError is swallowed here, so no dialog is shown for it.
            QrEntranceManualViewModel.Errors.IOError -> {
            }
            is QrEntranceManualViewModel.Errors.GenericError,
            QrEntranceManualViewModel.Errors.UndefinedError -> {
                DialogManager.getInstance().showQuickDialog(getString(R.string.sclogin_connecting_failed))
            }
            // Wrong credentials get their own message, distinct from the one shared by generic and
            // undefined failures.
            QrEntranceManualViewModel.Errors.WrongCredentials -> {
                DialogManager.getInstance()
                    .showQuickDialog(getString(R.string.sclogin_connecting_failed_qr))
            }
        }.exhaustive
    }

    override fun handleNavigationEvent(navigationEvent: QrEntranceManualViewModel.NavigationEvents) {
        when (navigationEvent) {
            is QrEntranceManualViewModel.NavigationEvents.OpenSmartCourtEvent -> {
                // Only facilityId is passed, so smartCourtsId stays null and courtAction keeps its
                // StartSession default.
                QREntranceManualFragmentDirections.qrEntranceManualToSmartCourts(
                    facilityId = navigationEvent.facilityId
                ).go(this)
            }
            is QrEntranceManualViewModel.NavigationEvents.OpenWtnIntegrationScreen -> {
                val idOfFacility = navigationEvent.facilityId
                findNavController()
                    .navigate(
                        QREntranceManualFragmentDirections.qrEntranceManualToWtn(idOfFacility)
                    )
            }
            // checkToCoach is forced to false, while checkToClubManager keeps its default of true.
            QrEntranceManualViewModel.NavigationEvents.OpenScanQrEvent ->
                QREntranceManualFragmentDirections.actionQREntranceManualToQREntranceScan(
                    checkToCoach = false
                ).go(this)
            is QrEntranceManualViewModel.NavigationEvents.OpenVodWebPage -> {
                goToWebVodPage(navigationEvent.aldeViaHomeUrl)
            }
        }.exhaustive
    }

    private fun goToWebVodPage(aldeViaHomeUrl: String) {
        Timber.d("vod web page opening goToWebVodPage")
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("googlechrome://navigate?url=$aldeViaHomeUrl")
            ).apply {
                // NEW_TASK starts the browser in its own task rather than on top of this one.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Chrome browser presumably not installed so allow user to choose instead
            requireContext().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(aldeViaHomeUrl)
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
        }
    }

    /**
     * Shows the keyboard on etQr and attaches a watcher configured with a required overall length
     * of 11. The watcher's callbacks report either a finished code or a failed condition.
     */
    private fun prepareManualView() {
        OSUtils.showSoftKeyboard(requireViewBinding().etQr, activity)
        val codeWatcher = object : CodeConditionWatcher {
            override fun getRequiredOverallLength(): Int = 11
            override fun getControlField(): FontoEditText = requireViewBinding().etQr

            override fun onConditionReached(result: String) {
                // Stores the finished code in the view model and hides the cursor in the field.
                viewModel.setManualCode(result)
                requireViewBinding().etQr.isCursorVisible = false
            }

            override fun onConditionFailed() {
                // A failed condition only disables the button. The code already stored in the view
                // model is not cleared here.
                enableConnectBtn(false)
            }
        }

        requireViewBinding().etQr.addTextChangedListener(SmartCourtCodeWatcher(codeWatcher))
    }

    /**
     * Shared by the LiveData observer and the watcher's failure callback, so the button's state
     * comes from whichever of them fired last.
     */
    fun enableConnectBtn(isEnable: Boolean) {
        requireViewBinding().btnScloginConnect.isEnabled = isEnable
    }

    /**
     * Tells the toolbar base class to keep the bottom bar shown on this screen.
     */
    override fun isBottomBarVisible(): Boolean {
        return true
    }
}
