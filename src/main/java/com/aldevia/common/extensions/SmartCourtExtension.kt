/*
 * Turns court data models into UI status objects. toCourtActivity maps a SmartCourt to a
 * CourtActivityStatus for one user. toCourtStatusInfo maps a broadcast center court to a
 * BCCourtStatusInfo, using the ordered event types of its active task and an optional virtual
 * machine list. toCourtAngleInfo does the same for camera extensions and asks toCourtStatusInfo
 * about the parent court to decide the hint and preparing flags. In every mapper the order of the
 * `when` branches sets precedence, so moving a branch changes which status wins.
 */
package com.aldevia.common.extensions

import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.broadcastcenter.ScheduledTaskEventType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourt
import com.aldevia.common.entities.orchestrator.VMStates
import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.ParticipatorRole
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.soywiz.klock.DateTime

private val startingEvents = listOf(
    ScheduledTaskEventType.Starting,
    ScheduledTaskEventType.StartingSessionSucceed
)

/**
 * If a Stopping event is present, isCourtStopping reports stopping, and isCourtRunning and
 * isScheduleStarting both report false.
 */
private val stoppingEvents = listOf(
    ScheduledTaskEventType.Stopping
)

/**
 * Once either success event appears, isScheduleStarting stops reporting starting and
 * isCourtRunning can report running.
 */
private val runningEvents = listOf(
    ScheduledTaskEventType.StartingSessionSucceed,
    ScheduledTaskEventType.StartingStreamingSucceed
)

/**
 * The branches are tried in order, so a mobile-login lock wins over any activity state. A null
 * state reaches none of the state branches and ends as Offline. A null isMobileLoginAllowed does
 * not lock the court.
 */
fun SmartCourt.toCourtActivity(
    userId: Int,
    facilityQr: FacilityQr?
): CourtActivityStatus {
    // Matches on user id only. A null schedule or participator list gives null, so the user counts
    // as not participating.
    val currentUser: Participator? = this.schedule?.participators?.firstOrNull{
        it.id == userId
    }
    val isUserParticipator = (currentUser != null)
    return when {
        this.isMobileLoginAllowed == false -> CourtActivityStatus.Locked(this)
        this.state?.activityState ==  ActivityState.Starting -> CourtActivityStatus.Starting(this, isUserParticipator)
        this.state?.activityState ==  ActivityState.Active -> {
            // The running start time takes the session's goingAt first, then the schedule's
            // startTimeMs, then 0 when both are null.
            val time: Long = this.schedule?.session?.goingAt?:this.schedule?.startTimeMs ?: 0L
            DateTime.currentTimeMillis()
            val currentUser: Participator? = this.schedule?.participators?.firstOrNull{
                it.id == userId
            }
            // Both ADMIN and COACH_ADMIN count as admin.
            val isAdmin = currentUser?.userRole == ParticipatorRole.ADMIN || currentUser?.userRole == ParticipatorRole.COACH_ADMIN
            // This is true only for a matched, non-admin user whose role is PARTICIPANT. Running
            // receives its negation, so admins, other roles and users who are not in the list all
            // get true, for example a user id absent from participators.
            val isParticipant = !isAdmin && isUserParticipator && currentUser?.userRole == ParticipatorRole.PARTICIPANT
            // Auto coaching needs a matched user whose role is not PARTICIPANT, and no
            // participator whose last name contains the auto coach text.
            val shouldAutoCoach = currentUser?.userRole != ParticipatorRole.PARTICIPANT && isUserParticipator && noAutoCoach(this.schedule?.participators)
            CourtActivityStatus.Running(
                this,
                isUserParticipator,
                !isParticipant,
                shouldAutoCoach,
                time,
                this.state?.isRecording ?: false
            )
        }
        this.state?.activityState ==  ActivityState.Stopping -> CourtActivityStatus.Stopping(this, isUserParticipator)
        // Idle alone is not enough. An idle court whose connectivity is offline or null falls
        // through to Offline.
        this.state?.activityState ==  ActivityState.Idle && this.state?.connectivityState == ConnectivityState.Online -> CourtActivityStatus.ReadyToStart(this)
        else -> CourtActivityStatus.Offline(this, this.sportType)
    }
}

