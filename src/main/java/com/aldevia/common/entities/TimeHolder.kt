/*
 * Parcelable hours, minutes and seconds value that converts to total seconds, and to milliseconds
 * by way of those seconds.
 */
package com.aldevia.common.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeHolder(val hours: Int = 0, val minutes: Int = 0, val seconds: Int = 0):
    Parcelable {

    fun isEmpty(): Boolean {
        return hours == 0 && minutes == 0 && seconds == 0;
    }

    fun toSeconds(): Int {
        // For example, 1:02:03 gives (60 + 2) * 60 + 3 = 3723.
        return (hours * 60 + minutes) * 60 + seconds
    }

    fun toMilliseconds(): Long {
        return (toSeconds() * 1000).toLong()
    }
}
