/*
 * Shows the live list of session tags during online tagging, with the session clock, a visibility
 * scope picker and a button that starts tag creation. Tags are fetched through an activity-scoped
 * events view model when the view starts and again each time the tagging model reports a tagged
 * item. Filtered tags and scoreboard events both feed one list adapter, which initTagsList builds
 * from the first usable data and which is then updated in place while its kind matches the
 * incoming data.
 */
package com.aldevia.main.fragments.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.R;
import com.aldevia.main.activities.login.OnlineTaggingActivity;
import com.aldevia.main.adapters.session.events.EventsAdapterFactory;
import com.aldevia.main.adapters.session.events.EventsTagAdapter;
import com.aldevia.main.adapters.session.events.SessionTagsAdapter;
import com.aldevia.main.adapters.session.events.scoreboards.SessionScoreboardAdapter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.FragmentTaggingOnlineBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.models.mobilelogin.LoginStation;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.tagging.ISessionTag;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.viewmodel.MobileLoginViewModel;
import com.aldevia.main.viewmodel.OnlineTaggingViewModel;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.events.OnlineEventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;
import com.aldevia.main.viewmodel.factory.MobileLoginVMFactory;
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory;

import java.util.Arrays;
import java.util.List;

public class OnlineTaggingFragment extends DataBinderFragment<FragmentTaggingOnlineBinding> {
    private MobileLoginViewModel loginModel;
    private OnlineTaggingViewModel taggingModel;
    private EventsViewModel tagsModel;

    private EventsAdapterFactory eventsFactory;
    /**
     * Null until initTagsList builds it; it belongs to the fragment, not the view, so it outlives
     * view recreation and is reattached in init.
     */
    @Nullable
    private SessionTagsAdapter eventsAdapter;

    private MobileLoginViewModel getLoginModel() {
        if (loginModel == null) {
            loginModel = new ViewModelProvider(getActivity(),
                    MobileLoginVMFactory.getFactoryInstance())
                    .get(MobileLoginViewModel.class);
        }
        return loginModel;
    }

    private OnlineTaggingViewModel getTaggingModel() {
        if (taggingModel == null) {
            taggingModel = new ViewModelProvider(getActivity(),
                    OfflineTaggingModelFactory.getFactoryInstance())
                    .get(OnlineTaggingViewModel.class);
        }
        return taggingModel;
    }

