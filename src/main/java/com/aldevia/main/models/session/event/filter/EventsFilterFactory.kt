/*
 * Picks a filter from the kind of events adapter, prepares it from the adapter's raw items, and
 * builds a quick-filter chip adapter whose choices come from that filter. Construction runs
 * createFilter and then createQuickFilterAdapter. updateFilter later rebuilds both from fresh
 * items, carries the old selections over, syncs the chips and passes the filter to the adapter
 * through acceptFilter. User choices reach the filter in two ways: the dialog's action listener
 * applies a returned filter to the adapter and the chips, and EventFilterHelper copies chip
 * selections into the filter in place.
 */
package com.aldevia.main.models.session.event.filter

import android.content.Context
import com.aldevia.main.R
import com.aldevia.main.adapters.base.ARecyclerViewAdapter
import com.aldevia.main.adapters.session.events.EventsTagAdapter
import com.aldevia.main.adapters.session.events.ISessionEventsAdapter
import com.aldevia.main.adapters.session.events.SessionProEventsAdapter
import com.aldevia.main.adapters.session.events.SessionQuickFilterAdapter
import com.aldevia.main.adapters.session.events.SessionTagsAdapter
import com.aldevia.main.adapters.session.events.scoreboards.BasketballScoreBoardAdapter
import com.aldevia.main.adapters.session.events.scoreboards.HockeyScoreboardAdapter
import com.aldevia.main.adapters.session.events.scoreboards.TennisScoreBoardAdapter
import com.aldevia.main.consts.enums.ISimpleEnum
import com.aldevia.main.consts.enums.VideoFilterType
import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.models.session.event.TagEvent
import com.aldevia.main.views.dialogs.videofilter.AEventsFilterDialog
import com.aldevia.main.views.dialogs.videofilter.DefaultScoreboardFilterDialog
import com.aldevia.main.views.dialogs.videofilter.EventsVideoFilterDialog
import com.aldevia.main.views.dialogs.videofilter.TagFilterDialog
import com.aldevia.main.views.dialogs.videofilter.TennisScoreboardFilterDialog


/**
 * Keeps only the selected items whose runtime type is T. selection must be non-null, because the
 * final cast to a non-null set fails on null.
 */
inline fun <reified T> ARecyclerViewAdapter<*, *>.extractSelection(): MutableSet<T> =
	(selection?.filterIsInstance<T>()?.toMutableSet() as MutableSet<T>)


