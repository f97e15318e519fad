/*
 * Builds a HighlightClipToPlay from a clip and a SessionMiniDump; JvmName sets the class name Java
 * callers see.
 */
@file:JvmName("HighlightClipToPlayKt")

package com.aldevia.common.entities.highlights

/**
 * The start time passes through transformDate with the dump's time zone; sport and thumbnailUrl
 * depend on constructor parameter order.
 */
fun mapHighlightClipToPlay(clip: HighlightClip, dump: SessionMiniDump) =
    HighlightClipToPlay(
        clip = clip,
        sessionId = dump.sessionId,
        facilityName = dump.facilityName,
        courtName = dump.courtName,
        uiSessionStartTime = transformDate(dump.sessionStartedIn, dump.timeZone),
        sessionName = dump.sessionName,
        dump.sport,
        dump.thumbnailUrl,
    )
