/*
 * Full-screen replay player that shows camera feeds from replay links and keeps the current
 * session's tags refreshed. init reads the session id and sport from the intent, then initViews
 * builds the VideoPlayerReplayFragment and its observers, starts the LOGIN SignalR hub and wires
 * tag-click handling. onResume registers a wifi receiver and the ReplayLinkListener callbacks,
 * which push camera lists into camerasViewModel, and starts a 10-second tag refresh loop on
 * mainHandler. onPause undoes each of these steps, so each resume sets them up again. The three
 * lazily built view models, pausedSessionTime as the time offset, and the session fetched by login
 * id are shared across these paths.
 */
package com.aldevia.main.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.common.communication.signalr.signalrevents.InstantReplayEvent;
import com.aldevia.common.communication.signalr.signalrevents.SessionReplayEvent;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.activities.base.INonBasicToolbar;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.ActivityInstantreplayBinding;
import com.aldevia.main.fragments.player.VideoPlayerCompleteFragment;
import com.aldevia.main.fragments.player.VideoPlayerReplayFragment;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.ReplayLinkListener;
import com.aldevia.main.models.mobilelogin.LoginSession;
import com.aldevia.main.models.session.video.ReplayVideo;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.network.WirelessManager;
import com.aldevia.main.viewmodel.VideoPlayerCamerasViewModel;
import com.aldevia.main.viewmodel.events.OnlineEventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.feed.signalr.SignalRServiceBuilder;

import java.io.Serializable;
import java.util.List;

import timber.log.Timber;

