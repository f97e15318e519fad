/*
 * String helpers that title-case words split on single spaces, keeping empty pieces so spacing
 * survives, and convert "HH:mm:ss" text to milliseconds.
 */
package com.aldevia.common.extensions

import com.soywiz.klock.DateFormat

fun String.toTitleCase(): String {
    return this.split(" ").map {
        if (it.length>0){
            "${if (it[0].isLowerCase()) it[0].titlecase() else it[0]}${it.substring(1)}"
        } else it
    }.joinToString(" ")
}

fun String.toTimeMillis():Long{
    return DateFormat.parseTime(this).utc.unixMillisLong
}