/**
 * Returns true for a null or empty list. The text match is case-sensitive. return@forEach only
 * ends the current lambda call, so iteration goes on, but the flag cannot switch back to true once
 * it is cleared.
 */
private fun noAutoCoach(participators: List<Participator>?): Boolean {
    if(participators == null){
        return true
    }

    var noAutoCoach = true
    participators.forEach {
        if(it.lastName?.contains("Auto Coach") == true) {
            noAutoCoach = false
            return@forEach
        }
    }
    return noAutoCoach
}

fun BCActualSmartCourt.toCourtStatusInfo(virtualMachines: List<VirtualMachine>? = null): BCCourtStatusInfo {
    val courtId = mobileCourtId
    // Takes the first machine with at least one schedule that serves this court and has
    // isCancelled exactly false. A null isCancelled does not match.
    val machineAssignedToParentCourt = virtualMachines?.firstOrNull { vm ->
        vm.schedules?.any { schedule ->
            schedule.servedLiveCourtId == courtId.toLong() && schedule.isCancelled == false
        } == true
    }
    val types = getTaskEventTypes(schedule)
    // With the livestream off, or without saveToCloud, this is always true. With saveToCloud true,
    // both success events are needed. Example: saveToCloud true and only StartingSessionSucceed
    // gives false, so the running and idle branches are skipped and the court reports Stopping or
    // Starting.
    val liveStreamSuccessfullyStarted = when (schedule?.livestreamAccessLevel) {
        LivestreamAccessLevel.LIVESTREAM_OFF -> true
        else -> if (schedule?.saveToCloud == true) {
            types.contains(ScheduledTaskEventType.StartingSessionSucceed) &&
                    types.contains(ScheduledTaskEventType.StartingStreamingSucceed)
        } else {
            true
        }
    }

    return when {
        isCourtRunning(schedule, operationalState = operationalState) && liveStreamSuccessfullyStarted -> {
            // Uses the creation time of the last success event of either kind. If there is none,
            // it falls back to startTimeMs, then 0.
            val startedAt = schedule?.events?.lastOrNull { it.eventType == ScheduledTaskEventType.StartingSessionSucceed || it.eventType == ScheduledTaskEventType.StartingStreamingSucceed }?.creationTime
            val types = getTaskEventTypes(schedule)
            // indexOf finds first occurrences only. When both events exist, streaming means the
            // first Active comes before the first Inactive: [StreamingActive, StreamingInactive]
            // gives 0 < 1, so true, while [StreamingInactive, StreamingActive] gives false.
            // Inactive alone gives false.
            val indexOfStreamingActive = types.indexOf(ScheduledTaskEventType.StreamingActive)
            val indexOfStreamingInactive = types.indexOf(ScheduledTaskEventType.StreamingInactive)
            val isStreaming = when {
                indexOfStreamingInactive >= 0 && indexOfStreamingActive >= 0 -> indexOfStreamingActive < indexOfStreamingInactive
                indexOfStreamingActive >= 0 -> true
                else -> false
            }

            // Recording uses the same first-occurrence comparison as streaming.
            val indexOfRecordingActive = types.indexOf(ScheduledTaskEventType.RecordingActive)
            val indexOfRecordingInactive = types.indexOf(ScheduledTaskEventType.RecordingInactive)
            val isRecording = when {
                indexOfRecordingInactive >= 0 && indexOfRecordingActive >= 0 -> indexOfRecordingActive < indexOfRecordingInactive
                indexOfRecordingActive >= 0 -> true
                else -> false
            }
            BCCourtStatusInfo.Running(
                this,
                startedAt ?: schedule?.startTimeMs ?: 0L,
                isStreaming,
                isRecording
            )
        }
        // Stopping is checked before starting, so a Stopping event wins over a pending start.
        isCourtStopping(schedule) -> BCCourtStatusInfo.Stopping(this)
        // Only a court that is neither starting nor held back by a failed livestream start is
        // classed by its virtual machine and connectivity. Every other case reports Starting.
        isCourtStarting(this).not()
                && liveStreamSuccessfullyStarted -> when {
            isCourtPreparing(this, machineAssignedToParentCourt) -> BCCourtStatusInfo.PreparingVM(this)
            isCourtReadyToStart(this, machineAssignedToParentCourt) -> BCCourtStatusInfo.ReadyToStart(this)
            else -> BCCourtStatusInfo.Offline(this)
        }
        else -> BCCourtStatusInfo.Starting(this)
    }
}

