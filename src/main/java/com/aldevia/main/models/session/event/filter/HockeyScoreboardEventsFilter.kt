/*
 * Hockey scoreboard filter: HockeyTag.Period events open periods, named with the period string.
 */
package com.aldevia.main.models.session.event.filter

import com.aldevia.main.R
import com.aldevia.main.consts.enums.tags.sports.HockeyTag

internal class HockeyScoreboardEventsFilter : DefaultScoreboardEventsFilter(HockeyTag.Period, R.string.event_scoreboard_period)
