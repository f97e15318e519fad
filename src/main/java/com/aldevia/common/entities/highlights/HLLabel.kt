/*
 * Nullable player, team and video fields, serializable with kotlinx.serialization and passable in
 * Android parcels.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class HLLabel(
    val playerLabel: PlayerLabel?,
    val teamLabel: TeamLabel?,
    val videoId: Int?,
    val videoName: String?,
) : Parcelable