fun ICourtCameraExtension.toCourtAngleInfo(
    actualCourt: BCActualSmartCourt? = null,
    virtualMachines: List<VirtualMachine>? = null
): BCAngleStatusInfo {
    val court = this.court
    // The extension's own court id is used to find its machine, so it may differ from the parent's
    // machine.
    val courtId = court.id?.toLong()
    val machineAssignedToOrchestratedCourt = virtualMachines?.firstOrNull { vm ->
        vm.schedules?.any { schedule ->
            schedule.servedLiveCourtId == courtId && schedule.isCancelled == false
        } == true
    }
    // toCourtStatusInfo runs up to three times with the same arguments. With a null actualCourt,
    // parentCanStartExtensions and showPreparing are false and showHint is true, because null is
    // never PreparingVM.
    val parentCanStartExtensions = actualCourt?.toCourtStatusInfo(virtualMachines) is BCCourtStatusInfo.ReadyToStart
    val showHint = parentCanStartExtensions.not()
            && actualCourt?.toCourtStatusInfo(virtualMachines) !is BCCourtStatusInfo.PreparingVM
    val showPreparing = actualCourt?.toCourtStatusInfo(virtualMachines) is BCCourtStatusInfo.PreparingVM
    val isParentOrchestratable = actualCourt?.isOrchestratable ?: false
    val isParentGo = actualCourt?.isGoCamera ?: false
    return when {
        // Passing the court makes an offline extension count as not running. The parent flags
        // relax that offline test.
        isCourtRunning(court.activeTask, court, court.operationalState, isParentOrchestratable, isParentGo) -> {
            val types = getTaskEventTypes(court.activeTask)
            val indexOfStreamingActive = types.indexOf(ScheduledTaskEventType.StreamingActive)
            val indexOfStreamingInactive = types.indexOf(ScheduledTaskEventType.StreamingInactive)
            var isStreaming = false
            // An Active event with no Inactive, or an Active that comes first, means streaming.
            // This gives the same results as the parent court's check.
            if (indexOfStreamingActive >= 0 && (indexOfStreamingInactive < 0 || indexOfStreamingActive < indexOfStreamingInactive)) isStreaming = true
            // shouldCreateHint is passed as isStreamActive, while the raw streaming flag goes to
            // isStreamingNow.
            val usesOwnSTreamingDestination = court.activeTask?.activeTaskStreamingDestination?.userStreamingDestinationId != null
            val hasUserCdn = court.activeTask?.activeTaskStreamingDestination?.userStreamingDestination?.cdn?.cdn != null
            val hasFacilityCdn = court.activeTask?.activeTaskStreamingDestination?.facilityStreamingDestination?.cdn?.cdn != null
            // The hint is shown only while streaming through the facility's destination
            val shouldCreateHint = isStreaming && !usesOwnSTreamingDestination && !hasUserCdn && hasFacilityCdn

            val indexOfRecordingActive = types.indexOf(ScheduledTaskEventType.RecordingActive)
            val indexOfRecordingInactive = types.indexOf(ScheduledTaskEventType.RecordingInactive)

            val isRecording: Boolean
            if (indexOfRecordingInactive >= 0 && indexOfRecordingActive >= 0) {
                isRecording = indexOfRecordingActive < indexOfRecordingInactive
            } else if (indexOfRecordingActive >= 0) {
                isRecording = true
            } else {
                isRecording = false
            }
            BCAngleStatusInfo.Running(
                this,
                getAngleType(this),
                showHint,
                showPreparing,
                isStreamActive = shouldCreateHint,
                isRecordingActive = isRecording,
                isStreamingNow = isStreaming
            )
        }
        // isDisabled must be exactly false. A null value skips this branch and the next two.
        isCourtStopping(court.activeTask) && isDisabled == false -> BCAngleStatusInfo.Stopping(this, getAngleType(this), showHint, showPreparing)
        isScheduleStarting(court.activeTask) && isDisabled == false ->  when {
            // An extension whose schedule is starting but whose machine is still Allocating
            // reports PreparingVM instead of Starting.
            machineAssignedToOrchestratedCourt != null && machineAssignedToOrchestratedCourt.state?.id?.toInt() == VMStates.Allocating.value -> {
                BCAngleStatusInfo.PreparingVM(this, getAngleType(this), showHint, showPreparing)
            }
            else -> BCAngleStatusInfo.Starting(this, getAngleType(this), showHint, showPreparing)
        }
        // The parent's schedule decides whether preparing is blocked, but the machine comes from
        // the extension's own court id.
        isCourtPreparing(actualCourt, machineAssignedToOrchestratedCourt) && isDisabled == false -> BCAngleStatusInfo.PreparingVM(this, getAngleType(this), showHint, showPreparing)
        // Offline is checked before the fallback. Everything else, including a disabled extension
        // with a starting or stopping task, reports ReadyToStart.
        isCourtOffline(court, isParentOrchestratable, isParentGo) -> BCAngleStatusInfo.Offline(this, getAngleType(this), showHint, showPreparing)
        else -> BCAngleStatusInfo.ReadyToStart(this, getAngleType(this), showHint, showPreparing)
    }
}

