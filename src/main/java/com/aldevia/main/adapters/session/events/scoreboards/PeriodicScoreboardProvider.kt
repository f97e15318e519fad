/*
 * Base for providers of sports played in periods. Events whose type equals the given period value
 * get a short label from the format string, and all other events fall back to the parent's type
 * name.
 */
package com.aldevia.main.adapters.session.events.scoreboards

import android.text.TextUtils
import com.aldevia.main.models.session.event.ScoreboardTagEvent
import com.aldevia.main.providers.events.scoreboards.SessionEventScoreboardProvider

open class PeriodicScoreboardProvider(event: ScoreboardTagEvent, private val period: Any, private val format: String)
    : SessionEventScoreboardProvider(event) {

    override fun getTypeName(): String {
            return if (event.type != null && event.type == period) {
                // Only the first character of customName fills the slot, so an empty or null name
                // leaves just the format's fixed text, such as "P" for hockey.
                String.format(format, if (TextUtils.isEmpty(event.customName)) "" else event.customName!![0])
            } else {
                super.getTypeName()
            }
        }
}
