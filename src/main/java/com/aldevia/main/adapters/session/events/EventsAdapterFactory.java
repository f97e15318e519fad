/*
 * Chooses and builds the session events adapter for a screen from the users, the sport, optional
 * tennis events and rallies, and the tags. getAdapter first returns a SessionProEventsAdapter when
 * the Session source has tennis events or rallies. Otherwise getType decides between the
 * basketball, hockey and tennis scoreboard adapters and the generic tag adapter, and the requested
 * source picks the row layout: the online layout for MobileLogin, the live layouts for Live, and
 * the adapter's own layout for Session. Every built adapter gets its own copy of the tag list, so
 * later setTags calls leave adapters already handed out unchanged.
 */
package com.aldevia.main.adapters.session.events;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import com.aldevia.main.adapters.holders.TagBindingHolder;
import com.aldevia.main.adapters.session.events.scoreboards.BasketballScoreBoardAdapter;
import com.aldevia.main.adapters.session.events.scoreboards.HockeyScoreboardAdapter;
import com.aldevia.main.adapters.session.events.scoreboards.TennisScoreBoardAdapter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.tags.sports.BasketballTag;
import com.aldevia.main.databinding.ItemTaggingLiveBinding;
import com.aldevia.main.databinding.ItemTaggingLiveQuarterBinding;
import com.aldevia.main.databinding.ItemTaggingOnlineBinding;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.TennisRally;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventsAdapterFactory {
    private Context context;
    private List<IUser> users;
    private SportType sport;
    /**
     * First holds the tennis event list and second the rally list. Either may be null, and when
     * both are null tags are shown instead.
     */
    private Pair<List<TennisEvent>, List<TennisRally>> events;
    /**
     * Copied into each adapter on creation, and replaced rather than copied by setTags.
     */
    private List<? extends ScoreboardTagEvent> tags;

    public <E extends ScoreboardTagEvent> EventsAdapterFactory(Context context, List<IUser> users, SportType sport, List<E> tags) {
        // A pair of nulls means getAdapter never takes the events-and-rallies branch.
        this(context, users, sport, Pair.create(null, null), tags);
    }

    public <E extends ScoreboardTagEvent> EventsAdapterFactory(Context context, List<IUser> users, SportType sport, Pair<List<TennisEvent>, List<TennisRally>> events, List<E> tags) {
        this.context = context;
        this.users = users;
        this.sport = sport;
        this.events = events;
        this.tags = tags;
    }

    public <E extends ScoreboardTagEvent> void setTags(List<E> tags) {
        // Affects only adapters built after this call, since each earlier adapter received its own
        // copy.
        this.tags = tags;
    }

    public List<IUser> getUsers() {
        return users;
    }

    public ASessionEventsAdapter<?, ?, ?, ?> getAdapter() {
        return getAdapter(AdapterSource.Session);
    }

    public ASessionEventsAdapter<?, ?, ?, ?> getMobileLoginAdapter() {
        return getAdapter(AdapterSource.MobileLogin);
    }

    public ASessionEventsAdapter<?, ?, ?, ?> getLiveAdapter() {
        return getAdapter(AdapterSource.Live);
    }

    /**
     * Each call builds a new adapter instance, and nothing is cached between calls.
     */
    public ASessionEventsAdapter<?, ?, ?, ?> getAdapter(AdapterSource requrestedSource) {
        // Only the Session source can show events and rallies, and a missing half becomes an empty
        // list. For example, events present with rallies null gives a SessionProEventsAdapter with
        // no rallies. MobileLogin and Live always use tags.
        if (requrestedSource == AdapterSource.Session && (events.first != null || events.second != null)) {
            // events and rallies are shown instead of tags
            return getEventsProAdapter(events.first == null
                    ? new ArrayList<>()
                    : events.first, events.second == null
                    ? new ArrayList<>()
                    : events.second);
        }

        switch (getType()) {
            case ScoreboardBasketball: {
                switch (requrestedSource) {
                    case MobileLogin: {
                        // The same adapter, with each row inflated from the online tagging layout.
                        return new BasketballScoreBoardAdapter(context, users, new ArrayList<>(tags)) {
                            @Override
                            public TagBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                return new TagBindingHolder<>(ItemTaggingOnlineBinding.inflate(getInflater(), parent, false));
                            }
                        };
                    }
                    case Live: {
                        // The live basketball list mixes two row kinds. Items typed
                        // BasketballTag.Period get view type 99 and the quarter layout; all others
                        // get view type 0 and the live tagging layout.
                        return new BasketballScoreBoardAdapter(context, users, new ArrayList<>(tags)) {
                            @Override
                            public int getItemViewType(int position) {
                                if (getItem(position).getType().equals(BasketballTag.Period)) {
                                    return 99;
                                } else {
                                    return 0;
                                }
                            }

                            @Override
                            public void onBindViewHolder(TagBindingHolder holder, int position) {
                                // Period rows bypass the regular binding and only receive a
                                // provider for their tag.
                                if (getItemViewType(position) == 0) {
                                    super.onBindViewHolder(holder, position);
                                } else {
                                    holder.getBinding().setTag(getProvider(getItem(position)));
                                }
                            }

                            @Override
                            public TagBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                if (viewType == 0) {
                                    return new TagBindingHolder<>(ItemTaggingLiveBinding.inflate(getInflater(), parent, false));
                                } else {
                                    return new TagBindingHolder<>(ItemTaggingLiveQuarterBinding.inflate(getInflater(), parent, false));
                                }
                            }
                        };
                    }
                    default: {
                        // The Session source uses the adapter's own row layout.
                        return new BasketballScoreBoardAdapter(context, users, new ArrayList<>(tags));
                    }
                }
            }
            // Tag and any unlisted type land here; the position of these labels among the cases
            // does not change which values match.
            case Tag:
            default: {
                switch (requrestedSource) {
                    case MobileLogin:
                        // Generic tag adapter with the online row layout.
                        return new EventsTagAdapter(context, users, new ArrayList<>(tags)) {
                            @Override
                            public TagBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                return new TagBindingHolder<>(ItemTaggingOnlineBinding.inflate(getInflater(), parent, false));
                            }
                        };
                    case Live:
                        // Generic tag adapter with the live row layout and a single view type.
                        return new EventsTagAdapter(context, users, new ArrayList<>(tags)) {
                            @Override
                            public TagBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                return new TagBindingHolder<>(ItemTaggingLiveBinding.inflate(getInflater(), parent, false));
                            }
                        };
                    default:
                        return new EventsTagAdapter(context, users, new ArrayList<>(tags));
                }
            }
            case ScoreboardHockey: {
                switch (requrestedSource) {
                    case MobileLogin: {
                        return new HockeyScoreboardAdapter(context, users, new ArrayList<>(tags)) {
                            @Override
                            public TagBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                return new TagBindingHolder<>(ItemTaggingOnlineBinding.inflate(getInflater(), parent, false));
                            }
                        };
                    }
                    case Live: {
                        // Live hockey rows follow the basketball pattern: items typed
                        // BasketballTag.Period get view type 99, the quarter layout and only a
                        // provider binding.
                        return new HockeyScoreboardAdapter(context, users, new ArrayList<>(tags)) {
                            @Override
                            public int getItemViewType(int position) {
                                if (getItem(position).getType() == BasketballTag.Period) {
                                    return 99;
                                } else {
                                    return 0;
                                }
                            }

                            @Override
                            public void onBindViewHolder(TagBindingHolder holder, int position) {
                                if (getItemViewType(position) == 0) {
                                    super.onBindViewHolder(holder, position);
                                } else {
                                    holder.getBinding().setTag(getProvider(getItem(position)));
                                }
                            }

                            @Override
                            public TagBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                if (viewType == 0) {
                                    return new TagBindingHolder<>(ItemTaggingLiveBinding.inflate(getInflater(), parent, false));
                                } else {
                                    return new TagBindingHolder<>(ItemTaggingLiveQuarterBinding.inflate(getInflater(), parent, false));
                                }
                            }
                        };
                    }
                    default: {
                        return new HockeyScoreboardAdapter(context, users, new ArrayList<>(tags));
                    }
                }
            }
            case ScoreboardTennis: {
                switch (requrestedSource) {
                    case MobileLogin:
                        // Tennis scoreboard rows have a single view type in every source; only the
                        // inflated layout differs.
                        return new TennisScoreBoardAdapter(context, users, new ArrayList<>(tags)) {
                            @Override
                            public TagBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                return new TagBindingHolder<>(ItemTaggingOnlineBinding.inflate(getInflater(), parent, false));
                            }
                        };
                    case Live:
                        return new TennisScoreBoardAdapter(context, users, new ArrayList<>(tags)) {
                            @Override
                            public TagBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                return new TagBindingHolder<>(ItemTaggingLiveBinding.inflate(getInflater(), parent, false));
                            }
                        };
                    default:
                        return new TennisScoreBoardAdapter(context, users, new ArrayList<>(tags));
                }
            }

        }
    }


    public AdapterType getType() {
        // The sport matters only when TaggingMedia.isScoreboard accepts the tags. Sports other
        // than tennis, basketball and hockey, and any non-scoreboard tags, use the plain tag
        // adapter.
        if (FullSessionMedia.TaggingMedia.isScoreboard(tags)) {
            switch (sport) {
                case Tennis:
                    return AdapterType.ScoreboardTennis;
                case Basketball:
                    return AdapterType.ScoreboardBasketball;
                case Hockey:
                    return AdapterType.ScoreboardHockey;
                default:
                    return AdapterType.Tag;
            }
        } else {
            return AdapterType.Tag;
        }
    }

    /**
     * Events and rallies are passed on as given; the adapter makes its own copies.
     */
    private SessionProEventsAdapter getEventsProAdapter(List<TennisEvent> tennisEvents, List<TennisRally> tennisRallies) {
        return new SessionProEventsAdapter(context, users, tennisEvents, tennisRallies);
    }


    /**
     * True whenever the scoreboard is enabled. Otherwise it is true only if the tags carry at
     * least two distinct visibility types: three tags all of one type give false, and a null or
     * empty tag list gives false.
     */
    public boolean isVisibilityScopeAvailable(boolean isScoreboardEnabled) {
        if (isScoreboardEnabled) {
            return true;
        } else if (tags != null && !tags.isEmpty()) {
            // Values are counted as distinct through equals and hashCode.
            Set<Object> tagVisibilityTypes = new HashSet<>();
            for (ScoreboardTagEvent tag : tags) {
                tagVisibilityTypes.add(tag.getTagVisibilityType());
            }
            return tagVisibilityTypes.size() > 1;
        } else {
            return false;
        }
    }

    /**
     * Where the adapter will be shown; this drives both the events branch and the row layout.
     */
    private enum AdapterSource {
        Session,
        MobileLogin,
        Live
    }

    /**
     * Result of getType, selecting the adapter family.
     */
    public enum AdapterType {
        Tag, ScoreboardTennis, ScoreboardBasketball, ScoreboardHockey;
    }

}
