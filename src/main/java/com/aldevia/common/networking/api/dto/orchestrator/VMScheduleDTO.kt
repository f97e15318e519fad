/*
 * Converts a schedule record decoded with kotlinx serialization into the VMSchedule entity. Nested
 * schedules, the activity type and the service type are DTOs themselves and are converted by their
 * own map calls, while the remaining fields pass through unchanged.
 */
package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMSchedule
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * The first four properties default to null, so input may omit them; the rest have no defaults, so
 * under default decoder settings each key must appear, though an explicit null is accepted.
 */
@Serializable
data class VMScheduleDTO(
    val activityType: VMScheduleActivityTypeDTO? = null,
    val childSchedules: List<VMScheduleDTO?>? = null,
    val masterSchedule: VMScheduleDTO? = null,
    val serviceType: VMScheduleServiceTypeDTO? = null,
    val activityTypeId: Long?,
    val endTime: String?,
    val facilityId: Long?,
    val id: Long?,
    val isAngleChildActivity: Boolean?,
    val isAngleParentActivity: Boolean?,
    val isBackgroundActivity: Boolean?,
    val isCancelled: Boolean?,
    val isMultiStationActivity: Boolean?,
    val masterScheduleId: Long?,
    val servedLiveCourtId: Long?,
    val servedLiveStationId: Long?,
    val servedMobileStationId: Long?,
    val serviceTypeId: Int?,
    val startTime: String?,
    val technicalDescription: String?,
    val virtualMachineId: Long?
) : KMMMappable<VMSchedule> {

    /**
     * Child and master schedules convert recursively, so a whole nested tree maps at once; the
     * child list keeps its length and null slots, so [a, null] becomes [a.map(), null]. Start and
     * end times stay unparsed strings.
     */
    override fun map(): VMSchedule =
        VMSchedule(
            activityType = activityType?.map(),
            childSchedules = childSchedules?.map { it?.map() },
            masterSchedule = masterSchedule?.map(),
            serviceType = serviceType?.map(),
            activityTypeId = activityTypeId,
            endTime = endTime,
            facilityId = facilityId,
            id = id,
            isAngleChildActivity = isAngleChildActivity,
            isAngleParentActivity = isAngleParentActivity,
            isBackgroundActivity = isBackgroundActivity,
            isCancelled = isCancelled,
            isMultiStationActivity = isMultiStationActivity,
            masterScheduleId = masterScheduleId,
            servedLiveCourtId = servedLiveCourtId,
            servedLiveStationId = servedLiveStationId,
            servedMobileStationId = servedMobileStationId,
            serviceTypeId = serviceTypeId,
            startTime = startTime,
            technicalDescription = technicalDescription,
            virtualMachineId = virtualMachineId
        )
}
