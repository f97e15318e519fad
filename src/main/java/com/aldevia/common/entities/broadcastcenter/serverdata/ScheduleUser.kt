/*
 * Schedule entry pairing a user id and player id with a display order, which can be passed in
 * Android parcels and serialized with kotlinx.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All three fields are nullable, so any of them can hold null.
 */
@Parcelize
@Serializable
data class ScheduleUser(val userId: Int?, val utrPlayerId: Int?, val displayOrder: Int?) : Parcelable
