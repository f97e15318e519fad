/*
 * Hockey provider whose period events are labelled with P followed by the custom name's first
 * character.
 */
package com.aldevia.main.adapters.session.events.scoreboards

import com.aldevia.main.consts.enums.tags.sports.HockeyTag
import com.aldevia.main.models.session.event.ScoreboardTagEvent

class HockeyScoreboardProvider(event: ScoreboardTagEvent)
    : PeriodicScoreboardProvider(event, HockeyTag.Period, "P%s")
