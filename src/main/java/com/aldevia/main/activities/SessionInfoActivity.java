/*
 * Shows one session: a video player on top and a tab pager of info, clips, coaching, stats and
 * events pages below, all driven by view models kept for this activity. init locks the screen to
 * portrait and calls initContent, which observes the session model. The first session value starts
 * the media load. Each media update recomputes the shared and stats-only flags and rebuilds the
 * tabs, and each clips-factory update refreshes the cameras model and places the player fragment.
 * Rotation stays locked while there are no displayable cameras and is allowed otherwise; this is
 * checked on resume and whenever the camera list changes.
 */
package com.aldevia.main.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvenix.dragToClose.DragListener;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.activities.base.INonBasicToolbar;
import com.aldevia.main.adapters.session.SessionInfoPagerAdapter;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.databinding.ActivitySessionInfoBinding;
import com.aldevia.main.fragments.base.ABaseFragment;
import com.aldevia.main.fragments.player.VideoPlayerCompleteFragment;
import com.aldevia.main.fragments.player.VideoPlayerWTaggingFragment;
import com.aldevia.main.fragments.session.OfflineTaggingFragment;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.info.ExpandableSessionInfo;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.models.session.video.VideoFactory;
import com.aldevia.main.utils.DeeplinkingUtils;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.viewmodel.VideoPlayerCamerasViewModel;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;
import com.aldevia.main.viewmodel.factory.SessionInfoVMFactory;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;
import com.aldevia.main.viewmodel.session.SessionMediaViewModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SessionInfoActivity extends BindingActivity<ActivitySessionInfoBinding> implements INonBasicToolbar {

    /**
     * The four view model fields are filled lazily by their getters; only camerasViewModel is set
     * elsewhere, in the clips-factory observer, and it stays null until a factory arrives.
     */
    private SessionMediaViewModel sessionModel;
    private VideoPlayerUIViewModel playerModel;
    private EventsViewModel eventModel;
    private VideoPlayerCamerasViewModel camerasViewModel;
    private SessionInfoPagerAdapter pagerAdapter;
    /**
     * Set on each media update: true when the session has neither analytic videos nor a live video
     * and comes from SmartCourt.
     */
    private boolean isStatsOnly  = false;
    /**
     * Set on each media update: always false for a club manager, otherwise the session's own
     * shared flag. It decides which pages exist and which player fragment is built.
     */
    private boolean isShared  = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        // Turned back to portrait, the screen is re-created with its kept player model, where landscape closed the
        // cameras panel (setCamerasActiveIfNone opens it only for a new model): it opens again, as on the first open.
        if (savedInstanceState != null && !OSUtils.isLandscape()) {
            getPlayerModel().setCamerasActive(true);
        }
        // The receiver stays registered until onDestroy, which unregisters it.
        registerReceiver(updateVideosReceiver, new IntentFilter("video_clip_uploaded_"), RECEIVER_EXPORTED);
    }

    private BroadcastReceiver updateVideosReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A reload re-runs the media observer in initContent, so isShared and isStatsOnly
                // are recomputed and the tabs are rebuilt.
                if (intent.getAction() != null && intent.getAction().equals("video_clip_uploaded_")) {
                    getSessionModel().loadMedia(true, true);//Forcing refresh when a new clip was created
                }
            }
    };

    @Override
    protected void onDestroy() {
        // Releases the orientation helper that init and onResume bind to this activity.
        OrientationHelper.getInstance().release();
        // Runs only when the activity is finishing, not when it is destroyed to be re-created, for
        // example on rotation.
        if(isFinishing()) {
            LargeDataContainer container = extractLargeData();
            if (container != null) {
                container.getData("bundle_screen_thumbnail_");
            }
        }
        unregisterReceiver(updateVideosReceiver);
        super.onDestroy();
    }

    @Override
    public String getAnalyticsName() {
        // Fills the analytics page title resource with the word "Activity".
        return String.format(Locale.getDefault(), getApplicationContext().getString(R.string.analytics_page_title), "Activity");
    }

    /**
     * The full-screen flag follows orientation: set in landscape, cleared in portrait, so the
     * status bar is hidden only while the screen is wide.
     */
    private void updateWindowAttrs(){
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if(OSUtils.isLandscape()) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setAttributes(params);
    }

    /**
     * Back is handled in this order: the current fragment may consume it, then a pending editor
     * launch is cancelled, then landscape shrinks to portrait, and only after that does the screen
     * close.
     */
    @Override
    public void onBackPressed() {
        ABaseFragment fragment = (ABaseFragment) getCurrentFragment();
        // A fragment returning false has handled back itself; a null fragment lets handling
        // continue.
        if(fragment != null && !fragment.onBackPressed()) {
            return;
        }
        // The value is a Boolean that may be null, so it is checked before unboxing.
        if(getPlayerModel().getStartEditorRequest().getValue() != null && getPlayerModel().getStartEditorRequest().getValue()) {
            getPlayerModel().cancelEditorLaunch();
            return;
        }
        if(OSUtils.isLandscape()){
            // If shrinking to portrait returns false, back falls through to the default close.
            if(!OrientationHelper.getInstance().shrinkToPotraitMode()){
                super.onBackPressed();
            }
        } else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        OrientationHelper.bind(this);
        // A null model, an unset list or an empty list of displayable cameras all keep portrait
        // locked.
        if(camerasViewModel == null || (camerasViewModel.getDisplayableCameras().getValue() == null) || camerasViewModel.getDisplayableCameras().getValue().isEmpty() ) {
            OrientationHelper.getInstance().shrinkToPotraitMode();
            OrientationHelper.getInstance().lockChanges();
        } else {
            OrientationHelper.getInstance().allowSwitch();
        }
    }

    @Override
    public void showLoader(){
        super.showLoader();
        hideToolbar();
        setToolbarBackground(R.color.base_navy);
    }

    @Override
    public void hideLoader(){
        // Toolbar restore and the base hideLoader run 1000 ms later, so the loader stays up one
        // second more. The toolbar is transparent in portrait and uses the fade gradient in
        // landscape.
        mainHandler.postDelayed(() -> {
            if(!OSUtils.isLandscape()){
                setToolbarBackground(R.color.transparent);
            } else {
                setToolbarBackground(R.drawable.gradient_live_fade);
            }
            super.hideLoader();
        },1000);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts locked in portrait; rotation is only allowed once displayable cameras exist.
        OrientationHelper.bind(this);
        OrientationHelper.getInstance().shrinkToPotraitMode();
        OrientationHelper.getInstance().lockChanges();

        // The binding gets the session LiveData, and the lifecycle owner lets its expressions
        // update as the value changes.
        binding.setSession(getSessionModel().getSessionInfo());
        binding.setLifecycleOwner(this);

        updateWindowAttrs();
        getSessionModel().subscribeLoader(this);

        initContent();
        try {
            // Thumbnail bytes from the container become the drag-to-close background. With no
            // container or no data, the background is left unchanged.
            LargeDataContainer container = extractLargeData();
            if (container != null) {
                // viewDragToClose is a nullable binding field, so it may be absent in some layout
                // variants and is checked.
                if (container.getData("bundle_screen_thumbnail_", false) != null && binding.viewDragToClose != null) {
                    byte[] data = (byte[]) container.getData("bundle_screen_thumbnail_", false);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    binding.viewDragToClose.setBackground(drawable);
                }
            }
        } catch (OutOfMemoryError e) {
            //we couldn't fit this to cache, we wont use the top image in this case
            e.printStackTrace();
        }

        // A one-element array so the anonymous listener can store whether the video was playing
        // when the drag began.
        final boolean []isVideoPlaying = new boolean[1];
        if(binding.viewDragToClose != null) {
            binding.viewDragToClose.setCloseOnClick(false);
            binding.viewDragToClose.setDragListener(new DragListener() {
                @Override
                public void onStartDraggingView() {
                    if(playerModel != null){
                        isVideoPlaying[0] = playerModel.getIsPlaying().getValue();
                    }
                }

                @Override
                public void onDragging(float v) {
                    // At 0 the view is back at rest: controls unlock and playback resumes if it
                    // was playing. Above 0.001 a playing video is paused and its controls locked.
                    // Example: a drag starting while playing pauses at 0.05 and plays again when
                    // it returns to 0. Values from 0 up to 0.001 change nothing.
                    if(v == 0){
                        playerModel.setControlsLocked(false);
                        if(isVideoPlaying[0]){
                            playerModel.requestPlay();
                        }
                    } else if(v > 0.001){
                        if(isVideoPlaying[0]) {
                            playerModel.requestPause();
                            playerModel.setControlsLocked(true);
                        }
                    }
                }

                @Override
                public void onViewCosed() {

                }
            });
        }

    }

    @Override
    protected boolean isFullScreenSupport() {
        return OSUtils.isLandscape();
    }

    @Override
    public ByteArrayOutputStream getScreenShot(View view) {
        // Ignores the passed view and always captures the whole root layout.
        return super.getScreenShot(binding.getRoot());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 33 with RESULT_OK animates the pager to page index 1.
        if(requestCode == 33 && resultCode == RESULT_OK){
            binding.vpSessionInfo.setCurrentItem(1, true);
        }
    }

    private void initContent() {

        // An anonymous class so the observer can remove itself. Only the first session value
        // copies related sessions from the container, sets the title and starts loading media.
        getSessionModel().getSessionInfo().observe(this, new Observer<Session>() {
                @Override
                public void onChanged(Session session) {
                    LargeDataContainer container = extractLargeData();
                    if(container != null){
                        List<ExpandableSessionInfo> sessions = (List<ExpandableSessionInfo>) container.getData("bundle_related_activities_");
                        getSessionModel().updateRelatedSessions(sessions);
                    }
                    setToolBarTitle(session.getSessionTitle());
                    getSessionModel().getSessionInfo().removeObserver(this);
                    getSessionModel().loadMedia();
                }
        });

        getSessionModel().getSessionMedia().observe(this, media -> {
            Session session = getSessionModel().getSessionInfo().getValue();
            // A session has video if it has any analytic video or a live video.
            boolean hasVideo = !media.getAnalyticVideos().isEmpty() || media.getLiveVideo() != null;
            isShared = AldeViaUtils.getCurrentProfile() != null ? (AldeViaUtils.getCurrentProfile().getUserType() == UserType.ClubManager ? false : session.isShared()) : session.isShared();
            isStatsOnly = !hasVideo && session.getSessionOrigin() == SessionOrigin.SmartCourt;
            // When a stats-only session already has a video set, the video is cleared and the
            // screen is locked to portrait.
            if(isStatsOnly && getPlayerModel().getVideo().getValue() != null){
                getPlayerModel().setVideo(null);
                OrientationHelper.getInstance().shrinkToPotraitMode();
                OrientationHelper.getInstance().lockChanges();
            }
            // Only sessions with video pass media to the events model. The first getEventModel
            // call needs the session info to be loaded.
            if(!isStatsOnly){
                getEventModel().setMedia(media);
            }
            if(binding.appbarTabLayout != null){
                initTabs(session, media);
            }
            // SmartCourt sessions get their player only from the clips-factory observer.
            if (session.getSessionOrigin() != SessionOrigin.SmartCourt) {
                initVideoPlayer(session);
            }
        });


        getSessionModel().getClipsFactory().observe(this, factory->{
            // ViewModelProvider hands back this activity's existing instance if there is one, so
            // every factory update feeds the same cameras model.
            camerasViewModel = new ViewModelProvider(this).get(VideoPlayerCamerasViewModel.class);
            camerasViewModel.updateSessionCameras(factory);
            // An empty camera list locks portrait; any displayable camera allows rotation.
            camerasViewModel.getDisplayableCameras().observe(this, displayables -> {
                        if (displayables.isEmpty()) {
                            OrientationHelper.getInstance().shrinkToPotraitMode();
                            OrientationHelper.getInstance().lockChanges();
                        } else {
                            OrientationHelper.getInstance().allowSwitch();
                        }
                    }
            );
            initVideoPlayer(getSessionModel().getSessionInfo().getValue());

            // For a shared session, the factory's clips are checked against the deep link.
            if(getSessionModel().getSessionInfo().getValue() != null && getSessionModel().getSessionInfo().getValue().isShared()){
                initSharedMod(factory);
            }
        });

        // On deletion the screen returns RESULT_OK with "[deleted]" set to true and closes.
        getSessionModel().getDeletedState().observe(this, b->{
            if(b){
                Intent data = new Intent();
                data.putExtra("[deleted]", true);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // Unlike deletion, rehydration only sets the result with the session id and keeps the
        // screen open.
        getSessionModel().getRehydratedState().observe(this, b->{
            if(b==Boolean.TRUE){
                Intent data = new Intent();
                data.putExtra("rehydrated_", getSessionModel().getSessionInfo().getValue().getId());
                setResult(RESULT_OK, data);
            }
        });

        getPlayerModel().getVideo().observe(this, videoContainer -> {
            if(videoContainer != null){
                // In portrait, any video except a livestream makes the player container wrap its
                // content height.
                if(!OSUtils.isLandscape() && videoContainer.getType() != VideoType.LIVESTREAM){
                    ViewGroup.LayoutParams params = binding.videoplayerContainer.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.videoplayerContainer.setLayoutParams(params);
                }
                getPlayerModel().setCamerasActiveIfNone();
            }
        });
        // The session is loaded only after every observer is attached, so the self-removing
        // observer receives the first value.
        getSessionModel().loadSession();
    }

    /**
     * The model is created with SessionInfoVMFactory and subscribed to the loader only when it is
     * first created.
     */
    private SessionMediaViewModel getSessionModel(){
        if(sessionModel == null) {
            sessionModel = new ViewModelProvider(this, SessionInfoVMFactory.getFactoryInstance()).get(SessionMediaViewModel.class);
            sessionModel.subscribeLoader(this);
        }
        return sessionModel;
    }

    private VideoPlayerUIViewModel getPlayerModel(){
        if(playerModel == null){
            playerModel = new ViewModelProvider(this).get(VideoPlayerUIViewModel.class);
        }
        return playerModel;
    }
    private EventsViewModel getEventModel(){
        if(eventModel == null){
            // Built from the current session's users, sport and facility id, so the session info
            // must be loaded on the first call. Later calls return the cached model even if the
            // session changes.
            eventModel = new ViewModelProvider(this, EventsVMFactory.getFactoryInstance(getSessionModel().getSessionInfo().getValue().getUsers(), getSessionModel().getSessionInfo().getValue().getSport(),  getSessionModel().getSessionInfo().getValue().getFacility().getId())).get(EventsViewModel.class);
        }
        return eventModel;
    }

    /**
     * The first clip whose URL equals the VIDEOFILE deep link becomes the player's video. If
     * playVideoFromDeeplink returns an index other than -1, that one clip opens in
     * SessionClipsActivity at position 0 and this screen closes.
     */
    private void initSharedMod(VideoFactory factory){
        List<VideoContainer> trimmedContainers = factory.extractClips(false);
        String uri = DeeplinkingUtils.getDeepLink("VIDEOFILE");
        for(VideoContainer v: trimmedContainers){
            if(v.getVideoUrl().equals(uri)){
                getPlayerModel().setVideo(v);
                break;
            }
        }
        int shareIndex = AldeViaUtils.playVideoFromDeeplink(trimmedContainers);
        if(shareIndex != -1) {
            Intent view = new Intent(SessionInfoActivity.this, SessionClipsActivity.class);
            LargeDataContainer c = LargeDataContainer.LARGE_DATA_INSTANCE;
            // The clip goes into LargeDataContainer, and the value returned by setData is sent as
            // the "description_tag" extra.
            view.putExtra("description_tag",c.setData("session_clips_",new ArrayList<VideoContainer>(Collections.singleton(trimmedContainers.get(shareIndex)))));
            view.putExtra("bundle_video_position_", 0);
            view.putExtra("key_shared_", true);
            view.putExtra("bundle_share_video_link_", false);
            startActivity(view);
            finish();
        }
    }

    /**
     * INFO is always present. CLIPS and COACHING are added unless the session is shared. STATS is
     * added only for a non-shared SmartCourt tennis session with statistics. Example: a non-shared
     * SmartCourt tennis session with statistics gets INFO, CLIPS, COACHING, STATS; a shared one
     * gets INFO only.
     */
    private void initTabs(Session session, FullSessionMedia media) {

        binding.appbarTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        List<SessionInfoPagerAdapter.SessionPage> pages = new ArrayList<>();
        pages.add(SessionInfoPagerAdapter.SessionPage.INFO);

        if (!isShared) {
            // Non-shared sessions turn off auto-play in the player model.
            getPlayerModel().setAllowAutoPlay(false);
            pages.add(SessionInfoPagerAdapter.SessionPage.CLIPS);
            pages.add(SessionInfoPagerAdapter.SessionPage.COACHING);
        }
        // Add the stats page only if the session has statistics

        if (!isShared && session.getSessionOrigin() == SessionOrigin.SmartCourt && media.hasStatistics() && session.getSport() == SportType.Tennis) {
            pages.add(SessionInfoPagerAdapter.SessionPage.STATS);
        }

        pagerAdapter = new SessionInfoPagerAdapter(this,
                                                    getSupportFragmentManager(),
                                                    pages
                                                 );

        // Every page gets these args: the stats-only and no-actions flags only when true, and
        // key_shared_ always.
        Bundle fragmentArgs = new Bundle();
        if(isStatsOnly){
            fragmentArgs.putBoolean("key_statsonly_", true);
        }
        if (isShared) {
            fragmentArgs.putBoolean("key_noactions_", true);
        }

        fragmentArgs.putBoolean("key_shared_", isShared);
        pagerAdapter.setArgs(fragmentArgs);

        pagerAdapter.getSize().observe(this, size->{

            if(binding.groupTablayout != null) {
                // With fewer than two pages the tab bar is hidden, as for a shared session showing
                // INFO alone.
                if (size < 2) {
                    binding.groupTablayout.setVisibility(View.GONE);
                } else {
                    binding.groupTablayout.setVisibility(View.VISIBLE);
                    updateTabsView(binding.vpSessionInfo.getCurrentItem());
                }
            }

        });

        binding.vpSessionInfo.setAdapter(pagerAdapter);
        // Keeps two pages on each side alive, and paging on the pager itself is turned off.
        binding.vpSessionInfo.setOffscreenPageLimit(2);
        binding.vpSessionInfo.setPagingEnabled(false);
        binding.vpSessionInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change resets the events mode to SIMPLE and reports the tab to the
                // session model.
                getEventModel().setEventsMode(EventsViewModel.EventsMode.SIMPLE);
                getSessionModel().gotoTab(position);
                updateTabsView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.appbarTabLayout.setupWithViewPager(binding.vpSessionInfo);

        // The tabs are first drawn with page 0 selected and redrawn whenever the new-clips count
        // changes.
        updateTabsView(0);
        getSessionModel().getNewClipsCount().observe(this, badge->{
            updateTabsView(binding.vpSessionInfo.getCurrentItem());
        });

        // A page requested by the model is switched to at once if the adapter already has that
        // many pages. Otherwise the switch is posted 24 ms later, which leaves time for a pending
        // page addition such as EVENTS.
        getSessionModel().getCurrentPage().observe(this, target->{
            if (target != binding.vpSessionInfo.getCurrentItem()) {
                Runnable changePage = () -> {
                    binding.vpSessionInfo.setCurrentItem(target, true);
                };

                if(pagerAdapter != null && target < pagerAdapter.getCount()){
                    changePage.run();
                } else {
                    binding.vpSessionInfo.postDelayed(changePage, 24);
                }
            }
        });

        // In portrait, active offline tagging hides the tabs and the pager, keeps the action bar
        // shown and places the tagging fragment under the player. The tabs come back only when
        // there are at least two pages.
        getPlayerModel().getOfflineTaggingActive().observe(this, active -> {
            if(!OSUtils.isLandscape()) {
                binding.groupTablayout.setVisibility(!active && pagerAdapter != null && pagerAdapter.getCount() >= 2 ? View.VISIBLE : View.GONE);
                binding.vpSessionInfo.setVisibility(active ? View.GONE : View.VISIBLE);
                if (!getSupportActionBar().isShowing()) {
                    getSupportActionBar().show();
                }
                OfflineTaggingFragment.prepareFragment(getSupportFragmentManager(), binding.containerUnderplayer.getId(), active);
            }
        });

        // For SmartCourt sessions, active events add an EVENTS page. Shared sessions add it at
        // index 1, and only when the available tags include a scoreboard; other sessions add it at
        // index 3. Inactive events remove it.
        if(session.getSessionOrigin() == SessionOrigin.SmartCourt){
            getEventModel().getEventsActive().observe(this, active ->{
                if(pagerAdapter != null && active != null) {
                    if (active) {
                        if(isShared){
                            getEventModel().getAllAvailableTags().observe(this, materials -> {
                                if(FullSessionMedia.TaggingMedia.isScoreboard(materials)){
                                    pagerAdapter.add(SessionInfoPagerAdapter.SessionPage.EVENTS,1);
                                }
                            });
                        } else {
                            pagerAdapter.add(SessionInfoPagerAdapter.SessionPage.EVENTS,3);
                        }
                    } else {
                        pagerAdapter.remove(SessionInfoPagerAdapter.SessionPage.EVENTS);
                    }
                }
            });
        }

        if(!isShared){
            // Players and coaches keep COACHING only while a clip is marked as a coaching-tab
            // clip; every other user type loses the page.
            if(AldeViaUtils.getCurrentProfile().getUserType() == UserType.Player || AldeViaUtils.getCurrentProfile().getUserType() == UserType.Coach) {
                sessionModel.getCoachingTabClips().observe(this, containers -> {
                    boolean clips = false;
                    for (VideoContainer video : containers) {
                        if (video.isCoachingTabClip()) {
                            clips = true;
                            break;
                        }
                    }

                    if (!clips) {
                        pagerAdapter.remove(SessionInfoPagerAdapter.SessionPage.COACHING);
                    }
                });
            } else {
                pagerAdapter.remove(SessionInfoPagerAdapter.SessionPage.COACHING);
            }
        }
    }

    /**
     * current is clamped to the last page: with 4 pages a request for 5 becomes 3. Each tab that
     * has a page is redrawn with its selected state; CLIPS shows the new-clips badge and every
     * other page shows 0.
     */
    private void updateTabsView(int current) {
        current = Math.min(pagerAdapter.getCount() - 1, current);
        for(int i = 0; i < binding.appbarTabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = binding.appbarTabLayout.getTabAt(i);

            if (tab != null && pagerAdapter.getCount() > i) {
                tab.setCustomView(pagerAdapter.getTabView(tab.getCustomView(),
                                                        i,
                                                        i == current,
                                                    (pagerAdapter.getPage(i) == SessionInfoPagerAdapter.SessionPage.CLIPS) ? getSessionModel().getNewClipsBadge() : 0
                                                     )
                                  );
            }
        }
    }

    private void initVideoPlayer(Session session) {

        // A fragment restored under the tag is reused. A new one uses the tagging player only for
        // non-shared SmartCourt sessions whose sport supports offline tagging. Only a new fragment
        // gets the sport and session id args.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
        if (fragment == null) {
            Timber.d("Restoring %s failed. Creating new", "VideoPlayerFragment");

            if(TagTypeWrapper.isOfflineTaggingSupported(session.getSport()) && session.getSessionOrigin() == SessionOrigin.SmartCourt && !isShared){
                fragment = new VideoPlayerWTaggingFragment();
            } else {
                fragment = new VideoPlayerCompleteFragment();
            }

            Bundle args = new Bundle();
            args.putSerializable("SportType", session.getSport());
            args.putLong("session_id_", session.getId());
            fragment.setArguments(args);

        }

        // replace runs for a reused fragment too, so each call puts the same tagged fragment back
        // in the player container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.videoplayerContainer.getId(), fragment, "VideoPlayerFragment")
                .commit();

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_session_info;
    }
}
