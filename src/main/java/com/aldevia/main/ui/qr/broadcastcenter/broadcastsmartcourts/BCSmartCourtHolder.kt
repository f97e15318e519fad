/*
 * Binds one court card in a broadcast-center court list and keeps its live indicators moving.
 * onBind first hides every state-dependent view, then fills in the name, the icon and a line
 * counting angles and services. It then hands the court status to one behaviour method, which
 * shows its own views, fills the session details through setupCourtDetails and finally passes a
 * CourtAnimationState to setAnimationState. setupAnimations reads that stored state to pulse or
 * blink indicators and, for a running court, to tick a session timer on the main-thread handler.
 * Detaching stops the animations and the timer, and reattaching rebuilds them from the stored
 * state.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourts

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.entities.broadcastcenter.serverdata.BCUserStreamingDestination
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.util.timeToString
import com.aldevia.main.R
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.databinding.ItemBroadcastCenterQrCourtBinding
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.DateUtils
import com.aldevia.main.utils.GlideApp
import java.util.Date
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

/**
 * RecyclerView holder for one court card. The same instance is rebound to different courts, so
 * every bind starts by hiding views and each behaviour sets up again the views it uses. Clicks are
 * forwarded to the listener.
 */
class BCSmartCourtHolder(
    private val itemBinding: ItemBroadcastCenterQrCourtBinding,
    private val listener: OnBCSmartCourtClickListener
) :
    RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Context of the card's root view, used for strings, colors and Glide.
     */
    private val context: Context = itemBinding.root.context
    /**
     * Handler on the main looper, so the timer runnable can update text views.
     */
    private val timeUpdaterHandler = Handler(context.mainLooper)
    /**
     * Holds the timer runnable while it is scheduled. It becomes null once pauseRunningTimer runs,
     * and that null also stops the runnable from reposting itself.
     */
    private var timeUpdaterRunnable: Runnable? = null
    /**
     * The last state given to setAnimationState. setupAnimations reads it, and
     * onViewAttachedToWindow replays it after a detach.
     */
    @Volatile
    private var courtAnimationState: CourtAnimationState? = null

    /**
     * Describes what the card animates. setAnimationState compares states with ==, so with data
     * classes two equal binds count as the same state and do not restart the animations or the
     * timer.
     */
    sealed class CourtAnimationState {
        /**
         * Court is in preparation state. Animates state indication
         */
        data class Preparing(val showLiveIndication: Boolean, val showCloudIndicator: Boolean) :
            CourtAnimationState()

        /**
         * Court is attempting to start. Animates state indication
         */
        data class Initializing(
            val showLiveIndication: Boolean,
            val showCloudIndicator: Boolean
        ) : CourtAnimationState()

        /**
         * Court is attempting to stop. Animates state indication
         */
        object Stopping : CourtAnimationState()

        /**
         * Court is running. Animates recording state and timer.
         */
        data class Running(
            val startTime: Long,
            val sessionDuration: String,
            val animateLive: Boolean,
            val animateCloud: Boolean
        ) : CourtAnimationState()
    }

    /**
     * Fills the card for one court status. position is used only for the shared-element transition
     * name and the expand callback. Views are hidden first so that a recycled card keeps nothing
     * from its previous court.
     */
    fun onBind(item: BCCourtStatusInfo, position: Int) {
        hideAllDynamicViews()

        // A null sport type is looked up as value 0. SportType must contain an entry with the
        // looked-up value, because first throws when none matches.
        val sportType = SportType.values().first { it.value == (item.smartCourt.sportType?.value ?: 0) }
        val courtTypeIcon: Int = sportType.placeholder
        // The sport's placeholder drawable becomes the card image.
        GlideApp.with(itemView)
            .load(courtTypeIcon)
            .centerCrop()
            .into(itemBinding.ivCourtImage)

        // The badge shows only for Go-camera courts and is hidden otherwise, which also resets it
        // on recycled cards.
        itemBinding.ivGoLogo.visibility = if (item.smartCourt.isGoCamera) View.VISIBLE else View.GONE

        // Names longer than 21 characters are cut to their first 21 and get "..." added. For
        // example, a 25-character name shows as 24 characters.
        itemBinding.tvCourtName.text = if (item.smartCourt.courtName.length > 21) {
            item.smartCourt.courtName.substring(0, 21) + "..."
        } else {
            item.smartCourt.courtName
        }

        // The first service whose court carries the QrInAdminService role is taken as the admin
        // mobile station. The value is null when there is none.
        val roleService = item.smartCourt.courtServices.firstOrNull { service ->
            service.court.roles?.contains(BCCourtRole.QrInAdminService) == true
        }
        // Finds the facility QR entry whose id equals the court id of that station.
        val smartCourtQr = item.smartCourt.facilityQr?.smartCourts?.firstOrNull { smartCourt ->
            smartCourt.id == roleService?.court?.id
        }
        // Mobile login counts as available only when the station exists, has a QR entry, and that
        // entry's flag is exactly true. A null flag counts as false.
        val isMobileAvailable =
            roleService != null && smartCourtQr != null && smartCourtQr.isMobileLoginAllowed == true

        // Chooses the count line. An online court with angles gets angles plus services. A court
        // with non-GoCamera services but no angles (or an Offline court) gets services only. Any
        // other court gets no line. An Offline court with such services takes the second branch,
        // but courtUnavailableBehaviour hides the line again later in the same bind.
        when {
            item.smartCourt.courtAngles.isNotEmpty() && item !is BCCourtStatusInfo.Offline -> {
                itemBinding.tvAnglesCount.visibility = View.VISIBLE

                val anglesText = StringBuilder().apply {
                    if (item.smartCourt.courtAngles.isNotEmpty()) {
                        // An angle is active only when isDisabled is exactly false; a null flag is
                        // not counted.
                        val activeAnglesCount = item.smartCourt.courtAngles.count { angle ->
                            angle.isDisabled == false
                        }
                        // For example, 3 angles with 2 enabled gives "2/3 <angles>". The comma is
                        // added only when a services part follows, using the same condition as the
                        // block below.
                        append("$activeAnglesCount/${item.smartCourt.courtAngles.size} ${context.getString(R.string.angles)}")
                        if (item.smartCourt.courtServices.any { service ->
                                service.toCourtAngleInfo().angleType != BCAngleType.GoCamera
                            }) {
                            append(", ")
                        }
                    }
                    if (item.smartCourt.courtServices.any { service ->
                            service.toCourtAngleInfo().angleType != BCAngleType.GoCamera
                        }) {
                        // GoCamera services are left out of both the total and the active count.
                        val servicesToCount = item.smartCourt.courtServices.filter { service ->
                            service.toCourtAngleInfo().angleType != BCAngleType.GoCamera
                        }
                        val servicesCount = servicesToCount.size
                        // The first admin mobile station among the counted services, if there is
                        // one.
                        val administratedMobileStation =
                            servicesToCount.find { service -> service.court.roles?.contains(BCCourtRole.QrInAdminService) == true }
                        // A station that exists and is either usable from mobile or already
                        // disabled needs no correction to the enabled count.
                        val countedMobileStation = servicesToCount.find { service ->
                            service.court.roles?.contains(BCCourtRole.QrInAdminService) == true &&
                                (isMobileAvailable || service.isDisabled == true)
                        }
                        // Counts services whose isDisabled is exactly false; null counts as not
                        // enabled.
                        val enabledServicesCount = servicesToCount.count { service ->
                            service.isDisabled == false
                        }
                        // Worked example: 4 counted services, 3 of them enabled, one of which is
                        // the admin station while mobile login is unavailable. The result is 3 - 1
                        // = 2, so the line reads "2/4 <service>".
                        val activeServices =
                            when {
                                countedMobileStation != null -> {
                                    enabledServicesCount
                                }
                                administratedMobileStation == null -> {
                                    enabledServicesCount
                                }
                                else -> {
                                    // An enabled admin station without mobile login is not counted
                                    enabledServicesCount - 1
                                }
                            }
                        append("$activeServices/$servicesCount ${context.getString(R.string.service)}")
                    }
                    // The suffix is added whichever parts came before it.
                    append(" ").append(context.getString(R.string.courts_enabled))
                }

                itemBinding.tvAnglesCount.text = anglesText.toString()
            }
            // Reached when the court has no angles or is Offline, yet has at least one
            // non-GoCamera service. The service count follows the same rules as the branch above.
            item.smartCourt.courtServices.any { service ->
                service.toCourtAngleInfo().angleType != BCAngleType.GoCamera
            } -> {
                itemBinding.tvAnglesCount.visibility = View.VISIBLE

                val anglesText = StringBuilder().apply {
                    val servicesToCount = item.smartCourt.courtServices.filter { service ->
                        service.toCourtAngleInfo().angleType != BCAngleType.GoCamera
                    }
                    val servicesCount = servicesToCount.size
                    val administratedMobileStation =
                        servicesToCount.find { service -> service.court.roles?.contains(BCCourtRole.QrInAdminService) == true }
                    val countedMobileStation = servicesToCount.find { service ->
                        service.court.roles?.contains(BCCourtRole.QrInAdminService) == true &&
                            (isMobileAvailable || service.isDisabled == true)
                    }
                    val enabledServicesCount = servicesToCount.count { service ->
                        service.isDisabled == false
                    }
                    val activeServices =
                        when {
                            countedMobileStation != null -> {
                                enabledServicesCount
                            }
                            administratedMobileStation == null -> {
                                enabledServicesCount
                            }
                            else -> {
                                // An enabled admin station without mobile login is not counted
                                enabledServicesCount - 1
                            }
                        }
                    // Produces text such as "2/4 <service> <courts_enabled>", with no angles part.
                    append("$activeServices/$servicesCount ${context.getString(R.string.service)}").append(" ")
                        .append(context.getString(R.string.courts_enabled))
                }

                itemBinding.tvAnglesCount.text = anglesText.toString()
            }
            else -> {
                // Neither branch applies: there are no non-GoCamera services, and the court either
                // has no angles or is Offline.
                itemBinding.tvAnglesCount.visibility = View.GONE
            }
        }

        // Computed once and passed to each active-state behaviour.
        val hasAnglesOrServices = checkAnglesAndServicesAvailability(
            item.smartCourt.courtAngles,
            item.smartCourt.courtServices,
            item.smartCourt
        )

        // Every branch ends by setting an animation state (null for ready and offline courts), so
        // the stored state matches the latest bind.
        when (item) {
            is BCCourtStatusInfo.ReadyToStart -> {
                courtReadyToStartBehaviour(item, itemBinding, hasAnglesOrServices)
            }
            is BCCourtStatusInfo.PreparingVM -> {
                courtPreparingBehaviour(item, itemBinding, hasAnglesOrServices)
            }
            is BCCourtStatusInfo.Starting -> {
                courtProcessingBehaviour(item, itemBinding, true, hasAnglesOrServices)
            }
            is BCCourtStatusInfo.Stopping -> {
                courtProcessingBehaviour(item, itemBinding, false, hasAnglesOrServices)
            }
            is BCCourtStatusInfo.Running -> {
                courtRunningBehaviour(item, itemBinding, hasAnglesOrServices)
            }
            is BCCourtStatusInfo.Offline -> {
                courtUnavailableBehaviour(itemBinding, sportType, false)
            }
        }

        // Including position makes the name unique per card, so the shared-element transition can
        // find this view.
        itemBinding.cvRoot.transitionName = "root_container$position"
        // The listener is replaced on each bind, so a click always uses the item of the latest
        // bind.
        itemBinding.cvRoot.setOnClickListener {
            // Offline cards ignore taps on the card body.
            if (item !is BCCourtStatusInfo.Offline) {
                (listener::onExpandClick)(
                    item.smartCourt.adminMobileStationId,
                    position,
                    arrayListOf(
                        Pair<View, String>(
                            itemBinding.cvRoot,
                            itemBinding.cvRoot.transitionName
                        )
                    ),
                    item.smartCourt.mobileCourtId
                )
            }
        }
        // Unlike the card body, this button works for Offline courts too.
        itemBinding.ivChangeCourtName.setOnClickListener {
            // mobileCourtId is converted to Long for this callback, while onExpandClick receives
            // it unconverted.
            listener.onChangeCourtName(item.smartCourt.mobileCourtId.toLong(), item.smartCourt.courtName)
        }
    }

    /**
     * Returns true when at least one angle or counted service is active. An item counts only if
     * isDisabled is exactly false: (isDisabled ?: true) turns null into true, so the != true test
     * passes only for false. Services of type GoCamera or QrInAdmin are skipped here, whereas the
     * count line in onBind skips only GoCamera. Example: one enabled QrInAdmin service and no
     * enabled angles gives false.
     */
    private fun checkAnglesAndServicesAvailability(
        angles: List<BCAngle>,
        services: List<BCService>,
        court: BCActualSmartCourt
    ): Boolean {
        val activeAngles =
            angles.filter { angle -> angle.isDisabled ?: true != true }.toList()
        val activeServices = services
            .filter { service ->
                service.isDisabled ?: true != true &&
                    service.toCourtAngleInfo(court)
                        .angleType.let { angleType ->
                            angleType != BCAngleType.GoCamera && angleType != BCAngleType.QrInAdmin
                        }
            }.toList()
        return activeAngles.size + activeServices.size > 0
    }

    /**
     * Shows the start action and the court details for an idle court. No session-state group is
     * shown and no animation runs.
     */
    private fun courtReadyToStartBehaviour(
        courtStatus: BCCourtStatusInfo.ReadyToStart,
        itemBinding: ItemBroadcastCenterQrCourtBinding,
        hasAnglesOrServices: Boolean
    ) {
        itemBinding.tvVMDetails.visibility = View.GONE

        setViewVisibility(
            true,
            // States
            itemBinding.vCourtSessionActions.root,
            itemBinding.vCourtSessionActions.tvCourtSessionAction,
            // Court details
            itemBinding.vCourtDetails.root
        )

        // Passing isSessionProcessing false makes the live, cloud and destination values show the
        // long dash.
        setupCourtDetails(
            courtStatus.smartCourt,
            itemBinding,
            false,
            hasAnglesOrServices
        )

        itemBinding.vBcActivityDetailsHeader.tvCourtSessionName.visibility = View.VISIBLE
        // Idle states read the session name from settings; running and processing states read it
        // from schedule.
        itemBinding.vBcActivityDetailsHeader.tvCourtSessionName.text =
                courtStatus.smartCourt.settings?.sessionName.orEmpty()

        // Every service whose angle type is GoCamera, whatever its status.
        val availableGoCameras =
            courtStatus.smartCourt.courtServices.filter { service -> service.toCourtAngleInfo(courtStatus.smartCourt).angleType == BCAngleType.GoCamera }
        // The GoCamera services that are currently Offline; this list is always a subset of
        // availableGoCameras.
        val unavailableGoCameras =
            courtStatus.smartCourt.courtServices.filter { service ->
                with(service.toCourtAngleInfo(courtStatus.smartCourt)) {
                    angleType == BCAngleType.GoCamera && this is BCAngleStatusInfo.Offline
                }
            }
        // GoCamera services that are neither ReadyToStart nor Offline and whose court's active
        // task is a preview.
        val busyGoCameras = courtStatus.smartCourt.courtServices.filter { service ->
            with(service.toCourtAngleInfo(courtStatus.smartCourt)) {
                angleType == BCAngleType.GoCamera && this !is BCAngleStatusInfo.ReadyToStart && this !is BCAngleStatusInfo.Offline && courtAngle.court.activeTask?.isPreviewActivity == true
            }
        }
        // Start is enabled when no GoCamera is busy and at least one GoCamera is not offline (or
        // there are none). For example, 2 GoCameras with 1 offline and none busy gives 1 < 2, so
        // the button is enabled. With both offline, 2 < 2 fails and it is disabled. With no
        // GoCameras it is enabled.
        itemBinding.vCourtSessionActions.tvCourtSessionAction.isEnabled =
            (unavailableGoCameras.isEmpty() || unavailableGoCameras.size < availableGoCameras.size) && busyGoCameras.isEmpty()
        itemBinding.vCourtSessionActions.tvCourtSessionAction.text =
            context.getString(R.string.sclogin_session_action_new)
        itemBinding.vCourtSessionActions.tvCourtSessionAction.setOnClickListener {
            listener.onStartSessionClick(courtStatus)
        }

        // Clears any animation or timer left from a previous state. Nothing happens if the stored
        // state was already null.
        setAnimationState(null)
    }

    /**
     * Shows the preparing label in blue with tvVMDetails visible. Only the state dot pulses.
     */
    private fun courtPreparingBehaviour(
        courtStatus: BCCourtStatusInfo.PreparingVM,
        itemBinding: ItemBroadcastCenterQrCourtBinding,
        hasAnglesOrServices: Boolean
    ) {
        setViewVisibility(
            true,
            // States
            itemBinding.vCourtSessionActions.root,
            itemBinding.vCourtSessionActions.groupState,
            // Court details
            itemBinding.vCourtDetails.root
        )

        itemBinding.vBcActivityDetailsHeader.vCourtStateRecording.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.white_color_60_alpha)

        setupCourtDetails(
            courtStatus.smartCourt,
            itemBinding,
            false,
            hasAnglesOrServices
        )

        itemBinding.vBcActivityDetailsHeader.tvCourtSessionName.visibility = View.VISIBLE
        itemBinding.vBcActivityDetailsHeader.tvCourtSessionName.text =
                courtStatus.smartCourt.settings?.sessionName.orEmpty()

        val sessionStatus: String = context.getString(R.string.court_vm_preparing)
        val sessionColor = ContextCompat.getColorStateList(context, R.color.base_blue)

        itemBinding.vCourtSessionActions.vCourtStateInitializing.backgroundTintList = sessionColor
        itemBinding.vCourtSessionActions.tvCourtSessionState.text = sessionStatus
        itemBinding.vCourtSessionActions.tvCourtSessionState.setTextColor(ContextCompat.getColor(context, R.color.base_blue))

        itemBinding.tvVMDetails.visibility = View.VISIBLE

        // Both flags are false, and setupAnimations pulses only the state dot for Preparing in any
        // case.
        setAnimationState(CourtAnimationState.Preparing(false, false))
    }

    /**
     * Shows the end action, the recording dot and the live and cloud indicators for a running
     * session. It then starts the blink, the pulses and the ticking timer through the Running
     * animation state.
     */
    private fun courtRunningBehaviour(
        courtStatus: BCCourtStatusInfo.Running,
        itemBinding: ItemBroadcastCenterQrCourtBinding,
        hasAnglesOrServices: Boolean
    ) {
        itemBinding.tvVMDetails.visibility = View.GONE

        setViewVisibility(
            true,
            // States
            itemBinding.vCourtSessionActions.root,
            itemBinding.vCourtSessionActions.tvCourtSessionAction,
            // Court details
            itemBinding.vCourtDetails.root,
            itemBinding.vBcActivityDetailsHeader.groupCourtSessionState,
            itemBinding.vBcActivityDetailsHeader.vCourtStateRecording
        )

        // The red tint marks recording; setupAnimations makes this view blink without end.
        itemBinding.vBcActivityDetailsHeader.vCourtStateRecording.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.base_red)

        // A missing schedule makes both times 0, so the planned length is formatted from Date(0).
        val startTimeMillis = courtStatus.smartCourt.schedule?.startTimeMs ?: 0L
        // The timer counts from the real session start, not the scheduled one.
        val startTime = courtStatus.realSessionStartTime
        val endTimeMillis = courtStatus.smartCourt.schedule?.endTimeMs ?: 0L

        var liveState = false
        var cloudState = false

        // The planned length is the scheduled end minus the scheduled start, formatted as
        // HH:mm:ss. It stays fixed and is shown after the slash of the timer text.
        val sessionDuration =
            DateUtils.formatDate(
                "HH:mm:ss",
                Date(endTimeMillis - startTimeMillis),
                true
            )

        // With isSessionProcessing true, the details show the live, cloud and destination values
        // instead of dashes.
        setupCourtDetails(
            courtStatus.smartCourt,
            itemBinding,
            true,
            hasAnglesOrServices
        )

        itemBinding.vBcActivityDetailsHeader.tvCourtSessionName.visibility = View.VISIBLE
        itemBinding.vBcActivityDetailsHeader.tvCourtSessionName.text =
            courtStatus.smartCourt.schedule?.sessionName.orEmpty()

        itemBinding.vCourtSessionActions.tvCourtSessionAction.text =
            context.getString(R.string.sclogin_session_action_end)
        itemBinding.vCourtSessionActions.tvCourtSessionAction.setOnClickListener {
            listener.onEndSessionClick(courtStatus)
        }

        // Cloud saving on but recording not ready: a blue mark that will pulse, because cloudState
        // becomes true. Cloud on and recording ready: a static lime check. Cloud off: the image is
        // cleared, and the view stays hidden from hideAllDynamicViews.
        if (courtStatus.smartCourt.settings?.isSaveToCloudEnable == true && !courtStatus.isRecordingReady) {
            itemBinding.vCourtDetails.ivCourtSessionCloudState.visibility = View.VISIBLE
            itemBinding.vCourtDetails.ivCourtSessionCloudState.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.base_blue
                ), PorterDuff.Mode.SRC_IN
            )
            itemBinding.vCourtDetails.ivCourtSessionCloudState.setImageResource(R.drawable.anim_mark)
            cloudState = true
        } else if (courtStatus.smartCourt.settings?.isSaveToCloudEnable == true && courtStatus.isRecordingReady) {
            itemBinding.vCourtDetails.ivCourtSessionCloudState.visibility = View.VISIBLE
            itemBinding.vCourtDetails.ivCourtSessionCloudState.setImageResource(R.drawable.ic_v_circle_white)
            itemBinding.vCourtDetails.ivCourtSessionCloudState.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.base_lime_green
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            itemBinding.vCourtDetails.ivCourtSessionCloudState.setImageDrawable(null)
        }

        // The same three cases apply to live streaming, keyed on isLiveStreamReady. Here the off
        // case hides the view explicitly.
        if (courtStatus.smartCourt.settings?.isLiveStreamingEnable == true && !courtStatus.isLiveStreamReady) {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.base_blue
                ), PorterDuff.Mode.SRC_IN
            )
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.anim_mark)
            liveState = true
        } else if (courtStatus.smartCourt.settings?.isLiveStreamingEnable == true && courtStatus.isLiveStreamReady) {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.ic_v_circle_white)
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.base_lime_green
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.visibility = View.GONE
        }

        // Called last so the animations act on indicators already set up above. If a rebind
        // produces an equal Running state, the current timer keeps going.
        setAnimationState(
            CourtAnimationState.Running(
                startTime,
                sessionDuration,
                liveState,
                cloudState
            )
        )
    }

    /**
     * Handles both Starting (isCourtStarting true) and Stopping. Starting uses blue and the
     * initializing label; stopping uses yellow and the stopping label. The session time is the
     * fixed text "00:00:00 / duration", because neither Initializing nor Stopping starts the
     * timer.
     */
    private fun courtProcessingBehaviour(
        courtStatus: BCCourtStatusInfo,
        itemBinding: ItemBroadcastCenterQrCourtBinding,
        isCourtStarting: Boolean,
        hasAnglesOrServices: Boolean
    ) {
        itemBinding.tvVMDetails.visibility = View.GONE

        setViewVisibility(
            true,
            // States
            itemBinding.vCourtSessionActions.root,
            itemBinding.vCourtSessionActions.groupState,
            // Court details
            itemBinding.vCourtDetails.root,
            itemBinding.vBcActivityDetailsHeader.groupCourtSessionState,
            itemBinding.vBcActivityDetailsHeader.vCourtStateRecording
        )

        itemBinding.vBcActivityDetailsHeader.vCourtStateRecording.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.white_color_60_alpha)

        val colorResourceId =
            if (isCourtStarting) R.color.base_blue else R.color.base_yellow
        val sessionStatus: Int =
            if (isCourtStarting) R.string.qrlogin_initializing else R.string.qrlogin_stopping

        setupCourtDetails(
            courtStatus.smartCourt,
            itemBinding,
            true,
            hasAnglesOrServices
        )

        itemBinding.vBcActivityDetailsHeader.tvCourtSessionName.visibility = View.VISIBLE
        itemBinding.vBcActivityDetailsHeader.tvCourtSessionName.text =
                courtStatus.smartCourt.schedule?.sessionName.orEmpty()

        // Missing duration values become 0. For example, 1 hour 30 minutes is passed as
        // timeToString(1, 30).
        val hours = courtStatus.smartCourt.settings?.durationTime?.hours ?: 0
        val minutes = courtStatus.smartCourt.settings?.durationTime?.minutes ?: 0
        val sessionDuration = timeToString(hours, minutes)
        val sessionTime = "00:00:00 / $sessionDuration"

        itemBinding.vBcActivityDetailsHeader.tvCourtSessionTime.text = sessionTime
        val sessionColor = ContextCompat.getColorStateList(
            context,
            colorResourceId
        )
        itemBinding.vCourtSessionActions.vCourtStateInitializing.backgroundTintList =
            sessionColor
        itemBinding.vCourtSessionActions.tvCourtSessionState.setText(
            sessionStatus
        )
        itemBinding.vCourtSessionActions.tvCourtSessionState.setTextColor(
            ContextCompat.getColor(
                context,
                colorResourceId
            )
        )

        // A null settings object or a null flag counts as disabled.
        val isLiveStreamingEnabled =
            courtStatus.smartCourt.settings?.isLiveStreamingEnable ?: false
        // The cloud indicator animates only while the court is starting.
        val isCloudAllowed =
            isCourtStarting && courtStatus.smartCourt.settings?.isSaveToCloudEnable == true

        // Starting with cloud on: a pulsing mark in the state color. Stopping with cloud on: a
        // lime check. Stopping with cloud off: hidden. Starting with cloud off matches no branch,
        // so the view stays hidden from hideAllDynamicViews.
        if (isCloudAllowed) {
            itemBinding.vCourtDetails.ivCourtSessionCloudState.visibility = View.VISIBLE
            itemBinding.vCourtDetails.ivCourtSessionCloudState.setColorFilter(
                ContextCompat.getColor(
                    context,
                    colorResourceId
                ), PorterDuff.Mode.SRC_IN
            )
            itemBinding.vCourtDetails.ivCourtSessionCloudState.setImageResource(R.drawable.anim_mark)
        } else if (!isCourtStarting && courtStatus.smartCourt.settings?.isSaveToCloudEnable == true) {
            itemBinding.vCourtDetails.ivCourtSessionCloudState.visibility = View.VISIBLE
            itemBinding.vCourtDetails.ivCourtSessionCloudState.setImageResource(R.drawable.ic_v_circle_white)
            itemBinding.vCourtDetails.ivCourtSessionCloudState.setColorFilter(
                ContextCompat.getColor(context, R.color.base_lime_green),
                PorterDuff.Mode.SRC_IN
            )
        } else if (!isCourtStarting && courtStatus.smartCourt.settings?.isSaveToCloudEnable != true) {
            itemBinding.vCourtDetails.ivCourtSessionCloudState.visibility = View.GONE
        }

        // The live indicator follows the same four cases as the cloud indicator.
        val liveState = isCourtStarting && isLiveStreamingEnabled

        if (liveState) {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(
                    context,
                    colorResourceId
                ), PorterDuff.Mode.SRC_IN
            )
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.anim_mark)
        } else if (!isCourtStarting && courtStatus.smartCourt.settings?.isLiveStreamingEnable == true) {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.visibility = View.VISIBLE
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setImageResource(R.drawable.ic_v_circle_white)
            itemBinding.vCourtDetails.ivCourtSessionLiveState.setColorFilter(
                ContextCompat.getColor(context, R.color.base_lime_green),
                PorterDuff.Mode.SRC_IN
            )
        } else if (!isCourtStarting && courtStatus.smartCourt.settings?.isLiveStreamingEnable != true) {
            itemBinding.vCourtDetails.ivCourtSessionLiveState.visibility = View.GONE
        }

        // Stopping carries no flags, so while stopping only the state dot pulses and the lime
        // checks stay static.
        setAnimationState(
            if (isCourtStarting) {
                CourtAnimationState.Initializing(
                    liveState, isCloudAllowed
                )
            } else {
                CourtAnimationState.Stopping
            }
        )
    }

    /**
     * Shows the unavailable group with an offline or locked title and icon. onBind passes false
     * for isCourtLocked, so the offline wording and the exclamation icon are used.
     */
    private fun courtUnavailableBehaviour(
        itemBinding: ItemBroadcastCenterQrCourtBinding,
        sportType: SportType?,
        isCourtLocked: Boolean
    ) {
        itemBinding.tvAnglesCount.visibility = View.GONE
        itemBinding.tvVMDetails.visibility = View.GONE
        itemBinding.groupUnavailable.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the name's space in the layout.
        itemBinding.vBcActivityDetailsHeader.tvCourtSessionName.visibility = View.INVISIBLE
        // The string resource takes the court terminology as its argument. A null sport type or
        // null terminology falls back to the generic court word.
        itemBinding.tvCourtOfflineTitle.text = String.format(
            Locale.getDefault(),
            context.getString(
                if (isCourtLocked) R.string.this_court_terminology_is_locked else R.string.this_court_terminology_is_offline
            ),
            sportType?.courtTerminology?.let { context.getString(it) } ?: context.getString(R.string.court)
        )

        GlideApp.with(context).load(
            if (isCourtLocked) R.drawable.ic_court_locked else R.drawable.ic_exclamation
        ).centerCrop().into(itemBinding.ivCourtUnavailable)

        // Stops any animation or timer left from the previous state.
        setAnimationState(null)
    }

    /**
     * Fills four detail values (live level, cloud type, stream destination and integration) and
     * greys any value that is the long dash. When isSessionProcessing is false, the first three
     * are forced to the dash.
     */
    private fun setupCourtDetails(
        smartCourt: BCActualSmartCourt,
        itemBinding: ItemBroadcastCenterQrCourtBinding,
        isSessionProcessing: Boolean,
        hasAnglesOrServices: Boolean
    ) {
        // With no settings the method returns at once, and the detail values are not rewritten.
        val settings = smartCourt.settings ?: return

        // Live value: the dash when not processing or when live streaming is not allowed. The off
        // label when it is allowed but disabled. Otherwise, a level label.
        itemBinding.vCourtDetails.tvCourtSessionLiveValue.text =
            if (isSessionProcessing && settings.isLiveStreamingAllowed) {
                if (settings.isLiveStreamingEnable) {
                    smartCourt.settings?.let {
                        context.getString(
                            when {
                                // A user destination with no CDN is labelled external before the
                                // access level is checked.
                                settings.streamingDestination is BCUserStreamingDestination && (settings.streamingDestination as BCUserStreamingDestination).cdn == null && settings.isLiveStreamingEnable -> {
                                    R.string.livestream_level_external
                                }
                                it.livestreamAccessLevel == LivestreamAccessLevel.PREMIUM_LIVESTREAM -> {
                                    R.string.livestream_level_premium
                                }
                                it.livestreamAccessLevel == LivestreamAccessLevel.FREE_LIVESTREAM -> {
                                    R.string.livestream_level_free
                                }
                                it.livestreamAccessLevel == LivestreamAccessLevel.LIVESTREAM_OFF -> {
                                    R.string.off
                                }
                                else -> {
                                    // Any other access level throws, so every level that reaches
                                    // this point must be one of the three listed.
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        )
                    } ?: context.getString(R.string.vod_pay_type_name_off)
                } else {
                    context.getString(R.string.vod_pay_type_name_off)
                }
            } else {
                context.getString(R.string.long_dash)
            }

        // The color is chosen by comparing the text just set with the long-dash string, so this
        // must come after the text assignment. Any other value uses the base text color.
        itemBinding.vCourtDetails.tvCourtSessionLiveValue.setTextColor(
            context.resources.getColor(
                if (itemBinding.vCourtDetails.tvCourtSessionLiveValue.text.equals(
                        context.getString(R.string.long_dash)
                    )
                ) {
                    R.color.grey_color_60_alpha
                } else {
                    R.color.base_text_color
                }
            )
        )

        // The cloud value follows the same dash, off or type pattern, keyed on
        // isAllowedSaveToCloud and isSaveToCloudEnable. OFF maps to the unlisted label.
        itemBinding.vCourtDetails.tvCourtCloudValue.text =
            if (isSessionProcessing && settings.isAllowedSaveToCloud) {
                if (settings.isSaveToCloudEnable) {
                    smartCourt.settings?.let {
                        context.getString(
                            when (it.vodType) {
                                VODPayTypeCommon.FREE -> R.string.bc_settings_vod_free

                                VODPayTypeCommon.PREMIUM -> R.string.bc_settings_vod_premium

                                VODPayTypeCommon.OFF -> R.string.bc_settings_vod_unlisted
                            }
                        )
                    } ?: context.getString(R.string.vod_pay_type_name_off)
                } else {
                    context.getString(R.string.vod_pay_type_name_off)
                }
            } else {
                context.getString(R.string.long_dash)
            }

        itemBinding.vCourtDetails.tvCourtCloudValue.setTextColor(
            context.resources.getColor(
                if (itemBinding.vCourtDetails.tvCourtCloudValue.text.equals(
                        context.getString(R.string.long_dash)
                    )
                ) {
                    R.color.grey_color_60_alpha
                } else {
                    R.color.base_text_color
                }
            )
        )

        // Reset first, because only a facility destination below can show this view.
        itemBinding.vCourtDetails.tvStreamingHidden.visibility = View.GONE
        // A destination is shown only while processing, with live streaming on and a non-empty
        // destination name. A null name counts as empty.
        itemBinding.vCourtDetails.tvCourtStreamingToValue.text =
            if (isSessionProcessing && settings.isLiveStreamingEnable &&
                settings.streamingDestination?.destinationName?.isNotEmpty() ?: false
            ) {
                // Facility destinations show a fixed label instead of their name. The hidden
                // marker appears unless the stream is presented on the web site.
                if (settings.streamingDestination is BCFacilityStreamingDestination) {
                    itemBinding.vCourtDetails.tvStreamingHidden.visibility =
                        if (settings.isLiveStreamingPresentedInAldeViaWebSite) View.GONE else View.VISIBLE
                    "Arenacast"
                } else {
                    settings.streamingDestination?.destinationName
                }
            } else {
                context.getString(R.string.long_dash)
            }

        itemBinding.vCourtDetails.tvCourtStreamingToValue.setTextColor(
            context.resources.getColor(
                if (itemBinding.vCourtDetails.tvCourtStreamingToValue.text.equals(
                        context.getString(R.string.long_dash)
                    )
                ) {
                    R.color.grey_color_60_alpha
                } else {
                    R.color.base_text_color
                }
            )
        )

        // An empty name shows the dash. A null name sets null text, which the TextView shows as
        // empty; since that does not equal the dash, it gets the base text color.
        itemBinding.vCourtDetails.tvCourtIntegrationValue.text =
            smartCourt.overlayIntegrationName?.let {
                if (it.isEmpty()) {
                    context.getString(R.string.long_dash)
                } else {
                    it
                }
            }

        itemBinding.vCourtDetails.tvCourtIntegrationValue.setTextColor(
            context.resources.getColor(
                if (itemBinding.vCourtDetails.tvCourtIntegrationValue.text.equals(
                        context.getString(R.string.long_dash)
                    )
                ) {
                    R.color.grey_color_60_alpha
                } else {
                    R.color.base_text_color
                }
            )
        )
    }

    /**
     * Stores the state and rebuilds the animations only when the new state differs by equality
     * from the previous one. Binding the same Running values twice keeps the timer running. A
     * change to any field, such as animateLive turning false once the stream is ready, restarts
     * everything.
     */
    private fun setAnimationState(state: CourtAnimationState?) {
        val isSameState: Boolean = (courtAnimationState == state)
        courtAnimationState = state

        if (isSameState) return

        setupAnimations()
    }

    /**
     * Stops the animations and the timer when the card leaves the window. courtAnimationState is
     * kept so reattaching can restore them.
     */
    fun onViewDetached() {
        clearAnimations()
        pauseRunningTimer()
    }

    /**
     * Restarts the animations and the timer from the stored state. With a null state it only
     * clears them.
     */
    fun onViewAttachedToWindow() {
        setupAnimations()
    }

    /**
     * Posts a runnable that writes "elapsed / planned" text, where elapsed is the current time
     * minus startTime, formatted as HH:mm:ss through DateUtils. The first run is posted at once.
     * Each run reposts the runnable held in timeUpdaterRunnable after 1,000 ms, so clearing that
     * field ends the loop.
     */
    private fun resumeRunningTimer(startTime: Long, sessionDuration: String) {
        val runnable = Runnable {
            val sessionTime = DateUtils.formatDate(
                "HH:mm:ss",
                Date(System.currentTimeMillis() - startTime),
                true
            )
            itemBinding.vBcActivityDetailsHeader.tvCourtSessionTime.text =
                "$sessionTime / $sessionDuration"

            timeUpdaterRunnable?.let {
                timeUpdaterHandler.postDelayed(it, 1_000)
            }
        }
        // The field is set right after posting. When this is called on the main thread, the posted
        // run cannot start before the assignment, so the first run finds the field set and
        // reposts.
        timeUpdaterHandler.post(runnable)
        timeUpdaterRunnable = runnable
    }

    /**
     * Removes pending runs and nulls the field, so a run that is already executing does not
     * reschedule itself.
     */
    private fun pauseRunningTimer() {
        timeUpdaterRunnable?.let {
            timeUpdaterHandler.removeCallbacks(it)
            timeUpdaterRunnable = null
        }
    }

    /**
     * Sets every state-dependent view to GONE at the start of a bind. The live and cloud
     * indicators are included because their visibility changes with state.
     */
    private fun hideAllDynamicViews() {
        setViewVisibility(
            false,
            // Views are visible in different states
            itemBinding.vCourtDetails.root,
            itemBinding.vCourtSessionActions.root,
            itemBinding.vCourtSessionActions.groupState,
            itemBinding.vCourtSessionActions.tvCourtSessionAction,
            itemBinding.vBcActivityDetailsHeader.groupCourtSessionState,
            itemBinding.groupUnavailable,
            itemBinding.vBcActivityDetailsHeader.vCourtStateRecording,
            // Views are visible in different states and require animation reset
            itemBinding.vCourtDetails.ivCourtSessionLiveState,
            itemBinding.vCourtDetails.ivCourtSessionCloudState
        )
    }

    /**
     * Clears old animations and the timer first, so at most one timer runs per holder. It then
     * starts the animations the stored state calls for.
     */
    private fun setupAnimations() {
        clearAnimations()
        pauseRunningTimer()
        when (courtAnimationState) {
            is CourtAnimationState.Initializing -> {
                // The same scale animation on the state dot is used for Preparing and Stopping.
                AnimationUtils.scaleAnimation(
                    itemBinding.vCourtSessionActions.vCourtStateInitializing,
                    0.5f, 1f, true
                )

                val state = courtAnimationState as CourtAnimationState.Initializing
                if (state.showLiveIndication) {
                    AnimationUtils.scaleAnimation(
                        itemBinding.vCourtDetails.ivCourtSessionLiveState,
                        0.5f, 1f, true
                    )
                }

                if (state.showCloudIndicator) {
                    AnimationUtils.scaleAnimation(
                        itemBinding.vCourtDetails.ivCourtSessionCloudState,
                        0.5f, 1f, true
                    )
                }
            }
            is CourtAnimationState.Preparing -> {
                AnimationUtils.scaleAnimation(
                    itemBinding.vCourtSessionActions.vCourtStateInitializing,
                    0.5f, 1f, true
                )
            }
            is CourtAnimationState.Running -> {
                // The cast is valid because the when matched this type on the same field.
                val state = (courtAnimationState as CourtAnimationState.Running)

                if (state.animateLive) {
                    AnimationUtils.scaleAnimation(
                        itemBinding.vCourtDetails.ivCourtSessionLiveState,
                        0.5f, 1f, true
                    )
                }

                if (state.animateCloud) {
                    AnimationUtils.scaleAnimation(
                        itemBinding.vCourtDetails.ivCourtSessionCloudState,
                        0.5f, 1f, true
                    )
                }

                // The recording dot blinks for as long as the state stays Running.
                AnimationUtils.blinkInfinite(itemBinding.vBcActivityDetailsHeader.vCourtStateRecording, null)

                // The timer starts after the animations. It is stopped again by the next
                // setupAnimations call or by a detach.
                resumeRunningTimer(state.startTime, state.sessionDuration)
            }
            CourtAnimationState.Stopping -> {
                AnimationUtils.scaleAnimation(
                    itemBinding.vCourtSessionActions.vCourtStateInitializing,
                    0.5f, 1f, true
                )
            }
            null -> {
                // No animation
            }
        }
    }

    /**
     * Calls AnimationUtils.release first, then clears any running animation on each of the four
     * views this holder animates.
     */
    private fun clearAnimations() {
        AnimationUtils.release()

        itemBinding.vCourtSessionActions.vCourtStateInitializing.clearAnimation()
        itemBinding.vBcActivityDetailsHeader.vCourtStateRecording.clearAnimation()
        itemBinding.vCourtDetails.ivCourtSessionLiveState.clearAnimation()
        itemBinding.vCourtDetails.ivCourtSessionCloudState.clearAnimation()
    }

    /**
     * Writes visibility only where it changes, and hidden views become GONE. A view that is
     * already INVISIBLE has isVisible false, so hiding it leaves it INVISIBLE.
     */
    private fun setViewVisibility(isVisible: Boolean, vararg views: View) {
        views.forEach { view ->
            if (view.isVisible != isVisible) {
                view.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
