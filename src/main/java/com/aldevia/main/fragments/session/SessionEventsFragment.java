/*
 * Shows a session's events, tags or scoreboard entries in a list under the video player, and keeps
 * the highlighted row in step with playback. The shared EventsViewModel feeds LiveData into
 * initEventList, which builds a fresh adapter through EventsAdapterFactory, or into
 * updateEventsAdapter, which diffs new data into the existing adapter. The events mode (SIMPLE,
 * EDITING, HIGHLIGHTS) is changed through the EventsManager callbacks, and one observer turns each
 * mode into visibility and adapter changes. When the layout has a bottom sheet, its state
 * callbacks resize the list, swap the arrow animation and lock or unlock player controls.
 * eventsAdapter, sheet and isUserScrollingManually are shared by these paths, and
 * checkEventsTiming reads all three to pick and scroll to the current event.
 */
package com.aldevia.main.fragments.session;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.OfflineTaggingVisibilityAdapter;
import com.aldevia.main.adapters.session.events.ASessionEventsAdapter;
import com.aldevia.main.adapters.session.events.EventsAdapterFactory;
import com.aldevia.main.adapters.session.events.SessionProEventsAdapter;
import com.aldevia.main.adapters.session.events.SessionQuickFilterAdapter;
import com.aldevia.main.adapters.session.events.SessionTagsAdapter;
import com.aldevia.main.adapters.session.events.scoreboards.SessionScoreboardAdapter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.databinding.FragmentSessionEventsBinding;
import com.aldevia.main.fragments.player.VideoPlayerCompleteFragment;
import com.aldevia.main.fragments.session.bindings.EventsManager;
import com.aldevia.main.models.differs.DiffScoreBoardEventsCallback;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.TennisRally;
import com.aldevia.main.models.session.event.filter.EventsFilterFactory;
import com.aldevia.main.models.tagging.ISessionTag;
import com.aldevia.main.utils.ClipNameSettings;
import com.aldevia.main.utils.ClipNamingHelper;
import com.aldevia.main.utils.HighlightsFactory;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.PairedMediatorLiveData;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.OfflineTaggingViewModel;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory;
import com.aldevia.main.views.dialogs.CreateClipHintDialog;
import com.aldevia.main.views.dialogs.RenameSessionDialog;
import com.aldevia.main.views.dialogs.VideoClipHighlightsCongratsDialog;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class SessionEventsFragment extends BaseSessionInfoFragment<FragmentSessionEventsBinding> implements EventsManager {
    /**
     * Set on every scroll-state change of the list and cleared 2000 ms after it goes idle; while
     * it is true, checkEventsTiming still selects the current row but does not scroll to it.
     */
    private volatile boolean isUserScrollingManually;
    /**
     * Posted on mainHandler when scrolling stops and removed on each new scroll-state change, so
     * only the last idle state starts the 2000 ms countdown.
     */
    private final Runnable manualScrollDelay = new Runnable() {
        @Override
        public void run() {
            isUserScrollingManually = false;
        }
    };
    /**
     * Becomes true once initEventList has an adapter, and drives the bound isOpened value, whose
     * mapping builds the quick-filter row through prepareFilter.
     */
    private MutableLiveData<Boolean> isFilterEnabled = new MutableLiveData<>(false);
    private ASessionEventsAdapter eventsAdapter;
    /**
     * Set by showCreateClipHintDialog after the hint is shown.
     */
    private boolean isHintWasShown = false;
    private EventsAdapterFactory eventsAdapterFactory;
    private CreateClipHintDialog createClipHintDialog;
    private AnchorBottomSheetBehavior<ConstraintLayout> sheet;
    private EventsViewModel eventsViewModel;
    private AnchorBottomSheetBehavior.ScrollInterceptTouchListener sheetInterceptListener;
    /**
     * Raw support flags; init pairs each with the events mode, so the bound values are true only
     * while the mode is SIMPLE.
     */
    private MutableLiveData<Boolean> isEditingSupported = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> isClipCreationSupported = new MutableLiveData<>(false);
    private MediatorLiveData<Boolean> isEditingAllowed = new MediatorLiveData<>();

    @Override
    public String getAnalyticsName() {
        // Fills the analytics page-title format with the events tab name; getContext() is
        // dereferenced, so the fragment must be attached.
        return String.format(Locale.getDefault(), getContext().getString(R.string.analytics_page_title), getString(R.string.events_tab));
    }

    /**
     * Lazily taken from the activity-scoped ViewModelProvider, so every fragment that asks the
     * same activity's provider gets the same events model.
     */
    protected EventsViewModel getEventsModel() {
        if (eventsViewModel == null) {
            eventsViewModel = new ViewModelProvider(getActivity(), EventsVMFactory.getFactoryInstance()).get(EventsViewModel.class);
        }
        return eventsViewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        binding.setManager(this);
        // The filter row is open only when isFilterEnabled is TRUE, and null counts as closed.
        // Pairing it with the events mode re-runs the mapping on each mode change. Each open
        // result calls prepareFilter(false), which builds the filter adapter only while rvFilters
        // has none.
        binding.setIsOpened(Transformations.map(new PairedMediatorLiveData<Boolean, EventsViewModel.EventsMode>(isFilterEnabled, getEventsModel().getEventsMode()), new Function1<Pair<Boolean, EventsViewModel.EventsMode>, Boolean>() {
            @Override
            public Boolean invoke(Pair<Boolean, EventsViewModel.EventsMode> pair) {
                boolean isOpened = pair.first == Boolean.TRUE;
                if (isOpened) {
                    prepareFilter(false);
                }
                return isOpened;
            }
        }));
        // Clip creation shows only for a supported video in SIMPLE mode. For example, entering
        // HIGHLIGHTS hides it even while isClipCreationSupported stays true.
        binding.setIsClipCreationSupported(Transformations.map(new PairedMediatorLiveData<Boolean, EventsViewModel.EventsMode>(isClipCreationSupported, getEventsModel().getEventsMode()), (Function1<Pair<Boolean, EventsViewModel.EventsMode>, Boolean>) pair -> pair.first == Boolean.TRUE && pair.second == EventsViewModel.EventsMode.SIMPLE));
        binding.setIsEventsEditingSupported(Transformations.map(new PairedMediatorLiveData<Boolean, EventsViewModel.EventsMode>(isEditingSupported, getEventsModel().getEventsMode()), (Function1<Pair<Boolean, EventsViewModel.EventsMode>, Boolean>) pair -> pair.first == Boolean.TRUE && pair.second == EventsViewModel.EventsMode.SIMPLE));
        // Tagging is enabled in SIMPLE mode when tag creation is supported and the pro data has no
        // events and no rallies. For example, (SIMPLE, (empty, null)) gives true, while any
        // non-empty rally list gives false.
        binding.setIsTaggingEnabled(Transformations.map(new PairedMediatorLiveData<>(getEventsModel().getEventsMode(), getEventsModel().getEventsPro()), new Function1<Pair<EventsViewModel.EventsMode, Pair<List<TennisEvent>, List<TennisRally>>>, Boolean>() {
            @Override
            public Boolean invoke(Pair<EventsViewModel.EventsMode, Pair<List<TennisEvent>, List<TennisRally>>> pair) {
                Pair<List<TennisEvent>, List<TennisRally>> p = pair.second;
                return pair.first == EventsViewModel.EventsMode.SIMPLE
                        && isTagCreationSupported()
                        && (p == null
                        || ((p.first == null || p.first.isEmpty())
                        && (p.second == null || p.second.isEmpty()))
                );
            }
        }));


        // The list scrolls vertically only when there is no sheet or the sheet is fully expanded;
        // in the anchored and collapsed states it refuses its own vertical scrolling.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return sheet == null || sheet.getState() == AnchorBottomSheetBehavior.STATE_EXPANDED;
            }
        };
        // No prefetch, no cached off-screen views and no item animator, so diff updates from
        // updateEventsAdapter apply without animation and rows are rebound whenever they reappear.
        llm.setItemPrefetchEnabled(false);
        binding.lvVideoEvents.setLayoutManager(llm);
        binding.lvVideoEvents.setItemViewCacheSize(0);
        binding.lvVideoEvents.setItemAnimator(null);

        // Subscribes before the bottom sheet exists; the adapter itself is only built once the
        // first data arrives.
        observeEventList();

        // closeEvents asks the view model for a collapse, and this observer carries it out;
        // nothing happens without a sheet.
        getEventsModel().getRequestCollapseEvents().observe(getViewLifecycleOwner(), aVoid -> {
            if (sheet != null) {
                sheet.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // bottomSheet is null in layouts that lack it. In that case sheet stays null, the list can
        // always scroll, and checkEventsTiming treats the sheet as not collapsed.
        if (binding.bottomSheet != null) {
            initBottomSheet();
        }
        subscribeToVideoEvents();
        // The empty-state tag button starts disabled; subscribeToVideoEvents enables it once a
        // playable video is reported.
        if (binding.vTagsEmpty.btnTagEvent != null) {
            OSUtils.setEnabled(binding.vTagsEmpty.btnTagEvent, false);
            binding.vTagsEmpty.btnTagEvent.setOnClickListener(view -> getPlayerViewModel().setOfflineTaggingActive(true));
        }
        // EDITING and HIGHLIGHTS share the cancel button, the create label and the hidden scope
        // selector; the switch below then applies the settings for each mode, and SIMPLE undoes
        // them through closeEventChooser.
        getEventsModel().getEventsMode().observe(getViewLifecycleOwner(), eventsMode -> {
            if (eventsMode == EventsViewModel.EventsMode.EDITING || eventsMode == EventsViewModel.EventsMode.HIGHLIGHTS) {
                binding.tvEventsCancel.setVisibility(View.VISIBLE);
                if (isEventsEditingEnabled()) {
                    binding.tvEventsEdit.setVisibility(View.GONE);
                }
                if (binding.tvEventsCreateLabel != null) {
                    binding.tvEventsCreateLabel.setVisibility(View.VISIBLE);
                }
                // The scope selector hides only when it is available, and the SIMPLE case makes it
                // visible again under the same condition.
                if (isVisibilityScopeAvailable()) {
                    binding.vEventScope.setVisibility(View.GONE);
                }
            }
            switch (eventsMode) {
                case SIMPLE:
                    closeEventChooser();
                    if (isVisibilityScopeAvailable()) {
                        binding.vEventScope.setVisibility(View.VISIBLE);
                    }
                    break;
                case HIGHLIGHTS:
                    getPlayerViewModel().requestToolsHide();
                    // Clip creation starts disabled; the item click listener in initEventList
                    // enables it once the selection is not empty.
                    binding.vCreateVideo.vCreateClip.setEnabled(false);
                    binding.vCreateHighlights.setVisibility(View.VISIBLE);
                    if (binding.tvEventsCreateLabel != null) {
                        // Layouts with a separate create label get the mode caption there;
                        // otherwise the main events label is reused, and closeEventChooser
                        // restores its default text.
                        binding.tvEventsCreateLabel.setText(R.string.events_clip_label);
                    } else {
                        binding.tvEventsLabel.setText(R.string.events_clip_label);
                    }
                    if (eventsAdapter != null) {
                        // In adding mode, item clicks change the selection instead of seeking the
                        // player.
                        eventsAdapter.setAddingMode();
                    }
                    break;
                case EDITING:
                    if (binding.tvEventsCreateLabel != null) {
                        binding.tvEventsCreateLabel.setText(R.string.events_edit_label);
                    } else {
                        binding.tvEventsLabel.setText(R.string.events_edit_label);
                    }
                    // Only the tags adapter has an editing mode; other adapters stay as they are.
                    if (eventsAdapter instanceof SessionTagsAdapter) {
                        ((SessionTagsAdapter) eventsAdapter).setEditingMode();
                    }
                    break;
            }
        });
    }

    private void subscribeToVideoEvents() {
        // Each video change recomputes clip support: the video must be ANALYTICS, session info
        // must be loaded, and the session must be unshared or the user a club manager. For
        // example, a shared session seen by a non-manager gives false. A null video clears support
        // and disables both tag buttons.
        getPlayerViewModel().getVideo().observe(getViewLifecycleOwner(), video -> {
            if (video != null) {
                boolean isClubManager = AldeViaUtils.getCurrentProfile().getUserType() == UserType.ClubManager;
                isClipCreationSupported.setValue(video.getType() == VideoType.ANALYTICS && getSessionViewModel().getSessionInfo().getValue() != null && (!getSessionViewModel().getSessionInfo().getValue().isShared() || isClubManager));
                binding.tvEventsCreateClip.setEnabled(video.isRemoteVideoAvailable());
                // An open highlight chooser is closed when the new video no longer supports clips;
                // getValue() is non-null here because it was just set.
                if (eventsAdapter != null && eventsAdapter.isInAddingMode() && !isClipCreationSupported.getValue()) {
                    closeEventChooser();
                }
            } else {
                isClipCreationSupported.setValue(false);
            }
            if (binding.vTagsEmpty.btnTagEvent != null) {
                OSUtils.setEnabled(binding.vTagsEmpty.btnTagEvent, video != null && video.isVideoAvailable());
            }
            // Both tag buttons follow isVideoAvailable, while the create-clip button follows
            // isRemoteVideoAvailable.
            OSUtils.setEnabled(binding.tvEventsTag, video != null && video.isVideoAvailable());
        });
    }

    @Override
    public void onPause() {
        // Closes the hint dialog on each pause; getHintDialog keeps the same instance for the next
        // show.
        if (createClipHintDialog != null) {
            createClipHintDialog.dismiss();
        }
        super.onPause();
    }

    private void showCreateClipHintDialog() {
        getHintDialog().show(getChildFragmentManager());
        isHintWasShown = true;
    }

    /**
     * Created once; the dialog's answer is stored in shared preferences as the
     * show-create-clip-again setting.
     */
    private CreateClipHintDialog getHintDialog() {
        if (createClipHintDialog == null) {
            createClipHintDialog = new CreateClipHintDialog();
            createClipHintDialog.setDialogListener(answer -> SharedPreferencesManager.setShowCreateClipAgain(answer));
        }
        return createClipHintDialog;
    }

    protected void observeEventList() {
        // Each pro-events emission rebuilds the adapter from the events and rallies with an empty
        // tag list, replacing whatever adapter was there.
        getEventsModel().getEventsPro().observe(getViewLifecycleOwner(), listPair -> initEventList(listPair, new ArrayList<>()));

        observeTagLists();

    }

    protected void observeTagLists() {
        // Filtered tags are diffed into the current adapter when it is a tags adapter, or a pro
        // adapter with an active quick-filter selection. They build a new adapter only when none
        // exists; otherwise the emission is ignored.
        getEventsModel().getFilteredTags().observe(getViewLifecycleOwner(), list -> {
            if (eventsAdapter instanceof SessionTagsAdapter
                    || (eventsAdapter instanceof SessionProEventsAdapter
                    && getEventsModel().getEventsFilterFactory().getQuickFilterAdapter() != null
                    && !getEventsModel().getEventsFilterFactory().getQuickFilterAdapter().getSelection().isEmpty())
            ) {
                updateEventsAdapter(list);
            } else if (eventsAdapter == null) {
                initEventList(Pair.create(null, null), list);
            }
        });
        // Empty scoreboard lists are ignored. A scoreboard adapter is diffed in place, and any
        // other adapter is replaced, except a pro-events adapter, which keeps precedence.
        getEventsModel().getEventsScoreboards().observe(getViewLifecycleOwner(), list -> {
            if (!list.isEmpty()) {
                if (eventsAdapter instanceof SessionScoreboardAdapter) {
                    updateEventsAdapter(list);
                } else if (!(eventsAdapter instanceof SessionProEventsAdapter)) {
                    initEventList(Pair.create(null, null), list);
                }
            }
        });
        getEventsModel().getAllAvailableTags().observe(getViewLifecycleOwner(), listPair -> {
            // With the filter row open, the adapter is reloaded with the full tag list, the filter
            // options are refreshed, and prepareFilter(true) applies the current quick filter to
            // the new data.
            if (isFilterEnabled.getValue() != null && isFilterEnabled.getValue()) {
                eventsAdapter.setData(listPair);
                if (getEventsModel().getEventsFilterFactory() != null) {
                    getEventsModel().getEventsFilterFactory().updateFilter();
                }
                prepareFilter(true);
            }
            // The empty state shows when the list is null or empty, unless a pro-events adapter is
            // installed, since it holds its own data; for example, no tags with a pro adapter
            // means not empty.
            boolean isEmpty = true;
            if ((listPair != null && !listPair.isEmpty()) || eventsAdapter instanceof SessionProEventsAdapter) {
                isEmpty = false;
            }
            binding.vTagsEmpty.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);

            if (sheet != null) {
                // An empty list also stops the sheet from expanding.
                sheet.setDisableExpanded(isEmpty);
            }
            // In landscape the events bar visibility is left as it is.
            if (!OSUtils.isLandscape()) {
                binding.vEventsBar.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
            // An empty list leaves nothing to edit or select, so any non-SIMPLE mode falls back to
            // SIMPLE.
            if (listPair.isEmpty() && getEventsModel().getEventsMode().getValue() != EventsViewModel.EventsMode.SIMPLE) {
                getEventsModel().setEventsMode(EventsViewModel.EventsMode.SIMPLE);
            }
        });
    }

    private void updateEventsAdapter(List<ScoreboardTagEvent> list) {
        // The diff must be computed against the old list before setData replaces it; detectMoves
        // is true, so reordered rows are dispatched as moves.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffScoreBoardEventsCallback(eventsAdapter.getAll(), list), true);
        eventsAdapter.setData(list);
        diff.dispatchUpdatesTo(eventsAdapter);
        if (getEventsModel().getEventsFilterFactory() != null) {
            // The current quick filter is reapplied after each update; requireNonNull throws if
            // the helper returns null.
            eventsAdapter.acceptFilter(Objects.requireNonNull(getEventsModel().getEventsFilterFactory().new EventFilterHelper().acceptQuickFilter()));
        }
    }

    @SuppressWarnings("unchecked")
    protected <E extends ScoreboardTagEvent> void initEventList(Pair<List<TennisEvent>, List<TennisRally>> eventsPair, List<E> tags) {
        eventsAdapterFactory = new EventsAdapterFactory(requireContext(), getEventsModel().getUsers(), getEventsModel().getSport(), eventsPair, tags);
        eventsAdapter = eventsAdapterFactory.getAdapter();
        if (eventsAdapter instanceof SessionTagsAdapter) {
            // Custom tag types arrive once the offline-tagging factory exists; the inner
            // instanceof check skips them if the adapter was replaced in the meantime.
            OfflineTaggingModelFactory.getLiveInstance().observe(getViewLifecycleOwner(), factory -> {
                if (factory != null) {
                    OfflineTaggingViewModel taggingModel = new ViewModelProvider(requireActivity(), factory).get(OfflineTaggingViewModel.class);
                    taggingModel.getCustomTypes().observe(getViewLifecycleOwner(), customAtts -> { if (eventsAdapter instanceof SessionTagsAdapter) ((SessionTagsAdapter) eventsAdapter).setCustomTypeVariants(customAtts); });
                }
            });
            ((SessionTagsAdapter) eventsAdapter).setUserACoach(AldeViaUtils.isUserFacilityCoach(getEventsModel().getFacilityId()));
            ((SessionTagsAdapter) eventsAdapter).setEditedListener(new SessionTagsAdapter.OnEventEditedListener() {
                @Override
                public void onEventEdited(ISessionTag tag) {
                    getEventsModel().editSessionTag(tag, getRelatedSport());
                }

                @Override
                public void onEventDeleted(ISessionTag tag) {
                    getEventsModel().deleteSessionTag(tag, getRelatedSport());
                }
            });
        }
        eventsAdapter.setOnItemClickListener(item -> {
            // In adding mode a click only changes the selection, and the create button and counter
            // follow its size; for example, three selected events show "3". Outside adding mode
            // the click seeks the player.
            if (eventsAdapter.isInAddingMode()) {
                boolean isSelectionEmpty = eventsAdapter.getSelection().isEmpty();
                binding.vCreateVideo.vCreateClip.setEnabled(!isSelectionEmpty);
                if (!isSelectionEmpty) {
                    binding.vCreateVideo.tvHighlightsCount.setVisibility(View.VISIBLE);
                    binding.vCreateVideo.tvHighlightsCount.setText(String.valueOf(eventsAdapter.getSelection().size()));
                } else {
                    binding.vCreateVideo.tvHighlightsCount.setVisibility(View.INVISIBLE);
                }
            } else {
                onEventClicked((ISessionEvent) item);
            }
        });
        // Because the field is declared as ASessionEventsAdapter, this is true whenever the
        // factory returned an adapter.
        isFilterEnabled.setValue(eventsAdapter instanceof ASessionEventsAdapter);

        binding.lvVideoEvents.setAdapter(eventsAdapter);
        // Clearing first keeps rebuilds from stacking scroll listeners on the same list.
        binding.lvVideoEvents.clearOnScrollListeners();
        binding.lvVideoEvents.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mainHandler.removeCallbacks(manualScrollDelay);
                isUserScrollingManually = true;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mainHandler.postDelayed(manualScrollDelay, 2000);
                }
                getPlayerViewModel().setCamerasActive(false);
            }
        });

        if (OSUtils.isLandscape()) {
            // In landscape the list view is disabled.
            binding.lvVideoEvents.setEnabled(false);
        }

        // Each playback-time update re-runs the row highlight for the current adapter.
        getPlayerViewModel().getVideoTime().observe(getViewLifecycleOwner(), ms -> {
            if (eventsAdapter != null) {
                checkEventsTiming(ms);
            }
        });
        // Scope availability and editing support depend on the new adapter, so they are recomputed
        // after each rebuild.
        initEventsVisibilityScope(isVisibilityScopeAvailable());
        isEditingSupported.setValue(isEventsEditingEnabled());
    }

    private boolean isVisibilityScopeAvailable() {
        // Needs a factory, the factory's answer for whether the current scope differs from ALL,
        // and the user being a coach of the session's facility.
        return eventsAdapterFactory != null && eventsAdapterFactory.isVisibilityScopeAvailable((getEventsModel().getVisibilityScope().getValue() != EventVisibility.ALL)) && AldeViaUtils.isUserFacilityCoach(getEventsModel().getFacilityId());
    }

    /**
     * Binds the scope view to the model's scope LiveData, builds a floating popup listing every
     * EventVisibility value, and preselects the current scope; picking an item stores it and
     * closes the popup.
     */
    private void initEventsVisibilityScope(boolean isAvailable) {
        binding.vEventScope.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        binding.vScope.setLifecycleOwner(getViewLifecycleOwner());
        binding.vScope.setVisibilityType(getEventsModel().getVisibilityScope());
        OfflineTaggingVisibilityAdapter adapter = new OfflineTaggingVisibilityAdapter(getContext(), Arrays.asList(EventVisibility.values()));
        PopupWindow window = OSUtils.createFloatingPopup(binding.vEventScope, adapter);
        adapter.setOnItemClickListener(item -> {
            getEventsModel().setVisibilityScope(item);
            window.dismiss();
        });
        adapter.setSelection(getEventsModel().getVisibilityScope().getValue());
    }


    protected void onEventClicked(ISessionEvent item) {
        // Seeks to the event start plus the video offset, which is 0 without a video; for example,
        // start 12000 with offset 500 requests 12500, then playback starts.
        long offset = getPlayerViewModel().getVideo().getValue() != null ? getPlayerViewModel().getVideo().getValue().getVideoOffset() : 0;
        getPlayerViewModel().setReqVideoTime(item.getStartTimeWOffset() + offset);
        getPlayerViewModel().requestPlay();
    }

    private void initBottomSheet() {
        // Starts in the collapsed look: the dash-to-arrow animation rotated 180 degrees, matching
        // the COLLAPSED case below.
        binding.ivEventArrow.setImageDrawable(AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.anim_dash_to_arrow));
        ((AnimatedVectorDrawableCompat) binding.ivEventArrow.getDrawable()).start();
        binding.ivEventArrow.setRotation(180.0f);
        sheet = AnchorBottomSheetBehavior.from(binding.bottomSheet);
        // Keeps the anchored state reachable, so the sheet can rest between collapsed and
        // expanded.
        sheet.setSkipAnchored(false);
        sheet.addBottomSheetCallback(new AnchorBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int oldState, int newState) {
                // Settling is transitional, so the work below runs only for stable states.
                if (newState == AnchorBottomSheetBehavior.STATE_SETTLING) {
                    return;
                }
                getPlayerViewModel().requestToolsHide();
                // The expanded events panel shows only when the sheet is fully expanded and the
                // adapter has rows.
                showEventsPanel(newState == AnchorBottomSheetBehavior.STATE_EXPANDED && eventsAdapter != null && eventsAdapter.getItemCount() > 0);
                // Leaving EXPANDED undoes what the EXPANDED case sets: the action bar comes back
                // and controls are unlocked.
                if (newState != AnchorBottomSheetBehavior.STATE_EXPANDED && sheet.getLastStableState() == AnchorBottomSheetBehavior.STATE_EXPANDED) {
                    getPlayerViewModel().setActionBarEnabled(true);
                    getPlayerViewModel().setControlsLocked(false);
                }
                // The list is gone while collapsed and visible in every other state; the
                // visibility checks avoid redundant calls.
                if (newState == AnchorBottomSheetBehavior.STATE_COLLAPSED && binding.lvVideoEvents.getVisibility() != View.GONE) {
                    binding.lvVideoEvents.setVisibility(View.GONE);
                } else if (newState != AnchorBottomSheetBehavior.STATE_COLLAPSED && binding.lvVideoEvents.getVisibility() != View.VISIBLE) {
                    binding.lvVideoEvents.setVisibility(View.VISIBLE);
                }
                // The empty view hides when collapsed and shows in other states only when there is
                // no adapter or it has no rows.
                if (newState == AnchorBottomSheetBehavior.STATE_COLLAPSED && binding.vTagsEmpty.getRoot().getVisibility() != View.GONE) {
                    binding.vTagsEmpty.getRoot().setVisibility(View.GONE);
                } else if (newState != AnchorBottomSheetBehavior.STATE_COLLAPSED && binding.vTagsEmpty.getRoot().getVisibility() != View.VISIBLE && (eventsAdapter == null || eventsAdapter.getItemCount() == 0)) {
                    binding.vTagsEmpty.getRoot().setVisibility(View.VISIBLE);
                }
                // The list height is 0 outside ANCHORED and set to one event row height
                // (video_event_height) when the sheet enters ANCHORED from another stable state.
                if (newState != AnchorBottomSheetBehavior.STATE_ANCHORED) {
                    ViewGroup.LayoutParams params = binding.lvVideoEvents.getLayoutParams();
                    if (params.height != 0) {
                        params.height = 0;
                        binding.lvVideoEvents.setLayoutParams(params);
                    }
                } else if (sheet.getLastStableState() != AnchorBottomSheetBehavior.STATE_ANCHORED) {
                    ViewGroup.LayoutParams params = binding.lvVideoEvents.getLayoutParams();
                    if (params.height == 0) {
                        params.height = getResources().getDimensionPixelOffset(R.dimen.video_event_height);
                        binding.lvVideoEvents.setLayoutParams(params);
                    }
                }
                switch (newState) {
                    case AnchorBottomSheetBehavior.STATE_ANCHORED:
                        binding.ivEventArrow.setImageDrawable(AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.anim_arrow_to_dash));
                        ((AnimatedVectorDrawableCompat) binding.ivEventArrow.getDrawable()).start();
                        if (binding.ivEventArrow.getRotation() != 0.0f) {
                            // Resetting the rotation waits 300 ms after the arrow-to-dash
                            // animation starts.
                            binding.ivEventArrow.postDelayed(() -> binding.ivEventArrow.setRotation(0.0f), 300);
                        }
                        // Coming down from EXPANDED re-syncs the highlighted row, because
                        // checkEventsTiming scrolls only while anchored.
                        if (sheet.getLastStableState() == AnchorBottomSheetBehavior.STATE_EXPANDED) {
                            checkEventsTiming(getPlayerViewModel().getVideoTimeMs());
                        }
                        break;
                    case AnchorBottomSheetBehavior.STATE_COLLAPSED:
                        binding.ivEventArrow.setRotation(180.0f);
                        binding.ivEventArrow.setImageDrawable(AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.anim_dash_to_arrow));
                        ((AnimatedVectorDrawableCompat) binding.ivEventArrow.getDrawable()).start();
                        if (getPlayerViewModel().getVideoTime().getValue() != null) {
                            checkEventsTiming(getPlayerViewModel().getVideoTime().getValue());
                        }
                        break;
                    case AnchorBottomSheetBehavior.STATE_EXPANDED:
                        // Expanded: controls are activated and locked, the action bar is disabled
                        // and tools are hidden until the sheet leaves EXPANDED.
                        getPlayerViewModel().requestControlsActivation();
                        getPlayerViewModel().setControlsLocked(true);
                        getPlayerViewModel().setActionBarEnabled(false);
                        getPlayerViewModel().requestToolsHide();
                        binding.ivEventArrow.setImageDrawable(AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.anim_dash_to_arrow));
                        ((AnimatedVectorDrawableCompat) binding.ivEventArrow.getDrawable()).start();
                        binding.ivEventArrow.setRotation(0.0f);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        binding.ivEventArrow.setOnClickListener(v -> {
            // The arrow toggles the sheet: expanded or collapsed goes to anchored, anchored goes
            // to collapsed, and other states are ignored.
            int state = sheet.getState();
            if (state == AnchorBottomSheetBehavior.STATE_EXPANDED || state == AnchorBottomSheetBehavior.STATE_COLLAPSED) {
                sheet.setState(AnchorBottomSheetBehavior.STATE_ANCHORED);
            } else if (state == AnchorBottomSheetBehavior.STATE_ANCHORED) {
                sheet.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // The same intercept listener is attached to the filter row in prepareFilter.
        sheetInterceptListener = new AnchorBottomSheetBehavior.ScrollInterceptTouchListener(binding.bottomSheet);
        binding.lvVideoEvents.addOnItemTouchListener(sheetInterceptListener);

        getPlayerViewModel().getActiveState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isActive) {
                // Places the anchor so one event row, the collapsed panel and the margin sit above
                // the player panel, which is counted only while active. For example, bottom 1000,
                // panel 120, row 200, collapsed 60 and margin 20 give 600 when active and 720 when
                // inactive.
                View v_main = findViewInActivity(R.id.v_main);
                if (v_main != null) {
                    int containerSize = v_main.getBottom();
                    // A bottom of 0 means the container is not laid out yet; it retries after 300
                    // ms, but only while in landscape.
                    if (containerSize == 0) {
                        Timber.d("Waiting for container to be drawn for events");
                        v_main.postDelayed(() -> {
                            if (OSUtils.isLandscape()) {
                                onChanged(isActive);
                            }
                        }, 300);
                        return;
                    }
                    int activeDimen = isActive ? getResources().getDimensionPixelOffset(R.dimen.player_panel_bottom_size) : 0;

                    int offset = containerSize - activeDimen
                            - getResources().getDimensionPixelOffset(R.dimen.video_event_height)
                            - getResources().getDimensionPixelOffset(R.dimen.events_panel_collapsed)
                            - getResources().getDimensionPixelOffset(R.dimen.videoplayer_events_margin_opened);
                    Timber.d("%s. New anchor set to %d", String.valueOf(isActive), offset);
                    sheet.setAnchorOffset(offset);
                }
            }
        });
    }

    /**
     * Paints every item of the popup menu half-transparent grey.
     */
    private void setDefaultMenuItemColor(PopupMenu menu) {
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            setMenuItemColor(item, R.color.grey_color_half_trans);
        }
    }

    private void setMenuItemColor(MenuItem item, int color) {
        // The foreground span covers the whole title, from 0 to its length.
        SpannableString spanString = new SpannableString(item.getTitle());
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0,
                spanString.length(), 0);
        item.setTitle(spanString);
    }

    private void checkEventsTiming(long ms) {
        // Runs only with an adapter outside adding mode, a visible list, a sheet that is absent or
        // not collapsed, recording null or DISABLED, and the fragment visible to the user.
        if (eventsAdapter != null && !eventsAdapter.isInAddingMode() && binding.lvVideoEvents != null && binding.lvVideoEvents.getVisibility() == View.VISIBLE && (sheet == null || sheet.getState() != AnchorBottomSheetBehavior.STATE_COLLAPSED)
                && (getPlayerViewModel().getRecordingState().getValue() == null || getPlayerViewModel().getRecordingState().getValue() == VideoPlayerCompleteFragment.RecordingState.DISABLED) && getUserVisibleHint()) {
            int scrollPos = -1;
            // Index 0 is always taken, then each later row is taken until the first start after
            // ms. For example, starts 0, 10 and 20 with ms 15 give 1, and ms before the first
            // start still gives 0. With no rows, scrollPos stays -1.
            for (int i = 0; i < eventsAdapter.getItemCount(); i++) {
                ISessionEvent event = (ISessionEvent) eventsAdapter.getItem(i);
                if (scrollPos >= 0 && event.getStartTimeWOffset() > ms) {
                    // In a filtered list, if ms falls in a gap after the previous event ended, the
                    // next event is selected and the player jumps to its start; for example,
                    // previous 10–14, next starts at 20 and ms 15 give a seek to 20.
                    if (eventsAdapter.isFiltered() && i > 0) {
                        ISessionEvent prevEvent = (ISessionEvent) eventsAdapter.getItem(i - 1);
                        if (prevEvent.getEndTimeWOffset() < ms) {
                            scrollPos = i;
                            getPlayerViewModel().setReqVideoTime(event.getStartTimeWOffset());
                        }
                    }
                    break;
                }
                scrollPos = i;
            }
            if (scrollPos != -1) {
                // The selection always updates; scrolling is skipped when the row is already first
                // visible, the user scrolled recently, or the sheet exists but is not anchored.
                eventsAdapter.select(scrollPos);
                RecyclerView.LayoutManager layoutManager = binding.lvVideoEvents.getLayoutManager();
                if ((layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == scrollPos) || isUserScrollingManually || (binding.bottomSheet != null && sheet.getState() != AnchorBottomSheetBehavior.STATE_ANCHORED)) {
                    return;
                }
                binding.lvVideoEvents.scrollToPosition(scrollPos);
            }
        }
    }

    @Override
    public void editEvents() {
        // Each manager action only changes the mode; the mode observer in init applies the UI
        // changes.
        getEventsModel().setEventsMode(EventsViewModel.EventsMode.EDITING);
    }

    @Override
    public void createClipByEvents() {
        getEventsModel().setEventsMode(EventsViewModel.EventsMode.HIGHLIGHTS);
    }

    @Override
    public void cancelEventsOperation() {
        getEventsModel().setEventsMode(EventsViewModel.EventsMode.SIMPLE);
    }

    @Override
    public void createHighlights() {
        // Needs adding mode and a non-empty selection. The user names the clip (at most 40
        // characters, defaulting to a name built from the session). The naming settings are saved,
        // and the clip request is built from the selected events through HighlightsFactory;
        // success shows the congratulations dialog and returns to SIMPLE.
        if (eventsAdapter == null || !eventsAdapter.isInAddingMode()) {
            return;
        }
        final List selection = eventsAdapter.getSelection();
        if (selection.size() <= 0) {
            return;
        }
        Analytics.sendFBEvent("create_clip_from_event");
        RenameSessionDialog dlg = RenameSessionDialog.
                getInstance(ClipNamingHelper.getDefaultClipNameForSession(getSessionViewModel().getSessionInfo().getValue()),
                        getString(R.string.your_clip_name));
        dlg.setMaxNameLength(40);
        dlg.setCompareOldAndNewNames(false);
        dlg.setSessionNameChangedListener(name -> {
            final ClipNameSettings namedClipSettings = new ClipNameSettings(getSessionViewModel().getClipsFactory().getValue().extractClips(),
                    name, false, getSessionViewModel().getSessionInfo().getValue().getId());
            namedClipSettings.save();
            RequestPerformer.createClipByEvent(
                    namedClipSettings.getVideoName(),
                    getSessionViewModel().getSessionWebUrl(), this,
                    new RequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            VideoClipHighlightsCongratsDialog d = new VideoClipHighlightsCongratsDialog();
                            d.show(getFragmentManager());
                            getEventsModel().setEventsMode(EventsViewModel.EventsMode.SIMPLE);
                        }
                    }, new HighlightsFactory(getSessionViewModel().getSessionInfo().getValue().getId(),
                            getPlayerViewModel().getVideo().getValue().getId(),
                            getPlayerViewModel().getVideo().getValue().getVideoUrl())
                            .create(selection));
        });
        dlg.show(getChildFragmentManager());
    }

    private void prepareFilter(boolean forceReloading) {
        // Runs on first use or when forced. The filter factory is created once in the view model
        // and then only rebound to the current adapter, so filter state survives adapter rebuilds.
        if (binding.rvFilters.getAdapter() == null || forceReloading) {
            if (getEventsModel().getEventsFilterFactory() == null) {
                getEventsModel().setEventsFilterFactory(new EventsFilterFactory<>(requireContext(), eventsAdapter));
            } else {
                getEventsModel().getEventsFilterFactory().setAdapter(eventsAdapter);
            }
            EventsFilterFactory filterFactory = getEventsModel().getEventsFilterFactory();
            SessionQuickFilterAdapter adapter = filterFactory.getQuickFilterAdapter();
            if (adapter != null) {
                adapter.setOnItemClickListener(item -> {
                    // A null item opens the full filter dialog; any other item applies the quick
                    // filter, and value -1 (All) first resets the filter.
                    if (item == null) {
                        AFullScreenInteractiveDialog dialog = filterFactory.getFilterDialog();
                        if (dialog != null) {
                            dialog.setDismissListener(result -> {
                                // isPortraitModeAllowed returns true in this class, so going back
                                // to locked full screen happens only when it is overridden to
                                // return false.
                                if (!isPortraitModeAllowed()) {
                                    OrientationHelper.getInstance().goFullScreen();
                                    OrientationHelper.getInstance().lockChanges();
                                }
                            });
                            dialog.show(getChildFragmentManager());
                        }
                    } else {
                        if (item.getValue() == -1) {//All
                            filterFactory.new EventFilterHelper().reset();
                        }
                        eventsAdapter.acceptFilter(Objects.requireNonNull(filterFactory.new EventFilterHelper().acceptQuickFilter()));
                    }
                });
                binding.rvFilters.setAdapter(adapter);
            }
            // Removing before adding keeps repeated calls from attaching the intercept listener
            // twice.
            if (sheetInterceptListener != null) {
                binding.rvFilters.removeOnItemTouchListener(sheetInterceptListener);
                binding.rvFilters.addOnItemTouchListener(sheetInterceptListener);
            }
            if (forceReloading) {
                // A forced reload applies the current quick filter to the freshly loaded data.
                eventsAdapter.acceptFilter(Objects.requireNonNull(filterFactory.new EventFilterHelper().acceptQuickFilter()));
            }
        }
    }

    @Override
    public void closeEvents() {
        // The collapse goes through the view model, and the observer registered in init collapses
        // the sheet.
        getEventsModel().requestCollapseEvents();
    }

    @Override
    public void tagEvent() {
        getPlayerViewModel().setOfflineTaggingActive(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_session_events;
    }

    private void showEventsPanel(boolean show) {
        // Expanded bar height is events_panel_expanded plus the filter row's current height. The
        // expand branch runs only while the actions are hidden, so repeated show calls do nothing;
        // hiding always resets the height, background and labels.
        if (show && binding.vEventsActions.getVisibility() != View.VISIBLE) {
            ViewGroup.LayoutParams params = binding.vEventsBar.getLayoutParams();
            params.height = getResources().getDimensionPixelOffset(R.dimen.events_panel_expanded) + binding.rvFilters.getHeight();
            binding.vEventsBar.setLayoutParams(params);
            binding.vEventsBar.setBackgroundResource(R.color.grey_color_60_alpha);
            ViewGroup.LayoutParams lvVideosParams = binding.lvVideoEvents.getLayoutParams();
            lvVideosParams.height = 0;
            binding.lvVideoEvents.setLayoutParams(lvVideosParams);
            binding.tvEventsLabel.setVisibility(View.VISIBLE);
            binding.tvEventsHide.setVisibility(View.VISIBLE);
            binding.vPanelDivider.setVisibility(View.VISIBLE);
            binding.vEventsActions.setVisibility(View.VISIBLE);
        } else if (!show) {
            ViewGroup.LayoutParams params = binding.vEventsBar.getLayoutParams();
            params.height = getResources().getDimensionPixelOffset(R.dimen.events_panel_collapsed);
            binding.vEventsBar.setLayoutParams(params);
            binding.vEventsBar.setBackgroundResource(R.color.transparent);
            binding.tvEventsLabel.setVisibility(View.GONE);
            binding.tvEventsHide.setVisibility(View.GONE);
            binding.vPanelDivider.setVisibility(View.GONE);
            binding.vEventsActions.setVisibility(View.GONE);
        }
    }

    private void closeEventChooser() {
        // Resets the highlight chooser and puts the adapter back in simple mode; the main label
        // gets its default caption only when there is no separate create label.
        binding.vCreateHighlights.setVisibility(View.GONE);
        binding.tvEventsCancel.setVisibility(View.GONE);
        if (binding.tvEventsCreateLabel != null) {
            binding.tvEventsCreateLabel.setVisibility(View.GONE);
        } else {
            binding.tvEventsLabel.setText(R.string.events_caption_default);
        }
        binding.vCreateVideo.tvHighlightsCount.setText("");
        binding.vCreateVideo.tvHighlightsCount.setVisibility(View.INVISIBLE);
        if (eventsAdapter != null) {
            eventsAdapter.setSimpleMode();
        }
    }

    protected boolean isEventsEditingEnabled() {
        // Editing needs a tags adapter that allows it, and a session that is unshared or a
        // club-manager user.
        boolean isClubManager = AldeViaUtils.getCurrentProfile().getUserType() == UserType.ClubManager;
        return (eventsAdapter instanceof SessionTagsAdapter)
                && ((SessionTagsAdapter)eventsAdapter).isEdititngAllowed()
                && (!getSessionViewModel().isSharedSession() || isClubManager);
    }

    /**
     * Override point, read by the filter dialog's dismiss listener; this class always returns
     * true.
     */
    protected boolean isPortraitModeAllowed() {
        return true;
    }

    protected SportType getRelatedSport() {
        // Reads the sport from the loaded session info, so that info must already be present.
        return getSessionViewModel().getSessionInfo().getValue().getSport();
    }

    protected boolean isTagCreationSupported() {
        // Tag creation needs offline-tagging support for the session's sport, and a session that
        // is unshared or a club-manager user.
        boolean isClubManager = AldeViaUtils.getCurrentProfile().getUserType() == UserType.ClubManager;
        return TagTypeWrapper.isOfflineTaggingSupported(getRelatedSport())
                && (!getSessionViewModel().isSharedSession()
                || isClubManager);
    }
}
