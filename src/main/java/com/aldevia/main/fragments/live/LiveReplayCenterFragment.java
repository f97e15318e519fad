/*
 * Shows a live session's tags or scoreboards in a list and turns a tap on a tag into an
 * instant-replay request. Two LiveData observers set up in init pass each list through
 * setEventsCreationTime. The adapter's runtime type then decides whether initTagsList builds a new
 * adapter or updateEvents patches the current one in place. A tap stores the tag's start time and
 * calls askInstantReplay, which registers a listener on the ReplayLinkListener singleton before
 * sending the request. When this user's replay arrives, the listener calls initInstantPlayer,
 * which launches the player once until onResume clears isPlayerPreparing; both view models are
 * scoped to the host activity.
 */
package com.aldevia.main.fragments.live;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aldevia.common.communication.signalr.signalrevents.InstantReplayEvent;
import com.aldevia.common.communication.signalr.signalrevents.SessionReplayEvent;
import com.aldevia.main.R;
import com.aldevia.main.adapters.session.events.EventsAdapterFactory;
import com.aldevia.main.adapters.session.events.EventsTagAdapter;
import com.aldevia.main.adapters.session.events.SessionTagsAdapter;
import com.aldevia.main.adapters.session.events.scoreboards.SessionScoreboardAdapter;
import com.aldevia.main.databinding.FragmentReplayCenterBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.ReplayLinkListener;
import com.aldevia.main.models.json.response.LiveFacilityDetails;
import com.aldevia.main.models.json.response.TaggingCourt;
import com.aldevia.main.models.mobilelogin.LoginSession;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.models.session.video.ReplayVideo;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.models.session.video.VideoFactory;
import com.aldevia.main.models.tagging.ISessionTag;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.viewmodel.LiveStreamDetailsViewModel;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;
import com.aldevia.main.views.player.PlayerBuilder;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.List;

public class LiveReplayCenterFragment extends DataBinderFragment<FragmentReplayCenterBinding>
{

    /**
     * Null until the first list arrives; its concrete type (tag or scoreboard adapter) decides
     * which observer patches it in place and which rebuilds it.
     */
    private SessionTagsAdapter liveEventsAdapter;
    private EventsViewModel eventsViewModel;
    private LiveStreamDetailsViewModel liveStreamViewModel;
    /**
     * Set when a player launch begins so that repeated replay events do not open a second player;
     * cleared only in onResume.
     */
    private boolean isPlayerPreparing = false;
    /**
     * Start time of the tapped tag, handed to the player and reset to 0 after each launch.
     */
    private long mReplayStartTime = 0;
    /**
     * Records that this screen installed the replay listener, so onDestroy clears only a listener
     * it set itself.
     */
    private boolean isReplayListenerSet = false;

    @Override
    protected void init(Bundle bundle)
    {
        super.init(bundle);

        // Resetting to null lets the first emission of either observer build a new adapter for
        // this binding.
        liveEventsAdapter = null;
        RecyclerView.ItemAnimator animator = binding.rlLiveTags.getItemAnimator();
        // Change animations are turned off so the per-row updateAt calls made on every emission do
        // not make rows flash.
        if(animator instanceof SimpleItemAnimator) ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);

        getEventsModel().getFilteredTags().observe(getViewLifecycleOwner(), tags->{

            List<ScoreboardTagEvent> tagEvents = setEventsCreationTime(tags);
            // Tag lists only patch a tag adapter or create the first adapter; while a scoreboard
            // adapter is shown, tag emissions are ignored.
            if (liveEventsAdapter instanceof EventsTagAdapter)
            {
                updateEvents(tagEvents);
            }
            else if (liveEventsAdapter == null)
            {
                initTagsList(tagEvents);
            }
        });

