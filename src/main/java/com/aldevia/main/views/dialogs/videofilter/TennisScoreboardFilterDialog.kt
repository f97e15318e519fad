/*
 * Adds tennis-specific sections and sizing on top of the scoreboard filter: key points, users
 * under the filter_events_type_won heading, periods named as sets, and narrower set cells. Each
 * override runs the inherited step and adds its own part, so select and applyFilter handle types,
 * teams, sources, periods, key points and users in one pass.
 */
package com.aldevia.main.views.dialogs.videofilter

import androidx.recyclerview.widget.GridLayoutManager
import com.aldevia.main.R
import com.aldevia.main.adapters.session.events.SessionEventsFilterAdapter
import com.aldevia.main.models.IUser
import com.aldevia.main.models.session.event.filter.KeyPoint
import com.aldevia.main.models.session.event.filter.PeriodicTagEventsFilter
import com.aldevia.main.models.session.event.filter.TennisScoreboardEventsFilter

class TennisScoreboardFilterDialog : DefaultScoreboardFilterDialog<TennisScoreboardEventsFilter>() {
    override var periodNaming = R.string.filter_events_type_sets

    /**
     * Key points and users are added before super is called, so they lead the grid. The final
     * order is key points, users, event types, teams, sources, then sets.
     */
    override fun getFields(list: MutableList<Any>, filter: TennisScoreboardEventsFilter): MutableList<Any> {
        filter.keyPoints.apply {
            if (isNotEmpty()) {
                list.add(getString(R.string.filter_events_type_kp))
                list.addAll(this)
            }
        }

        filter.users.apply {
            if (isNotEmpty()) {
                list.add(getString(R.string.filter_events_type_won))
                list.addAll(this)
            }
        }

        return super.getFields(list, filter)
    }

    override fun select(filter: TennisScoreboardEventsFilter): MutableList<Any> {
        val selected = mutableListOf<Any>()
        selected.addAll(super.select(filter))
        selected.addAll(filter.selectedKeyPoints)
        selected.addAll(filter.selectedUsers)

        return selected
    }

    override fun applyFilter(adapter: SessionEventsFilterAdapter): TennisScoreboardEventsFilter {
        val holder = super.applyFilter(adapter)

        holder.selectedKeyPoints = adapter.selection?.filterIsInstance<KeyPoint>()?.toMutableSet()!!
        holder.selectedUsers = adapter.selection?.filterIsInstance<IUser>()?.toMutableSet()!!

        return holder
    }

    override fun prepareGrid(adapter: SessionEventsFilterAdapter) {
        (binding.rvFilters.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    // Set cells take span 2, against 3 for other items and 6 for headers (view
                    // type 0). The Period test comes first, so it wins even if a period reports
                    // view type 0.
                    adapter.getItem(position) is PeriodicTagEventsFilter.Period -> 2
                    adapter.getItemViewType(position) == 0 -> 6
                    else -> 3
                }
            }
        }
    }
}
