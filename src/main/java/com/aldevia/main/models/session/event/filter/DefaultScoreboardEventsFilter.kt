package com.aldevia.main.models.session.event.filter

import androidx.annotation.StringRes
import com.aldevia.main.AldeViaApp
import com.aldevia.main.models.session.event.ScoreboardTagEvent
import java.util.Locale

internal abstract class DefaultScoreboardEventsFilter(private val periodInstance: Any, @StringRes val nameRes: Int) : PeriodicTagEventsFilter<ScoreboardTagEvent>() {

	override fun getPeriod(event: ScoreboardTagEvent): Period? {
		// A period tag starts its own period at its creation time and is named after its
		// customName, or "#" if that is null.
		return if (event.type == periodInstance) {
			object : Period(event.creationTime.toInt()) {
				override fun getName(): String =
					String.format(Locale.getDefault(), AldeViaApp.appResources.getString(nameRes), event.customName ?: "#")
			}
		} else if (isInitialized && periods.isNotEmpty()) {
			// Adds an end marker at Int.MAX_VALUE so the last period gets an upper bound.
			val periodsWithEnd = if (periods.any { it.value == Int.MAX_VALUE })
				periods
			else {
				periods.toMutableSet().apply {
					add(object : Period(Int.MAX_VALUE) {
						override fun getName(): String =
							"***"
					})
				}
			}
			// the period whose range up to the next period's start contains the event time
			val matchingPeriods = periodsWithEnd.zipWithNext { period, next ->
				period.takeIf { event.creationTime in it.value until next.value }
			}
				.filterNotNull()
			// Example: periods at 100 and 500 put an event at 300 in the first one. An event
			// exactly at 500 falls in the second one, and one before 100 falls in none, so it gives
			// null.
			matchingPeriods.singleOrNull()
		} else
			null
	}
}
