/*
 * Turns a HighlightDumpItem into display forms: toMiniDump filters sessions by their analytic
 * flags and builds one SessionMiniDump per kept session, with transformDate producing the shown
 * start time. toIdentityUser groups one chosen session's avatars by player.
 */
@file:JvmName("HighlightDumpItemKt")

package com.aldevia.common.entities.highlights

import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse
import com.soywiz.klock.seconds

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetIn

fun HighlightDumpItem.toMiniDump(): List<SessionMiniDump> {
    // A session is kept unless hasAnalyticScope is true and isUserAssignedAnalytic is not true. In
    // that case it survives only when isUserAssignedAnalytic is exactly false and it has at least
    // one avatar, so a null flag there always drops it.
    return this.items.filter {
        ((it.analyticAvatars?.isNotEmpty() == true) && (it.hasAnalyticScope == true && it.isUserAssignedAnalytic == false))
                || (it.hasAnalyticScope != true || it.isUserAssignedAnalytic == true)
    }.map {
        SessionMiniDump(
            sessionId = it.sessionId,
            facilityName = it.facilityName,
            courtName = it.court?.displayName,
            sessionStartedIn = it.sessionStartedIn,
            uiSessionStartTime = transformDate(it.sessionStartedIn, it.timeZone),
            sessionName = it.sessionName,
            sport = it.sport,
            thumbnailUrl = it.thumbnailUrl,
            timeZone = it.timeZone,
            hasAnalyticScope = it.hasAnalyticScope,
            isUserAssignedAnalytic = it.isUserAssignedAnalytic,
            sessionType = it.sessionType
        )
    }
}

fun HighlightDumpItem.toIdentityUser(sessionId: Long?): List<IdentityUserItem> {
    // A null sessionId matches nothing and yields an empty list; with duplicate ids the first
    // session wins.
    val selectedSession = items.firstOrNull { sessionId != null && it.sessionId == sessionId }
    val playerMap = selectedSession?.analyticAvatars?.let { avatars ->
        avatars
            .groupBy { it.analyticPlayerId }
            .values
            .toList()
    } ?: emptyList()

    // groupBy keeps first-seen player order and never makes empty groups, so first() cannot throw.
    return playerMap.map { analyticAvatars ->
        IdentityUserItem(
            avatars = analyticAvatars,
            isSelected = false,
            id = analyticAvatars.first().analyticPlayerId
        )
    }
}

fun transformDate(date: String?, timeZone: String?): String {
    return if (timeZone != null) {
        // The zone id is the text after '#', or the whole string if it has none; TimeZone.of
        // throws on an unknown id.
        val tzString = timeZone.substringAfter('#')
        val tz = TimeZone.of(tzString)

        // "…T14:05:30.123Z" is cut to 14:05:30, then shifted by the zone's offset at that date.
        date?.substringBefore('.')?.substringBefore('Z')
            ?.let {
                val parsed = DateFormat("YYYY-MM-dd'T'HH:mm:ss")
                    .parse(it)
                val dateOffset = Instant.fromEpochMilliseconds(parsed.utc.unixMillisLong).offsetIn(tz)
                val dateTime = parsed.toOffset(dateOffset.totalSeconds.seconds)
                val dayDateTimeFormat = DateFormat("EEE, MMM d, hh:mm a").format(dateTime)

                // Uppercases the lowercase marker, so 04:05 pm becomes 04:05 PM.
                if (dayDateTimeFormat.contains("am")) {
                    dayDateTimeFormat.replace("am", "AM")
                } else dayDateTimeFormat.replace("pm", "PM")
            }.orEmpty()
    } else {
        // Without a zone the raw string is returned unformatted, or empty for null.
        date.orEmpty()
    }
}