    /**
     * Declared as the base type but obtained as OnlineEventsViewModel from the activity scope, so
     * fragments of this activity asking for that class share its tags and visibility scope.
     */
    private EventsViewModel getTagsModel() {
        if (tagsModel == null) {
            tagsModel = new ViewModelProvider(getActivity(),
                    EventsVMFactory.getFactoryInstance())
                    .get(OnlineEventsViewModel.class);
        }
        return tagsModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, before init, resetting the shared scope to ALL;
        // recreating only the view does not reset it.
        getTagsModel().setVisibilityScope(EventVisibility.ALL);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Needed so the LiveData passed to the binding (time, tag creation support, visibility)
        // refreshes the layout.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setTime(getLoginModel().getSessionTime());
        binding.setIsTagCreationSupported(getLoginModel().getTagCreationSupported());
        // The button starts disabled and is enabled only once the login model reports tag creation
        // as enabled.
        OSUtils.setEnabled(binding.fabTag, false);
        getLoginModel().getTagCreationEnabled().observe(getViewLifecycleOwner(),
                enabled -> OSUtils.setEnabled(binding.fabTag, enabled));
        binding.setVisibility(getTagsModel().getVisibilityScope());
        // One popup listener serves both the label and its arrow; the picked value is written to
        // the tags model as the new scope.
        View.OnClickListener listener = view -> OSUtils.createFloatingPopup(binding.
                        tvTagVisibility, Arrays.asList(EventVisibility.values()),
                visibility -> getTagsModel().setVisibilityScope(visibility));
        binding.tvTagVisibility.setOnClickListener(listener);
        binding.ivTagVisibilityArrow.setOnClickListener(listener);
        // Moves the tagging flow to its TYPE stage through the tagging model.
        binding.fabTag.setOnClickListener(view -> getTaggingModel().setStep(OnlineTaggingActivity.
                TagCreationStage.TYPE));


        // Refetches after each tagged item so the new tag shows up; the emitted value itself is
        // not used.
        getTaggingModel().getTaggedItem().observe(getViewLifecycleOwner(), tagEventType ->
                getTagsModel().fetchSessionTags(getTaggingModel().getSessionId(), getTaggingModel().getSport()));

        // Initial fetch for the current session and sport, repeated on every view creation.
        getTagsModel().fetchSessionTags(getTaggingModel().getSessionId(), getTaggingModel().getSport());

        // Shows the empty label for a null or empty list, then, only when a station is known,
        // builds a factory over these events just to decide if the picker is available: the
        // factory must allow it (passed true when the scope is not ALL) and the user must coach
        // the station's facility.
        getTagsModel().getAllAvailableTags().observe(getViewLifecycleOwner(), events -> {
            binding.tvEmpty.setVisibility(events == null || events.isEmpty() ? View.VISIBLE : View.GONE);
            LoginStation station = getLoginModel().getStation().getValue();
            if (station != null) {
                EventsAdapterFactory factory = new EventsAdapterFactory(requireContext(),
                        getTagsModel().getUsers(), getTagsModel().getSport(),
                        Pair.create(null,null), events);
                factory.setTags(events);
                binding.setIsVisibilityScopeAvailable(factory.isVisibilityScopeAvailable(
                        getTagsModel().getVisibilityScope().getValue() != EventVisibility.ALL)
                && AldeViaUtils.isUserFacilityCoach(station.getFacilityID()));
            }
        });


        // A recreated RecyclerView has no adapter, so one kept from an earlier view is put back.
        if (eventsAdapter != null) {
            binding.rvTags.setAdapter(eventsAdapter);
        }

        // Only a tag adapter is updated, and one is built if none exists; while a scoreboard
        // adapter is installed, filtered tag updates are ignored.
        getTagsModel().getFilteredTags().observe(getViewLifecycleOwner(), filteredTags -> {
            if (eventsAdapter instanceof EventsTagAdapter) {
                eventsAdapter.update(filteredTags);
            } else if (eventsAdapter == null) {
                initTagsList(getTagsModel().getSport(), filteredTags);
            }
        });

        // Empty scoreboard lists are ignored; a non-empty one updates a scoreboard adapter or
        // replaces any other adapter, a tag adapter included, through initTagsList.
        getTagsModel().getEventsScoreboards().observe(getViewLifecycleOwner(), eventsScoreboards -> {
            if (!eventsScoreboards.isEmpty()) {
                if (eventsAdapter instanceof SessionScoreboardAdapter) {
                    eventsAdapter.update(eventsScoreboards);
                } else {
                    initTagsList(getTagsModel().getSport(), eventsScoreboards);
                }
            }
        });
    }

    /**
     * Builds the adapter for the given sport from the factory's mobile login adapter, puts it in
     * editing mode and sends edits and deletes to the tags model with the tagging model's sport;
     * the cast assumes the factory returns a SessionTagsAdapter.
     */
    private void initTagsList(SportType sport, List<ScoreboardTagEvent> filteredTags) {
        EventsAdapterFactory factory = new EventsAdapterFactory(requireContext(),
                getTagsModel().getUsers(), sport, Pair.create(null,null), filteredTags);
        eventsAdapter = (SessionTagsAdapter) factory.getMobileLoginAdapter();
        eventsAdapter.setEditingMode();
        eventsAdapter.setEditedListener(new SessionTagsAdapter.OnEventEditedListener() {
            @Override
            public void onEventEdited(ISessionTag event) {
                getTagsModel().editSessionTag(event, getTaggingModel().getSport());
            }
            @Override
            public void onEventDeleted(ISessionTag event) {
                getTagsModel().deleteSessionTag(event, getTaggingModel().getSport());
            }
        });
        binding.rvTags.setAdapter(eventsAdapter);
        // Whenever the station changes, re-evaluates the adapter's coach flag and, with this
        // factory, whether the picker is available.
        getLoginModel().getStation().observe(getViewLifecycleOwner(), station -> {
            if (station != null && eventsAdapter != null) {
                eventsAdapter.setUserACoach(AldeViaUtils.isUserFacilityCoach(station.getFacilityID()));
                binding.setIsVisibilityScopeAvailable(factory.isVisibilityScopeAvailable(
                        getTagsModel().getVisibilityScope().getValue() != EventVisibility.ALL)
                        && AldeViaUtils.isUserFacilityCoach(station.getFacilityID()));
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tagging_online;
    }

}
