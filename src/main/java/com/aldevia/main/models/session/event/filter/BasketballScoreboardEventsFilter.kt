/*
 * Basketball scoreboard filter: BasketballTag.Period events open periods, which are named with the
 * quarter string.
 */
package com.aldevia.main.models.session.event.filter

import com.aldevia.main.R
import com.aldevia.main.consts.enums.tags.sports.BasketballTag

internal class BasketballScoreboardEventsFilter : DefaultScoreboardEventsFilter(BasketballTag.Period, R.string.event_scoreboard_period_quarter)
