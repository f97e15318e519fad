/*
 * Player id with a display order, both non-null, which can be passed in Android parcels and
 * serialized with kotlinx.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UtrPlayer(val utrPlayerId: Int,  val displayOrder: Int): Parcelable
