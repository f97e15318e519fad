/*
 * Pairs a session's summary with its list of highlight clips.
 */
package com.aldevia.common.entities.highlights

data class HighlightSession(
    val dumpInfo: SessionMiniDump,
    val highlights: List<HighlightClip>
)
