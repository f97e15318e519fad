/*
 * Hosts a live stream screen. It reads facility, subscription and broadcast data from intent
 * extras as JSON, stores it in LiveStreamDetailsViewModel, and loads the facility's broadcast list
 * through RequestPerformer before picking the current broadcast. Observers on that view model and
 * on VideoPlayerUIViewModel react to each selection by updating the camera list, the share link
 * and the no-stream view. From onResume to onStop, a SignalR receiver on the broadcasts hub turns
 * start and stop events into one delayed reload, and silentUpdateBroadcasts merges that reload
 * into the cached list. For premium public streams without a subscription, a timer on
 * blockerHandler pauses the player and shows a subscription dialog.
 */
package com.aldevia.main.activities.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.renvenix.dragToClose.DragListener;
import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent;
import com.aldevia.common.communication.signalr.signalrevents.BroadcastStoppedEvent;
import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.common.entities.livestream.BroadcastAngle;
import com.aldevia.main.R;
import com.aldevia.main.activities.SubscriberToFacilityActivity;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.activities.base.INonBasicToolbar;
import com.aldevia.main.adapters.SimplePagerAdapter;
import com.aldevia.main.consts.AppConstants;
import com.aldevia.main.consts.enums.BroadcastDeliveryType;
import com.aldevia.main.consts.enums.CamerasMode;
import com.aldevia.main.consts.enums.LiveStreamType;
import com.aldevia.main.databinding.ActivityLiveStreamDetailBinding;
import com.aldevia.main.fragments.live.LiveStreamDetailFragment;
import com.aldevia.main.fragments.player.VideoPlayerLiveFragment;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.models.json.response.LiveBroadcast;
import com.aldevia.main.models.json.response.LiveFacilityDetails;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.utils.StringUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.LiveStreamDetailsViewModel;
import com.aldevia.main.viewmodel.VideoPlayerLiveCamerasViewModel;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;
import com.aldevia.main.views.dialogs.LiveStreamForSubscribedDialog;
import com.aldevia.main.views.dialogs.LiveSubscriptionConfirmationDialog;
import com.aldevia.main.views.dialogs.LiveSubscriptionDialog;
import com.aldevia.main.views.player.PlayerBuilder;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.feed.signalr.SignalRReceiver;
import com.aldevia.main.web.feed.signalr.SignalRServiceBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The view model fields below are filled lazily by the getters near the end of the class, and
 * every use in this class goes through those getters, never the fields directly.
 */
public class LiveStreamDetailActivity extends BindingActivity<ActivityLiveStreamDetailBinding> implements INonBasicToolbar {

    /**
     * Created and added by initPlayer, which runs only on the first initViews call and not on a
     * new intent.
     */
    private VideoPlayerLiveFragment videoPlayerLiveFragment;
    @Nullable
    private VideoPlayerLiveCamerasViewModel camerasViewModel;
    @Nullable
    private LiveStreamDetailsViewModel liveStreamViewModel;
    @Nullable
    private VideoPlayerUIViewModel playerModel;
    @Nullable
    private EventsViewModel eventsViewModel;

    /**
     * True between onResume and onPause; blockerRunnable reads it to choose between showing the
     * dialog now and deferring it to the next onResume.
     */
    private boolean isScreenVisible = true;
    /**
     * Set by blockerRunnable when the block timer fires while the screen is paused; onResume shows
     * the block dialog whenever this is set.
     */
    private boolean needToBlockActivity = false;
    /**
     * Carries only blockerRunnable posts, which runStreamBlockerIfNeed schedules and
     * removeStreamBlocker cancels.
     */
    private Handler blockerHandler = new Handler();
    /**
     * Keeps the last shown subscription dialog so onActivityResult can dismiss it after a
     * successful subscription.
     */
    private LiveStreamForSubscribedDialog subscribeToLiveDialog;
    /**
     * Lets pauseBroadcastSignalRReceiver unregister and stop the hub only after
     * startBroadcastSignalRReceiver has registered the receiver.
     */
    private boolean isReceiverRegistered = false;
    /**
     * Collapses bursts of SignalR start and stop events into one reload: while a delayed reload is
     * pending, further events schedule nothing, and the flag is cleared when the reload runs.
     */
    private boolean isWaitingToAllBroadcastRequest = false;
    /**
     * Holds the delayed broadcast reloads; onDestroy clears every callback on it so none runs
     * after the activity is gone.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Posted one second after onPause and removed in onResume, so a quick pause and resume keeps
     * the analytics hub running instead of stopping and restarting it.
     */
    private final Runnable analyticsStopRunnable = () -> SignalRServiceBuilder.with(this, SignalRHub.ANALYTICS).stop();

    /**
     * Only starts the given intent; the caller must put in the extras that initViews reads, or the
     * screen finishes at once.
     */
    public static void launchMe(Intent intent, Context context) {
        context.startActivity(intent);
    }

