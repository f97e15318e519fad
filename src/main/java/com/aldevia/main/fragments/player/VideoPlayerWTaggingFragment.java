/*
 * Adds offline tagging to the complete video player. It decides whether tagging is allowed from
 * the current video and its existing events, and shows or hides the tag buttons in the player
 * controls and the toolbar to match. It switches tagging mode through the player model's
 * offline-tagging-active flag. Turning that flag on pauses playback, activates the controls and
 * turns cameras off; in landscape it also shows the tagging child fragment and hides the action
 * bar. Turning it off resumes playback. The tagging view model is built lazily from fragment
 * arguments and lives at activity scope.
 */
package com.aldevia.main.fragments.player;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.fragments.session.OfflineTaggingFragment;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.PairedMediatorLiveData;
import com.aldevia.main.viewmodel.OfflineTaggingViewModel;
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Video player fragment with offline tagging support.
 **/
public class VideoPlayerWTaggingFragment extends VideoPlayerCompleteFragment  {
    /**
     * Argument key for the session uid, read as a long; the sport type is read under the literal
     * key "SportType" instead.
     */
    public static final String ARG_SESSION = "session_id_";

    private OfflineTaggingViewModel taggingViewModel;

    /**
     * Creates the tagging model once and caches it. Without arguments, the factory receives a null
     * sport type and a session uid of -1.
     */
    private OfflineTaggingViewModel getTaggingModel() {
        if (taggingViewModel == null) {
            SportType sportType = null;
            long sessionUid = -1;
            if(getArguments() != null) {
                sportType = (SportType) getArguments().getSerializable("SportType");
                sessionUid = getArguments().getLong(ARG_SESSION);
            }
            OfflineTaggingModelFactory factory = OfflineTaggingModelFactory.getFactoryInstance(sportType, sessionUid);
            // Because the model is scoped to the activity, the factory is used only when no
            // instance exists yet in that activity's store.
            taggingViewModel = new ViewModelProvider(this.requireActivity(), factory).get(OfflineTaggingViewModel.class);
        }
        return taggingViewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // tagging is available only for a playable video without existing events
        LiveData<Boolean> isTaggingSupported = Transformations.map(
                new PairedMediatorLiveData(getPlayerModel().getVideo(), getEventsModel().getEventsPro()),
                (Function1<Pair, Boolean>) pair -> {
                    VideoContainer video = (VideoContainer) pair.first;
                    Pair events = (Pair) pair.second;
                    // The second value is a pair of event lists, and tagging is allowed only when
                    // both lists are null or empty. For example, an available video with (empty,
                    // null) gives true, while a single event in either list gives false.
                    return video != null && video.isVideoAvailable() &&
                            (events == null ||
                                    ((events.first == null || ((List) events.first).isEmpty()) && (events.second == null || ((List) events.second).isEmpty())));
                });

        // Each tag button needs both the tagging model's support flag and the video/events check.
        // The null checks cover layouts that lack either view.
        isTaggingSupported.observe(getViewLifecycleOwner(), supported -> {
            if (binding.vTag != null)
                binding.vTag.setVisibility(isOfflineTaggingSupported() && supported ?
                        View.VISIBLE : View.GONE);

            if (binding.toolbarMain.vTag != null) {
                binding.toolbarMain.vTag.setVisibility(!isOfflineTaggingSupported() || !supported ?
                        View.GONE : View.VISIBLE);
            }
        });

        // Narrows the control tag button further: it is shown only when tagging is supported,
        // tagging is not already active (null counts as inactive), clip creation has not started,
        // and the device is landscape.
        new PairedMediatorLiveData<>(isTaggingSupported, getPlayerModel().getOfflineTaggingActive())
                .observe(getViewLifecycleOwner(), data -> {
            if (binding.vTag != null) {
                binding.vTag.setVisibility(isOfflineTaggingSupported() &&
                        data.first == Boolean.TRUE && (data.second == null || !data.second) && !getPlayerModel().getClipCreationInitialized().getValue() &&
                        OSUtils.isLandscape() ? View.VISIBLE : View.GONE);
            }
        });

        if (binding.vTag != null) {
            // Clicking only raises the active flag; the observer on that flag below does the
            // pausing and layout changes.
            binding.vTag.setOnClickListener(view -> {
                getPlayerModel().setOfflineTaggingActive(true);
            });
        }

        getTaggingModel().loadUserTagTypes();
        getPlayerModel().getOfflineTaggingActive().observe(getViewLifecycleOwner(), active -> {
            if (binding.toolbarMain.vTag != null)
                binding.toolbarMain.vTag.setSelected(active);

            // In landscape, clip editing and the events list hide while tagging or clip creation
            // is active. The tagging fragment is attached or removed according to the active flag.
            if(OSUtils.isLandscape()) {
                binding.vEditClip.setVisibility(!active && !getPlayerModel().getClipCreationInitialized().getValue() ? View.VISIBLE : View.GONE);
                binding.flEventsContainer.setVisibility(!active && !getPlayerModel().getClipCreationInitialized().getValue() ? View.VISIBLE : View.GONE);
                OfflineTaggingFragment.prepareFragment(getChildFragmentManager(), binding.flTaggingContainer.getId(), active);
            }
            if (active) {
                getPlayerModel().requestPause();
                getPlayerModel().requestControlsActivation();
                getPlayerModel().setCamerasActive(false);
                if(OSUtils.isLandscape())
                    getSupportActionBar().hide();
            } else {
                getPlayerModel().requestPlay();
                if(OSUtils.isLandscape())
                    getSupportActionBar().show();
            }
        });

        getPlayerModel().getActiveState().observe(getViewLifecycleOwner(), active -> {
            if (binding.vTag != null) {
                // RecyclerViews are excluded so that only the tag button's move is animated, not
                // list contents.
                AutoTransition transition = new AutoTransition();
                transition.excludeTarget(RecyclerView.class, true);
                transition.excludeChildren(RecyclerView.class, true);
                TransitionManager.beginDelayedTransition(binding.viewVideoplayerControls, transition);
                ConstraintLayout layout = binding.viewVideoplayerControls;
                ConstraintSet set = new ConstraintSet();
                set.clone(layout);
                // When inactive, END is cleared and START is pinned to the parent's END (parent id
                // 0), which parks the button past the right edge. When active, START is cleared
                // and END is pinned to the parent's END with an 8dp margin, which slides it into
                // view.
                set.clear(binding.vTag.getId(), !active ? ConstraintSet.END : ConstraintSet.START);
                set.connect(binding.vTag.getId(), !active ? ConstraintSet.START : ConstraintSet.END, 0, ConstraintSet.END, (int) OSUtils.dpToPx(8));
                set.applyTo(layout);
            }
        });
    }

