/*
 * Holds one court schedule with its time window and options as an immutable value that can be
 * passed between Android components and encoded with kotlinx.serialization.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Login, Session and Participator must also be Parcelable and Serializable; input may omit
 * participators, isHighLight and active, which take their defaults.
 */
@Parcelize
@Serializable
data class SmartCourtSchedule(
    val id: Long,
    val batchKey: String?,
    val hostedFacilityId: Int?,
    val hostedLiveCourtId: Int,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val ignoreDownTimes: Boolean?,
    val saveToCloud: Boolean?,
    val useLiveStreaming: Boolean?,
    val enableSmartTracker: Boolean?,
    val isTest: Boolean,
    val login: Login?,
    val session: Session?,
    val participators: List<Participator> = emptyList(),
    val isHighLight: Boolean? = false,
    val active: Boolean? = null
) : Parcelable
