/*
 * Runs a continuous QR scanner that pauses on each decoded code, beeps and vibrates, and passes
 * the text to the view model to load facility info. The view model replies with navigation events
 * or errors, which this fragment turns into screen transitions, dialogs or a resumed scanner. The
 * fields qrFailedShown and branchIOOpened are shared by onResume, handleError and the failure
 * dialog, and decide whether scanning restarts and whether the facilities button is clicked
 * automatically. Notification permission is requested when the view is created, and its result can
 * then chain a camera permission request, whose outcome is recorded in isCameraPermissionGranted.
 */
package com.aldevia.main.ui.qr.scanQr

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.util.exhaustive
import com.aldevia.common.viewmodels.QrEntranceScanViewModel
import com.aldevia.main.R
import com.aldevia.main.common.extention.NavigationParams
import com.aldevia.main.common.extention.getNavigationResult
import com.aldevia.main.common.extention.go
import com.aldevia.main.common.extention.requestCameraPermission
import com.aldevia.main.common.extention.requestNotificationPermission
import com.aldevia.main.data.repository.permissions.PermissionsRepository
import com.aldevia.main.data.repository.permissions.SecurityPermissions
import com.aldevia.main.databinding.FragmentQrEntranceScanBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.PermissionsManager
import com.aldevia.main.utils.AldeViaUtils

