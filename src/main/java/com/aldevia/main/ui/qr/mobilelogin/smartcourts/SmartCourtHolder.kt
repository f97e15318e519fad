/*
 * Binds one court card in a QR-login court list and keeps its live parts in step with the bound
 * status: pulse and blink animations, a once-per-second elapsed-time ticker, and a join/stop
 * window shared by all cards. onBind hides every state-specific view, fills the common header,
 * then picks a behaviour method by the CourtActivityStatus subtype. Each behaviour method shows
 * only its own views and ends by passing a CourtAnimationState to setAnimationState.
 * setAnimationState stores that state and rebuilds the animations only when something changed.
 * setupAnimations clears the indicators and stops the ticker before starting what the state needs,
 * and onViewDetached and onViewAttachedToWindow stop and restart the same work.
 */
package com.aldevia.main.ui.qr.mobilelogin.smartcourts

import android.graphics.PorterDuff
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.networking.api.dto.qrlogin.SettingsDTO
import com.aldevia.common.util.timeToString
import com.aldevia.main.R
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.databinding.ItemQrCourtBinding
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.DateUtils
import com.aldevia.main.utils.GlideApp
import com.aldevia.main.utils.AldeViaUtils
import java.util.Date
import java.util.Locale

/**
 * Keeps per-card state across rebinds of a recycled holder: the last Running status, the last
 * animation state, the ticker runnable and whether this card opened the join/stop window.
 */
