package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsExpBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.AnimationUtils

// Shows the live replay controls for a smart court angle.
class BroadcastSmartCourtsExpFragment :
    MultiplatformToolbarFragment<BroadcastSmartCourtExpandedViewModel.NavigationEvents,
            BroadcastSmartCourtExpandedViewModel.Errors, BroadcastSmartCourtExpandedViewModel,
            FragmentBroadcastSmartCourtsExpBinding>() {

    /**
     * Must be assigned before timeUpdaterRunnable is set, because onStop reaches this handler only
     * through a non-null runnable.
     */
    private lateinit var timeUpdaterHandler: Handler
    private var timeUpdaterRunnable: Runnable? = null

    override fun onStop() {
        super.onStop()
        // A null runnable means nothing was posted, so there is nothing to remove.
        timeUpdaterRunnable?.let {
            timeUpdaterHandler.removeCallbacks(it)
        }
    }


    private fun setLiveReplayServiceUI(service: BCAngleStatusInfo) = with(requireViewBinding()) {
        val vsSwitcher = vsSwitcher
        val ivEnable = ivEnabledStateView
        val ivDisabled = ivDisabledStateView
        val clCameraGroups = replayGroups.referencedIds
        clCameraGroups.forEach { id ->
            val viewCam = root.findViewById<View>(id)
            // Camera views are enabled when the court is online and not faulted, or when the
            // parent court runs and is orchestratable. btnViewReplay uses the same rule.
            viewCam.isEnabled =
                (service.courtAngle.court.connectivityState == ConnectivityState.Online && service.courtAngle.court.operationalState != OperationalState.Faulted) ||
                        (service.isParentCourtRunning() && service.courtAngle.court.isOrchestratable)
        }

        if (viewModel.shouldLock(service)) {
            // The switcher holds two views, so one showNext flips enabled to disabled. Locking
            // always leaves the disabled view showing.
            if (vsSwitcher.currentView == ivEnable) {
                vsSwitcher.showNext()
            }
            vLiveStateRecording.isVisible = false
            btnViewReplay.isVisible = false
            clLockedView?.isVisible = true
        } else {
            clLockedView?.isVisible = false
            // A null isDisabled matches neither branch and leaves the switcher as it is.
            if (service.courtAngle.isDisabled == true && vsSwitcher.currentView != ivDisabled) {
                vsSwitcher.showNext()
            } else if (service.courtAngle.isDisabled == false && vsSwitcher.currentView != ivEnable) {
                vsSwitcher.showPrevious()
            }

            // The listener is replaced on each update, so clicks see the latest service. Only
            // ReadyToStart and Offline states toggle.
            vsSwitcher.setOnClickListener {
                if (service is BCAngleStatusInfo.ReadyToStart || service is BCAngleStatusInfo.Offline) {
                    if (vsSwitcher.currentView != ivEnable) {
                        vsSwitcher.showPrevious()
                        // The view flips at once, and the view model is told 400 ms later.
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.setLiveReplayEnable(true)
                        }, 400)
                    } else if (vsSwitcher.currentView != ivDisabled) {
                        vsSwitcher.showNext()
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.setLiveReplayEnable(false)
                        }, 400)
                    }
                }
            }

            // set live replay
            if (service is BCAngleStatusInfo.Running && service.courtAngle.isDisabled == false) {
                vLiveStateRecording.isVisible = true
                AnimationUtils.blinkInfinite(vLiveStateRecording, null)
            } else {
                vLiveStateRecording.isVisible = false
            }

            // set view replay
            btnViewReplay.isEnabled =
                (service.courtAngle.court.connectivityState == ConnectivityState.Online
                        && service.courtAngle.court.operationalState != OperationalState.Faulted) ||
                        (service.isParentCourtRunning() && service.courtAngle.court.isOrchestratable)
            btnViewReplay.setOnClickListener {
                viewModel.onQrViewClick()
            }
        }
    }


}
