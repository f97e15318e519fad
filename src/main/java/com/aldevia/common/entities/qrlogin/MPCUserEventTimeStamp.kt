/*
 * Holds three nullable timestamp strings, kept as unparsed text, in a Parcelable data class whose
 * parcel code @Parcelize generates.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPCUserEventTimeStamp(val createdAtUtc: String?,
                                 val updatedAtUtc: String?,
                                 val dueTimeAtUtc: String?): Parcelable
