/*
 * Groups a nullable id, name, description and priority level into a Parcelable data class with
 * generated parcel code.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPCUserEventType(val id: Long?,
                            val name: String?,
                            val description: String?,
                            val priorityLevel: Int?): Parcelable