class SmartCourtHolder(
    private val itemBinding: ItemQrCourtBinding,
    private val listener: OnSmartCourtClickListener
) : RecyclerView.ViewHolder(itemBinding.root) {

    private val context = itemBinding.root.context
    /**
     * Bound to the main looper, so the ticker runnable updates views on the UI thread; its delayed
     * posts drive the one-second loop.
     */
    private val timeUpdaterHandler = Handler(context.mainLooper)
    /**
     * Non-null exactly while a ticker loop is scheduled. pauseRunningTimer clears it, and
     * setAnimationState reads null as "timer stopped, restart it".
     */
    private var timeUpdaterRunnable: Runnable? = null

    /**
     * Holds the bound status only while it is Running and is null for every other state; the
     * ticker runnable reads it to decide about the join/stop window.
     */
    @Volatile private var courtStatus: CourtActivityStatus? = null
    /**
     * The last state given to setAnimationState. setupAnimations reads it, including when the view
     * is reattached, so it must be set before any rebuild.
     */
    @Volatile private var courtAnimationState: CourtAnimationState? = null
    private var facilityQr: FacilityQr? = null
    /**
     * The join/stop window is one view shared by every holder, so a holder dismisses it only while
     * it is the one that asked to show it.
     */
    private var isJoinStopWindowShown = false

    /**
     * Must run on the main thread, since it touches views and the ticker state. The position
     * becomes part of the transition name and is passed back to onExpandClick.
     */
    fun onBind(item: CourtActivityStatus, position: Int, facilityQr: FacilityQr?) {
        this.facilityQr = facilityQr
        // A recycled holder may still show views from its previous state, so everything dynamic is
        // hidden first and each behaviour turns back on only what it needs.
        hideAllDynamicViews()

        // A court without a sport type is matched as value 0. first throws if no SportType entry
        // carries the value.
        val sport = SportType.entries.first { it.value == (item.smartCourt.sportType?.value ?: 0) }

        GlideApp.with(itemView).load(sport.placeholder).centerCrop().into(itemBinding.ivCourtImage)

        // Names longer than 21 characters keep their first 21 and get "...", so a 25-character
        // name shows as 24 characters.
        itemBinding.tvCourtName.text = if (item.smartCourt.displayName.length > 21) {
            item.smartCourt.displayName.substring(0, 21) + "..."
        } else {
            item.smartCourt.displayName
        }

        itemBinding.ivGoLogo.isVisible = item.smartCourt.isGoCamera
        // Running may disable the action button, so it is re-enabled on every bind before the
        // state decides again.
        itemBinding.vCourtSessionActions.tvCourtSessionAction.isEnabled = true

        when (item) {
            is CourtActivityStatus.ReadyToStart -> {
                courtReadyToStartBehaviour(item, itemBinding)
                this.courtStatus = null
            }
            is CourtActivityStatus.Starting -> {
                courtProcessingBehaviour(item, itemBinding, true)
                this.courtStatus = null
            }
            is CourtActivityStatus.Stopping -> {
                courtProcessingBehaviour(item, itemBinding, false)
                this.courtStatus = null
            }
            is CourtActivityStatus.Running -> {
                courtRunningBehaviour(item, itemBinding)
                this.courtStatus = item
            }
            is CourtActivityStatus.Locked -> {
                courtUnavailableBehaviour(itemBinding, sport, true)
                this.courtStatus = null
            }
            is CourtActivityStatus.Offline -> {
                courtUnavailableBehaviour(itemBinding, sport, false)
                this.courtStatus = null
            }
        }

        // The position makes the transition name unique per card; the card view and this name go
        // to onExpandClick as the shared-element pair.
        itemBinding.cvRoot.transitionName = "root_container${position}"

        itemBinding.cvRoot.setOnClickListener {
            // The locked/offline courts can't be expanded
            if (item !is CourtActivityStatus.Locked && item !is CourtActivityStatus.Offline) {
                listener.onExpandClick(
                    item.smartCourt.id, position, arrayListOf(Pair(
                        itemBinding.cvRoot, itemBinding.cvRoot.transitionName
                    ))
                )
            }
            // Runs for every state, locked and offline included, and leaves timeUpdaterRunnable
            // null. A later bind with an equal Running state then restarts the ticker instead of
            // keeping it.
            pauseRunningTimer()
        }

        // The settings icon is disabled in the processing, locked and offline states and sometimes
        // in Running, and a disabled view does not deliver clicks.
        itemBinding.ivCourtSessionSettings.setOnClickListener {
            listener.onSettingsClick(item.smartCourt.id)
        }
    }

    /**
     * Shows the card for an idle court: settings enabled, the "new session" action wired to
     * onStartSessionClick, and the court's configured settings in the details panel.
     */
    private fun courtReadyToStartBehaviour(
        courtStatus: CourtActivityStatus.ReadyToStart,
        itemBinding: ItemQrCourtBinding
    ) {
        // Manages Interactability
        setViewVisibility(
            true,
            itemBinding.ivCourtSessionSettings,
            itemBinding.vCourtSessionActions.root,
            itemBinding.vCourtSessionActions.tvCourtSessionAction,
            itemBinding.vCourtDetails.root
        )
        itemBinding.ivCourtSessionSettings.isEnabled = true

        // Sets up the court details
        setupCourtDetails(courtStatus.smartCourt, itemBinding)

        // Only sets the name and enables the user to start a new session
        itemBinding.vQrLoginDetailsHeader.tvCourtSessionName.text = courtStatus.smartCourt.settings?.sessionName ?: ""
        itemBinding.vCourtSessionActions.tvCourtSessionAction.text = context.getString(R.string.sclogin_session_action_new)
        itemBinding.vCourtSessionActions.tvCourtSessionAction.setOnClickListener {
            listener.onStartSessionClick(courtStatus)
        }

        // The highlights row needs both a court that supports highlights and a facility role whose
        // typeId is 100; a null facilityQr or null roles hides it.
        itemBinding.vCourtDetails.grHighlightsSettings.isVisible =
            courtStatus.smartCourt.isHighlightsSupported
                    && this.facilityQr?.roles?.find { it.typeId == 100 } != null
        if (courtStatus.smartCourt.isHighlightsSupported
            && (facilityQr?.roles?.find { it.typeId == 100 } != null)) {
            // No session exists yet, so the highlights state shows a dash instead of on/off.
            itemBinding.vCourtDetails.tvCourtSessionHighlightsState.text = "-"
        }
        // With no running session, any window this card opened is closed, and the null animation
        // state stops the ticker and the indicators.
        dismissJoinStopWindow()
        setAnimationState(null)
    }

    /**
     * Shows a live session: recording dot, participant count, elapsed time against scheduled
     * length, and an end or join action depending on whether the user is in it.
     */
    private fun courtRunningBehaviour(
        courtStatus: CourtActivityStatus.Running,
        itemBinding: ItemQrCourtBinding
    ) {
        // Manages Interactability
        setViewVisibility(
            true,
            itemBinding.ivCourtSessionSettings,
            itemBinding.vCourtSessionActions.root,
            itemBinding.vCourtSessionActions.tvCourtSessionAction,
            itemBinding.vCourtDetails.root,
            itemBinding.vQrLoginDetailsHeader.groupCourtSessionState,
            itemBinding.vQrLoginDetailsHeader.vCourtStateRecording
        )
        // Settings stay enabled when there is no schedule; they are disabled when
        // isSettingsAvailable is false or the scheduled session is a highlights session.
        itemBinding.ivCourtSessionSettings.isEnabled = if (courtStatus.isSettingsAvailable) {
            // Enables the settings button if the court has no schedule or
            // if the scheduled session isn't a highlights session
            courtStatus.smartCourt.schedule?.isHighLight != true
        } else { false }
        // A coach of this facility can always press the action; without a facility id, -1 is
        // checked and the status flag decides.
        itemBinding.vCourtSessionActions.tvCourtSessionAction.isEnabled =
            if(AldeViaUtils.isUserFacilityCoach(facilityQr?.id ?: -1)) true else courtStatus.isActionButtonAllowed

        // Shows the participant count, or "-" when there is no schedule.
        itemBinding.vQrLoginDetailsHeader.tvCourtSessionUsers.text = (courtStatus.smartCourt.schedule?.participators?.size ?: "-").toString()
        itemBinding.vQrLoginDetailsHeader.vCourtStateRecording.backgroundTintList = ContextCompat.getColorStateList(context, R.color.base_red)

        // The scheduled length is end minus start. For example, 10:00 to 11:30 gives 5,400,000 ms,
        // formatted as HH:mm:ss; a missing schedule gives 0. Elapsed time is measured from
        // realSessionStartTime instead.
        val startTime = courtStatus.smartCourt.schedule?.startTimeMs ?: 0L
        val sessionStartTime = courtStatus.realSessionStartTime
        val sessionEndTime = courtStatus.smartCourt.schedule?.endTimeMs ?: 0L
        val sessionDuration = sessionEndTime - startTime
        val durationString = DateUtils.formatDate(
            "HH:mm:ss", Date(sessionDuration), true
        )

        setupCourtDetails(courtStatus.smartCourt, itemBinding)
        // When streaming is off, the icon is cleared but its visibility is left as
        // hideAllDynamicViews set it.
        if (courtStatus.smartCourt.settings?.isLiveStreamingEnable == true) {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.isVisible = true
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.ic_v_circle_white)
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(context, R.color.base_lime_green), PorterDuff.Mode.SRC_IN
            )
        } else {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setImageDrawable(null)
        }
        itemBinding.vQrLoginDetailsHeader.tvCourtSessionName.text =
            courtStatus.smartCourt.schedule?.session?.name ?: ""
        itemBinding.vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.ic_v_circle_white)
        itemBinding.vCourtDetails.ivCourtSessionLiveState.setColorFilter(
            ContextCompat.getColor(context, R.color.base_lime_green), PorterDuff.Mode.SRC_IN
        )
        itemBinding.vCourtSessionActions.tvCourtSessionAction.text = context.getString(
            if (courtStatus.isUserInSession) {
                R.string.sclogin_session_action_end
            } else {
                R.string.sclogin_session_action_join
            }
        )
        // The branch uses the status captured at this bind; a rebind replaces the listener with
        // one for the new status.
        itemBinding.vCourtSessionActions.tvCourtSessionAction.setOnClickListener {
            if (courtStatus.isUserInSession) {
                listener.onEndSessionClick(courtStatus)
            } else {
                listener.onJoinClick(courtStatus)
            }
        }
        // Running is a data class, so a rebind with the same start time and duration string
        // compares equal and leaves an active ticker alone.
        setAnimationState(
            CourtAnimationState.Running(
                sessionStartTime, durationString
            )
        )
        itemBinding.vCourtDetails.grHighlightsSettings.isVisible = if (
            courtStatus.smartCourt.isHighlightsSupported
                    && (facilityQr?.roles?.any { it.typeId == 100 } == true)
        ) {true} else {false}

        itemBinding.vCourtDetails.tvCourtSessionHighlightsState.text = if (
            courtStatus.smartCourt.schedule?.isHighLight == true
        ) {context.getString(R.string.camera_flash_on)} else {context.getString(R.string.camera_flash_off)}
    }

    /**
     * Shared by Starting (isCourtStarting true) and Stopping. It shows a coloured state label in
     * place of the action button and a frozen 00:00:00 timer.
     */
    private fun courtProcessingBehaviour(
        courtStatus: CourtActivityStatus,
        itemBinding: ItemQrCourtBinding,
        isCourtStarting: Boolean
    ) {
        // Manages Interactability
        setViewVisibility(
            true,
            itemBinding.ivCourtSessionSettings,
            itemBinding.vCourtSessionActions.root,
            itemBinding.vCourtSessionActions.groupState,
            itemBinding.vCourtDetails.root,
            itemBinding.vQrLoginDetailsHeader.groupCourtSessionState,
            itemBinding.vQrLoginDetailsHeader.vCourtStateRecording
        )
        itemBinding.vCourtDetails.grHighlightsSettings.isVisible = if (
            courtStatus.smartCourt.isHighlightsSupported
                    && (facilityQr?.roles?.find { it.typeId == 100 } != null)
        ) {true} else {false}
        itemBinding.vCourtDetails.tvCourtSessionHighlightsState.text = if (
            courtStatus.smartCourt.schedule?.isHighLight == true
        ) {context.getString(R.string.camera_flash_on)} else {context.getString(R.string.camera_flash_off)}
        itemBinding.vQrLoginDetailsHeader.vCourtStateRecording.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.white_color_60_alpha)
        // Settings cannot be changed while the court is changing state.
        itemBinding.ivCourtSessionSettings.isEnabled = false

        // Resets the participants count to 0 and hides it when the court is starting
        if (isCourtStarting) {
            itemBinding.vQrLoginDetailsHeader.ivCourtSessionUsers.isVisible = false
            itemBinding.vQrLoginDetailsHeader.tvCourtSessionUsers.text = "0"
            itemBinding.vQrLoginDetailsHeader.tvCourtSessionUsers.isVisible = false
        }

        // The first member is a colour used to tint the state dot, the state text and the live
        // icon; the second is the label text. Starting uses blue with "initializing" and stopping
        // uses yellow with "stopping".
        val processingResources = if (isCourtStarting) {
            Pair(R.color.base_blue, R.string.qrlogin_initializing)
        } else {
            Pair(R.color.base_yellow, R.string.qrlogin_stopping)
        }

        // Sets up the details + animations
        setupCourtDetails(courtStatus.smartCourt, itemBinding)
        itemBinding.vQrLoginDetailsHeader.tvCourtSessionName.text =
            courtStatus.smartCourt.schedule?.session?.name ?: ""
        // The planned length comes from the court settings, not the schedule; 1 h 30 min becomes
        // timeToString(1, 30), and missing values count as 0.
        val settingsHours = courtStatus.smartCourt.settings?.durationTime?.hours ?: 0
        val settingsMinutes = courtStatus.smartCourt.settings?.durationTime?.minutes ?: 0
        val durationString = timeToString(settingsHours, settingsMinutes)

        itemBinding.vQrLoginDetailsHeader.tvCourtSessionTime.text = "00:00:00 / $durationString"
        val resourcesTint = ContextCompat.getColorStateList(context, processingResources.first)
        itemBinding.vCourtSessionActions.vCourtStateInitializing.backgroundTintList = resourcesTint
        itemBinding.vCourtSessionActions.tvCourtSessionState.setText(processingResources.second)
        itemBinding.vCourtSessionActions.tvCourtSessionState.setTextColor(ContextCompat.getColor(
            context, processingResources.first))
        // The animated live mark appears only while starting with streaming on; stopping always
        // hides it.
        if (isCourtStarting && (courtStatus.smartCourt.settings?.isLiveStreamingEnable == true)) {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.isVisible = true
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(context, processingResources.first),
                PorterDuff.Mode.SRC_IN
            )
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.anim_mark)
        } else {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.isVisible = false
        }
        // Initializing carries the live flag, so setupAnimations knows whether to pulse the live
        // icon as well as the state dot.
        setAnimationState(
            if (isCourtStarting) {
                CourtAnimationState.Initializing(courtStatus.smartCourt.settings?.isLiveStreamingEnable ?: false)
            } else {
                CourtAnimationState.Stopping
            }
        )
    }

    /**
     * Shows the locked or offline overlay and disables settings. Only the unavailable group is
     * made visible; the other dynamic views stay hidden from hideAllDynamicViews.
     */
    private fun courtUnavailableBehaviour(
        itemBinding: ItemQrCourtBinding,
        sportType: SportType?,
        isCourtLocked: Boolean
    ) {
        itemBinding.ivCourtSessionSettings.isEnabled = false
        itemBinding.groupUnavailable.isVisible = true
        // The chosen string is a format whose argument is the sport's court terminology text.
        itemBinding.vQrLoginDetailsHeader.tvCourtSessionName.text = String.format(
            Locale.getDefault(),
            if (isCourtLocked) {
                context.getString(R.string.this_court_terminology_is_locked)
            } else {
                context.getString(R.string.this_court_terminology_is_offline)
            },
            sportType?.let { context.getString(it.courtTerminology) } ?: R.string.court
        )
        GlideApp.with(context)
            .load(if (isCourtLocked) R.drawable.ic_court_locked else R.drawable.ic_exclamation)
            .centerCrop()
            .into(itemBinding.ivCourtUnavailable)
        // No animation or ticker runs for an unavailable court.
        setAnimationState(null)
    }

    /**
     * Fills the details panel from the court's settings. Without settings it returns at once and
     * leaves the panel's labels unchanged.
     */
    private fun setupCourtDetails(smartCourt: SmartCourt, itemBinding: ItemQrCourtBinding) {
        val settings = smartCourt.settings ?: return

        // Sets up the visibilities
        itemBinding.vCourtDetails.grVodSettings.isVisible = settings.isVodAvailableByStation()
        itemBinding.vCourtDetails.grTrackingSettings.isVisible = settings.isAutoTrackingAllowed

        // Sets up the values themselves
        val sessionModeString = smartCourt.sportType?.let { sportValue ->
            SportType.getSport(sportValue.value)?.smartLoginGroupedTypes?.find {
                // If we know the session id then we can find the correct grouped type
                settings.sessionMode.id == it.value
            }?.getName(SportType.getSport(sportValue.value)!!)
        } ?: ""

        val isLiveOn = settings.isLiveStreamingEnable
        val vodString = context.getString(
            when (settings.vodType) {
                VODPayTypeCommon.FREE -> R.string.qr_settings_free
                VODPayTypeCommon.PREMIUM -> R.string.qr_settings_premium
                VODPayTypeCommon.OFF -> R.string.qr_settings_unlisted
            }
        )
        // Hours and minutes are turned into milliseconds in Int arithmetic before widening: 1 h 30
        // min gives (60 + 30) * 60 * 1000 = 5,400,000.
        val durationMillis = ((settings.durationTime.hours * 60 +
                settings.durationTime.minutes) * 60 * 1000).toLong()
        val durationString = DateUtils.formatDate(
            "HH:mm:ss", Date(durationMillis), true
        )

        val isTrackingOn = settings.isAutoTrackingEnable

        itemBinding.vCourtDetails.tvCourtSessionModeState.text = sessionModeString

        itemBinding.vCourtDetails.tvCourtSessionLiveState.text = context.getString(
            if (isLiveOn) R.string.on else R.string.off
        ).capitalize(Locale.getDefault())

        itemBinding.vCourtDetails.tvCourtSessionVodState.text = vodString
        itemBinding.vCourtDetails.tvCourtSessionDurationState.text = durationString

        itemBinding.vCourtDetails.tvCourtSessionTrackingState.text = context.getString(
            if (isTrackingOn) R.string.on else R.string.off
        ).capitalize(Locale.getDefault())
    }

    /**
     * Handles animation for the holder, this method has an inner complementary method that handles
     * animation start/stop in order to sync the animations.
     */
    private fun setAnimationState(animationState: CourtAnimationState?) {
        // Data-class equality means a rebind with the same start time and duration keeps the
        // running timer and animations untouched; only a changed state, or a Running state whose
        // timer was stopped (a card tap stops it), restarts them.
        val animationsAlreadyRunning = courtAnimationState == animationState &&
                (animationState !is CourtAnimationState.Running || timeUpdaterRunnable != null)
        // Stored before setupAnimations runs, because setupAnimations reads the field rather than
        // taking a parameter.
        courtAnimationState = animationState
        if (!animationsAlreadyRunning) {
            setupAnimations()
        }
    }

    /**
     * Stops the indicators and the ticker but keeps courtAnimationState, so the next attach
     * rebuilds the same state.
     */
    fun onViewDetached() {
        clearAnimations()
        pauseRunningTimer()
    }

    /**
     * Rebuilds from the stored state; for Running this restarts the ticker from the original start
     * time, so the elapsed time stays correct after being off screen.
     */
    fun onViewAttachedToWindow() {
        setupAnimations()
    }

    /**
     * Does nothing if a loop is already scheduled; otherwise it creates a runnable that reposts
     * itself every 1000 ms.
     */
    private fun resumeRunningTimer(startTime: Long, sessionDuration: String) {
        if (timeUpdaterRunnable == null) {
            timeUpdaterRunnable = Runnable {
                // Elapsed time comes from the wall clock each tick, so missed or late ticks do not
                // make it drift.
                val elapsedSession = System.currentTimeMillis() - startTime
                val timeString = DateUtils.formatDate(
                    "HH:mm:ss", Date(elapsedSession) , true)
                val millisInSession = System.currentTimeMillis() - startTime
                // Without a facility setting, SettingsDTO.TWENTY_FIVE_MINUTES is the threshold.
                // For example, with a threshold of 1,500,000 ms, the window is considered from
                // 1,500,001 ms after start.
                val joinStopTime = facilityQr?.settings?.qrJoinStopTime ?: SettingsDTO.TWENTY_FIVE_MINUTES.toLong()
                // Past the threshold, a user already in the session gets any window closed, and
                // anyone else gets onShowStopJoinWindow again on every tick. Before the threshold
                // the window is closed.
                if (millisInSession > joinStopTime){
                    if((courtStatus as CourtActivityStatus.Running).isUserInSession) {
                        dismissJoinStopWindow()
                    }
                    else {
                        courtStatus?.let{isJoinStopWindowShown = true; listener.onShowStopJoinWindow(it)}
                    }
                } else {
                    dismissJoinStopWindow()
                }
                itemBinding.vQrLoginDetailsHeader.tvCourtSessionTime.text = "$timeString / $sessionDuration"
                // Reads the field at repost time, so once pauseRunningTimer has nulled it the loop
                // ends after the current tick.
                timeUpdaterRunnable?.let{timeUpdaterHandler.postDelayed(it, 1000L)}
            }
            // The first tick runs at the next main-loop turn, so the time label fills without
            // waiting a second.
            timeUpdaterHandler.post(timeUpdaterRunnable!!)
        }
    }

    /**
     * Removes pending ticks and nulls the field; both steps are needed, since a tick already
     * running checks the field before reposting.
     */
    private fun pauseRunningTimer() {
        timeUpdaterRunnable?.let {
            timeUpdaterHandler.removeCallbacks(it)
            timeUpdaterRunnable = null
        }
    }

    /**
     * Calls the listener only if this card asked to show the window, so one card cannot close a
     * window another card opened; the flag is cleared either way.
     */
    private fun dismissJoinStopWindow() {
        if (isJoinStopWindowShown) listener.onDismissJoinStopWindow()
        isJoinStopWindowShown = false
    }

    private fun hideAllDynamicViews() {
        setViewVisibility(
            false,
            itemBinding.ivCourtSessionSettings,
            itemBinding.vCourtDetails.root,
            itemBinding.vCourtSessionActions.root,
            itemBinding.vCourtSessionActions.groupState,
            itemBinding.vCourtSessionActions.tvCourtSessionAction,
            itemBinding.vQrLoginDetailsHeader.groupCourtSessionState,
            itemBinding.groupUnavailable,
            itemBinding.vQrLoginDetailsHeader.vCourtStateRecording,
            itemBinding.vCourtDetails.ivCourtSessionLiveState
        )
    }

    /**
     * Always clears the indicators and stops the ticker first, so repeated calls never stack
     * animations or start a second loop; each branch then starts only what its state needs.
     */
    private fun setupAnimations() {
        clearAnimations()
        pauseRunningTimer()
        when (courtAnimationState) {
            null -> {
                pauseRunningTimer()
            }
            is CourtAnimationState.Initializing -> {
                // Starting and stopping courts have no join/stop window, so any window from an
                // earlier Running bind is closed.
                dismissJoinStopWindow()
                val animationStateData = courtAnimationState as CourtAnimationState.Initializing
                AnimationUtils.scaleAnimation(
                    itemBinding.vCourtSessionActions.vCourtStateInitializing, 0.5f, 1f, true
                )
                if (animationStateData.showLiveIndication) {
                    AnimationUtils.scaleAnimation(
                        itemBinding.vCourtDetails.ivCourtSessionLiveState, 0.5f, 1f, true
                    )
                }
            }
            is CourtAnimationState.Running -> {
                // The recording dot blinks for as long as the court runs; clearAnimations stops
                // it.
                AnimationUtils.blinkInfinite(itemBinding.vQrLoginDetailsHeader.vCourtStateRecording, null)
                val animationStateData = courtAnimationState as CourtAnimationState.Running
                resumeRunningTimer(animationStateData.startTime, animationStateData.sessionDuration)
            }
            is CourtAnimationState.Stopping -> {
                dismissJoinStopWindow()
                AnimationUtils.scaleAnimation(
                    itemBinding.vCourtSessionActions.vCourtStateInitializing, 0.5f, 1f, true
                )
            }
        }
    }

    private fun clearAnimations() {
        // Clears out the running animations of the state indicators
        itemBinding.vCourtSessionActions.vCourtStateInitializing.clearAnimation()
        itemBinding.vCourtDetails.ivCourtSessionLiveState.clearAnimation()
        itemBinding.vQrLoginDetailsHeader.vCourtStateRecording.clearAnimation()
    }

    /**
     * Only views whose visibility differs are changed. Hiding sets GONE through isVisible, and a
     * view that is INVISIBLE counts as not visible.
     */
    private fun setViewVisibility(isVisible: Boolean, vararg views: View) {
        views.forEach {
            if ((it.visibility == View.VISIBLE) != isVisible) {
                it.isVisible = isVisible
            }
        }
    }

    /**
     * Describes which animations a card needs. Stopping carries no data, while Running and
     * Initializing are data classes, so the equality check in setAnimationState compares their
     * fields.
     */
    sealed class CourtAnimationState {
        object Stopping: CourtAnimationState()
        data class Running(
            val startTime: Long,
            val sessionDuration: String
        ): CourtAnimationState()

        data class Initializing(
            val showLiveIndication: Boolean
        ): CourtAnimationState()
    }
}
