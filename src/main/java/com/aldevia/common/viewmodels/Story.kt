/*
 * Bundles one session's clips, its name and a favorite flag.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.highlights.HighlightClip

data class Story(val clips: List<HighlightClip>, val sessionName: String, val isSelectedFavorite : Boolean)