/**
 * The first matching role in this fixed order wins. A court with both GoMobileAppCam and
 * AngleChild is typed GoCamera.
 */
private fun getAngleType(angle: ICourtCameraExtension): BCAngleType =
    with(angle.court.roles) {
        when {
            isCameraGoRole(this) -> BCAngleType.GoCamera
            isBooster(this) -> BCAngleType.BoostService
            isRestreamService(this) -> BCAngleType.RestreamService
            isAngle(this) -> BCAngleType.Angle
            isQrInAdmin(this) -> BCAngleType.QrInAdmin
            isRemotePtz(this) -> BCAngleType.RemotePTZ
            isRemoteProduction(this) -> BCAngleType.RemoteProduction
            isRemoteCommentating(this) -> BCAngleType.RemoteCommentating
            else -> BCAngleType.None
        }
    }

private fun isBooster(requiredRoles: List<BCCourtRole>?) = requiredRoles?.contains(BCCourtRole.FrameBooster) == true
/**
 * Betting also maps to the restream service type.
 */
private fun isRestreamService(requiredRoles: List<BCCourtRole>?) = requiredRoles?.contains(BCCourtRole.ReStreamer) == true || requiredRoles?.contains(BCCourtRole.Betting) == true
private fun isCameraGoRole(requiredRoles: List<BCCourtRole>?) = requiredRoles?.contains(BCCourtRole.GoMobileAppCam) == true
private fun hasService(requiredRoles: List<BCCourtRole>?) = isBooster(requiredRoles) || isRestreamService(requiredRoles)
private fun isAngle(requiredRoles: List<BCCourtRole>?) = requiredRoles?.contains(BCCourtRole.AngleChild) == true
private fun isRemotePtz(requiredRoles: List<BCCourtRole>?) = requiredRoles?.contains(BCCourtRole.RemotePTZ) == true
private fun isRemoteProduction(requiredRoles: List<BCCourtRole>?) = requiredRoles?.contains(BCCourtRole.RemoteProduction) == true
private fun isRemoteCommentating(requiredRoles: List<BCCourtRole>?) = requiredRoles?.contains(BCCourtRole.RemoteCommentating) == true
private fun isQrInAdmin(requiredRoles: List<BCCourtRole>?) = requiredRoles?.contains(BCCourtRole.QrInAdminService) == true

private fun isSessionFailed(operationalState: OperationalState?): Boolean =
    OperationalState.Faulted == operationalState

/**
 * Always false while the parent schedule is starting. Otherwise, a machine in Allocating,
 * Allocated or Scheduled state means preparing, and so does an orchestratable court in Starting
 * activity with no machine found.
 */
private fun isCourtPreparing(court: BCActualSmartCourt?, machineAssignedToCourt: VirtualMachine?): Boolean {
    return !isScheduleStarting(court?.schedule) && when {
        machineAssignedToCourt != null && machineAssignedToCourt.state?.id?.toInt() == VMStates.Allocating.value -> true
        machineAssignedToCourt != null && machineAssignedToCourt.state?.id?.toInt() == VMStates.Allocated.value -> true
        machineAssignedToCourt != null && machineAssignedToCourt.state?.id?.toInt() == VMStates.Scheduled.value -> true
        court?.activityState == ActivityState.Starting && court.isOrchestratable == true && machineAssignedToCourt == null -> true
        else -> false
    }
}