        getEventsModel().getEventsScoreboards().observe(getViewLifecycleOwner(), scoreboards -> {

            // An empty scoreboard list is dropped, so it never replaces the list currently shown.
            if (scoreboards.isEmpty())
                return;

            List<ScoreboardTagEvent> tagEvents = setEventsCreationTime(scoreboards);
            // Unlike tag lists, a non-empty scoreboard list replaces any other adapter, including
            // a tag adapter.
            if (liveEventsAdapter instanceof SessionScoreboardAdapter)
            {
                updateEvents(tagEvents);
            }
            else
                initTagsList(tagEvents);
        });
    }

    /**
     * In Live the display time of a tag is shifted by the difference between the QR and Admin
     * login start times, applied only when the QR login started after the Admin login.
     *
     * @param Tags list of tags
     */
    private List<ScoreboardTagEvent> setEventsCreationTime(List<ScoreboardTagEvent> Tags){
        LoginSession qrLogin;
        LoginSession adminLogin;
        if (getLiveStreamViewModel().getQrMobileLoginSession().getValue() != null && getLiveStreamViewModel().getAdminMobileLoginSession().getValue() != null)
        {
            qrLogin = getLiveStreamViewModel().getQrMobileLoginSession().getValue();
            adminLogin = getLiveStreamViewModel().getAdminMobileLoginSession().getValue();

            long qrLoginTime = qrLogin.getStartTime().getTime();
            long adminLoginTime = adminLogin.getStartTime().getTime();
            // Example: admin started at 1000000 and QR at 1030000, a gap of 30000; a tag with
            // offset start 5000 gets display time 35000. If QR started first, or either session is
            // missing, times stay as they are and the same list is returned.
            if (qrLoginTime > adminLoginTime)
                for (ScoreboardTagEvent event : Tags)
                    event.setTimeToDisplay((qrLoginTime - adminLoginTime) + event.getStartTimeWOffset());
        }
        return Tags;
    }

    private <T extends ISessionTag> void updateEvents(List<T> newTags)
    {
        int i = 0;
        // Rows are matched by position: index i updates the existing row, or past the adapter's
        // end appends the tag and scrolls toward the end.
        for (i = 0; i < newTags.size(); i++)
        {
            T tag = newTags.get(i);
            if (i >= liveEventsAdapter.getItemCount())
            {
                liveEventsAdapter.addAt(tag, i);
                binding.rlLiveTags.smoothScrollToPosition(liveEventsAdapter.getItemCount());
            }
            else
                liveEventsAdapter.updateAt(tag, i, true);
        }

        //remove extra events that doesn't exist in the new list
        if (liveEventsAdapter.getItemCount() > newTags.size())
        {
            // Walks down from the last row to index newTags.size(), so removals never shift rows
            // still to be visited; with 5 rows and 3 tags it removes row 4, then row 3. With an
            // empty list it runs down to row 0.
            for (i = liveEventsAdapter.getItemCount()-1; i != newTags.size()-1; --i)
                if (liveEventsAdapter.getItem(i) != null)
                    liveEventsAdapter.removeAt(i);
        }
    }

    private void initTagsList(List<ScoreboardTagEvent> tags)
    {
        // The factory picks the adapter type from the users, sport and list it is given; the
        // result is cast to SessionTagsAdapter, so it must be one.
        EventsAdapterFactory eventsAdapterFactory = new EventsAdapterFactory(requireContext(), getEventsModel().getUsers(), getEventsModel().getSport(), tags);
        liveEventsAdapter = (SessionTagsAdapter) eventsAdapterFactory.getLiveAdapter();
        liveEventsAdapter.setOnItemClickListener((item) -> {
            // Only TagEvent items start a replay; a click on any other item type does nothing.
            if(item instanceof TagEvent){
                mReplayStartTime = ((TagEvent) item).getStartTimeWOffset();
                askInstantReplay();
            }
        });

        // Setting the adapter replaces whatever list the RecyclerView showed before.
        binding.rlLiveTags.setAdapter(liveEventsAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Cleared here so that, after returning from the player, a new replay can launch again.
        isPlayerPreparing = false;
    }

    @Override
    public void onDestroy()
    {
        // Only a listener this screen set is dropped; a screen that never asked for a replay does
        // not create the replay singleton (which starts the login hub) here.
        if (isReplayListenerSet)
            ReplayLinkListener.instance().setListener(null);
        super.onDestroy();
    }

    @Override
    protected int getLayout()
    {
        return R.layout.fragment_replay_center;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from the video player's request, a landscape screen is put back into portrait.
        if (requestCode == PlayerBuilder.VIDEO_PLAYER_REQUEST_CODE)
        {
            if (OSUtils.isLandscape())
                OrientationHelper.getInstance().shrinkToPotraitMode();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void initInstantPlayer(ReplayVideo reel)
    {
        // Guards against a second launch while one is already under way.
        if(!isPlayerPreparing)
        {
            isPlayerPreparing = true;
            PlayerBuilder plb = PlayerBuilder.create(PlayerBuilder.PlayerProvider.INSTANT_REPLAY);
            // These getValue() results are not null-checked, so the QR login session, facility
            // details and broadcast info must already be loaded.
            plb.addAdditionalField("bundle_sessionid_", getLiveStreamViewModel().getQrMobileLoginSession().getValue().getId());
            plb.addAdditionalField("bundle_userid_", AldeViaApi.getAldeViaUserId());
            plb.addAdditionalField("bundle_facility_sport_", getLiveStreamViewModel().getLiveFacilityDetails().getValue().getSport());
            plb.addAdditionalField("bundle_session_time_", 0L);
            plb.addAdditionalField("is_run_from_livestream_", true);
            plb.addAdditionalField("bundle_facility_id_", getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getFacilityId());

            TaggingCourt courtInfo = getLiveStreamViewModel().getTaggingCourt().getValue();
            // The login id is added only when the court's QR station has an ongoing login, the
            // same test that askInstantReplay applies.
            if (courtInfo != null && courtInfo.getQrMobileStation() != null && courtInfo.getQrMobileStation().getOngoingLoginId() > 0)
                plb.addAdditionalField("bundle_login_id_", courtInfo.getQrMobileStation().getOngoingLoginId());

            plb.setTime(mReplayStartTime);
            // Reset so a later launch that did not start from a tap does not reuse this start
            // time.
            mReplayStartTime = 0;

            List vidObjects = new ArrayList<>();
            vidObjects.add(reel);
            // The single replay is wrapped in a list for VideoFactory, and the first extracted
            // container is set to play from local video.
            VideoContainer vc = new VideoFactory(vidObjects).extractReplays().get(0);
            vc.forceUseLocalVideo(true);

            plb.addToPlaylist(vc);

            plb.launch(this);
        }
    }

    public void askInstantReplay()
    {
        // Registered before the request is sent so the replay event answering it reaches this
        // screen; it stays set even when the check below sends nothing.
        enableReplayListener();

        TaggingCourt courtInfo = getLiveStreamViewModel().getTaggingCourt().getValue();
        if (courtInfo != null && courtInfo.getQrMobileStation() != null && courtInfo.getQrMobileStation().getOngoingLoginId() > 0)
        {
            long stationId = courtInfo.getQrMobileStation().getMobileStationId();
            long loginId = courtInfo.getQrMobileStation().getOngoingLoginId();
            long sessionId = getLiveStreamViewModel().getQrMobileLoginSession().getValue().getId();

            long facilityId = getLiveStreamViewModel().getCurrentBroadcastInfo().getValue().getFacilityId();

            ReplayLinkListener.instance().prepareCamerasInfo(facilityId, courtInfo.getCourtNumber(), null);

            // The host activity is cast to ILoader, so it must implement that interface.
            RequestPerformer.instantReplay(stationId, loginId, sessionId, 600, null, (ILoader) getActivity());
        }
    }

    private void enableReplayListener()
    {
        isReplayListenerSet = true;
        ReplayLinkListener.instance().setListener(new ReplayLinkListener.ReplayVideoListener()
        {
            @Override
            public void liveVideoReceived(InstantReplayEvent video)
            {
                // Replays asked for by other users are ignored, with the ids compared as strings;
                // the video played is the singleton's last received replay, not this event.
                if(video.getInvokerUserId().equals(String.valueOf(AldeViaApi.getAldeViaUserId())))
                {
                    initInstantPlayer(ReplayLinkListener.instance().getLastReceivedReplay());
                }
            }

            @Override
            public void fullVideoReceived(SessionReplayEvent video)
            {
            }

            @Override
            public void sessionEnd()
            {
            }
        });
    }

    private EventsViewModel getEventsModel()
    {
        if (eventsViewModel == null)
            eventsViewModel = new ViewModelProvider(getActivity(), EventsVMFactory.getFactoryInstance()).get(EventsViewModel.class);
        return eventsViewModel;
    }

    private LiveStreamDetailsViewModel getLiveStreamViewModel()
    {
        if (liveStreamViewModel == null)
            liveStreamViewModel = ViewModelProviders.of(getActivity()).get(LiveStreamDetailsViewModel.class);
        return liveStreamViewModel;
    }

}
