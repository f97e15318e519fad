/*
 * Serializable, parcelable bundle of a user's sessions together with nullable skip and take
 * values.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class HighlightDumpItem(
    val items: List<SessionData>,
    val userId: Int,
    val skip: Int?,
    val take: Int?
) : Parcelable
