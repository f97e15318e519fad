/*
 * Filters tennis session events and rallies by a selected category (serve, stroke, return, rally
 * or all) and by per-category allow-lists of criteria. setType chooses a category and loads that
 * category's default criteria from the filter views, and the setters can then narrow them.
 * applyFilter first runs the parent check, then tests each type in multiTypes through a chain of
 * checks on the current event, using the preceding event as context. prepareFilter probes every
 * event filter type against the given events, records in uniqueTypes those that match at least one
 * event, and then restores the previous type.
 */
package com.aldevia.main.models.session.event.filter;

import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.consts.enums.VideoFilterType;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.TennisEvent.AdvanceBallStatus;
import com.aldevia.main.models.session.event.TennisEvent.BallSpin;
import com.aldevia.main.models.session.event.TennisEvent.BallStatus;
import com.aldevia.main.models.session.event.TennisEvent.NetClearance;
import com.aldevia.main.models.session.event.TennisEvent.ServeType;
import com.aldevia.main.models.session.event.TennisEvent.StrokeType;
import com.aldevia.main.models.session.event.TennisRally;
import com.aldevia.main.models.session.event.TennisRally.RallyType;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.views.videofilters.RallyFilterView;
import com.aldevia.main.views.videofilters.ReturnsFilterView;
import com.aldevia.main.views.videofilters.ServesFilterView;
import com.aldevia.main.views.videofilters.StrokeFilterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EventsFilter<E extends ISessionEvent>
        extends AEventsWUsersFilter<E> {

    /**
     * Filled by prepareFilter with the filter types worth offering; All is always added, other
     * types only when some event passes them.
     */
    protected List<ISimpleEnum> uniqueTypes = new ArrayList<>();

    /**
     * For the Rally type, checkFilter returns this flag alone and never looks at the events.
     */
    private boolean isRallySupport = false;

    /**
     * An event is accepted if any one of these types accepts it; setType replaces this with a
     * single-element array holding the new type.
     */
    protected VideoFilterType[] multiTypes;
    private VideoFilterType type;
    private TennisEvent.StrokeType[] strokeTypes;
    private TennisEvent.BallStatus[] ballstats;
    private TennisEvent.ServeType[] serveTypes;
    private RallyFilterView.StrikesInPattern[] numberStrikesInPatern;
    /**
     * Allowed values of the event's isServeDepth; the Serve default {true, false} lets both depths
     * through.
     */
    private boolean[] serveDepth;
    private TennisEvent.NetClearance[] clearance;
    private TennisEvent.BallSpin[] ballSpins;
    private TennisEvent.AdvanceBallStatus[] ballstatsSpecial;
    private TennisEvent.StrokeType[] returnTypes;// return is introduces as a separate category
    // but it can be filtered as stroke too
    // in this array saving types that can be filters with return filter

    public EventsFilter() {
        super();
        // Makes sure type and multiTypes are set before any filtering; All leaves the criteria
        // arrays untouched.
        setType(VideoFilterType.All);
    }

    @Override
    public void prepareFilter(Collection<? extends E> events) {
        super.prepareFilter(events);

        // Copied into a list so checkFilter can pair each event with the one before it by index.
        List<E> tempFilterList = new ArrayList<>(events);

        // then check other types ->
        // if false, do not add to list of available filters
        VideoFilterType oldType = getType();
        // Cleared first so repeated calls do not add duplicate entries.
        uniqueTypes.clear();
        for (VideoFilterType type : VideoFilterType.getEventFilterTypes()) {
            // Each probe overwrites the criteria arrays with that type's defaults, and they are
            // not put back afterwards; only type and multiTypes are restored at the end, by
            // setType(oldType).
            setType(type);
            // True for All without checking; any other type is shown only when checkFilter finds
            // at least one matching event.
            boolean shouldShow = !(type != VideoFilterType.All && !checkFilter(tempFilterList));
            if (shouldShow) {
                uniqueTypes.add(type);
            }
        }
        setType(oldType);
    }

    public boolean checkFilter(List<? extends E> events) {
        // Rally availability is not derived from the events.
        if (getType() == VideoFilterType.Rally)
            return isRallySupport;

        for (int i = 0; i < events.size(); i++) {
            // The first event gets a null predecessor, so under the Return type it always fails
            // isReturnTypePresent.
            E prev = i > 0 ? events.get(i - 1) : null;
            if (applyFilter(events.get(i), prev)) {
                return true;
            }
        }

        return false;
    }

    public void setRallySupport(boolean isRallySupport) {
        this.isRallySupport = isRallySupport;
    }

    public VideoFilterType getType() {
        return type;
    }

    public void setType(VideoFilterType type) {
        this.type = type;
        // Any earlier multi-type selection is discarded here, which is why setMultiTypes assigns
        // its array only after calling this.
        multiTypes = new VideoFilterType[]{type};
        // Only the arrays used by the chosen category are reassigned; the rest keep their earlier
        // values, and All or an unlisted type changes none of them. Return does not set
        // ballstatsSpecial because filterByReturns never calls checkOutcome.
        switch (type) {
            case Return:
                // Return accepts both the backhand and the forehand strokes listed by
                // ReturnsFilterView, joined into one array.
                strokeTypes = OSUtils.joinArrays(StrokeType.class, ReturnsFilterView.BACKHANDS, ReturnsFilterView.FOREHANDS);
                ballstats = ReturnsFilterView.BALLSTATS;
                returnTypes = ReturnsFilterView.RETURNS;
                clearance = NetClearance.values();
                ballSpins = BallSpin.values();
                break;
            case Stroke:
                strokeTypes = OSUtils.joinArrays(StrokeType.class, StrokeFilterView.BACKHANDS, StrokeFilterView.FOREHANDS);
                ballstats = StrokeFilterView.BALLSTATS;
                ballstatsSpecial = StrokeFilterView.OUTCOMES;
                clearance = NetClearance.values();
                ballSpins = BallSpin.values();
                break;
            case Serve:
                ballstats = ServesFilterView.BALLSTATS;
                serveTypes = ServesFilterView.PLACEMENTS;
                clearance = NetClearance.values();
                strokeTypes = ServesFilterView.SERVES;
                ballstatsSpecial = ServesFilterView.OUTCOMES;
                serveDepth = new boolean[]{true, false};
                ballSpins = ServesFilterView.BALLSPINS;
                break;
            case Rally:
                numberStrikesInPatern = RallyFilterView.StrikesInPattern.values();
                break;
        }
    }

    public VideoFilterType[] getMultiTypes() {
        return multiTypes;
    }

    public void setMultiTypes(VideoFilterType[] multiTypes) {
        // A single type goes through setType so its defaults load, and an empty array resets the
        // type to All. With two or more types, type and the criteria arrays stay as they were.
        if (multiTypes.length == 1) {
            setType(multiTypes[0]);
        } else if (multiTypes.length == 0) {
            setType(VideoFilterType.All);
        }
        // Must come after setType, which would otherwise overwrite it. An empty array makes
        // applyFilter's loop run zero times.
        this.multiTypes = multiTypes;
    }

    public void setStrokeTypes(StrokeType[] strokeTypes) {
        this.strokeTypes = strokeTypes;
    }

    public void setBallstats(BallStatus[] ballstats) {
        this.ballstats = ballstats;
    }

    public void setServeTypes(ServeType[] serveTypes) {
        this.serveTypes = serveTypes;
    }

    public void setNumberStrikesInPatern(RallyFilterView.StrikesInPattern[] numberStrikesInPatern) {
        this.numberStrikesInPatern = numberStrikesInPatern;
    }

    public void setServeDepth(boolean[] serveDepth) {
        this.serveDepth = serveDepth;
    }

    public void setClearance(NetClearance[] clearance) {
        this.clearance = clearance;
    }

    public void setBallSpins(BallSpin[] ballSpins) {
        this.ballSpins = ballSpins;
    }

    public void setBallstatsSpecial(TennisEvent.AdvanceBallStatus[] ballstatsSpecial) {
        this.ballstatsSpecial = ballstatsSpecial;
    }

    public void setReturnTypes(StrokeType[] returnTypes) {
        this.returnTypes = returnTypes;
    }

    @Override
    public boolean applyFilter(E item, E previousEvent) {
        if (super.applyFilter(item, previousEvent)) {
            // Index 0 holds the previous event and index 1 the current one; both stay null when
            // the item is not a TennisEvent.
            TennisEvent[] events = new TennisEvent[2];
            boolean isTennisFilter = item instanceof TennisEvent;
            if (isTennisFilter) {
                events[0] = (TennisEvent) previousEvent;// prev event
                events[1] = (TennisEvent) item;// curr event
            }

            // When multiTypes is null it is rebuilt from the type, but this call skips the
            // per-type checks and goes straight to the final return.
            if (multiTypes == null) {
                multiTypes = new VideoFilterType[]{getType()};
            } else {
                for (VideoFilterType type : multiTypes) {
                    if (isTennisFilter) {
                        // Each flag is true unless its own category is the type being tested, so
                        // only the matching chain runs; the type passes when all three flags hold.
                        // filterByStrokes holds the serve result and filterByStroke the stroke
                        // result.
                        boolean filterByStrokes = type != VideoFilterType.Serve
                                || filterByServes(events[1], events[0]);
                        boolean filterByStroke = type != VideoFilterType.Stroke
                                || filterByStrokes(events[1], events[0]);
                        boolean filterByReturn = type != VideoFilterType.Return
                                || filterByReturns(events[1], events[0]);
                        if (filterByStrokes && filterByStroke && filterByReturn) {
                            return true;
                        }
                    } else {
                        // The item is cast to TennisRally only under the Rally type; for any other
                        // type a non-tennis item is accepted at once.
                        if (type != VideoFilterType.Rally || filterByRallies((TennisRally) item))
                            return true;
                    }
                }
            }
        }

        // Reached when the parent check fails or no type accepted the item; the result is then
        // true only while the type is All.
        return getType() == VideoFilterType.All;
    }

    private boolean filterByServes(TennisEvent event, TennisEvent previousEvent) {
        // Stops at the first failing check. Compared with strokes, serves add depth and placement
        // checks.
        if (!isStrikeTypePresent(event)) return false;
        if (!isBallStatusPresent(event)) return false;
        if (!checkOutcome(event, previousEvent)) return false;
        if (!isBallSpinInRange(event)) return false;
        if (!isNetClearanceInRange(event)) return false;
        if (!isDepth(event)) return false;
        if (!isPlacementOk(event)) return false;

        return true;
    }

    private boolean filterByStrokes(TennisEvent event, TennisEvent previousEvent) {
        if (!isStrikeTypePresent(event)) return false;
        if (!isBallStatusPresent(event)) return false;
        if (!checkOutcome(event, previousEvent)) return false;
        if (!isBallSpinInRange(event)) return false;
        if (!isNetClearanceInRange(event)) return false;

        return true;
    }

    private boolean filterByReturns(TennisEvent event, TennisEvent previousEvent) {
        if (!isStrikeTypePresent(event)) return false;
        // A return is judged by the previous event's stroke type, so the first event in a list
        // never qualifies. The outcome is not checked here.
        if (!isReturnTypePresent(previousEvent)) return false;
        if (!isBallStatusPresent(event)) return false;
        if (!isBallSpinInRange(event)) return false;
        if (!isNetClearanceInRange(event)) return false;

        return true;
    }

    /*Rally filter*/
    private boolean filterByRallies(TennisRally item) {
        // Rallies of any other RallyType are rejected before the strike count is considered.
        if (item.getRallyType() != RallyType.RALLY)
            return false;

        boolean itemSelected;
        int strikesCount = item.getNumberStrikesInPattern();
        if (numberStrikesInPatern != null) {
            itemSelected = false;
            for (RallyFilterView.StrikesInPattern numberOfStrikes : numberStrikesInPatern) {
                // The buckets are inclusive and do not overlap. For example, a count of 5 matches
                // _4to6, while a count of 0 or less matches none.
                switch (numberOfStrikes) {
                    case _1to3:
                        itemSelected = strikesCount >= 1 && strikesCount <= 3;
                        break;
                    case _4to6:
                        itemSelected = strikesCount >= 4 && strikesCount <= 6;
                        break;
                    case _7to10:
                        itemSelected = strikesCount >= 7 && strikesCount <= 10;
                        break;
                    case _11to15:
                        itemSelected = strikesCount >= 11 && strikesCount <= 15;
                        break;
                    case _16plus:
                        itemSelected = strikesCount >= 16;
                        break;
                }

                // Stops at the first matching bucket; otherwise a later bucket that does not match
                // would set the result back to false.
                if (itemSelected)
                    break;
            }
        } else {
            // With no bucket list, every rally is rejected.
            itemSelected = false;
        }

        return itemSelected;
    }

    private boolean isStrikeTypePresent(TennisEvent event) {
        // Like every criteria check here, a null or empty list rejects all events rather than
        // turning the criterion off.
        if (strokeTypes == null || strokeTypes.length == 0) return false;
        StrokeType curT = event.getStrokeType();
        for (StrokeType type : strokeTypes) {
            if (type == curT) {
                return true;
            }
        }
        return false;
    }

    private boolean isBallStatusPresent(TennisEvent event) {
        if (ballstats == null || ballstats.length == 0) return false;
        BallStatus curB = event.getBallStatus();
        for (BallStatus status : ballstats) {
            if (status == curB) {
                return true;
            }
            //filter outs as unforced errors
            if (status == BallStatus.FAULT &&
                    (curB == BallStatus.OUT ||
                            event.getSpecialBallStatusEvent() != null &&
                                    (event.getSpecialBallStatusEvent() == AdvanceBallStatus.UNFORCEDERROR ||
                                            event.getSpecialBallStatusEvent() == AdvanceBallStatus.DOUBLEFAULT))) {
                return true;
            }
        }
        return false;
    }

    private boolean checkOutcome(TennisEvent event, TennisEvent previous) {
        // Events without a special status pass whatever outcomes are selected.
        if (event.getSpecialBallStatusEvent() == null) return true;
        if (ballstatsSpecial == null || ballstatsSpecial.length == 0) return false;
        BallStatus b = event.getBallStatus();
        AdvanceBallStatus ex = event.getSpecialBallStatusEvent();
        for (AdvanceBallStatus status : ballstatsSpecial) {
            // Matched by getValue rather than by enum identity.
            if (status.getValue() == ex.getValue()) {
                return true;
            }
            // A selected RETURNERROR also accepts an OUT or NET ball that follows a first or
            // second serve, whatever the event's own special status is.
            if (status == AdvanceBallStatus.RETURNERROR &&
                    (b == BallStatus.OUT || b == BallStatus.NET)
                    && previous != null &&
                    (previous.getStrokeType() == StrokeType.FIRST_SERVE
                            || previous.getStrokeType() == StrokeType.SECOND_SERVE)) {
                return true;
            }
        }

        return false;
    }

    private boolean isBallSpinInRange(TennisEvent event) {
        if (ballSpins == null || ballSpins.length == 0)
            return false;

        // FLAT (below 1000) and TOPSPIN (1000 or more) split the spin at 1000, so selecting both
        // accepts any value. SLICE looks only at the stroke type, so a BACKHAND_SLICE with spin
        // 500 passes under FLAT or under SLICE.
        double ballSpin = event.getBallSpin();
        boolean flat;
        for (BallSpin state : ballSpins) {
            switch (state) {
                case FLAT:
                    flat = ballSpin < 1000;
                    break;
                case SLICE:
                    flat = event.getStrokeType() == StrokeType.BACKHAND_SLICE;
                    break;
                case TOPSPIN:
                    flat = ballSpin >= 1000;
                    break;
                default:
                    flat = false;
                    break;
            }
            if (flat)
                return true;
        }

        return false;
    }

    private boolean isNetClearanceInRange(TennisEvent event) {
        if (clearance == null || clearance.length == 0)
            return false;

        // LOW is below 0.33, MEDIUM runs from 0.33 to 0.66 inclusive, and HIGH is above 0.66. For
        // example, 0.66 falls in MEDIUM and 0.661 in HIGH.
        double height = event.getBallHeightOverNet();
        boolean currentFilter;
        for (NetClearance spin : clearance) {
            switch (spin) {
                case LOW:
                    currentFilter = height < 0.33;
                    break;
                case MEDIUM:
                    currentFilter = height >= 0.33 && height <= 0.66;
                    break;
                case HIGH:
                    currentFilter = height > 0.66;
                    break;
                default:
                    currentFilter = false;
                    break;
            }
            if (currentFilter)
                return true;
        }

        return false;
    }

    private boolean isPlacementOk(TennisEvent event) {
        if (serveTypes == null || serveTypes.length == 0) return false;
        ServeType curP = event.getServeType();
        for (ServeType type : serveTypes) {
            // An event whose placement is NOCHANGE passes as long as the list is non-empty.
            if (type == curP || curP == ServeType.NOCHANGE) {
                return true;
            }
        }
        return false;
    }

    private boolean isDepth(TennisEvent event) {
        if (serveDepth == null || serveDepth.length == 0) return false;
        boolean longDistance = event.isServeDepth();
        for (boolean depth : serveDepth) {
            if (depth == longDistance)
                return true;
        }
        return false;
    }

    private boolean isReturnTypePresent(TennisEvent event) {
        if (returnTypes == null || returnTypes.length == 0) return false;
        // A null event here means there is no previous event, which counts as not being a return.
        if (event == null) return false;
        for (StrokeType type : returnTypes) {
            if (event.getStrokeType() == type) {
                return true;
            }
        }
        return false;
    }
}
