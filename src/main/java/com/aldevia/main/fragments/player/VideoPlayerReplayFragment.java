/*
 * Sets up the complete player for instant replay of one session. prepareArgs packs the session id,
 * user-given name, login session and live-stream flag into a Bundle, and both setArguments and
 * init read them back into fields. The remaining overrides fix replay behaviour: orientation stays
 * locked, resolution choice and sharing are off, time controls stay put, and cameras are marked
 * active after the base prepares them. Events come from an activity-scoped online events view
 * model and are shown by a tags fragment, and the session reports an empty clip list.
 */
package com.aldevia.main.fragments.player;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.fragments.login.VideoPlayerReplayTagsFragment;
import com.aldevia.main.models.mobilelogin.LoginSession;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.events.OnlineEventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoPlayerReplayFragment extends VideoPlayerCompleteFragment {
    /**
     * Argument keys, each ending with an underscore. prepareArgs and the readers must use the same
     * constants.
     */
    private static final String ARG_SESSION_ID = "session_id" + "_";
    private static final String ARG_SESSION_NAME = "session_name" + "_";
    private static final String ARG_LOGIN_SESSION = "login_session" + "_";
    private static final String ARG_RUN_FROM_LIVESTREAM = "run_from_livestream" + "_";

    private long sessionId;
    private String sessionName = "";
    private long timeOffset = 0;
    private static volatile boolean isRecording = false;
    private boolean isRunFromLiveStreaming = false;
    private LoginSession session;
    private OnlineEventsViewModel eventsViewModel;

    public static Bundle prepareArgs(long sessionId, String sessionName, LoginSession session, boolean isRunFromLiveStreaming) {
        Bundle args = new Bundle();
        args.putLong(ARG_SESSION_ID, sessionId);
        args.putString(ARG_SESSION_NAME, sessionName);
        // The login session travels as a Gson JSON string. A null session is written as the text
        // "null", which the readers skip.
        args.putString(ARG_LOGIN_SESSION, new Gson().toJson(session));
        args.putBoolean(ARG_RUN_FROM_LIVESTREAM,isRunFromLiveStreaming);
        return args;
    }

    @Override
    public String getAnalyticsName() {
        // Uses the context to format the page-title string, so it needs the fragment to be
        // attached.
        return String.format(Locale.getDefault(), getContext().getString(R.string.analytics_page_title), "Instant replay player");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Reads the arguments again after the base init. A missing, empty or "null" login-session
        // string leaves session unchanged.
        if (null != getArguments()) {
            sessionId = getArguments().getLong(ARG_SESSION_ID);
            sessionName = getArguments().getString(ARG_SESSION_NAME, "");
            isRunFromLiveStreaming = getArguments().getBoolean(ARG_RUN_FROM_LIVESTREAM, false);
            if (getArguments().getString(ARG_LOGIN_SESSION) != null && !TextUtils.isEmpty(getArguments().getString(ARG_LOGIN_SESSION))
                    && !getArguments().getString(ARG_LOGIN_SESSION).equalsIgnoreCase("null")) {
                session = new Gson().fromJson(getArguments().getString(ARG_LOGIN_SESSION), LoginSession.class);
            }
        }
    }

    /**
     * Fills the fields as soon as arguments are set, so getSessionId and getSessionNameByUser
     * return the given values even before init runs.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (null != args) {
            sessionId = args.getLong(ARG_SESSION_ID);
            sessionName = args.getString(ARG_SESSION_NAME, "");
            isRunFromLiveStreaming = args.getBoolean(ARG_RUN_FROM_LIVESTREAM,false);
            if (args.getString(ARG_LOGIN_SESSION) != null && !TextUtils.isEmpty(args.getString(ARG_LOGIN_SESSION))
                    && !args.getString(ARG_LOGIN_SESSION).equalsIgnoreCase("null")) {
                session = new Gson().fromJson(args.getString(ARG_LOGIN_SESSION), LoginSession.class);
            }
        }
    }

    @Override
    protected EventsViewModel getEventsModel() {
        // Built once through EventsVMFactory, scoped to the host activity and cached in the field.
        if (eventsViewModel == null) {
            eventsViewModel =
                    new ViewModelProvider(getActivity(), EventsVMFactory.getFactoryInstance())
                            .get(OnlineEventsViewModel.class);
        }
        return eventsViewModel;
    }

    @Override
    protected void unlockOrientationChanges() {
        // locked forever.
    }

    @Override
    protected boolean isClipCreationAllowed(){
        return super.isClipCreationAllowed();
    }

    @Override
    protected boolean areResolutionsSupported() {
        return false;
    }

    @Override
    protected boolean isLiveReplay() {
        return true;
    }

    @Override
    protected void prepareCameras() {
        super.prepareCameras();
        // Marks cameras active only after the base class has finished preparing them.
        getPlayerModel().setCamerasActive(true);
    }

    @Override
    protected boolean isSharingAllowed() {
        return false;
    }

    @Override
    protected boolean isTimeControlsSticky() {
        return true;
    }

    @Override
    protected Fragment getEventsFragment() {
        return new VideoPlayerReplayTagsFragment();
    }

    @Override
    protected long getSessionId() {
        return sessionId;
    }

    @Override
    protected SessionOrigin getSessionOrigin() {
        return SessionOrigin.SmartCourt;
    }

    @Override
    protected String getSessionNameByUser() {
        return sessionName;
    }

    /**
     * Returns a new empty list on each call, so a replay session never offers stored clips.
     */
    @Override
    protected List<VideoContainer> getSessionClips() {
        return new ArrayList<>();
    }

}