    @Override
    public String getAnalyticsName() {
        String title = getString(R.string.live_stream);
        // Fills the page title pattern with the localized live stream label.
        return String.format(Locale.getDefault(), getApplicationContext().getString(R.string.analytics_page_title), title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Rebuilds from the new intent after 500 ms with isNewIntent true, so observers and the
        // player are not added a second time. The new intent is passed in directly, not read
        // through getIntent.
        new Handler().postDelayed(() -> {
            initViews(true, extractLargeData(intent), intent.getExtras());
        }, 500);
        super.onNewIntent(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binds the orientation helper and forces portrait first; initViews then calls allowSwitch
        // to let the user rotate again.
        OrientationHelper.bind(this);
        OrientationHelper.getInstance().shrinkToPotraitMode();
        initViews(false, extractLargeData(), getIntent().getExtras());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_stream_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isScreenVisible = true;

        // Shows a block that fired while the screen was in the background.
        if (needToBlockActivity) {
            showBlockDialog();
        }

        // Restores the selected tab from the view model, which keeps it across pauses and
        // recreation.
        if (getLiveStreamViewModel().getCurrentTab().getValue() != null)
            binding.viewpager.setCurrentItem(getLiveStreamViewModel().getCurrentTab().getValue());

        // Cancels a pending stop from onPause before starting the hub again.
        mainHandler.removeCallbacks(analyticsStopRunnable);
        SignalRServiceBuilder.with(this, SignalRHub.ANALYTICS).start();

        // onPause removes the event updater, so it is restarted here when a QR login session
        // exists.
        if (getLiveStreamViewModel().getQrMobileLoginSession().getValue() != null) {
            runEventUpdater();
        }
        startBroadcastSignalRReceiver();
    }

    @Override
    protected void onPause() {
        isScreenVisible = false;

        // Stops the analytics hub one second later unless onResume cancels it first.
        mainHandler.postDelayed(analyticsStopRunnable, 1000);
        // Event tag polling stops while the screen is paused.
        mainHandler.removeCallbacks(eventUpdaterRunnable);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The broadcasts receiver stays registered through onPause and is torn down only here;
        // onResume registers it again.
        pauseBroadcastSignalRReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops pending debounced reloads so none of them calls into a destroyed activity.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Parses the extras into the view model and picks how the first broadcast is chosen: directly
     * for a private stream, through a facility details request for a public one, or through the
     * full broadcast list when only a chosen on-air broadcast is given. Missing extras finish the
     * activity.
     */
    private void initViews(boolean isNewIntent, LargeDataContainer container, Bundle extras) {
        if (extras == null) {
            finish();
            return;
        }
        OrientationHelper.bind(this);
        OrientationHelper.getInstance().allowSwitch();
        binding.setLifecycleOwner(this);

        // Observers are bound to this activity's lifecycle and the player fragment is added once;
        // doing either again on a new intent would register duplicate observers or replace the
        // player.
        if (!isNewIntent) {
            initObservers();
            initPlayer();
        }

        initTabs();
        // When the view model already reports full data, for example after recreation, the extras
        // are not parsed again and the cached cameras and current broadcast are reapplied.
        if (!isNewIntent && getLiveStreamViewModel().isFullDataCollect()) {
            List<BroadcastInfo> list = getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue();
            updateCameras(list, getLiveStreamViewModel().getCurrentBroadcastInfo().getValue());
            runStreamBlockerIfNeed(30);
        }
        else {
            // init data
            getLiveStreamViewModel().setSubscribedToFacility(extras.getBoolean("bundle_user_subscribed_to_facility_", true));

            String facilityDetailsJson = extras.getString("bundle_facility_live_details_");
            Gson gson = new Gson();
            // Gson returns null for a missing JSON string, so the facility details may be null
            // here.
            LiveFacilityDetails liveFacilityDetails = gson.fromJson(facilityDetailsJson, LiveFacilityDetails.class);
            getLiveStreamViewModel().setLiveFacilityDetails(liveFacilityDetails);

            String subscriptionInfoJson = extras.getString("bundle_facility_subscription_info_");
            FacilitySubscriptionInfo subscriptionInfo = gson.fromJson(subscriptionInfoJson, FacilitySubscriptionInfo.class);
            getLiveStreamViewModel().setSubscriptionInfo(subscriptionInfo);

            BroadcastInfo broadcastInfo = null;
            // A public broadcast is taken only when the extra is non-empty and is not the literal
            // text null.
            if (!TextUtils.isEmpty(extras.getString("bundle_broadcast_id_")) && !extras.getString("bundle_broadcast_id_").equalsIgnoreCase("null")) {
                getLiveStreamViewModel().setStreamType(LiveStreamType.PUBLIC);
                String strBroadcastInfo = extras.getString("bundle_broadcast_id_");
                broadcastInfo = gson.fromJson(strBroadcastInfo, BroadcastInfo.class);
            }

            // Checked after the public extra, so when both are present the private broadcast and
            // its facility details replace what was set above.
            if (!TextUtils.isEmpty(extras.getString("bundle_private_broadcast_id_")) && !extras.getString("bundle_private_broadcast_id_").equalsIgnoreCase("null")) {
                getLiveStreamViewModel().setStreamType(LiveStreamType.PRIVATE);
                getLiveStreamViewModel().setShareLink(extras.getString("bundle_share_stream_link_"));
                LiveBroadcast privateBroadcast = gson.fromJson(extras.getString("bundle_private_broadcast_id_"), LiveBroadcast.class);
                broadcastInfo = privateBroadcast.getBroadcast();
                getLiveStreamViewModel().setLiveFacilityDetails(privateBroadcast.getFacilityDetails());
            }

            // Example: no broadcast extras but facility details and a chosen on-air broadcast with
            // id 7 lead to loadAllFacilityBroadcast(7, facilityId, true), which selects the entry
            // with id 7 from the response.
            if (broadcastInfo == null) {
                if (getLiveStreamViewModel().getLiveFacilityDetails().getValue() == null) {
                    getLiveStreamViewModel().setIsFacilityBroadcasting(false);
                }
                else {
                    // get broadcast from facility details
                    String strChoosedFacility = extras.getString("bundle_choosed_facility_");
                    LiveFacilityDetails.OnAirBroadcasts choosedLiveBroadcast = gson.fromJson(strChoosedFacility, LiveFacilityDetails.OnAirBroadcasts.class);
                    if (choosedLiveBroadcast == null) {
                        getLiveStreamViewModel().setIsFacilityBroadcasting(false);
                        // Returning here also skips the toolbar, drag-to-close and thumbnail setup
                        // below.
                        return;
                    }
                    loadAllFacilityBroadcast(choosedLiveBroadcast.getId(), getLiveStreamViewModel().getLiveFacilityDetails().getValue().getId(), true);
                }
            }
            else {
                // A private broadcast is selected at once; a public one first loads facility
                // details, which then load the full broadcast list.
                if (getLiveStreamViewModel().getStreamType().getValue() == LiveStreamType.PRIVATE)
                    selectBroadcast(broadcastInfo);
                else
                    loadFacilityDetails(broadcastInfo);
            }
        }
        setToolbarBackground(R.drawable.gradient_live_fade);
        setToolBarTitle("");

        // Taps do not close the screen; only a completed drag does, and it finishes the whole
        // affinity.
        binding.viewDragToClose.setCloseOnClick(false);
        binding.viewDragToClose.setDragListener(new DragListener() {
            @Override
            public void onActionClosed() {
                finishAffinity();
            }
        });

        // A screenshot passed through LargeDataContainer is decoded and shown behind the
        // drag-to-close view.
        if (container != null && container.getData("bundle_screen_thumbnail_", false) != null) {
            byte[] byteArray = (byte[]) container.getData("bundle_screen_thumbnail_", false);
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            binding.viewDragToClose.setBackground(bitmapDrawable);
        }
    }

    private void updateCameras(List<BroadcastInfo> listCameras, BroadcastInfo selectedCamera) {
        getCamerasViewModel().updateCameras(listCameras, selectedCamera);
    }

    @Override
    protected boolean isFullScreenSupport() {
        // Full screen is used only in landscape.
        return OSUtils.isLandscape();
    }

    private void initPlayer() {
        videoPlayerLiveFragment = new VideoPlayerLiveFragment();

        FragmentTransaction playerTransaction = getSupportFragmentManager().beginTransaction();
        // The player is placed in fl_live_player with a fixed tag.
        playerTransaction.replace(R.id.fl_live_player, videoPlayerLiveFragment, "VideoPlayerLiveFragment");
        playerTransaction.commit();
    }

    /**
     * Reloads facility details for the current broadcast, which also checks the subscription
     * again; does nothing when no broadcast is selected.
     */
    private void updateAll() {
        if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue() == null)
            return;

        loadFacilityDetails(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue());
    }

    /**
     * Builds one details page, so the tab strip ends up hidden; the visibility line below follows
     * the page count, showing tabs only for two or more pages.
     */
    private void initTabs() {
        binding.liveStreamTabs.setupWithViewPager(binding.viewpager);

        SimplePagerAdapter adapter = new SimplePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LiveStreamDetailFragment(), getString(R.string.details));
        if (adapter.getCount() == 1) {
            binding.liveStreamTabs.setVisibility(View.GONE);
        }

        binding.liveStreamTabs.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        binding.viewpager.setAdapter(adapter);
        if (getLiveStreamViewModel().getCurrentTab().getValue() != null)
            binding.viewpager.setCurrentItem(getLiveStreamViewModel().getCurrentTab().getValue());

        // The selected page is written to the view model so onResume and initTabs can restore it.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                getLiveStreamViewModel().setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Setting the current broadcast fires the observer in initObservers, which updates cameras,
     * the share link and the blocker.
     */
    private void selectBroadcast(BroadcastInfo broadcast) {
        getLiveStreamViewModel().setCurrentBroadcastInfo(broadcast);
    }

    //for quick cameras select
    private void selectBroadcast(Long broadcastID) {
        // Does nothing when the list is not loaded yet or no entry has the given id.
        List<BroadcastInfo> list = getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue();
        if (list == null) return;

        for (BroadcastInfo info : list) {
            if (info.getId() == broadcastID) {
                selectBroadcast(info);
                return;
            }
        }
    }

    private void initObservers() {
        // Pauses playback before sharing; nothing is shared while the link is empty, for example
        // while loadSharingLink is still waiting for a response.
        getLiveStreamViewModel().getRequestShare().observe(this, aLong -> {
            if (aLong == null) return;

            getPlayerModel().requestPause();
            String shareLink = getLiveStreamViewModel().getShareLink().getValue();
            if (!TextUtils.isEmpty(shareLink)) {
                Analytics.sendFBEvent("share_live_steam");
                SharingHelper.shareViaIntent(LiveStreamDetailActivity.this, shareLink);
            }
        });

        // A null broadcast switches to the no-stream state. Otherwise each selection restarts the
        // 30 second block countdown, requests a share link, and refreshes the cameras only when
        // the player is not already showing this broadcast.
        getLiveStreamViewModel().getCurrentBroadcastInfo().observe(this, broadcast -> {
            if (broadcast == null) {
                getLiveStreamViewModel().setIsFacilityBroadcasting(false);
                return;
            }

            getLiveStreamViewModel().setIsFacilityBroadcasting(true);
            runStreamBlockerIfNeed(30);
            if (!TextUtils.isEmpty(broadcast.getFacilityAlias())) {
                loadSharingLink(broadcast.getFacilityAlias(), broadcast.getCourtId());
            }

            if (getPlayerModel().getVideo().getValue() == null || getPlayerModel().getVideo().getValue().getId() != broadcast.getID()) {
                List<BroadcastInfo> list = getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue();
                updateCameras(list, broadcast);
            }
        });

        // Pauses the player when broadcasting stops and toggles the no-stream overlay.
        getLiveStreamViewModel().getIsFacilityBroadcasting().observe(this, isBroadcasting -> {
            if (!isBroadcasting)
                getPlayerModel().requestPause();

            binding.vNoLiveStream.vNoLiveStream.setVisibility(isBroadcasting ? View.GONE : View.VISIBLE);
        });

        // Any change of the QR login session restarts the 2 second delayed event polling.
        getLiveStreamViewModel().getQrMobileLoginSession().observe(this, loginSession -> {
            runEventUpdater();
        });

        // A subscription cancels a pending block timer; a block dialog already on screen is not
        // closed here.
        getLiveStreamViewModel().getSubscribedToFacility().observe(this, isSubscribed -> {
            if (isSubscribed)
                removeStreamBlocker();
        });

        // A non-null payment request shows the block dialog at once, without the timer.
        getLiveStreamViewModel().getPaymentRequest().observe(this, paymentRequest -> {
            if (paymentRequest == null) return;

            showBlockDialog();
        });

        // When the player switches to a video whose id matches a known broadcast, that broadcast
        // becomes current; otherwise the video is recorded as the last known court angle.
        getPlayerModel().getVideo().observe(this, video -> {
            List<BroadcastInfo> list = getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue();
            if (list != null) {
                for (BroadcastInfo info : list) {
                    if (info.getID() == video.getId()) {
                        selectBroadcast(video.getId());
                        return;
                    }
                }
            }

            getCamerasViewModel().setLastKnownCourtAngle(video);
        });
    }

    /**
     * On success the response is stored even when null. Only a response with on-air broadcasts
     * goes on to the subscription check and the full broadcast load; an empty one changes nothing
     * else. A failure switches to the no-stream state.
     */
    private void loadFacilityDetails(BroadcastInfo broadcastInfo) {
        RequestPerformer.getLiveFacilityDetailsAngles(broadcastInfo.getFacilityId(), LiveStreamDetailActivity.this, new RequestListener<LiveFacilityDetails>() {
            @Override
            public void onSuccess(LiveFacilityDetails response) {
                getLiveStreamViewModel().setLiveFacilityDetails(response);
                if (response != null && response.getOnAirBroadcasts().size() > 0) {
                    if (response.isVODSupported())
                        loadIsUserSubscribed(response.getId());
                    else {
                        // Without VOD support the user counts as not subscribed, so a premium
                        // public stream is blocked.
                        getLiveStreamViewModel().setSubscribedToFacility(false);
                    }

                    updateViews(broadcastInfo);
                }
                super.onSuccess(response);
            }

            @Override
            public boolean onFailure(String error) {
                getLiveStreamViewModel().setIsFacilityBroadcasting(false);
                return super.onFailure(error);
            }
        });
    }

    private void loadIsUserSubscribed(long facilityID) {
        // Stores the server's answer as the subscribed flag; false restarts the 30 second block
        // countdown. A failure leaves the flag unchanged.
        RequestPerformer.isUserHasPremiumSubscriptionToLive(facilityID, null, new RequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                super.onSuccess(response);
                getLiveStreamViewModel().setSubscribedToFacility(response);
                if (!response) {
                    runStreamBlockerIfNeed(30);
                }
            }

            @Override
            public boolean onFailure(String error) {
                return super.onFailure(error);
            }
        });
    }