class QREntranceScanFragment :
    MultiplatformToolbarFragment<QrEntranceScanViewModel.NavigationEvents, QrEntranceScanViewModel.Errors, QrEntranceScanViewModel, FragmentQrEntranceScanBinding>() {

    /**
     * Set in onResume when a pending AldeViaUtils.branchIOLink is loaded for a user who has
     * facilities. The next onResume then clicks btnYourFacilities, and handleError clears the flag
     * so that a failed load does not lead to that click.
     */
    private var branchIOOpened = false
    private val arg: QREntranceScanFragmentArgs by navArgs()
    /**
     * True while the QR-failed dialog is open. It stops repeated WrongCredentials errors from
     * stacking dialogs, and it keeps onResume and handleError from restarting the scanner until
     * the dialog is dismissed.
     */
    private var qrFailedShown = false
    /**
     * Stays null until a camera permission result arrives. Once it is false, the camera request
     * that normally follows the notification permission result is skipped.
     */
    private var isCameraPermissionGranted: Boolean? = null

    override val viewModel: QrEntranceScanViewModel by viewModels {
        ViewModelInjection.getFactoryInstance(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQrEntranceScanBinding =
        FragmentQrEntranceScanBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate rather than onResume, so the club manager redirect happens once
        // per fragment creation, and only when the argument flag is set and the user is a club
        // manager.
        if (arg.checkToClubManager && viewModel.isUserClubManager()) {
            viewModel.goToBroadcastFacilities()
        }
    }

    /**
     * Init screen data
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // GONE rather than INVISIBLE, so the button takes no layout space when the user has no
        // facilities.
        requireViewBinding().btnYourFacilities.visibility = if (viewModel.isUserHasFacilities()) View.VISIBLE else View.GONE
        // The extra may be null when the activity was not started with a video path. The
        // ShowMPCIntegrationScreen branch removes this extra after navigating, so a later init
        // does not pass the same path again.
        viewModel.openMPCClip(activity?.intent?.getStringExtra("videoAbsolutePath"))
    }


    /**
     * Setup click listeners for widgets on screen
     */
    override fun setupClickListeners() {
        requireViewBinding().btnEnterCodeManual.setOnClickListener { viewModel.onEnterCodeManualClick() }
        requireViewBinding().btnYourFacilities.setOnClickListener { viewModel.onCoachFacilitiesClick() }
    }

    /**
     * Setup listeners for lifecycle-aware components e.g. LiveData and Observables.
     */
    override fun setupLiveDataListeners() {

    }


    /**
     * All navigation events through Safe Args
     */
    override fun handleNavigationEvent(navigationEvent: QrEntranceScanViewModel.NavigationEvents) {
        // Because of the trailing exhaustive, the when is used as an expression, so every
        // NavigationEvents subtype must have a branch. The Fast variants differ from the others
        // only in which navigation action they pick.
        when (navigationEvent) {
            QrEntranceScanViewModel.NavigationEvents.OpenCoachFacilitiesEvent -> goToCoachFacilities(false)
            QrEntranceScanViewModel.NavigationEvents.FastOpenCoachFacilitiesEvent -> goToCoachFacilities(true)
            QrEntranceScanViewModel.NavigationEvents.OpenEnterManualEvent -> goToEnterManual()
            is QrEntranceScanViewModel.NavigationEvents.OpenSmartCourtsEvent -> goToSmartCourts(navigationEvent.facilityId)
            is QrEntranceScanViewModel.NavigationEvents.OpenVodWebPage -> goToWebVodPage(navigationEvent.aldeViaHomeUrl)
            QrEntranceScanViewModel.NavigationEvents.FastOpenBroadcastCenterMenuEvent -> goToBroadcastCenterMenu()
            is QrEntranceScanViewModel.NavigationEvents.ShowMPCIntegrationScreen -> {
                // The flag is set before navigation and the intent extra is removed afterwards, so
                // the video path triggers this screen only once.
                AldeViaUtils.mpcOpenedFromPush = true
                QREntranceScanFragmentDirections.actionQrScanToMpc(navigationEvent.mpcInteractionType, navigationEvent.clipUrl, navigationEvent.eventId).go(this)
                activity?.intent?.removeExtra("videoAbsolutePath")
            }
            is QrEntranceScanViewModel.NavigationEvents.OpenWtnIntegrationScreen -> findNavController().navigate(
                QREntranceScanFragmentDirections.actionQrScanToWtn(navigationEvent.facilityId)
            )
        }.exhaustive
    }

    /**
     * This first tries Chrome's own scheme, with the URL appended to the query as-is. If no
     * activity can handle that scheme, ActivityNotFoundException falls back to a plain ACTION_VIEW
     * of the same URL. Both intents add NEW_TASK.
     */
    private fun goToWebVodPage(aldeViaHomeUrl: String) {
        try {
            val chromeIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("googlechrome://navigate?url=$aldeViaHomeUrl")
            )
            chromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(chromeIntent)
        } catch (ex: ActivityNotFoundException) {
            val openLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(aldeViaHomeUrl))
            openLinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            requireContext().startActivity(openLinkIntent)
        }
    }

    /**
     * Handle all errors from ViewModel
     */
    override fun handleError(error: QrEntranceScanViewModel.Errors) {
        // WrongCredentials shows the failure dialog unless it is already showing. IOError is
        // deliberately silent. UndefinedError and GenericError both show the same
        // connecting-failed message.
        when (error) {
            QrEntranceScanViewModel.Errors.WrongCredentials -> if (!qrFailedShown) showQrFailedDialog() else {}
            QrEntranceScanViewModel.Errors.IOError -> {}
            QrEntranceScanViewModel.Errors.UndefinedError, is QrEntranceScanViewModel.Errors.GenericError -> DialogManager.getInstance().showQuickDialog(
                getString(R.string.sclogin_connecting_failed)
            )
        }.exhaustive
        // barcodeResult paused the scanner, so every error resumes it here. The exception is when
        // the failure dialog is up: its dismiss listener restarts scanning instead.
        branchIOOpened = false
        if (!qrFailedShown)
            requireViewBinding().qrScanner.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only notification permission is requested here. The camera request is chained from
        // onRequestPermissionsResult, so that the two system prompts do not overlap.
        requestNotificationPermission()

    }

    override fun onResume() {
        super.onResume()
        // When checkToCoach is set and the user has facilities, this returns early, so the
        // branchIO handling and scanner setup below are skipped for that resume.
        if (arg.checkToCoach) {
            if (viewModel.isUserHasFacilities()) {
                viewModel.goToCoachFacilities(true)
                return
            } else {
                // Session check runs only when the restore navigation result holds false.
                getNavigationResult(NavigationParams.NAV_RESULT_QR_ENTRANCE_RESTORE, false)?.apply {
                    if (value == false) {
                        viewModel.checkExistUserSession()
                    }
                }
            }
        }
        // This consumes the branchIOOpened state left by an earlier resume by clicking the button,
        // which routes through onCoachFacilitiesClick.
        if (branchIOOpened)
            requireViewBinding().btnYourFacilities.performClick()
        if (AldeViaUtils.branchIOLink != null) {
            if (viewModel.isUserHasFacilities()) {
                branchIOOpened = true
            }
            // The link is nulled right after loading, so each branchIO link is loaded once,
            // whether or not the user has facilities.
            viewModel.loadFacilityInfo(AldeViaUtils.branchIOLink)
            AldeViaUtils.branchIOLink = null
        }

        // scan qr again
        if (!qrFailedShown)
            prepareScanner()
    }

    /**
     * The dismiss listener runs for the OK button and for any other dismissal alike, so the flag
     * is always reset and scanning always restarts.
     */
    private fun showQrFailedDialog() {
        qrFailedShown = true
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_qr_failed, null)
        alertDialog.setView(dialogView)
        val dialog = alertDialog.create()
        dialogView.findViewById<View>(R.id.btn_limit_ok)
            .setOnClickListener {
                dialog.dismiss()
            }
        dialog.setOnDismissListener {
            qrFailedShown = false
            prepareScanner()
        }
        dialog.show()
    }

    /**
     * decodeContinuous registers the callback, and resume starts the camera. Each result pauses
     * the scanner before anything else, so one scanned code produces one loadFacilityInfo call.
     * Scanning resumes only through handleError, dialog dismissal or onResume. The safe calls on
     * viewBinding make these steps no-ops once the view is gone.
     */
    private fun prepareScanner() {
        viewBinding?.qrScanner?.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                viewBinding?.qrScanner?.pause()
                viewBinding?.qrScanner?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                viewModel.loadFacilityInfo(result.text)
                // A new BeepManager is created for each decoded code, with vibration enabled in
                // addition to the haptic feedback above.
                val beepManager = BeepManager(activity)
                beepManager.setVibrateEnabled(true)
                beepManager.playBeepSoundAndVibrate()
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        })
        viewBinding?.qrScanner?.resume()
    }

    private fun goToEnterManual() {
        QREntranceScanFragmentDirections.QREntranceScanToQREntranceManual().go(this)
    }

    private fun goToCoachFacilities(isFastTransition: Boolean) {
        if (isFastTransition) {
            QREntranceScanFragmentDirections.QREntranceScanToQREntranceCoachFastTransition().go(this)
        } else {
            QREntranceScanFragmentDirections.QREntranceScanToQREntranceCoach().go(this)
        }
    }

    private fun goToBroadcastCenterMenu() {
        QREntranceScanFragmentDirections.QREntranceScanToBroadcastCenterMenu().go(this)
    }

    private fun goToSmartCourts(selectedFacilityId: Int) {
        QREntranceScanFragmentDirections.qrEntranceScanToSmartCourts(selectedFacilityId).go(this)
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the resume in prepareScanner, so the camera is released while the
        // fragment is not in the foreground.
        requireViewBinding().qrScanner.pause()
    }

    override fun isBottomBarVisible(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SecurityPermissions.CAMERA.code -> {
                // The actual permission state is re-read through PermissionsRepository; resultCode
                // and data are ignored. A grant starts the scanner, and a denial is reported as
                // not re-asking.
                if (PermissionsRepository(requireContext()).isCameraGranted()) {
                    isCameraPermissionGranted = true
                    prepareScanner()
                } else {
                    super.onPermissionDenied(
                        PermissionsManager.getSecurityPermission(requestCode),
                        context?.getString(R.string.permission_denied_general),
                        false
                    )
                    isCameraPermissionGranted = false
                }
            }
        }
    }


    /**
     * Ensures that the camera request chained from the notification result fires at most once per
     * fragment instance, whether the path goes through a grant or through the explanation dialog.
     */
    private var cameraFirstCall = true
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A request that includes POST_NOTIFICATIONS is handled entirely inside this loop and then
        // returns, so the camera bookkeeping below never runs for it. Only the first grant result
        // is checked.
        for (permission in permissions) {
            if (permission == Manifest.permission.POST_NOTIFICATIONS) {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Permission granted for notification
                    if (cameraFirstCall) {
                        cameraFirstCall = false
                        // The camera is requested only if it is not already granted and has not
                        // been recorded as denied.
                        if (!PermissionsRepository(requireContext()).isCameraGranted() && isCameraPermissionGranted != false) {
                            requestCameraPermission()
                        }
                    }
                } else {
                    // On denial, an explanation dialog is shown. Its positive button chains the
                    // same one-time camera request as the grant path. context?.let skips that
                    // request if the fragment is already detached.
                    DialogManager.getDialogBuilder(context)
                        .content(R.string.explaining_notification_permission)
                        .callback(object : MaterialDialog.ButtonCallback() {
                            override fun onPositive(dialog: MaterialDialog) {
                                super.onPositive(dialog)
                                if (cameraFirstCall) {
                                    cameraFirstCall = false
                                    context?.let {
                                        if (PermissionsRepository(it).isCameraGranted() == false && isCameraPermissionGranted != false) {
                                            requestCameraPermission()
                                        }
                                    }
                                }
                            }
                        }).show()
                }
                return
            }
        }
        // Any other request code is handled as a camera result. The first grant result sets
        // isCameraPermissionGranted, and a denial goes to the base onPermissionDenied with the
        // general message.
        if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            super.onPermissionDenied(
                PermissionsManager.getSecurityPermission(requestCode), context?.getString(R.string.permission_denied_general), false
            )
            isCameraPermissionGranted = false
        } else {
            isCameraPermissionGranted = true
        }

    }

}
