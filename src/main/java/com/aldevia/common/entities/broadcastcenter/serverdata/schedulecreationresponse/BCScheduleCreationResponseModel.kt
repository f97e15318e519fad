package com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Response of a schedule creation request.
 */
@Parcelize
data class BCScheduleCreationResponseModel(
    val contentObject: BCContentObject?
) : Parcelable
