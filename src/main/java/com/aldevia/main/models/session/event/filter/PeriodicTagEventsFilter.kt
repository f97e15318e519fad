/*
 * Adds a period condition on top of TagEventsFilter. prepareFilter collects the distinct non-null
 * periods of the given events into periods, and applyFilter also requires an event's period to be
 * selected, where an empty selection lets every period through. prepareFilter must run before
 * selectAll, because periods is lateinit and reading it earlier throws.
 */
package com.aldevia.main.models.session.event.filter

import com.aldevia.main.consts.enums.ISimpleEnum
import com.aldevia.main.models.tagging.ISessionTag

abstract class PeriodicTagEventsFilter<E: ISessionTag> : TagEventsFilter<E>() {

    lateinit var periods: Set<Period>
        private set

    var selectedPeriods = ArrayList<Period>().toMutableSet()

    protected val isInitialized: Boolean
        get() = this::periods.isInitialized

    //
    // Public Methods
    //

    override fun prepareFilter(events: Collection<E>) {
        super.prepareFilter(events)
        // Events whose getPeriod returns null add nothing, and periods with equal numbers collapse
        // to one entry.
        periods = events.mapNotNull { getPeriod(it) }.toSet()
    }

    override fun applyFilter(event: E): Boolean =
            super.applyFilter(event)
            && (selectedPeriods.isEmpty() || getPeriod(event) in selectedPeriods)

    override fun reset() {
        super.reset()
        selectedPeriods.clear()
    }

    override fun selectAll() {
        super.selectAll()
        // toMutableSet copies periods, so later edits to the selection leave periods unchanged.
        selectedPeriods = periods.toMutableSet()
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty() && selectedPeriods.isEmpty()
    }

    //
    // Protected Methods
    //

    abstract protected fun getPeriod(event: E): Period?

    //
    // Nested Classes
    //

    abstract class Period(protected val number: Int) : ISimpleEnum {
        final override fun getValue(): Int = number

        // Hash and equality use only the number, so two Period subclasses built with the same
        // number count as the same period.
        override fun hashCode(): Int {
            return value
        }

        override fun equals(other: Any?): Boolean {
            return other is Period && this.value == other.value
        }
    }
}
