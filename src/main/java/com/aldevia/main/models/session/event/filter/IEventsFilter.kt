/*
 * Contract for event filters: prepare from the events, then test events, select all or reset.
 */
package com.aldevia.main.models.session.event.filter

import com.aldevia.main.models.session.event.ISessionEvent

interface IEventsFilter<E : ISessionEvent> {

	fun applyFilter(first: E, second: E? = null): Boolean
	fun selectAll()
	fun prepareFilter(events: Collection<E>)
	fun reset()
	fun isEmpty(): Boolean
}
