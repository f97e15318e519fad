/*
 * Same shape as Story; StoriesViewModel2 publishes it, always with isSelectedFavorite false.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.highlights.HighlightClip

data class Story2(val clips: List<HighlightClip>, val sessionName: String, val isSelectedFavorite : Boolean)
