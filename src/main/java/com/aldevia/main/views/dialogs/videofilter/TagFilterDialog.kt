/*
 * Supplies the grid items for tag filters and converts the selection back into the filter.
 * getFields lists event types, teams and tag sources, each under a heading string. select
 * preselects the filter's chosen values of those three kinds. applyFilter sorts the adapter's
 * selection by class into the matching selected sets.
 */
package com.aldevia.main.views.dialogs.videofilter

import com.aldevia.main.R
import com.aldevia.main.adapters.session.events.SessionEventsFilterAdapter
import com.aldevia.main.consts.enums.IDisplayEnum
import com.aldevia.main.models.session.event.TagEvent
import com.aldevia.main.models.session.event.filter.TagEventsFilter
import com.aldevia.main.models.tagging.ISessionTag

open class TagFilterDialog<E : ISessionTag, F : TagEventsFilter<E>> : BasicFilterDialog<E, F>() {

    /**
     * Chooses the label given to the COACH source in getFields, which runs during onCreateView, so
     * it must be set before the view is created.
     */
    var isUserCoach = false
    override fun prepareFilter(filter: F): SessionEventsFilterAdapter {
        return SessionEventsFilterAdapter(requireContext(), getFields(mutableListOf(), filter))
    }

    protected open fun getFields(list: MutableList<Any>, filter: F): MutableList<Any> {
        // A section appears only when it has more than one option, so a filter with a single team
        // shows neither the team heading nor the team item.
        if (filter.types.size > 1) {
            list.add(getString(R.string.filter_events_type_events))
            list.addAll(filter.types)
        }

        if (filter.teams.size > 1) {
            list.add(getString(R.string.filter_events_type_team))
            list.addAll(filter.teams)
        }

        if (filter.sources.size > 1) {
            list.add(getString(R.string.filter_events_type_src))
            // Relabels the COACH entry in place before it is added, so the grid shows the label
            // that matches isUserCoach.
            filter.sources.firstOrNull { it == TagEventsFilter.TagSource.COACH }
                ?.nameRes = if (isUserCoach) R.string.tag_source_my_coaches else R.string.tag_source_coach
            list.addAll(filter.sources)
        }

        return list
    }

    override fun select(filter: F): MutableList<Any> {
        val selected = mutableListOf<Any>()
        selected.addAll(super.select(filter))
        selected.addAll(filter.selectedTypes)
        selected.addAll(filter.selectedTeams)
        selected.addAll(filter.selectedSources)

        return selected
    }

    override fun applyFilter(adapter: SessionEventsFilterAdapter): F {
        // Writes into the dialog's current holder object and returns that same instance.
        val holder = holder
        holder.selectedTypes = adapter.selection?.filterIsInstance<IDisplayEnum>()?.toMutableSet()!!
        holder.selectedTeams = adapter.selection?.filterIsInstance<TagEvent.TagTeamLabel>()?.toMutableSet()!!
        holder.selectedSources = adapter.selection?.filterIsInstance<TagEventsFilter.TagSource>()?.toMutableSet()!!

        return holder
    }
}
