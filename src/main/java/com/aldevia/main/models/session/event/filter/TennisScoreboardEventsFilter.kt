/*
 * Filters tennis scoreboard events by player, event type, set and key points such as deuce, break
 * or game point. prepareFilter must run first, because it scans all events to fill keyPoints,
 * which selectAll then copies. applyFilter accepts an event when the base filter does and either
 * no key point is selected or the event's computed key points include a selected one.
 */
package com.aldevia.main.models.session.event.filter

import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.consts.enums.tags.sports.TennisTag
import com.aldevia.main.models.session.event.ScoreboardTagEvent
import com.aldevia.main.providers.events.scoreboards.TennisScoreboardProvider
import java.util.Locale

class TennisScoreboardEventsFilter : PeriodicTagEventsFilter<ScoreboardTagEvent>()
{
    /**
     * Every key point found across the prepared events, ordered by enum name; only prepareFilter
     * sets it, and reading it before then throws.
     */
    lateinit var keyPoints: Set<KeyPoint>
        private set

    var selectedKeyPoints: MutableSet<KeyPoint> = mutableSetOf()

    override fun getUser(event: ScoreboardTagEvent) =
        TennisScoreboardProvider(event).actionTag.playerLabel

    override fun getType(event: ScoreboardTagEvent) =
        when (event.type.value)
        {
            TennisTag.ScoreUpdatePoint.value,
            TennisTag.ScoreUpdateGame.value,
            TennisTag.ScoreUpdateMatch.value,
            TennisTag.ScoreUpdateSet.value -> null

            else -> event.type
        }

    /**
     * An event gets a set period when it has a set number above zero or carries score tags, so set
     * 0 with scores still yields period 0.
     */
    override fun getPeriod(event: ScoreboardTagEvent) =
        if (event.setNumber > 0 || event.scoreTags.isNotEmpty())
        {
            object : Period(event.setNumber)
            {
                override fun getName() =
                    String.format(
                        Locale.getDefault(),
                        AldeViaApp.appResources.getString(R.string.event_scoreboard_period_set),
                        number
                    )
            }
        }
        else null

    /**
     * Collects the key points an event matches, appending them in the order found; a fresh list is
     * used by default.
     */
    private fun getKeyPoint(event: ScoreboardTagEvent, presentKeyPoints: MutableList<KeyPoint> = mutableListOf()): MutableList<KeyPoint>
    {
        val scoreTags = event.scoreTags
        var result = presentKeyPoints

        // Kotlin's all is true on an empty list, so a point update with no score tags counts as
        // both BEGINNING and ENDING.
        result = checkKeyPoints(result, this, event, KeyPoint.BEGINNING)
        { scoreTags.all { it.score == 0 } && event.type == TennisTag.ScoreUpdatePoint }

        result = checkKeyPoints(result, this, event, KeyPoint.ENDING)
        { scoreTags.all { it.score == 30 } && event.type == TennisTag.ScoreUpdatePoint }

        // DECISIVE and DEUCE need at least one score tag, unlike the two checks above.
        result = checkKeyPoints(result, this, event, KeyPoint.DECISIVE)
        { scoreTags.isNotEmpty() && scoreTags.all { it.isDecisivePoint } }

        result = checkKeyPoints(result, this, event, KeyPoint.DEUCE)
        { scoreTags.isNotEmpty() && scoreTags.all { it.isDeuce } }

        // Only the first game-point tag is inspected, and it must be the winner.
        result = checkKeyPoints(result, this, event, KeyPoint.GAME)
        { scoreTags.firstOrNull { it.isGamePoint }?.isWinner == true }

        result = checkKeyPoints(result, this, event, KeyPoint.BREAK)
        { scoreTags.firstOrNull { it.isBreakPoint }?.isWinner == true }

        return result
    }

    // Adds the point when its condition holds and it is not yet present, then re-checks all points
    private fun checkKeyPoints(list: MutableList<KeyPoint>,
                               filter: TennisScoreboardEventsFilter,
                               event: ScoreboardTagEvent,
                               point: KeyPoint,
                               function: () -> Boolean): MutableList<KeyPoint>
    {
        var result = list;

        if (function())
        {
            if (!result.contains(point))
            {
                result.add(point);
                // Re-runs every check with the grown list. A present point is never added again,
                // so nesting stops after at most six additions.
                result = filter.getKeyPoint(event, result);
            }
        }

        return result;
    }

    override fun prepareFilter(events: Collection<ScoreboardTagEvent>)
    {
        super.prepareFilter(events)
        // toSet keeps the sorted order, so keyPoints lists points alphabetically by name.
        keyPoints = events
            .map{ getKeyPoint(it) }.flatten()
            .filterNotNull()
            .sortedBy{ it.name }
            .toSet()
    }

    override fun applyFilter(event: ScoreboardTagEvent): Boolean
    {
        if (!super.applyFilter(event)) return false;
        if (selectedKeyPoints.isEmpty()) return true;
        // Key points are recomputed on each call; for example, with DEUCE selected, an event
        // passes only when all its score tags are deuce.
        return selectedKeyPoints.any { getKeyPoint(event).contains(it) };
    }

    override fun reset()
    {
        super.reset()
        selectedKeyPoints.clear()
    }

    override fun selectAll()
    {
        super.selectAll()
        // Replaces the set rather than filling it, and throws if prepareFilter has not yet set
        // keyPoints.
        selectedKeyPoints = keyPoints.toMutableSet()
    }

    override fun isEmpty() =
        super.isEmpty() && selectedKeyPoints.isEmpty()
}
