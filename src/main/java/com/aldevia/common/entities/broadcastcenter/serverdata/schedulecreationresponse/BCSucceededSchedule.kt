/*
 * Carries one succeeded schedule's nullable id inside BCContentObject.succeededSchedules, as a
 * Parcelable.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BCSucceededSchedule(
    val scheduleId: Long?
) : Parcelable
