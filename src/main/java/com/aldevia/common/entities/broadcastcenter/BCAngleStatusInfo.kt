/*
 * Models the status of one camera angle as a sealed set of states. Each state carries the angle,
 * its type and the parent court's running and preparing flags in the shared base properties.
 * Because the hierarchy is sealed, a when over it can cover all six states without an else branch.
 */
package com.aldevia.common.entities.broadcastcenter

/**
 * isLiveStreamActive defaults to null, so callers must handle null for any state that does not
 * pass it explicitly.
 */
sealed class BCAngleStatusInfo(
    val courtAngle: ICourtCameraExtension,
    val angleType: BCAngleType,
    val isParentCourtRunning: Boolean,
    val isParentCourtPreparing: Boolean,
    val isLiveStreamActive: Boolean? = null
) {

    /**
     * Each state keeps private copies of the base arguments so its data class equals, hashCode and
     * copy include them, while callers read the values through the public base properties.
     */
    data class Offline(
        private val angle: ICourtCameraExtension,
        private val type: BCAngleType,
        private val parentCourtRunning: Boolean,
        private val parentCourtPreparing: Boolean
    ) :
        BCAngleStatusInfo(angle, type, parentCourtRunning, parentCourtPreparing)

    data class ReadyToStart(
        private val angle: ICourtCameraExtension,
        private val type: BCAngleType,
        private val parentCourtRunning: Boolean,
        private val parentCourtPreparing: Boolean
    ) :
        BCAngleStatusInfo(angle, type, parentCourtRunning, parentCourtPreparing)

    data class Starting(
        private val angle: ICourtCameraExtension,
        private val type: BCAngleType,
        private val parentCourtRunning: Boolean,
        private val parentCourtPreparing: Boolean
    ) :
        BCAngleStatusInfo(angle, type, parentCourtRunning, parentCourtPreparing)

    data class PreparingVM(
        private val angle: ICourtCameraExtension,
        private val type: BCAngleType,
        private val parentCourtRunning: Boolean,
        private val parentCourtPreparing: Boolean
    ) :
        BCAngleStatusInfo(angle, type, parentCourtRunning, parentCourtPreparing)

    /**
     * Only this state fills isLiveStreamActive, by forwarding isStreamActive, so it is non-null
     * here and null in the other five states.
     */
    data class Running(
        private val angle: ICourtCameraExtension,
        private val type: BCAngleType,
        private val parentCourtRunning: Boolean,
        private val parentCourtPreparing: Boolean,
        val isStreamActive: Boolean,
        val isRecordingActive: Boolean,
        val isStreamingNow: Boolean
    ) :
        BCAngleStatusInfo(
            angle,
            type,
            parentCourtRunning,
            parentCourtPreparing,
            isStreamActive
        )

    data class Stopping(
        private val angle: ICourtCameraExtension,
        private val type: BCAngleType,
        private val parentCourtRunning: Boolean,
        private val parentCourtPreparing: Boolean
    ) :
        BCAngleStatusInfo(angle, type, parentCourtRunning, parentCourtPreparing)


}
