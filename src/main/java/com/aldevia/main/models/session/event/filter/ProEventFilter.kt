/*
 * Holds one set of available values and one set of chosen values for each attribute the filter
 * offers: main video type, stroke and return types, ball status, special ball status, strikes in
 * pattern, serve type, serve depth, net clearance and spin. The available sets are lateinit with
 * private setters, so only this class can assign them, and reading one before it is assigned
 * throws. The selections start empty and can be replaced or edited from outside.
 */
package com.aldevia.main.models.session.event.filter

import com.aldevia.main.consts.enums.StrokeType
import com.aldevia.main.consts.enums.VideoFilterType
import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.models.session.event.TennisEvent
import com.aldevia.main.views.videofilters.RallyFilterView

class ProEventFilter<E : ISessionEvent> : AEventsWUsersFilter<E>() {

    lateinit var mainTypes: Set<VideoFilterType>
        private set
    lateinit var ballStatus: Set<TennisEvent.BallStatus>
        private set
    lateinit var ballStatusSpecial: Set<TennisEvent.AdvanceBallStatus>
        private set
    lateinit var strokeTypes: Set<StrokeType>
        private set
    lateinit var returnTypes: Set<StrokeType>
        private set
    lateinit var strikesInPattern: Set<RallyFilterView.StrikesInPattern>
        private set
    lateinit var serveTypes: Set<TennisEvent.ServeType>
        private set
    /**
     * A Set<Boolean> holds at most two values, true and false.
     */
    lateinit var serveDepth: Set<Boolean>
        private set
    lateinit var clearance: Set<TennisEvent.NetClearance>
        private set
    lateinit var ballSpins: Set<TennisEvent.BallSpin>
        private set

    // Setting a single main type replaces the whole selection; the getter returns the last value set
    var selectedMainType: VideoFilterType = VideoFilterType.All
        set(value) {
            field = value
            // A new one-element set is built each time, so types added earlier are dropped, while
            // later edits to selectedMainTypes do not change selectedMainType.
            selectedMainTypes = mutableSetOf(value)
        }

    /**
     * Each initializer builds its own empty mutable set, so no two selections share a set.
     */
    var selectedMainTypes = ArrayList<VideoFilterType>().toMutableSet()
    var selectedStrokeTypes = ArrayList<StrokeType>().toMutableSet()
    var selectedReturnTypes = ArrayList<StrokeType>().toMutableSet()
    var selectedBallStatus = ArrayList<TennisEvent.BallStatus>().toMutableSet()
    var selectedBallStatusSpecial = ArrayList<TennisEvent.AdvanceBallStatus>().toMutableSet()
    var selectedServeTypes = ArrayList<TennisEvent.ServeType>().toMutableSet()
    var selectedStrikesInPattern = ArrayList<RallyFilterView.StrikesInPattern>().toMutableSet()
    var selectedServeDepth = ArrayList<Boolean>().toMutableSet()
    var selectedClearance = ArrayList<TennisEvent.NetClearance>().toMutableSet()
    var selectedBallSpins = ArrayList<TennisEvent.BallSpin>().toMutableSet()

}
