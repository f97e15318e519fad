/*
 * Pairs a nullable id with a nullable url string, made Parcelable through @Parcelize.
 */
package com.aldevia.common.entities.qrlogin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPCUserEventVideo(val id: Long?,
                             val url: String?): Parcelable
