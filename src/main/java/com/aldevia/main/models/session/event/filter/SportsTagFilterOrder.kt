/*
 * Fixed sort positions for the tags of four sports, one map per sport. Each map numbers its tags
 * from 1 with no gaps or repeats: 1–11 for tennis, 1–18 for basketball, 1–14 for hockey and 1–12
 * for soccer. The maps are HashMaps, so their iteration order does not follow the numbers, and a
 * tag that is not listed gets null on lookup. The maps are mutable vars on a singleton object, so
 * any change to them is seen by every reader.
 */
package com.aldevia.main.models.session.event.filter

import com.aldevia.main.consts.enums.tags.sports.BasketballTag
import com.aldevia.main.consts.enums.tags.sports.HockeyTag
import com.aldevia.main.consts.enums.tags.sports.SoccerTag
import com.aldevia.main.consts.enums.tags.sports.TennisTag

object SportsTagFilterOrder {

    /**
     * Winner (1) sorts before Ace (2), and the score updates come last, from point (8) to match
     * (11).
     */
    var tennisSortOrder = hashMapOf(
            TennisTag.Winner to 1,
            TennisTag.Ace to 2,
            TennisTag.DoubleFault to 3,
            TennisTag.UnforcedError to 4,
            TennisTag.ForcedError to 5,
            TennisTag.FirstServe to 6,
            TennisTag.SecondServe to 7,
            TennisTag.ScoreUpdatePoint to 8,
            TennisTag.ScoreUpdateGame to 9,
            TennisTag.ScoreUpdateSet to 10,
            TennisTag.ScoreUpdateMatch to 11
    )

    /**
     * Makes rank 1–3 and misses 4–6, both in the order 2-point, 3-point, 1-point. For example,
     * Shot3PtMake (2) comes before Shot2PtMiss (4).
     */
    var basketballSortOrder = hashMapOf(
            BasketballTag.Shot2PtMake to 1,
            BasketballTag.Shot3PtMake to 2,
            BasketballTag.Shot1PtMake to 3,
            BasketballTag.Shot2PtMiss to 4,
            BasketballTag.Shot3PtMiss to 5,
            BasketballTag.Shot1PtMiss to 6,
            BasketballTag.ReboundDeff to 7,
            BasketballTag.ReboundOff to 8,
            BasketballTag.Assist to 9,
            BasketballTag.Turnover to 10,
            BasketballTag.Steal to 11,
            BasketballTag.Foul to 12,
            BasketballTag.Block to 13,
            BasketballTag.Substitute to 14,
            BasketballTag.Timeout to 15,
            BasketballTag.TipOff to 16,
            BasketballTag.GameEnd to 17,
            BasketballTag.Period to 18
    )

    /**
     * Shot (1) sorts ahead of Goal (2), and the three pressing tags sit together at 10–12.
     */
    var hockeyTagSortOrder = hashMapOf(
            HockeyTag.Shot to 1,
            HockeyTag.Goal to 2,
            HockeyTag.Period to 3,
            HockeyTag.Faceoff to 4,
            HockeyTag.Powerplay to 5,
            HockeyTag.Penalty to 6,
            HockeyTag.Save to 7,
            HockeyTag.BreakOut to 8,
            HockeyTag.Turnover to 9,
            HockeyTag.PressingDeff to 10,
            HockeyTag.PressingMid to 11,
            HockeyTag.PressingOff to 12,
            HockeyTag.Regroup to 13,
            HockeyTag.Rush to 14
    )

    /**
     * Goal (1) comes before GoalMiss (2), and CardRed (9) comes before CardYellow (10).
     */
    var soccerTagSortOrder = hashMapOf(
            SoccerTag.Goal to 1,
            SoccerTag.GoalMiss to 2,
            SoccerTag.Assist to 3,
            SoccerTag.Foul to 4,
            SoccerTag.PenaltyKickMake to 5,
            SoccerTag.PenaltyKickMiss to 6,
            SoccerTag.Corner to 7,
            SoccerTag.FreeKick to 8,
            SoccerTag.CardRed to 9,
            SoccerTag.CardYellow to 10,
            SoccerTag.Pass to 11,
            SoccerTag.IncompletePass to 12
    )
}
