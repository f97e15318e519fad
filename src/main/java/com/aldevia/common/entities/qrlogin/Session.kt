/*
 * Holds session data as a value that kotlinx.serialization can encode and Android can pass between
 * components as a Parcelable.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcelable
import com.aldevia.common.entities.VODPayTypeCommon
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only type and vodType have no default, so every constructor call and decoded payload must supply
 * them; the other fields default to null.
 */
@Serializable
@Parcelize
data class Session (
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val type: Int,
    val vodType: VODPayTypeCommon,
    val liveStreamHashCode: String? = null,
    val goingAt: Long? = null,
    val startedAt: String? = null
) : Parcelable