public class InstantReplayPlayerActivity extends BindingActivity<ActivityInstantreplayBinding>
        implements INonBasicToolbar  {

    private final long TIMER_DELAY = 1000;
    private final int REPLAY_TIME_BEFORE_EVENT = 5;
    private final int REPLAY_TIME_AFTER_EVENT = 5;
    private final int SECONDS_IN_MIN = 60;
    private final int MILLIS_IN_SEC = 1000;
    private final int REPLAY_TIME_20_SEC = 2;

    /**
     * Read from the "bundle_session_time_" extra in initViews and returned by getTimeOffset as the
     * start of the playable window used to filter clicked tags; it stays 0 when no extras arrive.
     */
    private long pausedSessionTime = 0;
    /**
     * Set from extras in initViews, which runs before onResume, so on resume a cloud QR station
     * gets no new wifi receiver and a wifi drop does not close the player.
     */
    private boolean isCloudQrStation = false;

    private OnlineEventsViewModel eventsViewModel;

    private VideoPlayerCamerasViewModel camerasViewModel;

    private VideoPlayerUIViewModel playerModel;

    private boolean isRunFromLiveStream = false;

    private long loginId;
    private LoginSession session;
    private BroadcastReceiver wifiStateReceiver;

    /**
     * Ensures the admin-stop dialog appears at most once for this activity instance, even if
     * sessionEnd fires repeatedly.
     */
    private boolean wasEndSessionDialogShowed = false;
    /**
     * Captured on each resume from the last replay type received; it picks the toolbar title and
     * camera list, and onBackPressed uses it to decide whether to delete the replay.
     */
    private ReplayVideo.ReplayVideoType videoType;

    /**
     * Builds the events view model once through EventsVMFactory. It uses MultiSport and facility
     * -1 when the intent has no extras. If extras exist but lack the facility key, Bundle.getLong
     * yields 0.
     */
    private OnlineEventsViewModel getEventsModel() {
        if (eventsViewModel == null) {
            SportType sport = SportType.MultiSport;
            Bundle sportData = getIntent().getExtras();
            long facilityId = -1;

            if (sportData != null) {
                Serializable sportExtra = sportData.getSerializable("bundle_facility_sport_");
                facilityId = sportData.getLong("bundle_facility_id_");
                if (sportExtra != null) {
                    sport = (SportType) sportExtra;
                }
            }

            eventsViewModel = new ViewModelProvider(this, EventsVMFactory.getFactoryInstance(null, sport, facilityId))
                    .get(OnlineEventsViewModel.class);

        }
        return eventsViewModel;
    }

    /**
     * Scoped to this activity's ViewModelStore, so the player fragment can obtain the same
     * instance.
     */
    private VideoPlayerCamerasViewModel getCamerasViewModel() {
        if (camerasViewModel == null) {
            camerasViewModel = new ViewModelProvider(this).get(VideoPlayerCamerasViewModel.class);
        }
        return camerasViewModel;
    }

    private VideoPlayerUIViewModel getPlayerModel() {
        if (playerModel == null) {
            playerModel = new ViewModelProvider(this).get(VideoPlayerUIViewModel.class);
        }
        return playerModel;
    }


    public static void launchMe(Intent intent, Context context) {
        context.startActivity(intent);
    }

    /**
     * Clearing the ViewModelStore clears all three view models together when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OrientationHelper.getInstance().release();
        getViewModelStore().clear();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_instantreplay;
    }

    @Override
    protected void onResume() {
        super.onResume();

        OrientationHelper.bind(this);
        OrientationHelper.getInstance().goFullScreen();
        OrientationHelper.getInstance().lockChanges();

        // onPause unregisters the receiver, so a new one is created each time the activity
        // resumes.
        if (!isCloudQrStation) {
            wifiStateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                        checkWifiState();
                    }
                }
            };
        }

        // The start call cancels any pending run first, so repeated resumes never stack several
        // refresh loops.
        startPeriodicEventsUpdater();

        //reRegister wifi receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // On API 33 and above the receiver is registered with an explicit RECEIVER_EXPORTED flag.
        // Older versions use the overload without flags.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wifiStateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else registerReceiver(wifiStateReceiver, filter);

        Timber.d("Registering replay camera listener");
        // Each callback re-reads the whole list that matches its event type from the singleton,
        // rather than using the event payload, and hides the loader because data has arrived.
        ReplayLinkListener.instance().setListener(new ReplayLinkListener.ReplayVideoListener() {
            @Override
            public void liveVideoReceived(InstantReplayEvent inst) {
                hideLoader();
                getCamerasViewModel().updateCameras(ReplayLinkListener.instance().getReplayVideos());
            }

            @Override
            public void fullVideoReceived(SessionReplayEvent inst) {
                hideLoader();
                getCamerasViewModel().updateCameras(ReplayLinkListener.instance().getFullReplayVideos());
            }

            @Override
            public void sessionEnd() {
                if (!wasEndSessionDialogShowed) {
                    wasEndSessionDialogShowed = true;
                    DialogManager.getInstance().showQuickDialog("The recording has been stopped by the admin", "");
                }
            }
        });

        // Seeds the cameras from whichever replay type arrived last. If neither type has arrived,
        // the title and cameras are left unchanged until a listener callback fires.
        videoType = ReplayLinkListener.instance().getLastReceivedReplayType();
        if (videoType == ReplayVideo.ReplayVideoType.LIVE_VIDEO) {
            setToolBarTitle(getResources().getString(R.string.title_instant_replay));
            getCamerasViewModel().updateCameras(ReplayLinkListener.instance().getReplayVideos());
        } else if (videoType == ReplayVideo.ReplayVideoType.FULL_VIDEO) {
            setToolBarTitle(getResources().getString(R.string.title_last_recordings));
            getCamerasViewModel().updateCameras(ReplayLinkListener.instance().getFullReplayVideos());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver was never registered, so the exception is
        // logged and teardown continues.
        try {
            unregisterReceiver(wifiStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopPeriodicEventsUpdater();
        // Detaching here pairs with setListener in onResume, so callbacks never reach a paused
        // activity.
        ReplayLinkListener.instance().removeListener();
        ReplayLinkListener.instance().remove();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only a live instant replay that has a context id is deleted on back. Full recordings are
        // left on the station.
        if (videoType == ReplayVideo.ReplayVideoType.LIVE_VIDEO && ReplayLinkListener.instance().getReplayContextId() != null) {
            //on close replay delete it
            RequestPerformer.deleteInstantReplay(ReplayLinkListener.instance().getReplayStationId(),
                    ReplayLinkListener.instance().getReplayContextId());
        }
    }

    /**
     * Moves the title into the replay toolbar and ties its visibility to three player streams. The
     * active-state and action-bar observers hide it when a recording state exists and is not
     * DISABLED, or when the emitted flag is false. For example, state null with flag true shows
     * it. The recording-state observer shows it only for DISABLED and starts or stops tag polling
     * to match.
     */
    private void enableInstantReplyToolBar() {
        if (mToolBar != null) {
            setToolBarTitle(null);
            mTitle = binding.tvInstanceReplayTitle;
            getPlayerModel().getActiveState().observe(this, it -> {
                binding.vToolbarReplay
                        .setVisibility(getPlayerModel().getRecordingState().getValue() != null && getPlayerModel().getRecordingState().getValue() != VideoPlayerCompleteFragment.RecordingState.DISABLED || !it ? View.GONE : View.VISIBLE);
            });
            getPlayerModel().getActionBarEnabled().observe(this, it -> {
                //-> do not show if recording state exists and not disabled
                binding.vToolbarReplay
                        .setVisibility(getPlayerModel().getRecordingState().getValue() != null && getPlayerModel().getRecordingState().getValue() != VideoPlayerCompleteFragment.RecordingState.DISABLED || !it ? View.GONE : View.VISIBLE);
            });
            getPlayerModel().getRecordingState().observe(this, it -> {
                binding.vToolbarReplay
                        .setVisibility(it == VideoPlayerCompleteFragment.RecordingState.DISABLED ? View.VISIBLE : View.GONE);
                if (it == VideoPlayerCompleteFragment.RecordingState.DISABLED) {
                    startPeriodicEventsUpdater();
                } else {
                    stopPeriodicEventsUpdater();
                }
            });
        }
    }

    /**
     * Set once in init and used by every tag fetch. onNewIntent does not update them.
     */
    private long sessionId;
    private SportType sportType;

    @Override
    protected void init(Bundle savedInstanceState) {
        LargeDataContainer largeDataContainer = extractLargeData();

        // This line requires the launching intent to carry extras. sportType becomes null if the
        // sport key is absent.
        sessionId = getIntent().getExtras().getLong("bundle_sessionid_");
        sportType = (SportType) getIntent().getExtras().getSerializable("bundle_facility_sport_");
        initViews(false, largeDataContainer, getIntent().getExtras());
    }

    /**
     * Passing true skips rebuilding the player and its observers. initViews reads flags from the
     * new intent's extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() still returns the original intent afterwards, because setIntent is never
        // called.
        LargeDataContainer largeDataContainer = extractLargeData(intent);
        initViews(true, largeDataContainer, intent.getExtras());
        super.onNewIntent(intent);
    }


    /**
     * With isNewIntent false, builds the player fragment and its one-shot observers. Every call restarts
     * the LOGIN hub and re-registers tag observation.
     */
    private void initViews(boolean isNewIntent, LargeDataContainer largeDataContainer, Bundle extras) {
        // When extras are null, isRunFromLiveStream and loginId keep their values from the
        // previous call.
        if(extras != null){
            isRunFromLiveStream = extras.getBoolean("is_run_from_livestream_", false);
            loginId = extras.getLong("bundle_new_login_id");
        }

        if (!isNewIntent) {
            initVideoPlayer();
            initContent();
        }

        // get session object
        if (loginId > 0) {
            fetchSessionInfo(loginId);
        }

        // The hub is started on every call, including each new intent.
        SignalRServiceBuilder.with(AldeViaApp.Companion.getContext(), SignalRHub.LOGIN).start();

        // These are read after the player is built, so the fragment's arguments never depend on
        // them. onResume runs after init and after onNewIntent, so it sees the updated
        // isCloudQrStation.
        if (extras != null) {
            pausedSessionTime = extras.getLong("bundle_session_time_");
            isCloudQrStation = extras.getBoolean("bundle_is_cloud_qr_");
        }

        setupTags();
    }

    private void initContent() {
        // One-shot: the first duration update jumps to live, then the observer detaches.
        getPlayerModel().getObservableDuration().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long duration) {
                getPlayerModel().getObservableDuration().removeObserver(this);

                getPlayerModel().getPlayerInstance().getValue().goToLive();
            }
        });

        getPlayerModel().getRequestMinimize().observe(this, it -> {

        });

        // One-shot: the first active-state emission builds the replay toolbar once, so its three
        // observers are not added again on later emissions.
        getPlayerModel().getActiveState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isActiveState) {
                getPlayerModel().getActiveState().removeObserver(this);

                enableInstantReplyToolBar();
            }
        });
        getPlayerModel().getIsPlaying().observe(this, isPlaying -> {

        });

    }

    /**
     * Full-screen support applies only while the device is in landscape.
     */
    @Override
    protected boolean isFullScreenSupport() {
        return OSUtils.isLandscape();
    }

    /**
     * Focus changes reach the base class only in landscape with focus gained. In every other case
     * its handling is skipped.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (OSUtils.isLandscape() && hasFocus) {
            super.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Reuses a fragment found by tag or creates a new one. On the first call session is usually
     * still null, because fetchSessionInfo is asynchronous, so the placeholders -1 and null are
     * passed and fetchSessionInfo replaces them later.
     */
    private void initVideoPlayer() {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag("VideoPlayerFragment");
        if (fragment == null) {
            Timber.d("Restoring %s failed. Creating new", "VideoPlayerFragment");
            fragment = new VideoPlayerReplayFragment();
        }

        if (session != null) {
            fragment.setArguments(VideoPlayerReplayFragment.prepareArgs(session.getId(),
                    session.getName(), session, isRunFromLiveStream));
        } else {
            fragment.setArguments(VideoPlayerReplayFragment.prepareArgs(-1, null, null,isRunFromLiveStream));
        }

        getSupportFragmentManager().beginTransaction()
                .replace(binding.videoplayerContainer.getId(), fragment, "VideoPlayerFragment")
                .commit();

        // Each non-null video makes the player model activate cameras if none are active.
        getPlayerModel().getVideo().observe(this, new Observer<VideoContainer>() {
            @Override
            public void onChanged(VideoContainer videoContainer) {
                if (null != videoContainer) {
                    getPlayerModel().setCamerasActiveIfNone();
                }
            }
        });
    }

    private void fetchSessionInfo(long loginId) {
        // isSuccessful is a flag from RequestListener. Only the first session in a non-empty list
        // is used; its id goes to ReplayLinkListener and its details go into the existing player
        // fragment's arguments.
        RequestPerformer.getOngoingLoginSession(null, new RequestListener<List<LoginSession>>() {
            @Override
            public void onAnyResult(List<LoginSession> sessions) {
                if (isSuccessful && sessions != null && sessions.size() > 0) {
                    session = sessions.get(0);
                    ReplayLinkListener.instance().setSessionId(session.getId());
                    Fragment fragment = getSupportFragmentManager()
                            .findFragmentByTag("VideoPlayerFragment");
                    if (fragment != null) {
                        fragment.setArguments(VideoPlayerReplayFragment.prepareArgs(session.getId(),
                                session.getName(), session, isRunFromLiveStream));
                    }
                }
            }

            @Override
            public boolean onFailure() {
                return true;
            }
        }, loginId);
    }

    /**
     * Fetches tags immediately. Old observers are removed first, so repeated initViews calls leave
     * a single click handler. A click reaches the fragment only if its start lies strictly inside
     * the open window from the offset to the offset plus duration. For example, with offset 120000
     * and duration 60000, a start of 150000 passes and 120000 fails.
     */
    private void setupTags() {
        getEventsModel().fetchSessionTags(sessionId, sportType);
        getEventsModel().getClickedEvent().removeObservers(this);
        getEventsModel().getClickedEvent().observe(this, event -> {
            if (getTimeOffset() < event.getStartTimeWOffset() &&
                    event.getStartTimeWOffset() < getTimeOffset() + getPlayerModel().getDuration()) {
                getEventsModel().setFragmentProceededEvent(event);
            }
        });
    }

    private void startPeriodicEventsUpdater() {
        stopPeriodicEventsUpdater();
        mainHandler.post(eventUpdater);
    }

    private void stopPeriodicEventsUpdater() {
        mainHandler.removeCallbacks(eventUpdater);
    }

    private void updateEvents() {
        getEventsModel().fetchSessionTags(sessionId, sportType);
    }

    /**
     * The first run comes straight from post, then it re-posts itself every 10000 ms until
     * stopPeriodicEventsUpdater removes it.
     */
    private Runnable eventUpdater = new Runnable() {
        @Override
        public void run() {
            updateEvents();
            mainHandler.postDelayed(this, 10000); // 10 seconds
        }
    };


    private void checkWifiState() {
        // Closes when wifi is either switched off or not connected.
        if (!WirelessManager.isWifiEnable() || !WirelessManager.isConnectedWifi()) {
            closePlayer();
        }
    }

    /**
     * Returns RESULT_OK with an empty intent to the caller before finishing.
     */
    private void closePlayer() {
        Intent result = new Intent();
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private long getTimeOffset() {
        return pausedSessionTime;
    }

}
