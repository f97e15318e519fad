/*
 * Binds one court angle row from a BCAngleStatusInfo: the enabled/disabled switcher, the
 * angle-type icon, the preview and the session controls, with taps passed on to
 * OnCourtAnglesClickListener. Each bind maps the item's status subtype to a CourtAnimationState
 * kept in the holder. setupAnimations reads that state to run a pulsing scale on the state dot or
 * a blink on the recording dot. The stored state survives detach, so the attach callback can
 * restart the animation that matches the last bind. Rows whose angleType is QrInAdmin only get the
 * switcher and its click handler.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.main.R
import com.aldevia.main.databinding.ItemAngleServiceBinding
import com.aldevia.main.utils.AnimationUtils

class CourtAngleHolder(
    private val itemBinding: ItemAngleServiceBinding,
    private val listener: OnCourtAnglesClickListener,
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Which indicator animation the row should show; a null field means none.
     */
    sealed class CourtAnimationState {
        object Initializing : CourtAnimationState()
        object Running : CourtAnimationState()
        object Stopping : CourtAnimationState()
    }

    @Volatile
    private var courtAnimationState: CourtAnimationState? = null

    private val context = itemBinding.root.context

    /**
     * Runs on every bind, so each view touched here is set again from the item rather than left
     * over from a recycled row.
     */
    fun onBind(item: BCAngleStatusInfo) {
        val vsSwitcher = itemBinding.vsSwitcher
        val ivEnabledState = itemBinding.ivEnabledStateView
        val ivDisabledState = itemBinding.ivDisabledStateView

        // Treats the switcher's first child as the enabled image and the next one as the disabled
        // image. When isDisabled is null, neither branch runs and the switcher keeps whatever face
        // it already had.
        if (item.courtAngle.isDisabled == true) {
            if (vsSwitcher.currentView != ivDisabledState)
                vsSwitcher.showNext()
        } else {
            if (item.courtAngle.isDisabled == false) {
                if (vsSwitcher.currentView != ivEnabledState)
                    vsSwitcher.showPrevious()
            }
        }

        // The face flips at once, and the listener gets the new enabled value 400 ms later on the
        // main thread. For example, a tap on the disabled face shows the enabled one and then
        // reports true. The posted call captures this bind's item.
        vsSwitcher.setOnClickListener {
            if (vsSwitcher.currentView != ivEnabledState) {
                vsSwitcher.showPrevious()
                Handler(Looper.getMainLooper()).postDelayed({
                    listener.onEnableAngleClick(true, item.courtAngle)
                }, 400)
            } else if (vsSwitcher.currentView != ivDisabledState) {
                vsSwitcher.showNext()
                Handler(Looper.getMainLooper()).postDelayed({
                    listener.onEnableAngleClick(false, item.courtAngle)
                }, 400)
            }
        }

        // Everything below applies only to angles other than QrInAdmin; for QrInAdmin rows this
        // method leaves the replay button, name, icon and session views as they are.
        if (item.angleType != BCAngleType.QrInAdmin) {
            itemBinding.btnViewReplay.visibility = View.GONE

            itemBinding.tvAngleName.text = item.courtAngle.court?.displayName ?: ""

            // Remote production, PTZ and commentating angles hide the preview and session actions,
            // and the status branches below re-show the actions panel only for the other types.
            if (!isRegularService(item)) {
                itemBinding.ivPreview.visibility = View.GONE
                itemBinding.vCourtSessionActions.root.visibility = View.GONE
            } else {
                itemBinding.ivPreview.visibility = View.VISIBLE
            }

            itemBinding.ivPreview.setOnClickListener {
                listener.onPreviewButtonClick(item.courtAngle)
            }


            // None hides the icon; any type not listed in the when falls back to the generic angle
            // icon.
            if (item.angleType != BCAngleType.None) {
                itemBinding.ivAngleTypeIcon.visibility = View.VISIBLE
                itemBinding.ivAngleTypeIcon.setImageDrawable(
                    context.getDrawable(
                        when (item.angleType) {
                            BCAngleType.RestreamService -> R.drawable.ic_restream
                            BCAngleType.GoCamera -> R.drawable.ic_go_camera
                            BCAngleType.BoostService -> R.drawable.ic_boost_service
                            BCAngleType.RemoteProduction -> R.drawable.ic_remote_production
                            BCAngleType.RemotePTZ -> R.drawable.ic_remote_ptz
                            BCAngleType.RemoteCommentating -> R.drawable.ic_commentary_tool
                            else -> R.drawable.ic_angle
                        }
                    )
                )
            } else {
                itemBinding.ivAngleTypeIcon.visibility = View.GONE
            }

            // Baseline reset: hide the recording dot, the actions panel, its state group and its
            // action button, and disable the preview, so each status branch only turns on what it
            // needs.
            itemBinding.vCourtStateRecording.clearAnimation()
            itemBinding.vCourtStateRecording.visibility = View.GONE
            itemBinding.vCourtSessionActions.root.visibility = View.GONE
            itemBinding.vCourtSessionActions.groupState.visibility = View.GONE
            itemBinding.vCourtSessionActions.tvCourtSessionAction.visibility = View.GONE
            itemBinding.ivPreview.isEnabled = false
            when (item) {
                is BCAngleStatusInfo.ReadyToStart -> {
                    setAnimationState(null)
                }
                is BCAngleStatusInfo.Running -> {
                    // The dot shows when either streaming or recording is active.
                    itemBinding.vCourtStateRecording.visibility =
                        if (item.isStreamingNow || item.isRecordingActive) View.VISIBLE else View.GONE


                    if (isRegularService(item)) {
                        itemBinding.vCourtSessionActions.root.visibility = View.VISIBLE
                    }

                    itemBinding.vCourtSessionActions.tvCourtSessionAction.visibility =
                        View.VISIBLE

                    // The preview tap works only when isLiveStreamActive is true; null counts as
                    // false.
                    itemBinding.ivPreview.isEnabled = item.isLiveStreamActive ?: false

                    itemBinding.vCourtSessionActions.tvCourtSessionAction.setOnClickListener {
                        listener.onStopButtonClick(item.courtAngle)
                    }
                    itemBinding.vCourtSessionActions.tvCourtSessionAction.text =
                        context.getString(R.string.btn_stop)

                    // The recording dot was cleared above, so the blink is always set up again.
                    courtAnimationState = CourtAnimationState.Running
                    setupAnimations()
                }
                is BCAngleStatusInfo.PreparingVM -> {
                    if (isRegularService(item)) {
                        itemBinding.vCourtSessionActions.root.visibility = View.VISIBLE
                    }

                    itemBinding.vCourtSessionActions.groupState.visibility =
                        View.VISIBLE

                    itemBinding.vCourtSessionActions.tvCourtSessionState.setTextColor(
                        context.resources.getColor(R.color.base_blue)
                    )
                    ContextCompat.getColorStateList(context, R.color.base_blue).also {
                        itemBinding.vCourtSessionActions.vCourtStateInitializing.backgroundTintList =
                            it
                    }
                    itemBinding.vCourtSessionActions.tvCourtSessionState.text =
                        context.getString(R.string.court_vm_preparing)

                    setAnimationState(CourtAnimationState.Initializing)
                }
                is BCAngleStatusInfo.Starting, is BCAngleStatusInfo.Stopping -> {
                    // Starting and Stopping share one layout and differ only in colour (blue or
                    // yellow), label and animation state.
                    val isInitializing = item is BCAngleStatusInfo.Starting

                    if (isRegularService(item)) {
                        itemBinding.vCourtSessionActions.root.visibility = View.VISIBLE
                    }

                    itemBinding.vCourtSessionActions.groupState.visibility =
                        View.VISIBLE

                    val color = if (isInitializing) {
                        R.color.base_blue
                    } else {
                        R.color.base_yellow
                    }

                    val stringRes =
                        if (isInitializing) R.string.qrlogin_initializing else R.string.qrlogin_stopping
                    itemBinding.vCourtSessionActions.tvCourtSessionState.text =
                        context.getString(stringRes)
                    itemBinding.vCourtSessionActions.tvCourtSessionState.setTextColor(
                        context.resources.getColor(color)
                    )
                    ContextCompat.getColorStateList(context, color).also {
                        itemBinding.vCourtSessionActions.vCourtStateInitializing.backgroundTintList =
                            it
                    }

                    // Goes through setAnimationState, so rebinding a row that is still Starting
                    // does not restart its pulse.
                    setAnimationState(if (isInitializing) CourtAnimationState.Initializing else CourtAnimationState.Stopping)
                }
                else -> {}
            }
        }
    }

    /**
     * Stores the state and rebuilds animations only when it changed. For example, PreparingVM then
     * Starting both give Initializing, so the running pulse is left alone. Starting then Stopping
     * clears it and starts the Stopping pulse.
     */
    private fun setAnimationState(state: CourtAnimationState?) {
        val isSameState = courtAnimationState == state
        courtAnimationState = state
        if (!isSameState) {
            setupAnimations()
        }
    }

    /**
     * Stops the animations but keeps courtAnimationState, so a later attach can resume them.
     */
    fun onViewDetached() {
        clearAnimations()
    }

    /**
     * Rebuilds the animation for the state from the last bind.
     */
    fun onViewAttachedToWindow() {
        setupAnimations()
    }

    /**
     * Clears first, so each call starts with no animation on the two indicator views.
     */
    private fun setupAnimations() {
        clearAnimations()

        when (courtAnimationState) {
            is CourtAnimationState.Initializing -> {
                AnimationUtils.scaleAnimation(
                    itemBinding.vCourtSessionActions.vCourtStateInitializing,
                    .5f,
                    1f,
                    true
                )
            }
            is CourtAnimationState.Running -> {
                // In Running, the dot blinks only if the bind made it visible; otherwise nothing
                // runs.
                if (itemBinding.vCourtStateRecording.visibility == View.VISIBLE) {
                    AnimationUtils.blinkInfinite(itemBinding.vCourtStateRecording, null)
                }
            }
            is CourtAnimationState.Stopping -> {
                AnimationUtils.scaleAnimation(
                    itemBinding.vCourtSessionActions.vCourtStateInitializing,
                    .5f,
                    1f,
                    true
                )
            }
            else -> {}
        }
    }

    /**
     * Calls AnimationUtils.release, then clears the animation on both indicator views.
     */
    private fun clearAnimations() {
        AnimationUtils.release()
        itemBinding.vCourtSessionActions.vCourtStateInitializing.clearAnimation()
        itemBinding.vCourtStateRecording.clearAnimation()
    }

    private fun setGoneAllServiceItems() {
        itemBinding.ivAngleTypeIcon.visibility = View.GONE
        itemBinding.ivPreview.visibility = View.GONE
        itemBinding.vCourtSessionActions.root.visibility = View.GONE
    }

    /**
     * True for every angle type except the three remote ones, including None and QrInAdmin.
     */
    private fun isRegularService(item: BCAngleStatusInfo) =
        item.angleType != BCAngleType.RemoteProduction &&
                item.angleType != BCAngleType.RemotePTZ &&
                item.angleType != BCAngleType.RemoteCommentating
}
