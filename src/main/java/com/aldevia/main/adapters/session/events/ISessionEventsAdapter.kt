/*
 * Contract for session event adapters: they take a filter typed to the same event kind and hand
 * back their item collection.
 */
package com.aldevia.main.adapters.session.events

import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.models.session.event.filter.IEventsFilter

interface ISessionEventsAdapter<T : ISessionEvent, F : IEventsFilter<T>> {

    fun acceptFilter(filter: F)

    fun rawItems(): Collection<T>
}