    @Override
    protected boolean areEventsSupported(boolean events) {
        // The events argument is ignored; only the tagging model decides.
        return getTaggingModel().isOfflineTaggingSupported();
    }

    @Override
    public void onToolbarItemClick(View v) {
        super.onToolbarItemClick(v);

        // Camera-change clicks leave tagging untouched. A click on the tag item toggles tagging
        // from its selected state, which the active-flag observer keeps in sync. Any other toolbar
        // item turns tagging off.
        if (binding.toolbarMain.vCameraChange.getId() == v.getId())
            return;

        if (binding.toolbarMain.vTag != null && v.getId() != binding.toolbarMain.vTag.getId()) {
            getPlayerModel().setOfflineTaggingActive(false);
        } else if (binding.toolbarMain.vTag != null && v.getId() == binding.toolbarMain.vTag.getId()) {
            getPlayerModel().setOfflineTaggingActive(!v.isSelected());
        }
    }

    @Override
    protected boolean isToolbarSticky() {
        // Comparing against Boolean.TRUE makes a null flag count as inactive, so the toolbar stays
        // sticky only during landscape tagging.
        return getPlayerModel().getOfflineTaggingActive().getValue() == Boolean.TRUE && OSUtils.isLandscape();
    }

    @Override
    protected boolean isOfflineTaggingSupported() {
        return getTaggingModel().isOfflineTaggingSupported();
    }
}
