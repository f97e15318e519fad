/*
 * Adds a user dimension to the type filter: an event must pass the type check and, if any users
 * are selected, have its primary player among them.
 */
package com.aldevia.main.models.session.event.filter

import com.aldevia.main.models.IUser
import com.aldevia.main.models.session.event.ISessionEvent

abstract class AEventsWUsersFilter<E : ISessionEvent> : AEventsFilter<E>() {

	var selectedUsers: MutableSet<IUser> = mutableSetOf()
	lateinit var users: Set<IUser>
		private set

	protected open fun getUser(event: E) = event.primaryPlayer

	/**
	 * Only this one-argument form checks users; the two-argument applyFilter inherited from
	 * AEventsFilter checks types alone.
	 */
	override fun applyFilter(event: E) = super.applyFilter(event) && (selectedUsers.isEmpty() || selectedUsers.contains(getUser(event)))

	override fun prepareFilter(events: Collection<E>) {
		super.prepareFilter(events)
		users = events.mapNotNull { getUser(it) }.toSet()
	}

	override fun reset() {
		super.reset()
		selectedUsers.clear()
	}

	override fun selectAll() {
		super.selectAll()
		selectedUsers = users.toMutableSet()
	}

	override fun isEmpty() = super.isEmpty() && selectedUsers.isEmpty()
}
