/*
 * Basketball provider whose period events are labelled with the custom name's first character
 * followed by Q.
 */
package com.aldevia.main.adapters.session.events.scoreboards

import com.aldevia.main.consts.enums.tags.sports.BasketballTag
import com.aldevia.main.models.session.event.ScoreboardTagEvent

class BasketballScoreboardProvider(event: ScoreboardTagEvent)
    : PeriodicScoreboardProvider(event, BasketballTag.Period, "%sQ")
