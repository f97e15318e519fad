package com.aldevia.main.models.session.event.filter

import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.consts.enums.ISimpleEnum
import com.aldevia.main.models.session.event.EventVisibility
import com.aldevia.main.models.session.event.TagEvent
import com.aldevia.main.models.tagging.ISessionTag
import com.aldevia.main.web.AldeViaApi

open class TagEventsFilter<E : ISessionTag> : AEventsWUsersFilter<E>() {
    /**
     * All team labels contained in the current set of events, provided by [prepareFilter].
     */
    lateinit var teams: Set<TagEvent.TagTeamLabel>
        private set

    /**
     * Currently selected team labels that apply filter.
     */
    var selectedTeams: MutableSet<TagEvent.TagTeamLabel> = mutableSetOf()

    /**
     * All tag sources contained in the current set of events, provided by [prepareFilter].
     */
    lateinit var sources: Set<TagSource>
        private set

    /**
     * Currently selected sources that apply filter.
     */
    var selectedSources: MutableSet<TagSource> = mutableSetOf()

    /**
     * All possible sources a tag can be added from
     */
    enum class TagSource(var nameRes: Int) : ISimpleEnum {
        MY(R.string.tag_source_my),
        COACH(R.string.tag_source_coach),
        AUTOMATIC(R.string.tag_source_auto);

        override fun getName(): String = AldeViaApp.appResources.getString(nameRes)

        // Value is the ordinal, so reordering constants changes it.
        override fun getValue(): Int = ordinal
    }

    /**
     * Returns the [TagSource] of the given tag event, or null if none applies.
     */
    private fun getTagSource(event: E) = when {
        // Order matters: an auto-tagged event counts as AUTOMATIC even when the current user
        // created it, and the user's own tags count as MY whatever their visibility.
        event.src?.category == TagEvent.TagSourceType.TagCategoryType.AUTOTAGGING -> TagSource.AUTOMATIC
        event.creatorUser.id == AldeViaApi.getAldeViaUserId() -> TagSource.MY
        event.tagVisibilityType == EventVisibility.COACHES || event.tagVisibilityType == EventVisibility.PUBLIC -> TagSource.COACH
        else -> null
    }

    override fun prepareFilter(events: Collection<E>) {
        super.prepareFilter(events)
        // Sorting before toSet keeps teams in team-type ordinal order, since toSet keeps
        // first-seen order; events with no label are dropped.
        teams = events.sortedBy { it.teamLabel?.type?.ordinal }.mapNotNull { it.teamLabel }.toSet()
        sources = events.mapNotNull { getTagSource(it) }.toSet()
    }

    /**
     * An empty selection puts no limit on that criterion; events with no source never match a
     * non-empty source selection.
     */
    override fun applyFilter(event: E) = super.applyFilter(event) &&
            (selectedTeams.isEmpty() || selectedTeams.contains(event.teamLabel)) &&
            (selectedSources.isEmpty() || getTagSource(event) in selectedSources)

    override fun reset() {
        super.reset()
        selectedTeams.clear()
        selectedSources.clear()
    }

    /**
     * Must follow prepareFilter, since teams and sources are lateinit.
     */
    override fun selectAll() {
        super.selectAll()
        selectedTeams = teams.toMutableSet()
        selectedSources = sources.toMutableSet()
    }

    override fun isEmpty() = super.isEmpty() && selectedTeams.isEmpty() && selectedSources.isEmpty()
}
