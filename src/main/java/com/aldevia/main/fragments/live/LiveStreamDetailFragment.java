/*
 * Shows the currently selected live broadcast of a facility and a list of its other live
 * broadcasts, driven by LiveData from two view models scoped to the activity. init registers the
 * observers, then builds the list adapter, then wires the click handlers. The broadcast-list
 * observers use adapter, so initBroadcastList must have run before they deliver a value. Selecting
 * a broadcast, or confirming a subscription, goes back through setCurrentBroadcastInfo, whose
 * observer redraws the header, the description and the list. The subscribe button state is
 * recomputed from stream type, VOD support, subscription status and plan availability whenever any
 * of those values change.
 */
package com.aldevia.main.fragments.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.main.R;
import com.aldevia.main.adapters.CourtLiveStreamAdapter;
import com.aldevia.main.consts.enums.CamerasMode;
import com.aldevia.main.consts.enums.LiveStreamType;
import com.aldevia.main.databinding.FragmentLiveStreamDetailBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.utils.AnimationUtils;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.utils.StringUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.LiveStreamDetailsViewModel;
import com.aldevia.main.viewmodel.VideoPlayerLiveCamerasViewModel;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;
import com.aldevia.main.views.dialogs.LiveStreamHintsDialog;
import com.aldevia.main.views.dialogs.LiveSubscriptionConfirmationDialog;
import com.aldevia.main.views.dialogs.LiveSubscriptionDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LiveStreamDetailFragment extends DataBinderFragment<FragmentLiveStreamDetailBinding> {

    private LiveStreamDetailsViewModel liveStreamViewModel;
    private VideoPlayerLiveCamerasViewModel camerasViewModel;
    private VideoPlayerUIViewModel playerModel;

    /**
     * Toggled by the arrow and read again by the current-broadcast observer, so a newly selected
     * broadcast keeps the description hidden while the user has it collapsed.
     */
    private boolean isInfoCollapsed = false;
    /**
     * Holds copies of the facility's live broadcasts other than the active one, sorted by court
     * description in updateBroadcastList.
     */
    private CourtLiveStreamAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.fragment_live_stream_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        initObservers();
        initBroadcastList();
        // The hint shows only when more than one camera is available; a null list counts as none.
        // The observer on the same LiveData keeps it in sync later.
        binding.vHintContainer.setVisibility(getCamerasViewModel().getAvailableCameras().getValue() != null && getCamerasViewModel().getAvailableCameras().getValue().size() > 1 ? View.VISIBLE : View.GONE);

        binding.btnRecentOnDemand.setOnClickListener(v -> {
            // The recent on-demand link is built from the facility alias, so nothing happens until
            // facility details have loaded.
            if (getLiveStreamViewModel().getLiveFacilityDetails().getValue() == null)
                return;
            String recentOnDemands = StringUtils.getRecentOnDemandsLink(getLiveStreamViewModel().getLiveFacilityDetails().getValue().getAlias());
            SharingHelper.openInWeb(getContext(), recentOnDemands);
        });

        binding.ivArrowCollapse.setOnClickListener(v -> {
            isInfoCollapsed = !isInfoCollapsed;

            // The description fades over 300 ms while a delayed AutoTransition, starting 150 ms
            // later, animates the resulting layout change of the short-info block.
            if (!isInfoCollapsed)
                AnimationUtils.animateFadeIn(binding.tvSessionDescription, 300L);
            else
                AnimationUtils.animateFadeOut(binding.tvSessionDescription, 300L);

            Transition transition = new AutoTransition();
            transition.setStartDelay(150);
            TransitionManager.beginDelayedTransition(binding.vCourtShortInfo, transition);

            AnimationUtils.rotateViewTop(v, !isInfoCollapsed);

        });

        binding.ivShare.setOnClickListener(v -> getLiveStreamViewModel().requestShare());

        binding.btnSubscribe.setOnClickListener(v -> {
            // Playback is paused before the dialog opens; getPlayerManager must already hold a
            // value here.
            getLiveStreamViewModel().getPlayerManager().getValue().pauseAll();
            showSubscribeDialog();
        });

        binding.vReadHint.setOnClickListener(v -> {
            LiveStreamHintsDialog dialog = new LiveStreamHintsDialog();
            String message = getString(R.string.live_stream_hint_split);
            // The split-screen hint is always shown; the sync hint is put in front of it only when
            // the current broadcast has angles. For example, a broadcast with 2 angles gets sync
            // text followed by split text.
            if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getAngles() != null && !getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getAngles().isEmpty()) {
                message = getString(R.string.live_stream_hint_sync) + message;
            }
            dialog.setObject(Html.fromHtml(message));
            dialog.show(getFragmentManager());
        });
    }

    private void initBroadcastList() {
        adapter = new CourtLiveStreamAdapter(getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(viewModel -> {

            // Outside one-camera mode, the mode is switched first and the new broadcast is set
            // 1000 ms later. In one-camera mode it is set at once.
            if (getCamerasViewModel().getCameraMode().getValue() != CamerasMode.OneCameraMode) {
                getCamerasViewModel().setCamerasMode(CamerasMode.OneCameraMode);
                new Handler().postDelayed(() -> {
                    getLiveStreamViewModel().setCurrentBroadcastInfo(viewModel);
                }, 1000);
            } else {
                getLiveStreamViewModel().setCurrentBroadcastInfo(viewModel);
            }

        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvLiveCourts.setLayoutManager(manager);
        binding.rvLiveCourts.setAdapter(adapter);
    }

    private void initObservers() {

        getCamerasViewModel().getAvailableCameras().observe(getViewLifecycleOwner(), data -> {
            binding.vHintContainer.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
        });

        getLiveStreamViewModel().getAllFacilityBroadcastsInfo().observe(getViewLifecycleOwner(), broadcasts -> {
            // An empty incoming list never clears the adapter; the list keeps its last content.
            if (!adapter.getAll().equals(broadcasts) && !broadcasts.isEmpty())
                updateBroadcastList(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue());
        });

        getLiveStreamViewModel().getCurrentBroadcastInfo().observe(getViewLifecycleOwner(), activeBroadcast -> {

            // A null broadcast leaves the whole header as it was.
            if (activeBroadcast == null)
                return;

            updateBroadcastList(activeBroadcast);

            // All three angle views depend on the angle count. For example, 0 angles hides them; 3
            // shows them with "3" formatted into stream_angles_count.
            binding.tvAnglesNotSynced.setVisibility(activeBroadcast.getAngles().isEmpty() ? View.GONE : View.VISIBLE);
            binding.vLivePlus.setVisibility(activeBroadcast.getAngles().size() > 0 ? View.VISIBLE : View.GONE);
            binding.tvAnglesCount.setVisibility(activeBroadcast.getAngles().size() > 0 ? View.VISIBLE : View.GONE);
            binding.tvAnglesCount.setText(String.format(Locale.getDefault(), getString(R.string.stream_angles_count), activeBroadcast.getAngles().size()));
            binding.tvStreamName.setText(activeBroadcast.getName());
            binding.tvFacilityName.setText(activeBroadcast.getFacilityName());
            // Share is enabled only when a share link exists; the share-link observer below also
            // updates this when the link arrives later.
            OSUtils.setEnabled(binding.ivShare, !TextUtils.isEmpty(getLiveStreamViewModel().getShareLink().getValue()));

            // The fallback is the "court" string plus the id, for example court 4 gives that
            // string followed by " 4". Any non-empty court description replaces it.
            String courtDescription = getString(R.string.court) + " " + activeBroadcast.getCourtId();
            if (!TextUtils.isEmpty(activeBroadcast.getCourtDescription())) {
                courtDescription = activeBroadcast.getCourtDescription();
            }

            // An empty description hides both the text and the collapse arrow. A non-empty one
            // shows the arrow and the text as the collapse state has left it.
            if (!TextUtils.isEmpty(activeBroadcast.getDescription())) {
                binding.tvSessionDescription.setText(activeBroadcast.getDescription());
                binding.tvSessionDescription.setVisibility(isInfoCollapsed ? View.GONE : View.VISIBLE);
                binding.ivArrowCollapse.setVisibility(View.VISIBLE);
            } else {
                binding.tvSessionDescription.setVisibility(View.GONE);
                binding.ivArrowCollapse.setVisibility(View.GONE);
            }
            binding.tvCourtDescription.setText(courtDescription);


            // Setting the current value again makes the subscription observer run now that a
            // current broadcast exists. That observer returns early while the broadcast is null.
            getLiveStreamViewModel().setSubscribedToFacility(getLiveStreamViewModel().getSubscribedToFacility().getValue());
            // Posted so it runs after this layout pass; fling(0) stops any running scroll before
            // scrolling smoothly back to the top.
            binding.svLiveCourts.post(() -> {
                binding.svLiveCourts.fling(0);
                binding.svLiveCourts.smoothScrollTo(0, 0);
            });
        });

        getLiveStreamViewModel().getLiveFacilityDetails().observe(getViewLifecycleOwner(), facilityDetails -> {
            // A null value from this LiveData would throw here; the observer expects loaded
            // details.
            binding.ivIconSportType.setImageResource(facilityDetails.getSport().getVectorIcon());
            binding.tvFacilityLocation.setText(String.format("%s, %s", facilityDetails.getCityName(), facilityDetails.getCountryName()));

            // Without an avatar URL the logo view keeps its current image; a failed load shows
            // ic_logo_round.
            if (!TextUtils.isEmpty(facilityDetails.getAvatarUrl())) {
                Picasso.with(getContext())
                        .load(facilityDetails.getAvatarUrl())
                        .error(R.drawable.ic_logo_round)
                        .into(binding.ivClubLogo);
            }
        });

        getLiveStreamViewModel().getShareLink().observe(getViewLifecycleOwner(), s -> OSUtils.setEnabled(binding.ivShare, !TextUtils.isEmpty(s)));

        getLiveStreamViewModel().getSubscribedToFacility().observe(getViewLifecycleOwner(), subscribedToFacility -> {
            if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue() == null)
                return;

            checkSubscriptionButtons();
        });

        getLiveStreamViewModel().getStreamType().observe(getViewLifecycleOwner(), type -> {
            // Only PRIVATE changes anything. Other types do not restore the on-demand button or
            // hide the label.
            if (type == LiveStreamType.PRIVATE) {
                binding.btnRecentOnDemand.setVisibility(View.GONE);
                binding.tvPrivateStreamLabel.setVisibility(View.VISIBLE);
                checkSubscriptionButtons();
            }
        });
    }

    /**
     * Builds the list for the adapter from every live broadcast except the active one, each added
     * as a copy. It yields an empty list when there is no active broadcast or no broadcast list
     * yet.
     */
    private void updateBroadcastList(BroadcastInfo activeBroadcast) {
        List<BroadcastInfo> availableBroadcasts = new ArrayList<>();
        if (activeBroadcast != null && getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue() != null) {
            for (BroadcastInfo broadcast : getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue()) {
                if (activeBroadcast.getId() != broadcast.getId() && broadcast.isBroadcastAlive()) {
                    BroadcastInfo info = broadcast.copyFromJava();
                    availableBroadcasts.add(info);
                }
            }
        }

        // sort courts by name, entries without a court description go last
        Collections.sort(availableBroadcasts, (b1, b2) -> {
            // Comparison ignores case, so descriptions "b", null, "A" sort as "A", "b", null.
            if (b1.getCourtDescription() == null && b2.getCourtDescription() == null)
                return 0;
            if (b1.getCourtDescription() == null)
                return 1;
            if (b2.getCourtDescription() == null)
                return -1;
            else
                return b1.getCourtDescription().compareToIgnoreCase(b2.getCourtDescription());
        });

        adapter.update(availableBroadcasts, true);
    }

    /**
     * Private streams hide both the subscribe button and the subscribed badge, whatever the
     * subscription state is.
     */
    private void checkSubscriptionButtons() {

        if (getLiveStreamViewModel().getStreamType().getValue() == LiveStreamType.PRIVATE) {
            binding.btnSubscribe.setVisibility(View.GONE);
            binding.vSubscribed.setVisibility(View.GONE);
            return;
        }

        // Missing facility details count as no VOD support, and a missing subscription flag counts
        // as not subscribed.
        boolean isVod = getLiveStreamViewModel().getLiveFacilityDetails().getValue() != null ? getLiveStreamViewModel().getLiveFacilityDetails().getValue().isVODSupported() : false;
        boolean isSubscribed = getLiveStreamViewModel().getSubscribedToFacility().getValue() != null ? getLiveStreamViewModel().getSubscribedToFacility().getValue() : false;

        // Before subscription info loads, plans are treated as available, so the button is enabled
        // if VOD is supported. Once loaded, an empty plan list disables it.
        boolean hasActivePlans = getLiveStreamViewModel().getSubscriptionInfo().getValue() == null || getLiveStreamViewModel().getSubscriptionInfo().getValue().getComposedPlans().size() > 0;

        if (isSubscribed) {
            binding.vSubscribed.setVisibility(View.VISIBLE);
            binding.btnSubscribe.setVisibility(View.GONE);
        } else {
            binding.vSubscribed.setVisibility(View.GONE);
            binding.btnSubscribe.setVisibility(View.VISIBLE);
            binding.btnSubscribe.setEnabled(isVod && hasActivePlans);
        }
    }

    /**
     * Opens the plan dialog only after facility details exist; subscription info is passed only if
     * it has loaded.
     */
    private void showSubscribeDialog() {
        if (getLiveStreamViewModel().getLiveFacilityDetails().getValue() == null)
            return;

        LiveSubscriptionDialog dialog = LiveSubscriptionDialog.getInstance();
        if (getLiveStreamViewModel().getSubscriptionInfo().getValue() != null)
            dialog.setSubscriptionInfo(getLiveStreamViewModel().getSubscriptionInfo().getValue());

        // On subscription the facility is marked subscribed locally, which updates the buttons
        // through the subscription observer, and a confirmation dialog is shown.
        dialog.setActionListener(activity -> {
            Analytics.sendFBEvent("subscribe_to_facility");

            getLiveStreamViewModel().setSubscribedToFacility(true);

            LiveSubscriptionConfirmationDialog app_dialog = new LiveSubscriptionConfirmationDialog();
            app_dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Setting the same broadcast again makes the current-broadcast observer run
                    // and redraw the screen after the confirmation closes.
                    getLiveStreamViewModel().setCurrentBroadcastInfo(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue());
                }
            });

            app_dialog.show(getFragmentManager());
        });

        dialog.setObject(getLiveStreamViewModel().getLiveFacilityDetails().getValue());
        dialog.show(getFragmentManager());
    }

    /**
     * Created on first use from the activity's ViewModelProvider, so it is the same instance that
     * other components of that activity get. getActivity must be non-null at that point.
     */
    private LiveStreamDetailsViewModel getLiveStreamViewModel() {
        if (liveStreamViewModel == null)
            liveStreamViewModel = ViewModelProviders.of(getActivity()).get(LiveStreamDetailsViewModel.class);
        return liveStreamViewModel;
    }

    private VideoPlayerLiveCamerasViewModel getCamerasViewModel() {
        if (camerasViewModel == null)
            camerasViewModel = ViewModelProviders.of(getActivity()).get(VideoPlayerLiveCamerasViewModel.class);
        return camerasViewModel;
    }
}