class EventsFilterFactory<E : ISessionEvent, F : IEventsFilter<E>, A : ISessionEventsAdapter<E, F>>
(private val context: Context, private var eventsAdapter: A) {
    // Null when initFilter has no filter for the adapter kind; in that case no chips are built and
    // no selection sync happens.
    var filter: F? = null
    var quickFilterAdapter: SessionQuickFilterAdapter? = null

    // Only swaps the adapter and leaves the filter as it is until updateFilter runs. That rebuild
    // expects the new adapter to yield the same filter kind as before.
    fun setAdapter(newAdapter: A) {
        eventsAdapter = newAdapter
    }

    // Both properties are declared above this block, so their null initializers run first and do
    // not overwrite what this block sets. createFilter must run before createQuickFilterAdapter,
    // which reads filter.
    init {
        createFilter()
        createQuickFilterAdapter()
    }

    private fun createFilter() {
        val filter = initFilter()

        // Rally support is set from whether the pro adapter has any rallies, and this happens
        // before the filter is prepared from the items.
        if (filter is EventsFilter<*>) {
            if (eventsAdapter is SessionProEventsAdapter) {
                filter.setRallySupport((eventsAdapter as SessionProEventsAdapter).rallies.isNotEmpty())
            }
        }

        // The filter is prepared from a list copy of the raw items. For an adapter with no
        // matching filter, nothing is prepared and filter stays null.
        filter?.prepareFilter(eventsAdapter.rawItems().toList())
        this.filter = filter
    }

    // Builds a fresh filter from the current items and carries over the previous selection
    private fun updateFilterInstance(): F? {
        val filter = initFilter()

        val isEventsFilter = filter is EventsFilter<*>
        if (isEventsFilter && eventsAdapter is SessionProEventsAdapter) {
            (filter as EventsFilter<*>).setRallySupport((eventsAdapter as SessionProEventsAdapter).rallies.isNotEmpty())
        }

        filter?.prepareFilter(eventsAdapter.rawItems().toList())

        // Selections come from the previous filter, which must exist and be of the same kind, or
        // these casts fail.
        if (isEventsFilter) {
            (filter as EventsFilter<*>).selectedTypes = (this.filter as EventsFilter<*>).selectedTypes
            filter.selectedUsers = (this.filter as EventsFilter<*>).selectedUsers
            filter.multiTypes = (this.filter as EventsFilter<*>).multiTypes
        } else if (filter is PeriodicTagEventsFilter<*>) {
            filter.selectedUsers = (this.filter as PeriodicTagEventsFilter<*>).selectedUsers
            filter.selectedTypes = (this.filter as PeriodicTagEventsFilter<*>).selectedTypes
            filter.selectedPeriods = (this.filter as PeriodicTagEventsFilter<*>).selectedPeriods
            filter.selectedSources = (this.filter as PeriodicTagEventsFilter<*>).selectedSources
            filter.selectedTeams = (this.filter as PeriodicTagEventsFilter<*>).selectedTeams
        } else if (filter is TagEventsFilter<*>) {
            filter.selectedUsers = (this.filter as TagEventsFilter<*>).selectedUsers
            filter.selectedTypes = (this.filter as TagEventsFilter<*>).selectedTypes
            filter.selectedSources = (this.filter as TagEventsFilter<*>).selectedSources
            filter.selectedTeams = (this.filter as TagEventsFilter<*>).selectedTeams
        }

        return filter
    }

    private fun createQuickFilterAdapter() {
        // Chips depend on the filter kind: types for the pro events filter, periods then teams for
        // the scoreboards, and teams alone for tag filters. The first matching branch wins, and an
        // unknown kind gives no chip adapter.
        quickFilterAdapter = when (filter) {
            is EventsFilter<*> -> {
                SessionQuickFilterAdapter(
                    context,
                    (filter as EventsFilter<*>).uniqueTypes,
                    isFilterParameterPresent()
                )
            }

            is HockeyScoreboardEventsFilter, is BasketballScoreboardEventsFilter -> {
                SessionQuickFilterAdapter(
                    context, mutableListOf<ISimpleEnum?>().apply {
                        addAll((filter as PeriodicTagEventsFilter<*>).periods.toList())
                        addAll((filter as PeriodicTagEventsFilter<*>).teams.toList())
                    },
                    isFilterParameterPresent()
                )
            }

            is TennisScoreboardEventsFilter -> {
                SessionQuickFilterAdapter(
                    context, mutableListOf<ISimpleEnum?>().apply {
                        addAll((filter as PeriodicTagEventsFilter<*>).periods.toList())
                        addAll((filter as PeriodicTagEventsFilter<*>).teams.toList())
                    },
                    isFilterParameterPresent()
                )
            }

            is TagEventsFilter<*> -> {
                SessionQuickFilterAdapter(
                    context,
                    (filter as TagEventsFilter<*>).teams.toList(),
                    isFilterParameterPresent()
                )
            }

            else -> null
        }
    }

    // The chips are recreated before setSelection, which writes into whatever quickFilterAdapter
    // holds at that point. The adapter receives the filter last.
    fun updateFilter() {
        filter = updateFilterInstance()
        createQuickFilterAdapter()
        if (filter != null) {
            setSelection((filter)!!)
            eventsAdapter.acceptFilter(filter!!)
        }
    }

    // Each read builds a new dialog around the current filter and adapter.
    val filterDialog: AEventsFilterDialog<*, E, F>?
        get() = getFilterDialog(eventsAdapter)

    // True when any dimension offers more than one value; for example, one type and one user but
    // two rallies gives true. A filter of any other kind counts as present. The pro branch casts
    // the adapter to SessionProEventsAdapter, which holds because initFilter creates EventsFilter
    // only for that adapter.
    private fun isFilterParameterPresent(): Boolean {
        return when (filter) {
            is EventsFilter<*> -> {
                (filter as EventsFilter<*>).uniqueTypes.size > 1
                        || (filter as EventsFilter<*>).users.size > 1
                        || (eventsAdapter as SessionProEventsAdapter).rallies.size > 1
            }

            is TennisScoreboardEventsFilter -> {
                (filter as TennisScoreboardEventsFilter).keyPoints.size > 1
                        || (filter as TennisScoreboardEventsFilter).users.size > 1
                        || (filter as TennisScoreboardEventsFilter).periods.size > 1
                        || (filter as TennisScoreboardEventsFilter).types.size > 1
                        || (filter as TennisScoreboardEventsFilter).teams.size > 1
                        || (filter as TennisScoreboardEventsFilter).sources.size > 1
            }

            is BasketballScoreboardEventsFilter -> {
                (filter as BasketballScoreboardEventsFilter).teams.size > 1
                        || (filter as BasketballScoreboardEventsFilter).types.size > 1
                        || (filter as BasketballScoreboardEventsFilter).sources.size > 1
                        || (filter as BasketballScoreboardEventsFilter).periods.size > 1
            }

            is HockeyScoreboardEventsFilter -> {
                (filter as HockeyScoreboardEventsFilter).teams.size > 1
                        || (filter as HockeyScoreboardEventsFilter).periods.size > 1
                        || (filter as HockeyScoreboardEventsFilter).sources.size > 1
                        || (filter as HockeyScoreboardEventsFilter).types.size > 1
            }

            is TagEventsFilter<*> -> {
                (filter as TagEventsFilter<*>).teams.size > 1
                        || (filter as TagEventsFilter<*>).sources.size > 1
                        || (filter as TagEventsFilter<*>).types.size > 1
                        || (filter as TagEventsFilter<*>).users.size > 1
            }

            else -> true
        }
    }

    // The dialog kind follows the adapter, and each dialog receives the current filter through
    // setObject. Any other adapter gives null.
    private fun getFilterDialog(eventsAdapter: A): AEventsFilterDialog<*, E, F>? {
        val result: AEventsFilterDialog<*, E, F>? = when (eventsAdapter) {
            is SessionProEventsAdapter -> EventsVideoFilterDialog.newInstance(
                (filter as EventsFilter<*>).users,
                eventsAdapter.events,
                eventsAdapter.rallies,
                (filter as EventsFilter<*>).type
            ).apply { setObject(filter as EventsFilter<ISessionEvent>) } as AEventsFilterDialog<*, E, F>

            is TennisScoreBoardAdapter -> TennisScoreboardFilterDialog().apply { setObject(filter as TennisScoreboardEventsFilter) } as AEventsFilterDialog<*, E, F>
            is BasketballScoreBoardAdapter -> DefaultScoreboardFilterDialog<BasketballScoreboardEventsFilter>().apply {
                setObject(filter as BasketballScoreboardEventsFilter)
                // The basketball dialog names its periods with the quarters string.
                periodNaming = R.string.filter_events_type_quarters
            } as AEventsFilterDialog<*, E, F>

            is HockeyScoreboardAdapter -> DefaultScoreboardFilterDialog<HockeyScoreboardEventsFilter>().apply { setObject(filter as HockeyScoreboardEventsFilter) } as AEventsFilterDialog<*, E, F>

            is SessionTagsAdapter<*, *, *> -> TagFilterDialog<TagEvent, TagEventsFilter<TagEvent>>().apply {
                setObject(filter as TagEventsFilter<TagEvent>)
                // Coach status is read from the adapter once, when the dialog is built.
                isUserCoach = eventsAdapter.isUserACoach
            } as AEventsFilterDialog<*, E, F>

            else -> {
                null
            }
        }
        if (result != null) {
            // When the dialog returns a filter, the adapter applies it first and the chips are
            // then synced to its selection.
            result.setActionListener { filter: F -> eventsAdapter.acceptFilter(filter); setSelection(filter) }
        }
        return result
    }

    // Does nothing without a chip adapter. It puts a null entry first whenever the filter reports
    // it is not empty, then the chosen quick values. For example, a non-empty hockey filter with
    // one selected period and one selected team gives null, period, team.
    private fun setSelection(f: F) {
        if (quickFilterAdapter != null) {
            val newSelection: MutableList<ISimpleEnum?> = mutableListOf()

            if (!f.isEmpty()) {
                newSelection.add(null)
            }

            val selection: MutableList<ISimpleEnum?> = when (f) {
                is EventsFilter<*> -> {
                    f.multiTypes.toMutableList()
                }

                is PeriodicTagEventsFilter<*> -> {
                    f.selectedPeriods.toMutableList()
                }

                is TagEventsFilter<*> -> {
                    f.selectedTeams.toMutableList()
                }

                else -> {
                    mutableListOf()
                }
            }

            newSelection.addAll(selection)

            // Only DefaultScoreboardEventsFilter subclasses, such as the hockey and basketball
            // filters, add their selected teams after the periods.
            if (f is DefaultScoreboardEventsFilter) {
                newSelection.addAll(f.selectedTeams.toMutableList())
            }

            quickFilterAdapter?.setSelection(
                newSelection
            )
        }
    }

    // Maps each adapter kind to a new filter through an unchecked cast to F. Any other adapter
    // gives null.
    private fun initFilter(): F? =
        when (eventsAdapter) {
            is SessionProEventsAdapter -> EventsFilter<E>() as F
            is TennisScoreBoardAdapter -> TennisScoreboardEventsFilter() as F
            is BasketballScoreBoardAdapter -> BasketballScoreboardEventsFilter() as F
            is HockeyScoreboardAdapter -> HockeyScoreboardEventsFilter() as F
            is EventsTagAdapter -> TagEventsFilter<TagEvent>() as F
            else -> null
        }

    // Writes chip selections back into the factory's filter. quickFilterAdapter and its selection
    // must be non-null because of the !! calls.
    inner class EventFilterHelper {
        /**
         * T is reified, so the type check really runs. In the scoreboard branches T is inferred
         * from the assigned property, which splits one mixed chip list into periods and teams.
         */
        private inline fun <reified T : Any> extractQuickFilterSelection(): MutableSet<T> {
            return quickFilterAdapter!!.selection?.mapNotNull { it as? T }?.toMutableSet()!!
        }

        /**
         * Changes the filter in place and returns it, or returns null when there is no filter. It
         * does not call acceptFilter or setSelection. The first matching kind wins.
         */
        fun acceptQuickFilter(): F? {
            return filter?.apply {
                when (this) {
                    is EventsFilter<*> -> {
                        multiTypes = extractQuickFilterSelection<VideoFilterType>().toTypedArray()
                    }

                    is TennisScoreboardEventsFilter -> {
                        selectedPeriods = extractQuickFilterSelection()
                        selectedTeams = extractQuickFilterSelection()
                    }

                    is DefaultScoreboardEventsFilter -> {
                        selectedPeriods = extractQuickFilterSelection()
                        selectedTeams = extractQuickFilterSelection()
                    }

                    is TagEventsFilter<*> -> {
                        selectedTeams = extractQuickFilterSelection()
                    }
                }
            }
        }

        /**
         * Clears only the filter's selections and leaves the chips and the adapter unchanged.
         */
        fun reset() {
            filter?.reset()
        }
    }
}
