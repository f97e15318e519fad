/*
 * Wraps the nullable list of succeeded schedules held in
 * BCScheduleCreationResponseModel.contentObject, and is Parcelable so it can travel between
 * Android components.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BCContentObject(
    val succeededSchedules: List<BCSucceededSchedule>?
) : Parcelable
