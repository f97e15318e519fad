/*
 * Parses a timestamp string with one fractional-second digit into Unix epoch milliseconds.
 */
@file:JvmName("QrLoginViewModelKt")

package com.aldevia.common.viewmodels

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.parse

fun String.startAtToMillis(): Long {
    return DateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'").parse(this).run {
        // Rebuilding from the parsed fields gives a UTC DateTime, so the 'Z' is matched only as
        // literal text.
        DateTime(
            this.yearInt,
            this.month,
            this.dayOfMonth,
            this.hours,
            this.minutes,
            this.seconds,
            this.milliseconds
        ).unixMillisLong
    }
}
