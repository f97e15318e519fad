package com.aldevia.common.repositories.highlights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each subtype passes its id up as videoId, so callers can read videoId without matching on the
 * source.
 */
sealed class HighlightsSessionInputSource(val videoId: Long) : Parcelable {

    @Parcelize
    data class Favorites(val id: Long) : HighlightsSessionInputSource(id), Parcelable

    /** sessionId names the clip's session when it is not the selected one (a notification's clip). */
    @Parcelize
    data class MyMoments(val id: Long, val sessionId: Long? = null) : HighlightsSessionInputSource(id), Parcelable

    @Parcelize
    data class Coaching(val id: Long) : HighlightsSessionInputSource(id), Parcelable

    @Parcelize
    data class TagMe(val id: Long) : HighlightsSessionInputSource(id), Parcelable

}
