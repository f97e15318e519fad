/*
 * Wraps a non-null list of integer ids, serializable with kotlinx.serialization and Parcelable for
 * Android parcels.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Participants(
    val id: List<Int>) : Parcelable
