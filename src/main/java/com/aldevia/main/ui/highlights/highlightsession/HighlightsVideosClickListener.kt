/*
 * Callback for a highlight clip being opened or shared; each method receives the clip to play.
 */
package com.aldevia.main.ui.highlights.highlightsession

import com.aldevia.common.entities.highlights.HighlightClipToPlay

interface HighlightsVideosClickListener {
    fun onItemClick(highlightClipToPlay: HighlightClipToPlay)
    fun onShareClick(highlightClipToPlay: HighlightClipToPlay)
}