/**
 * A null court gives false. The court must have no schedule and be online or orchestratable. A
 * machine in Allocated, Allocating or Scheduled state blocks ready, for example an offline
 * orchestratable court with no machine gives true.
 */
private fun isCourtReadyToStart(court: BCActualSmartCourt?, machineAssignedToCourt: VirtualMachine?): Boolean =
    court?.let {
        (it.schedule == null && (it.connectivityState == ConnectivityState.Online || it.isOrchestratable == true)).let {
            if(it){
                when {
                    machineAssignedToCourt != null && machineAssignedToCourt.state?.id?.toInt()  == VMStates.Allocated.value -> false
                    machineAssignedToCourt != null && machineAssignedToCourt.state?.id?.toInt()  == VMStates.Allocating.value -> false
                    machineAssignedToCourt != null && machineAssignedToCourt.state?.id?.toInt()  == VMStates.Scheduled.value -> false
                    else -> true
                }
            }else{
                false
            }
        }
    } ?: false
/**
 * Needs a positive start time and at least one Stopping event. A null schedule is never stopping.
 */
private fun isCourtStopping(schedule: BCActiveTask?): Boolean =
    getTaskEventTypes(schedule).let {
        schedule != null && schedule.startTimeMs > 0 && it.anyMatches(stoppingEvents)
    }

/**
 * An activity of Starting counts here only when isOrchestratable is exactly false. Orchestratable
 * courts in that state are handled by isCourtPreparing instead.
 */
private fun isCourtStarting(court: BCActualSmartCourt) : Boolean =
    court.let {
        isScheduleStarting(it.schedule) || (it.activityState == ActivityState.Starting && it.isOrchestratable == false)
    }

/**
 * Needs a positive start time or a Starting event, and no running or stopping events. Events
 * [Starting] with startTimeMs 0 give true, while [Starting, StartingSessionSucceed] gives false.
 */
private fun isScheduleStarting(schedule: BCActiveTask?): Boolean =
    getTaskEventTypes(schedule).let {
        schedule != null && (schedule.startTimeMs > 0 || it.contains(ScheduledTaskEventType.Starting)) && !it.anyMatches(
            runningEvents
        ) && !it.anyMatches(stoppingEvents)
    }


/**
 * The start time must be positive and already in the past by the device clock, so a future start
 * with success events is not running yet. The offline test applies only when a court is passed,
 * and a Faulted operational state blocks running.
 */
private fun isCourtRunning(schedule: BCActiveTask?,court : BCCourt? = null, operationalState: OperationalState?,  isParentOrchestratable: Boolean = false, isParentGo: Boolean = false) : Boolean =
    getTaskEventTypes(schedule).let {
        val isOffline = court?.let { isCourtOffline(it, isParentOrchestratable, isParentGo) } ?: false
        schedule != null && schedule.startTimeMs > 0 &&
                schedule.startTimeMs < DateTime.currentTimeMillis() &&
                it.anyMatches(runningEvents) &&
                    it.anyMatches(
                    stoppingEvents
                ) == false &&  isOffline.not() && isSessionFailed(operationalState).not()
    }

/**
 * Under a Go parent, offline connectivity alone counts as offline. Otherwise an orchestratable
 * parent keeps the extension from being offline. Null connectivity is never offline.
 */
private fun isCourtOffline(court : BCCourt, isParentOrchestratable: Boolean, isParentGo: Boolean = false) : Boolean =
        if(isParentGo){
            court.connectivityState == ConnectivityState.Offline
        }else {
            court.connectivityState == ConnectivityState.Offline && !isParentOrchestratable
        }

/**
 * Keeps the events' list order, which the index comparisons above rely on, and drops null types. A
 * null schedule or event list gives an empty list, so no event check can match.
 */
private fun getTaskEventTypes(schedule: BCActiveTask?): List<ScheduledTaskEventType> =
    schedule?.events?.mapNotNull { it.eventType } ?: emptyList()
