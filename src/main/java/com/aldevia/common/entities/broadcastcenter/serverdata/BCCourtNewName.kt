/*
 * Wraps one optional description string so that it can be sent as a Parcelable and serialized with
 * kotlinx.serialization.
 */
package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class BCCourtNewName(val description:String?) : Parcelable
