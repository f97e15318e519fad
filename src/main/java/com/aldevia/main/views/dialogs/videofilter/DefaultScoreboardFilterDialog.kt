/*
 * Extends the tag filter with a periods section. When the filter has periods, getFields appends a
 * heading named by periodNaming followed by those periods, and select adds the already chosen
 * periods to the preselection. applyFilter stores every Period found in the adapter's selection as
 * selectedPeriods. Subclasses rename the heading by overriding periodNaming.
 */
package com.aldevia.main.views.dialogs.videofilter

import com.aldevia.main.R
import com.aldevia.main.adapters.session.events.SessionEventsFilterAdapter
import com.aldevia.main.models.session.event.ScoreboardTagEvent
import com.aldevia.main.models.session.event.filter.PeriodicTagEventsFilter

open class DefaultScoreboardFilterDialog<F : PeriodicTagEventsFilter<ScoreboardTagEvent>> : TagFilterDialog<ScoreboardTagEvent, F>() {
    open var periodNaming = R.string.filter_events_type_periods

    override fun getFields(list: MutableList<Any>, filter: F): MutableList<Any> {
        val basicList = super.getFields(list, filter)

        filter.periods.apply {
            if (isNotEmpty()) {
                basicList.add(getString(periodNaming))
                basicList.addAll(this)
            }
        }

        return basicList
    }

    override fun select(filter: F): MutableList<Any> {
        val list = super.select(filter)

        list.addAll(filter.selectedPeriods)

        return list
    }

    override fun applyFilter(adapter: SessionEventsFilterAdapter): F {
        val holder = super.applyFilter(adapter)

        holder.selectedPeriods = adapter.selection?.filterIsInstance<PeriodicTagEventsFilter.Period>()?.toMutableSet()!!

        return holder
    }
}
