/*
 * Filters session events by type: prepareFilter builds the ordered set of offered types from the
 * events, selectedTypes holds the user's choice, and applyFilter passes an event when nothing is
 * selected or its type is selected. prepareFilter must run before selectAll, because types is
 * lateinit and reading it earlier throws.
 */
package com.aldevia.main.models.session.event.filter

import com.aldevia.main.consts.enums.IDisplayEnum
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.consts.enums.tags.DefaultTag
import com.aldevia.main.consts.enums.tags.TagTypeWrapper
import com.aldevia.main.consts.enums.tags.sports.BasketballTag
import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.models.session.event.ScoreboardTagEvent
import com.aldevia.main.models.session.event.TagEvent
import com.aldevia.main.models.tagging.CustomTagType

abstract class AEventsFilter<E : ISessionEvent> : IEventsFilter<E> {

	var selectedTypes: MutableSet<IDisplayEnum> = mutableSetOf()
	open fun applyFilter(event: E): Boolean = applyFilter(event, null)
	/**
	 * The second event is ignored here, and getType can be overridden to test a value other than
	 * event.type.
	 */
	override fun applyFilter(first: E, second: E?): Boolean = selectedTypes.isEmpty() || selectedTypes.contains(getType(first))
	protected open fun getType(event: E) = event.type
	lateinit var types: Set<IDisplayEnum>
		private set

	override fun prepareFilter(events: Collection<E>) {
		run {
			val event = events.elementAtOrNull(0)
			val result: MutableList<E> = mutableListOf()
			val eventsList = events.toList()
			// Types are offered only when the first event is a TagEvent; otherwise, or with no
			// events, types ends up as an empty set.
			if (event != null && event is TagEvent) {
				val tags: List<E>
				tags = eventsList.getEventsByType<TagTypeWrapper<*>>() + eventsList.getEventsByType<ScoreboardTagEvent>()

				// Sport order comes first. Types missing from the order rank 100, and because
				// sortedBy is stable they keep their input order after the ranked ones. Other
				// sports add nothing at this step.
				when (event.sport) {
					SportType.Tennis -> result.addAll(sortTypesBySportRules(tags, SportsTagFilterOrder.tennisSortOrder))
					SportType.Basketball, SportType.StreetBall -> result.addAll(sortTypesBySportRules(tags, SportsTagFilterOrder.basketballSortOrder))
					SportType.Hockey -> result.addAll(sortTypesBySportRules(tags, SportsTagFilterOrder.hockeyTagSortOrder))
					SportType.Soccer, SportType.Futsal, SportType.AldeViaGo -> result.addAll(sortTypesBySportRules(tags, SportsTagFilterOrder.soccerTagSortOrder))
					else -> {}
				}

				result.addAll(sortTypesByAlphabetical(eventsList.getEventsByType<CustomTagType>()))
				result.addAll(sortTypesByAlphabetical(eventsList.getEventsByType<DefaultTag>()))
				// Everything not yet placed follows in its input order.
				result.addAll(eventsList - result)
			}

			// Nulls and BasketballTag.Period wrappers are dropped, and toSet keeps each type at
			// its first position.
			types = result.mapNotNull {
				getType(it)
            }.filter { it !is TagTypeWrapper<*> || it.type != BasketballTag.Period }
				.toSet()
        }
	}

	override fun reset() {
		selectedTypes.clear()
	}

	override fun selectAll() {
		selectedTypes = types.toMutableSet()
	}

	private inline fun <reified T : Any> List<E>.getEventsByType(): List<E> =
        filter { it.type is T }

	private fun sortTypesByAlphabetical(tags: List<E>): List<E> = tags.sortedBy { it.type.name }

	private fun <TAG : IDisplayEnum> sortTypesBySportRules(types: List<E>, tagOrder: HashMap<TAG, Int>): List<E> {
		return types.sortedBy {
			tagOrder[it.type] ?: 100
        }
    }

	override fun isEmpty() = selectedTypes.isEmpty()
}
