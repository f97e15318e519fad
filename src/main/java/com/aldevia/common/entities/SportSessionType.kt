/*
 * Parcelable name and id pair for a session type, so it can travel in Android bundles.
 */
package com.aldevia.common.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportSessionType(val name: String, val id: Int) : Parcelable