    private void loadSharingLink(String alias, long broadcastID) {
        // The existing comment gives the reason; without this return a private link from the
        // intent would be cleared below.
        if (getLiveStreamViewModel().getStreamType().getValue() == LiveStreamType.PRIVATE)
            return; // private streams take their share link from the intent

        // Cleared before the request so a share during the request does not use the previous
        // broadcast's link.
        getLiveStreamViewModel().setShareLink(null);
        RequestPerformer.generateDeepLink(StringUtils.getShareBroadcastLink(alias, broadcastID), null, new RequestListener<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Quote characters in the response are removed before the text is used as the
                // link.
                String link = response.replace("\"", "");
                getLiveStreamViewModel().setShareLink(link);
            }
        });
    }

    /**
     * Removing first means repeated calls never run two polling loops; the first tick comes after
     * 2 seconds.
     */
    private void runEventUpdater() {
        mainHandler.removeCallbacks(eventUpdaterRunnable);
        mainHandler.postDelayed(eventUpdaterRunnable, 2000);
    }

    private Runnable eventUpdaterRunnable = new Runnable() {
        @Override
        public void run() {
            // Needs both a QR login session and facility details when it runs. It reschedules
            // itself every 10 seconds until onPause removes it or the session is gone.
            if (getLiveStreamViewModel().getQrMobileLoginSession().getValue() == null)
                return;
            // Without facility details this tick fetches nothing but still schedules the next one.
            if (getLiveStreamViewModel().getLiveFacilityDetails().getValue() != null)
                getEventsModel().fetchSessionTags(getLiveStreamViewModel().getQrMobileLoginSession().getValue().getId(),
                        getLiveStreamViewModel().getLiveFacilityDetails().getValue().getSport());

            mainHandler.postDelayed(this, 10000);
        }
    };

    /**
     * Expects facility details to be set, since it reads their id; the given broadcast's id
     * becomes the one to select from the first-time load.
     */
    private void updateViews(BroadcastInfo defaultBroadcast) {
        loadAllFacilityBroadcast(defaultBroadcast, getLiveStreamViewModel().getLiveFacilityDetails().getValue().getId(), true);
    }

    private void loadAllFacilityBroadcast(BroadcastInfo defaultBroadcast, long locationID, boolean firstTime) {
        loadAllFacilityBroadcast(defaultBroadcast.getId(), locationID, firstTime);
    }

    /**
     * With firstTime true the activity is passed to the request and the full list is stored, then
     * the entry with the given id is selected; if none matches, the current selection stays as it
     * was. Reloads pass null and merge through silentUpdateBroadcasts. A null response or a
     * failure goes to liveStreamingEnded.
     */
    private void loadAllFacilityBroadcast(Long broadcastID, long locationID, boolean firstTime) {
        RequestPerformer.getAllBroadcastsDetailsByFacilityId(locationID, firstTime ? LiveStreamDetailActivity.this : null, new RequestListener<List<BroadcastInfo>>() {
            @Override
            public void onSuccess(List<BroadcastInfo> response) {
                super.onSuccess(response);
                if (response == null) {
                    liveStreamingEnded();
                    return;
                }

                if (firstTime) {
                    getLiveStreamViewModel().setAllFacilityBroadcastsInfo(response);
                    for (BroadcastInfo info : response) {
                        if (info.getId() == broadcastID) {
                            selectBroadcast(info);
                            return;
                        }
                    }
                }
                else {
                    silentUpdateBroadcasts(response);
                }
            }

            @Override
            public boolean onFailure(String error) {
                liveStreamingEnded();
                return super.onFailure(error);
            }
        });
    }

    // no broadcasts received: mark the known ones as stopped, or show the no-stream state
    private void liveStreamingEnded() {
        // Merging an empty list leaves anyWasChanged false, so every known broadcast and angle is
        // flagged not alive but kept in the list.
        if (getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue() != null) {
            silentUpdateBroadcasts(new ArrayList<>());
        }
        else {
            getLiveStreamViewModel().setIsFacilityBroadcasting(false);
        }
    }

    /**
     * Each element is replaced by its copyFromJava result, and the merge edits this new list
     * rather than the one held by the view model.
     */
    private List<BroadcastInfo> copyBroadcasts(List<BroadcastInfo> list) {
        List<BroadcastInfo> copy = new ArrayList<>();
        for (BroadcastInfo info : list) {
            copy.add(info.copyFromJava());
        }
        return copy;
    }

    /**
     * Same as copyBroadcasts, for the angles of one broadcast.
     */
    private List<BroadcastAngle> copyBroadcastsAngles(List<BroadcastAngle> list) {
        List<BroadcastAngle> copy = new ArrayList<>();
        for (BroadcastAngle info : list) {
            copy.add(info.copyFromJava());
        }
        return copy;
    }

    /**
     * Merges a reload into the cached list in two phases. The first marks matching broadcasts and
     * angles alive, adds new angles and new broadcasts, and sets anyWasChanged when a broadcast is
     * new or has more angles. If nothing grew, the second phase flags missing broadcasts and
     * angles as not alive but keeps them; if something grew, entries already flagged not alive are
     * removed. The result becomes the stored list and the current broadcast is reselected from it.
     */
    private void silentUpdateBroadcasts(List<BroadcastInfo> list) {
        List<BroadcastInfo> copy = new ArrayList<>();

        if (getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue() != null)
            copy = new ArrayList<>(copyBroadcasts(getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue()));

        boolean anyWasChanged = false;
        for (BroadcastInfo newBroadcast : list) {
            boolean isExist = false;
            for (BroadcastInfo oldBroadcast : copy) {
                if (newBroadcast.getId() == oldBroadcast.getId()) {
                    isExist = true;
                    // A match revives the broadcast and any of its angles present in the new data,
                    // so entries flagged as stopped by an earlier merge come back.
                    oldBroadcast.setBroadcastAlive(true);
                    for (BroadcastAngle oldAngle : oldBroadcast.getAngles()) {
                        for (BroadcastAngle newAngle : newBroadcast.getAngles()) {
                            if (newAngle.getId() == oldAngle.getId())
                                oldAngle.setBroadcastAlive(true);
                        }
                    }

                    if (!isBroadcastsSimilar(newBroadcast, oldBroadcast)) {
                        // Only a larger angle count sets the flag. Example: old angles 1 and 2,
                        // new angles 1 and 3: the sizes are equal, so the flag stays unchanged,
                        // getNewAngles returns angle 3, and the old entry becomes 1, 2, 3.
                        if (newBroadcast.getAngles().size() > oldBroadcast.getAngles().size())
                            anyWasChanged = true;
                        List<BroadcastAngle> anglesToAdd = getNewAngles(newBroadcast, oldBroadcast);
                        oldBroadcast.getAngles().addAll(anglesToAdd);
                    }
                }
            }

            // A broadcast unknown to the cache is added as received, not copied.
            if (!isExist) {
                //we have a new broadcast
                copy.add(newBroadcast);
                anyWasChanged = true;
            }
        }

        // Continuing the example: the merged entry 1, 2, 3 now differs in size from the new 1, 3,
        // so it is not similar and the recheck below flags angle 2 not alive while keeping it.
        if (!anyWasChanged) {
            //check for deleted broadcasts or angles
            for (BroadcastInfo oldBroadcast : copy) {
                boolean isExist = false;
                for (BroadcastInfo newBroadcast : list) {
                    if (newBroadcast.getId() == oldBroadcast.getId()) {
                        isExist = true;
                        if (!isBroadcastsSimilar(newBroadcast, oldBroadcast)) {
                            // The angles are rebuilt from getRecheckedBroadcastAngles, which keeps
                            // every old angle and only changes the alive flags, and each is then
                            // copied.
                            List<BroadcastAngle> recheckedAngles = new ArrayList<>(copyBroadcastsAngles(getRecheckedBroadcastAngles(newBroadcast, oldBroadcast)));
                            oldBroadcast.getAngles().clear();
                            oldBroadcast.getAngles().addAll(recheckedAngles);
                        }
                    }
                }

                // A broadcast missing from the response is flagged with its angles but stays in
                // the list.
                if (!isExist) {
                    oldBroadcast.setBroadcastAlive(false);
                    for (BroadcastAngle angle : oldBroadcast.getAngles()) {
                        angle.setBroadcastAlive(false);
                    }
                }
            }
        }
        else {
            // Removal iterates over a snapshot so removing from copy does not disturb the loop; a
            // broadcast with no alive flag set is removed whole.
            final ArrayList<BroadcastInfo> cacheCopy = new ArrayList<>(copy);
            // remove non-alive broadcasts
            for (BroadcastInfo info : cacheCopy) {
                if (!info.isBroadcastAlive()) {
                    copy.remove(info);
                }
                else {
                    // remove non-alive angles
                    if (!info.getAngles().isEmpty()) {
                        // Same snapshot approach for angles inside a broadcast that is still
                        // alive.
                        final ArrayList<BroadcastAngle> anglesCache = new ArrayList<>(info.getAngles());
                        for (BroadcastAngle angle : anglesCache) {
                            if (!angle.isBroadcastAlive()) {
                                info.getAngles().remove(angle);
                            }
                        }
                    }
                }
            }
        }

        // Reads the current broadcast's id, so a broadcast must already be selected. A match is
        // set again with the merged object so observers see the updated angles.
        boolean isCurrentFound = false;
        for (BroadcastInfo info : copy) {
            if (info.getId() == getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getId()) {
                updateCameras(copy, info);
                getLiveStreamViewModel().setCurrentBroadcastInfo(info);
                isCurrentFound = true;
                break;
            }
        }
        // the current broadcast is gone: fall back to the first one
        if (!isCurrentFound && !copy.isEmpty()) {
            // The fallback clears the last known court angle and returns to one camera mode. With
            // an empty merged list the current broadcast is left unchanged.
            getCamerasViewModel().setLastKnownCourtAngle(null);
            updateCameras(copy, copy.get(0));
            getLiveStreamViewModel().setCurrentBroadcastInfo(copy.get(0));
            getCamerasViewModel().setCamerasMode(CamerasMode.OneCameraMode);
        }
        // Stored last, after the current broadcast has been chosen from the merged list.
        getLiveStreamViewModel().setAllFacilityBroadcastsInfo(copy);
    }

    /**
     * Returns every old angle in its old order, changing the old angle objects directly: those
     * whose id is absent from the new broadcast are flagged not alive. New angles are never added
     * here.
     */
    private List<BroadcastAngle> getRecheckedBroadcastAngles(BroadcastInfo newBroadcast, BroadcastInfo oldBroadcast) {
        List<BroadcastAngle> result = new ArrayList<>();
        for (BroadcastAngle angle : oldBroadcast.getAngles()) {
            boolean isExist = false;
            for (BroadcastAngle newAngle : newBroadcast.getAngles()) {
                if (newAngle.getId() == angle.getId()) {
                    isExist = true;
                }
            }
            if (!isExist) {
                angle.setBroadcastAlive(false);
            }
            result.add(angle);
        }
        return result;
    }

    /**
     * Returns the response's angles whose ids are not among the old angles, in response order, as
     * the response objects themselves.
     */
    private List<BroadcastAngle> getNewAngles(BroadcastInfo newBroadcast, BroadcastInfo oldBroadcast) {
        List<BroadcastAngle> anglesWasAdded = new ArrayList<>();
        for (BroadcastAngle newAngle : newBroadcast.getAngles()) {
            boolean isExist = false;
            for (BroadcastAngle oldAngle : oldBroadcast.getAngles()) {
                if (newAngle.getId() == oldAngle.getId())
                    isExist = true;
            }
            if (!isExist)
                anglesWasAdded.add(newAngle);
        }
        return anglesWasAdded;
    }


    /**
     * Compares the same id, then the angle count, then whether each new angle id occurs among the
     * old ones. With duplicates, new ids 1, 1 against old ids 1, 2 count as similar, since both
     * sizes are 2 and id 1 is found.
     */
    private boolean isBroadcastsSimilar(BroadcastInfo newBroadcast, BroadcastInfo oldBroadcast) {
        if (newBroadcast.getId() != oldBroadcast.getId())
            return false;
        if (newBroadcast.getAngles().isEmpty() && oldBroadcast.getAngles().isEmpty())
            return true;
        if (newBroadcast.getAngles().size() != oldBroadcast.getAngles().size())
            return false;
        for (BroadcastAngle angle : newBroadcast.getAngles()) {
            boolean isExist = false;
            for (BroadcastAngle newAngle : oldBroadcast.getAngles()) {
                if (angle.getId() == newAngle.getId())
                    isExist = true;
            }
            if (!isExist)
                return false;
        }
        return true;
    }

    /**
     * Unregistering first keeps a second onResume from registering the receiver twice; when it was
     * not registered, the exception is caught and only printed. The intent filter comes from
     * starting the broadcasts hub.
     */
    private void startBroadcastSignalRReceiver() {
        try {
            unregisterReceiver(broadcastsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The overload with the export flag exists from API 33 (TIRAMISU), and there the receiver
        // is registered as not exported.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(broadcastsReceiver, SignalRServiceBuilder.with(this, SignalRHub.BROADCASTS).start(), Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(broadcastsReceiver, SignalRServiceBuilder.with(this, SignalRHub.BROADCASTS).start());
        isReceiverRegistered = true;
    }

    /**
     * Unregisters and stops the hub only after a registration, so a stop without a prior start
     * does nothing.
     */
    private void pauseBroadcastSignalRReceiver() {
        if (isReceiverRegistered) {
            unregisterReceiver(broadcastsReceiver);
            SignalRServiceBuilder.with(this, SignalRHub.BROADCASTS).stop();
            isReceiverRegistered = false;
        }
    }

    /**
     * Forwards every SignalR event to onBroadcastEventReceived.
     */
    private SignalRReceiver broadcastsReceiver = new SignalRReceiver() {
        @Override
        protected <T extends BaseSignalREvent> boolean onDataReceived(SignalREvent signalREvent, T baseEvent) {
            return onBroadcastEventReceived(signalREvent, baseEvent);
        }
    };

    /**
     * Handles only BROADCAST_STARTED and BROADCAST_STOPPED, returning true for both even when the
     * event is ignored; other events return false. A relevant event schedules one reload 4 seconds
     * later. For example, three start events within 4 seconds lead to a single
     * loadAllFacilityBroadcast with firstTime false, which merges the result.
     */
    private <T extends BaseSignalREvent> boolean onBroadcastEventReceived(SignalREvent signalREvent, T baseEvent) {
        switch (signalREvent) {
            case BROADCAST_STARTED:
                Timber.d("SignalR " + signalREvent.getEventName() + ": " + baseEvent.getRawEventBody());

                BroadcastInfo broadcastStartedEvent = (BroadcastInfo) baseEvent;
                // A start counts only when it names the shown facility and the broadcast list is
                // already loaded.
                if (getLiveStreamViewModel().getLiveFacilityDetails().getValue() != null && broadcastStartedEvent.getFacilityId() == getLiveStreamViewModel().getLiveFacilityDetails().getValue().getId()) {
                    if (getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue() != null) {
                        if (!isWaitingToAllBroadcastRequest) {
                            isWaitingToAllBroadcastRequest = true;
                            refreshHandler.postDelayed(() -> {
                                isWaitingToAllBroadcastRequest = false;
                                if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue() != null) {
                                    loadAllFacilityBroadcast(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue(), getLiveStreamViewModel().getLiveFacilityDetails().getValue().getId(), false);
                                }
                            }, 4000);
                        }
                    }
                }
                return true;
            case BROADCAST_STOPPED:
                Timber.d("SignalR " + signalREvent.getEventName() + ": " + baseEvent.getRawEventBody());
                BroadcastStoppedEvent event = (BroadcastStoppedEvent) baseEvent;
                // A stop counts only when its id belongs to a known broadcast or one of its
                // angles.
                if (isStoppedBroadcastFromThisFacility(event.getLiveBroadcastId())) {
                    if (!isWaitingToAllBroadcastRequest) {
                        isWaitingToAllBroadcastRequest = true;
                        refreshHandler.postDelayed(() -> {
                            isWaitingToAllBroadcastRequest = false;
                            if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue() != null) {
                                loadAllFacilityBroadcast(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue(), getLiveStreamViewModel().getLiveFacilityDetails().getValue().getId(), false);
                            }
                        }, 4000);
                    }
                }
                return true;
        }
        return false;
    }

    /**
     * Returns false until both facility details and the broadcast list are loaded. A match is
     * either a broadcast's getID or any angle's live broadcast id.
     */
    private boolean isStoppedBroadcastFromThisFacility(long liveBroadcastId) {
        if (getLiveStreamViewModel().getLiveFacilityDetails().getValue() == null)
            return false;
        if (getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue() == null)
            return false;

        List<BroadcastInfo> facilityBroadcasts = getLiveStreamViewModel().getAllFacilityBroadcastsInfo().getValue();
        for (BroadcastInfo broadcast : facilityBroadcasts) {
            if (broadcast.getID() == liveBroadcastId)
                return true;
            if (!broadcast.getAngles().isEmpty()) {
                for (BroadcastAngle angle : broadcast.getAngles()) {
                    if (angle.getLiveBroadcastId() == liveBroadcastId)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * With no current broadcast it retries every 5 seconds on mainHandler until one is selected;
     * removeStreamBlocker does not cancel these retries. Otherwise every call cancels the pending
     * block and, when blocking is required, starts a new countdown, for example 30 seconds gives a
     * 30000 ms delay.
     */
    private void runStreamBlockerIfNeed(int timeToBlockSec) {
        if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue() == null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runStreamBlockerIfNeed(timeToBlockSec);
                }
            }, 5000);
            return;
        }

        boolean isBlockRequired = isNeedToBlockStream();
        removeStreamBlocker();

        if (isBlockRequired)
            blockerHandler.postDelayed(blockerRunnable, timeToBlockSec * 1000);
    }

    /**
     * Blocking needs all three conditions: premium delivery type, no subscription, and a public
     * stream, so private streams are never blocked.
     */
    private boolean isNeedToBlockStream() {
        return BroadcastDeliveryType.Companion.getTypeByName(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getDeliveryType()) == BroadcastDeliveryType.PREMIUM
                && !getLiveStreamViewModel().getSubscribedToFacility().getValue()
                && getLiveStreamViewModel().getStreamType().getValue() == LiveStreamType.PUBLIC;
    }

    private void removeStreamBlocker() {
        blockerHandler.removeCallbacks(blockerRunnable);
    }

    /**
     * Shows the dialog now if the screen is visible, otherwise defers it to onResume through
     * needToBlockActivity.
     */
    private Runnable blockerRunnable = () -> {
        if (isScreenVisible) {
            showBlockDialog();
        }
        else {
            needToBlockActivity = true;
        }
    };

    // Dialogs
    private void showBlockDialog() {
        getPlayerModel().requestPause();
        if (LiveSubscriptionDialog.getInstance().isVisible()) {
            // another subscription dialog is showing, retry later
            runStreamBlockerIfNeed(15);
            return;
        }

        LiveFacilityDetails facilityDetails = getLiveStreamViewModel().getLiveFacilityDetails().getValue();
        subscribeToLiveDialog = LiveStreamForSubscribedDialog.getInstance();
        if (subscribeToLiveDialog.isAdded()) {
            return;
        }
        if (subscribeToLiveDialog.isVisible() && subscribeToLiveDialog.isAdded()) {
            return;
        }
        else {
            subscribeToLiveDialog.subscribeEnabled(facilityDetails.isVODSupported());
            // Dismissing reloads the broadcasts, returns to one camera mode and restarts the 30
            // second countdown, so the dialog comes back if the user is still not subscribed.
            subscribeToLiveDialog.setDismissListener(dialog -> {
                if (getLiveStreamViewModel().getCurrentBroadcastInfo().getValue() != null) {
                    updateViews(getLiveStreamViewModel().getCurrentBroadcastInfo().getValue());
                    getCamerasViewModel().setCamerasMode(CamerasMode.OneCameraMode);
                    runStreamBlockerIfNeed(30);
                }
            });
            subscribeToLiveDialog.setSubscribeDialogListener(new LiveStreamForSubscribedDialog.SubscribeDialogListener() {
                @Override
                public void searchOnDemand() {
                    String url = StringUtils.getRecentOnDemandsLink(facilityDetails.getAlias());
                    SharingHelper.openInWeb(getApplicationContext(), url);
                }

                @Override
                public void subscribeToLive() {
                    // The facility details go to the subscription screen as JSON, and its result
                    // is handled in onActivityResult.
                    Intent subscribeToFacilityIntent = new Intent(getBaseContext(), SubscriberToFacilityActivity.class);
                    Gson gson = new Gson();
                    subscribeToFacilityIntent.putExtra("bundle_facility_details_info_", gson.toJson(facilityDetails));
                    startActivityForResult(subscribeToFacilityIntent, AppConstants.REQUEST_FACILITY_SUBSCRIPTION);
                }
            });
            subscribeToLiveDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * After the subscription screen, success dismisses the block dialog and shows a confirmation;
     * any result then reloads facility details, which checks the subscription again. Returning
     * from the full video player in landscape goes back to portrait.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_FACILITY_SUBSCRIPTION) {
            if (resultCode == Activity.RESULT_OK) {
                if (subscribeToLiveDialog != null
                        && subscribeToLiveDialog.isVisible()) {
                    subscribeToLiveDialog.dismissAllowingStateLoss();
                }
                new LiveSubscriptionConfirmationDialog().show(getSupportFragmentManager());
            }
            updateAll();
        }
        else if (requestCode == PlayerBuilder.VIDEO_PLAYER_REQUEST_CODE) {
            if (OSUtils.isLandscape())
                OrientationHelper.getInstance().shrinkToPotraitMode();
        }
    }

    /**
     * Back in landscape only returns to portrait; in portrait it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (OSUtils.isLandscape())
            OrientationHelper.getInstance().shrinkToPotraitMode();
        else
            super.onBackPressed();
    }


    /**
     * Activity-scoped and created on first use, so the same instance is returned across
     * configuration changes.
     */
    @NonNull
    private VideoPlayerLiveCamerasViewModel getCamerasViewModel() {
        if (camerasViewModel == null) {
            camerasViewModel = ViewModelProviders.of(this).get(VideoPlayerLiveCamerasViewModel.class);
        }
        return camerasViewModel;
    }

    @NonNull
    private LiveStreamDetailsViewModel getLiveStreamViewModel() {
        if (liveStreamViewModel == null) {
            liveStreamViewModel = ViewModelProviders.of(this).get(LiveStreamDetailsViewModel.class);
        }
        return liveStreamViewModel;
    }

    @NonNull
    private EventsViewModel getEventsModel() {
        if (eventsViewModel == null) {
            // Built through the shared EventsVMFactory instance, unlike the other view models.
            EventsVMFactory factory = EventsVMFactory.getFactoryInstance();
            eventsViewModel = new ViewModelProvider(this, factory).get(EventsViewModel.class);
        }
        return eventsViewModel;
    }

    @NonNull
    private VideoPlayerUIViewModel getPlayerModel() {
        if (playerModel == null) {
            playerModel = ViewModelProviders.of(this).get(VideoPlayerUIViewModel.class);
        }
        return playerModel;
    }

    /**
     * In landscape the player container fills the screen and drag-to-close swiping is turned off;
     * in portrait the player wraps its content and swiping is turned back on.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ViewGroup.LayoutParams layoutParams = binding.flLivePlayer.getLayoutParams();
        layoutParams.height = OSUtils.isLandscape() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.flLivePlayer.setLayoutParams(layoutParams);
        binding.viewDragToClose.enableSwapping(!OSUtils.isLandscape());
    }
}
