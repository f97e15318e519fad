/*
 * Draws one camera aiming row from a BCAngleStatusInfo and keeps that row's looping animation in
 * step with the item's state. onBind first resets every view it touches, because a recycled row
 * still carries the last item's settings, then fills in the branch for the item's subtype and
 * records an animation state. setupAnimations reads that state to start a scale or blink
 * animation. The adapter's attach and detach callbacks clear and rebuild the animation, so it only
 * runs while the row is in the window.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.main.R
import com.aldevia.main.databinding.ItemCameraAimingBinding
import com.aldevia.main.utils.AnimationUtils

class CameraAimingHolder(private val itemBinding: ItemCameraAimingBinding, private val listener: OnCourtAnglesClickListener) : RecyclerView.ViewHolder(itemBinding.root) {
    private val context: Context = itemBinding.root.context
    /**
     * Kept across detach and attach so that onViewAttachedToWindow can restart the same animation;
     * null means the row plays none.
     */
    @Volatile
    private var courtAnimationState: CourtAnimationState? = null

    fun onBind(item: BCAngleStatusInfo) {
        // Settings stay usable in every state except Offline, and the tint below is picked from
        // this enabled flag, blue when enabled and grey when not.
        itemBinding.ivCameraSettings.isEnabled = item !is BCAngleStatusInfo.Offline
        itemBinding.ivCameraSettings.setImageTintList(ContextCompat.getColorStateList(itemBinding.ivCameraSettings.context,
            if (itemBinding.ivCameraSettings.isEnabled) R.color.base_blue else R.color.grey_color_60_alpha))
        itemBinding.ivCameraSettings.setOnClickListener { listener.onOpenCameraSettings(item.courtAngle) }
        itemBinding.tvCameraName.text = item.courtAngle.court.displayName ?: ""
        itemBinding.vAimingRecording.clearAnimation()
        itemBinding.vAimingRecording.visibility = Group.GONE
        itemBinding.grAimingButtons.visibility = Group.GONE
        itemBinding.groupState.visibility = Group.GONE
        itemBinding.ivAimingState.setImageDrawable(context.getDrawable(R.drawable.ic_v_circle_white))
        itemBinding.ivAimingState.setImageTintList(ContextCompat.getColorStateList(context, R.color.base_green))
        // These are defaults for the buttons. Each state branch below overrides them, except
        // Starting and Stopping, which keep these values while the button group stays hidden.
        itemBinding.btnActionAiming.isEnabled = !item.isParentCourtRunning
        itemBinding.btnAimingView.isEnabled = !item.isParentCourtRunning
        if (item is BCAngleStatusInfo.ReadyToStart) {
            setAnimationState(null)
            itemBinding.grAimingButtons.visibility = Group.VISIBLE
            // Start is blocked while the parent court runs or prepares, so running false and
            // preparing true gives a disabled button; the view button is never enabled in this
            // state.
            itemBinding.btnActionAiming.isEnabled = !(item.isParentCourtRunning || item.isParentCourtPreparing)
            itemBinding.btnAimingView.isEnabled = false
            itemBinding.btnActionAiming.text = context.getString(R.string.start_aiming)
            itemBinding.btnActionAiming.setOnClickListener { listener.onStartAimingClick(item.courtAngle) }
        } else if (item is BCAngleStatusInfo.Running) {
            itemBinding.vAimingRecording.visibility = if (item.isStreamingNow || item.isRecordingActive) Group.VISIBLE else Group.GONE
            itemBinding.grAimingButtons.visibility = Group.VISIBLE
            // Both buttons follow the court's active task, and with no active task both are
            // disabled.
            val enable = item.courtAngle.court.activeTask?.isPreviewActivity ?: false
            itemBinding.btnActionAiming.isEnabled = enable
            itemBinding.btnAimingView.isEnabled = enable
            itemBinding.btnActionAiming.text = if (item.isParentCourtRunning) context.getString(R.string.start_aiming) else context.getString(R.string.stop_aiming)
            itemBinding.btnActionAiming.setOnClickListener { listener.onStopButtonClick(item.courtAngle) }
            itemBinding.btnAimingView.setOnClickListener { listener.onViewAimingClick(item.courtAngle) }
            // This must follow the visibility change above, because the Running animation only
            // blinks the recording view when it is visible. The blink was cleared above, so it is
            // always set up again.
            courtAnimationState = CourtAnimationState.Running
            setupAnimations()
        } else if (item is BCAngleStatusInfo.Starting || item is BCAngleStatusInfo.Stopping) {
            // Both states share the state group and the scale animation and differ only in colour,
            // text and animation state: Starting gives blue and the initializing text, Stopping
            // gives yellow and the stopping text.
            val isStarting = item is BCAngleStatusInfo.Starting
            itemBinding.groupState.visibility = Group.VISIBLE
            val colorId = if (isStarting) R.color.base_blue else R.color.base_yellow
            val stringId = if (isStarting) R.string.qrlogin_initializing else R.string.qrlogin_stopping
            itemBinding.tvCourtSessionState.text = context.getString(stringId)
            itemBinding.tvCourtSessionState.setTextColor(context.resources.getColor(colorId))
            val color = ContextCompat.getColorStateList(context, colorId)
            itemBinding.vCourtStateInitializing.backgroundTintList = color
            setAnimationState(if (isStarting) CourtAnimationState.Initializing else CourtAnimationState.Stopping)
        } else if (item is BCAngleStatusInfo.Offline) {
            // Camera is offline
            itemBinding.vAimingRecording.visibility = Group.GONE
            // The buttons are shown but both stay disabled, and the state icon becomes a red
            // attention mark in place of the green default icon set above.
            itemBinding.grAimingButtons.visibility = Group.VISIBLE
            itemBinding.btnActionAiming.isEnabled = false
            itemBinding.btnAimingView.isEnabled = false
            itemBinding.ivAimingState.setImageDrawable(context.getDrawable(R.drawable.ic_attention))
            itemBinding.ivAimingState.setImageTintList(ContextCompat.getColorStateList(context, R.color.base_red))
        }
    }

    /**
     * isSameState is true when the state is unchanged. Animations are rebuilt only on a
     * state change, so rebinding the same state leaves the current animation running.
     */
    private fun setAnimationState(state: CourtAnimationState?) {
        // The states are singleton objects, so passing the same one twice counts as unchanged,
        // while a change from null to a state or from a state to null counts as a change.
        val isSameState = this.courtAnimationState == state
        this.courtAnimationState = state
        if (!isSameState)
            setupAnimations()
    }

    fun onViewDetached() {
        clearAnimations()
    }

    fun onViewAttachedToWindow() {
        setupAnimations()
    }

    /**
     * Each run clears both views first, so at most one of the animations started here plays at a
     * time, and a null state leaves the row still.
     */
    private fun setupAnimations() {
        clearAnimations()
        val state = courtAnimationState ?: return
        when (state) {
            is CourtAnimationState.Initializing -> {
                // Animate the court state indication view
                AnimationUtils.scaleAnimation(itemBinding.vCourtStateInitializing, 0.5f, 1f, true)
            }
            is CourtAnimationState.Running -> {
                // Animate the recording view
                if (itemBinding.vAimingRecording.visibility == View.VISIBLE)
                    // The blink only starts if onBind has made the recording view visible, so a
                    // Running row that is neither streaming nor recording stays still.
                    AnimationUtils.blinkInfinite(itemBinding.vAimingRecording, null)
            }
            is CourtAnimationState.Stopping -> {
                // Animate the court state indication view
                AnimationUtils.scaleAnimation(itemBinding.vCourtStateInitializing, 0.5f, 1f, true)
            }
        }
    }

    private fun clearAnimations() {
        AnimationUtils.release()
        itemBinding.vCourtStateInitializing.clearAnimation()
        itemBinding.vAimingRecording.clearAnimation()
    }

    /**
     * Each object names the looping animation a row plays: Initializing and Stopping both scale
     * the state view, and Running blinks the recording view.
     */
    sealed class CourtAnimationState {
        object Running : CourtAnimationState()
        object Initializing : CourtAnimationState()
        object Stopping : CourtAnimationState()
    }
}
