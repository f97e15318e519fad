/*
 * Date and time helpers built on klock and kotlinx-datetime: formatting Unix millisecond values,
 * building zero-padded clock strings, and turning ISO-like timestamps into millisecond values
 * shifted by a zone's offset.
 */
package com.aldevia.common.util

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.PatternDateFormat
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.parse

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetIn

@Suppress("SpellCheckingInspection")
val FULL_DATE_TIME_FORMAT: PatternDateFormat = DateFormat.FORMAT2

/**
 * The time parameter is read as Unix milliseconds, and the text is rendered in UTC.
 */
@Suppress("SameParameterValue")
fun parseDateToString(time: Long, format: PatternDateFormat = FULL_DATE_TIME_FORMAT) =
    DateTime.fromUnix(time).toString(format)

fun timeToString(
    hours: Int = 0,
    minutes: Int = 0,
    seconds: Int = 0,
    separator: String = ":"
): String {
    // Pads a single character to two, so (5, 7, 0) gives "05:07:00"; values of two or more
    // characters are left as they are.
    val h = hours.toString().let { if (it.length <= 1) "0$it" else it }
    val m = minutes.toString().let { if (it.length <= 1) "0$it" else it }
    val s = seconds.toString().let { if (it.length <= 1) "0$it" else it }
    return "$h$separator$m$separator$s"
}

// Transform time to unix timestamp, also add timezone offset by param timezone
// Example timezone for Israel : str_day#Asia/Jerusalem
fun String?.toUnixTime(timezone: String?): Long? {
    // If there is no '#', the whole string is used as the zone id.
    val timeZone = timezone?.substringAfter('#')

    if (timeZone != null) {

        // This uses the zone's offset at the present instant, not at the parsed time. TimeZone.of
        // throws for an unknown zone id.
        val currentOffset = Clock.System.now().offsetIn(TimeZone.of(timeZone)).totalSeconds

        if (this != null) {

            // Cuts fractional seconds and a trailing 'Z', so "...T10:15:30.500Z" becomes
            // "...T10:15:30".
            val firstPart = this.substringBefore('.')
                .substringBefore('Z')

            // The text is parsed as UTC and shifted to the offset. Taking .local turns the
            // wall-clock time back into millis, so an offset of 7200 s adds 7,200,000 ms.
            val dateTime =
                DateFormat("YYYY-MM-dd'T'HH:mm:ss").parse(firstPart)
                    .toOffset(TimeSpan(currentOffset * 1000.0))
                    .local
            return dateTime.unixMillisLong
        }
    }
    // Reached when the zone or the receiver is null.
    return null
}
