/*
 * Date and time helpers built on klock that parse strings, format times of day, and compute the
 * current time at an offset read from a time zone string.
 */
package com.aldevia.common.extensions

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.Time
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.TimezoneOffset
import com.soywiz.klock.parse

/**
 * Text after the last "." is dropped and "Z" appended (a string with no "." that already ends in "Z" is
 * kept as is), so the result is always parsed as UTC, e.g.
 * "2020-01-01T10:00:00.123Z" becomes "2020-01-01T10:00:00Z".
 */
fun DateFormat.Companion.validateAndParse(date: String): DateTimeTz {
    val addUtcSuffix = date.endsWith("z",ignoreCase = true)
    return parse(if (addUtcSuffix && !date.contains(".")) date else "${date.substringBeforeLast(".")}Z")
}

fun DateFormat.Companion.parseTime(time: String): DateTimeTz {
    return DateFormat("HH:mm:ss").parse(time)
}

fun DateTime.Companion.currentTimeMillis(): Long {
    return now().unixMillisLong
}

/**
 * Formats a time of day in 12-hour form, e.g. 47,100,000 ms (13:05) gives "1:05 PM".
 */
fun Time.Companion.toMilitaryTime(timeMillis: Long): String {
    return Time(TimeSpan(timeMillis.toDouble()))
        .format("h:mm a").uppercase()
}

/**
 * A null or empty zone, and any exception while reading the offset, fall back to the device's
 * local time.
 */
fun DateTimeTz.Companion.withTimeZone(timeZone: String?): DateTimeTz {
    return try {
        if (timeZone.isNullOrEmpty()) {
            nowLocal()
        } else {
            DateTime.now().toOffset(TimezoneOffset(getTimeZoneOffset(timeZone).toDouble()))
        }
    }catch (ex:Exception){
        ex.printStackTrace()
        nowLocal()
    }
}

fun DateTimeTz.Companion.getTimeZoneOffset(timeZone: String?): Long {
    // "#" is checked first, so a value containing both "#" and "UTC" uses the city form; anything
    // else gives offset 0.
    return if (timeZone?.contains("#") == true) {
        getCityTimeZoneOffset(timeZone)
    } else if (timeZone?.contains("UTC")==true) {
        getSimpleTimeZoneOffset(timeZone)
    } else {
        0
    }
}

fun DateTimeTz.Companion.getSimpleTimeZoneOffset(timeZone: String?): Long {
    // Takes whole hours after "UTC", e.g. "UTC-5" gives -18,000,000 ms; a non-integer such as a
    // minute part makes toLong throw.
    return timeZone?.substringAfter("UTC")?.toLong()?.times(60)?.times(60)?.times(1000) ?: 0
}

fun DateTimeTz.Companion.getCityTimeZoneOffset(timeZone: String?): Long {
    return timeZone?.substringAfter("UTC")?.substringBefore("#")?.toLong()?.times(60)?.times(60)?.times(1000) ?: 0
}

fun DateTimeTz.Companion.daysToMillis(days: Int = 1): Long {
    // The default of 1 day gives 86,400,000 ms.
    return days*24*60*60*1000.toLong()
}

fun DateTimeTz.Companion.nowISO_8601(): String {
    return DateTime.now().utc.format(DateFormat.FORMAT2)
}
