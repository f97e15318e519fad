/*
 * Loads a facility's station, then its login, then the login's ongoing session, each step started
 * from the previous step's success. The constructor begins the chain, and later SignalR events
 * restart parts of it. Derived LiveData turn those values into UI state. Mapping the session
 * starts or stops a one-second timer that publishes the elapsed recording time, corrected by the
 * server clock offset, and tag creation is allowed from 60000 ms on. Incoming events are first
 * filtered against the current login and station, then answered by refetching, showing a dialog,
 * or leaving through cleanOut. The loading flag comes from LoadingViewModel.
 */
package com.aldevia.main.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent;
import com.aldevia.common.communication.signalr.signalrevents.ILoginAction;
import com.aldevia.common.communication.signalr.signalrevents.LockUnlockEvent;
import com.aldevia.common.communication.signalr.signalrevents.LoginKickedEvent;
import com.aldevia.common.communication.signalr.signalrevents.SignalREventContainer;
import com.aldevia.common.communication.signalr.signalrevents.StationDroppedEvent;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.models.mobilelogin.ExtendedLoginStation;
import com.aldevia.main.models.mobilelogin.Login;
import com.aldevia.main.models.mobilelogin.LoginSession;
import com.aldevia.main.models.mobilelogin.LoginStation;
import com.aldevia.main.models.mobilelogin.LoginUser;
import com.aldevia.main.utils.DeeplinkingUtils;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.LoaderManager;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.utils.network.NetworkUtils;
import com.aldevia.main.views.dialogs.SimpleDialog;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.feed.signalr.SignalRService;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class MobileLoginViewModel extends LoadingViewModel {

    private Timer timer;
    /**
     * Written by the UTC time callback and read on the Timer thread, so it is volatile. It stays 0
     * until the server time arrives.
     */
    private volatile long timeOffset;

    private MutableLiveData<DialogFragment> showDialog = new MutableLiveData<>();

    /**
     * Holds the time cleanOut was called in milliseconds, so each leave request is a new value for
     * observers.
     */
    private MutableLiveData<Long> requestLeave = new MutableLiveData<>();

    private MutableLiveData<LoginStation> mStation = new MutableLiveData<>();
    private MutableLiveData<Login> mLogin = new MutableLiveData<>();
    private MutableLiveData<LoginSession> mSession = new MutableLiveData<>();

    /**
     * Elapsed session time in milliseconds. The Timer thread writes it, which is why launchTimer
     * uses postValue.
     */
    private MutableLiveData<Long> sessionTime = new MutableLiveData<>();

    /**
     * Transformations.map only runs this function while the result has an active observer. The
     * same holds for the other mapped fields below.
     */
    private LiveData<Boolean> tagCreationSupported = Transformations.map(mStation, new Function1<LoginStation, Boolean>() {
        @Override
        public Boolean invoke(LoginStation loginStation) {
            return loginStation != null && TagTypeWrapper.isTagCreationSupported(loginStation.getSportType());
        }
    });

    /**
     * Recomputed only when sessionTime changes, reading whatever station is current at that
     * moment. With a supported sport, 59000 gives false and 60000 gives true.
     */
    private LiveData<Boolean> tagCreationEnabled = Transformations.map(sessionTime, new Function1<Long, Boolean>() {
        @Override
        public Boolean invoke(Long aLong) {
            LoginStation loginStation = mStation.getValue();
            return aLong != null && aLong >= 60000 && loginStation != null && TagTypeWrapper.isTagCreationSupported(loginStation.getSportType());
        }
    });

    /**
     * Besides mapping the session to a flag, this starts or stops the elapsed-time timer. It only
     * runs while isRecording is observed. A session with a start time keeps the timer running even
     * if it is not recording.
     */
    private LiveData<Boolean> isRecording = Transformations.map(mSession, new Function1<LoginSession, Boolean>() {
        @Override
        public Boolean invoke(LoginSession session) {
            if (session == null || session.getStartTime() == null) {
                stopTimer();
            } else {
                launchTimer(session.getStartTime().getTime());
            }
            return session != null && session.isRecording() && session.getStartTime() != null;
        }
    });

    /**
     * Produces text such as "<court term> #3, <facility name>". The court term comes from a string
     * resource chosen by the station's sport.
     */
    private LiveData<String> stationData = Transformations.map(mStation, new Function1<LoginStation, String>() {
        @Override
        public String invoke(LoginStation station) {
            StringBuilder builder = new StringBuilder();
            builder.append(String
                    .format(Locale.getDefault(),
                            "%s #%d",
                            AldeViaApp.getAppResources().getString(station.getSportType().getCourtTerminology()),
                            station.getCourtNumber()))
                    .append(", ")
                    .append(station.getFacilityName());
            return builder.toString();
        }
    });

    /**
     * Runs the delayed session refresh on the main thread, because LiveData setValue must be
     * called there.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The clock-offset request and the data fetch run independently. Example: server time 10:00:05
     * against local 10:00:00 gives timeOffset 5000.
     */
    public MobileLoginViewModel(long facilityId) {

        //timeOffset corrects the local clock against the server's UTC time
        NetworkUtils.getUTCTime(new RequestListener<Date>() {
            @Override
            public void onSuccess(Date data) {
                timeOffset = data.getTime() - System.currentTimeMillis();
            }
        });

        fetch(facilityId);
    }

    @Override
    protected void onCleared() {
        // Timer can keep the GC from happening
        stopTimer();
        // Drops any pending delayed getSessionData call so it cannot run after the view model is
        // cleared.
        mHandler.removeCallbacksAndMessages(null);
        super.onCleared();
    }

    private void fetch(long facilityId) {
        getLoginStationData(null, facilityId);
    }

    private void launchTimer(final long initialStartTime) {
        // Cancels the previous timer first so only one keeps posting. A cancelled Timer cannot be
        // rescheduled, so a new one is created each time.
        stopTimer();

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Elapsed time is the local time minus the start, plus the offset. Example: start
                // 1000000, now 1060000, offset 2000 gives 62000.
                sessionTime.postValue(System.currentTimeMillis() - initialStartTime + timeOffset);
            }
        }, 0, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Decides whether an event concerns this screen. Pong events are rejected. Data that is not a
     * BaseSignalREvent is accepted, and so is everything while the login or the station is still
     * unloaded.
     */
    private boolean checkEventBelongings(SignalREvent type, Object data) {
        if (type == SignalREvent.LOGIN_SIGNALR_PONG) {
            return false;
        }
        if (data instanceof BaseSignalREvent) {
            Login login = mLogin.getValue();
            LoginStation station = mStation.getValue();
            if (login != null && station != null) {
                long id;
                // Login actions are matched on their login id. Lock or unlock events are matched
                // on the station id and return right away. Other events are matched on getID
                // against the login id.
                if (data instanceof ILoginAction) {
                    id = ((ILoginAction) data).getLoginId();
                } else if (data instanceof LockUnlockEvent) {
                    LockUnlockEvent event = (LockUnlockEvent) data;
                    id = event.getStationId();
                    if (id != station.getId()) {
                        Timber.d("Received event for station %d, while on station with id %d", event.getStationId(), station.getId());
                        return false;
                    }
                    return true;
                } else {
                    id = ((BaseSignalREvent) data).getID();
                }
                if (id != login.getId()) {
                    Timber.d("Received event for Login %d, while on Login with id %d", id, login.getId());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false for events that fail the filter and for types with no case below, and true
     * when the event was handled.
     */
    public boolean onSignalREventReceived(final SignalREvent type, Object data) {
        boolean shouldProcessEvent = checkEventBelongings(type, data);
        if (!shouldProcessEvent) {
            return false;
        }
        LoaderManager.getInstance().requestHideLoader();

        switch (type) {
            case LOGIN_STATION_DROPPED:
                //GTM Dropped the user out!

                LoginStation station = mStation.getValue();
                // Only a coach of the station's facility sees the termination dialog. Everyone
                // else just gets true back.
                if (station != null && AldeViaUtils.isUserFacilityCoach(station.getFacilityID())) {
                    StationDroppedEvent droppedData = (StationDroppedEvent) data;
                    String sportName = "";
                    // The sport name is left empty when the event or its sport type is missing, or
                    // when the sport has no name.
                    if (droppedData != null
                            && droppedData.getSportType() != null
                            && !TextUtils.isEmpty(SportType.getSport(droppedData.getSportType().getValue()).getName())) {
                        sportName = SportType.getSport(droppedData.getSportType().getValue()).getName();
                    }
                    SimpleDialog dialog = SimpleDialog.getInstance();
                    dialog.setContent(String.format(AldeViaApp.getAppResources().getString(R.string.your_session_was_terminated), sportName));
                    dialog.setPositiveButtonText(AldeViaApp.Companion.getContext().getString(R.string.dialog_answer_ok));
                    dialog.setDialogActionListener(new SimpleDialog.DialogActionListener() {
                        @Override
                        public void positiveButtonClick() {
                            MobileLoginViewModel.this.cleanOut();
                        }

                        public void dismissDialog() {

                        }

                        public void negativeButtonClick() {

                        }
                    });
                    // The dialog cannot be cancelled, so the only way out is OK, which leaves
                    // through cleanOut.
                    dialog.setCancelable(false);
                    // Stored in showDialog for an observer to display.
                    showDialog.setValue(dialog);
                }
                return true;
            case LOGIN_KICKED:
                //We have kicked someone OUT - verify we are not the one that is out, and if so - exit
                LoginKickedEvent kickedData = (LoginKickedEvent)data;
                // Leaves right away if the current user's id is in the kicked list. Otherwise
                // execution falls through into the users refresh below.
                for (long id : kickedData.getKickedPlayerIds()) {
                    if (id == AldeViaApi.getAldeViaUserId()) {
                        cleanOut();
                        return true;
                    }
                }
                //We got here without finding a kicked user that's ourselves? Do a users request to be sure
            case LOGIN_USER_JOINED:
            case LOGIN_USER_LEAVED:
            case LOGIN_ADMIN_CHANGED:
                //User ability has changed, fetch from backend.
                getUsersData();
                return true;
            case LOGIN_STOP_ACK:
                //LOGOUT was triggered
                cleanOut();
                return true;
            case LOGIN_DVR_STOPPING:
                SignalREventContainer eventContainer;
                final Login loginInfo = mLogin.getValue();
                if (loginInfo != null) {
                    // Waits for a LOGIN_DVR_STOP carrying this login's id, with 20 as the limit
                    // passed to waitForEvent. The loading flag is shown meanwhile. The
                    // LOGIN_DVR_STOP case below then refetches the session.
                    eventContainer = new SignalREventContainer(SignalREvent.LOGIN_DVR_STOP, new BaseSignalREvent() {
                        @Override
                        public long getID() {
                            return loginInfo.getId();
                        }
                    });
                    SignalRService.waitForEvent(eventContainer, 20, type);
                    showLoader();
                } else {
                    Timber.w("Looks like we need to wait for a DVR to be stopped, but we have no Login ID!");
                }
                return true;
            case LOGIN_DVR_START_ACK:
            case LOGIN_DVR_GOING:
                //GTM Started recording a session!
                Analytics.sendFBEvent("session_started", getBundleParamForAnalytics());
                // Registers this view model with the LoaderManager. The session is fetched 10000
                // ms later, presumably so the server has created it. onCleared removes the pending
                // call.
                LoaderManager.getInstance().addLoader(this);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSessionData();
                    }
                }, 10000);
                return true;
            case LOGIN_DVR_STOP_ACK:
            case LOGIN_DVR_STOP:
                //Either stop event refreshes the session data
                getSessionData();
                return true;
        }
        return false;
    }

    /**
     * Clears every stored deep-link key and signals observers to leave. requestLeave.setValue
     * means this must run on the main thread.
     */
    public void cleanOut() {
        DeeplinkingUtils.clearDeepLink("QRCODE");
        DeeplinkingUtils.clearDeepLink("BROADCAST");
        DeeplinkingUtils.clearDeepLink("BROADCAST_HASH");
        DeeplinkingUtils.clearDeepLink("RECEIVED_LINK");
        DeeplinkingUtils.clearDeepLink("SESSION");
        requestLeave.setValue(System.currentTimeMillis());
    }

    /**
     * Only positive ids are added, so missing or zero values are left out of the analytics bundle.
     */
    private Bundle getBundleParamForAnalytics() {
        Bundle fbParams = new Bundle();
        LoginStation station = mStation.getValue();
        if (station != null && station.getFacilityID() > 0) {
            fbParams.putString("facilityId", String.valueOf(station.getFacilityID()));
        }
        Login login = mLogin.getValue();
        if (login != null && login.getStationId() > 0) {
            fbParams.putString("stationId", String.valueOf(login.getStationId()));
        }
        LoginSession session = mSession.getValue();
        if (session != null && session.getId() > 0) {
            fbParams.putString("sessionId", String.valueOf(session.getId()));
        }
        return fbParams;
    }

    public void getLoginStationData() {
        LoginStation station = mStation.getValue();
        if (station != null) {
            getLoginStationData(null, station.getId());
        } else {
            Timber.e("Trying to fetch data for current station, but it's NULL");
        }
    }

    /**
     * Loads stations for a QR code or station id and keeps the first one. A non-null qrData picks
     * the QR-specific failure message.
     */
    public void getLoginStationData(final String qrData, long id) {
        RequestPerformer.getLoginStations(qrData, this, new RequestListener<List<ExtendedLoginStation>>() {
            @Override
            public void onSuccess(List<ExtendedLoginStation> stations) {
                // An empty list is treated as a failure instead of clearing the station.
                if (stations.isEmpty()) {
                    onFailure();
                } else {
                    ExtendedLoginStation station = stations.get(0);
                    mStation.setValue(station);
                    // The login is fetched only when none is loaded yet, so refreshing the station
                    // does not reload the login.
                    if (station != null && mLogin.getValue() == null) {
                        getLoginData(station.getId());
                    }
                    super.onSuccess(stations);
                }
            }

            @Override
            public boolean onFailure(String errorMessage) {
                DialogManager.getInstance().showQuickDialog(qrData != null ? R.string.sclogin_connecting_failed_qr : R.string.sclogin_connecting_failed);
                return true;
            }

            @Override
            public boolean onInvalidResponse() {
                DialogManager.getInstance().showQuickDialog(R.string.sclogin_connecting_failed);
                return true;
            }

        }, id);
    }

    public void getLoginData() {
        LoginStation station = mStation.getValue();
        if (station != null) {
            getLoginData(station.getId());
        } else {
            Timber.e("Trying to fetch login for current station, but it's NULL");
        }
    }

    public void getLoginData(long stationId) {
        RequestPerformer.getLogins(this, new RequestListener<List<Login>>() {
            @Override
            public void onSuccess(List<Login> logins) {
                if (logins.isEmpty()) {
                    onFailure();
                } else {
                    Login loginData = logins.get(0);
                    mLogin.setValue(loginData);
                    // As with stations, the session is chained only when none is loaded yet. An
                    // empty list goes to onFailure and leaves the current login as it is.
                    if (loginData != null && mSession.getValue() == null) {
                        getSessionData(loginData.getId());
                    }
                    super.onSuccess(logins);
                }
            }
        }, stationId);
    }

    public void getSessionData() {
        Login login = mLogin.getValue();
        if (login != null) {
            getSessionData(login.getId());
        } else {
            Timber.e("Trying to fetch login, but it's NULL");
        }
    }

    public void getSessionData(long loginId) {
        RequestPerformer.getOngoingLoginSession(this, new RequestListener<List<LoginSession>>() {
            @Override
            public void onSuccess(List<LoginSession> sessionDataList) {
                if (sessionDataList.isEmpty()) {
                    // No ongoing session clears the value. While isRecording is observed, that
                    // stops the timer and resets recording to false.
                    mSession.setValue(null);
                } else {
                    mSession.setValue(sessionDataList.get(0));
                }
                super.onSuccess(sessionDataList);
            }
        }, loginId);
    }

    public void getUsersData() {
        Login login = mLogin.getValue();
        if (login != null) {
            getUsersData(login.getId());
        } else {
            Timber.e("Trying to fetch users for login, but it's NULL");
        }
    }

    public void getUsersData(long loginId) {
        // Failures show a connection dialog. onAnyResult acts only when the isSuccessful flag is
        // set.
        RequestPerformer.getLoginUsers(loginId, this, new RequestListener<List<LoginUser>>() {
            @Override
            public boolean onFailure() {
                DialogManager.getInstance().showQuickDialog(R.string.sclogin_connecting_failed);
                return true;
            }

            @Override
            public void onAnyResult(List<LoginUser> loginUsers) {
                if (isSuccessful) {
                    if (!loginUsers.isEmpty()) {
                        Login login = mLogin.getValue();
                        if (login != null) {
                            boolean wasAdmin = login.isUserAdmin();
                            // The login is updated in place, so its admin state is compared before
                            // and after. A dialog appears only when the user has just become
                            // admin.
                            login.setAllUserts(loginUsers);
                            if (!wasAdmin && login.isUserAdmin()) {
                                DialogManager.getInstance().showQuickDialog(R.string.sclogin_session_newadmin);
                            }
                            // Setting the same object again is what notifies observers of the
                            // in-place update.
                            mLogin.setValue(login);
                        }
                    } else {
                        // A successful response with no users means the login is gone, so the
                        // screen leaves.
                        cleanOut();
                    }
                }
            }

        });
    }

    /**
     * Milliseconds since the session started, corrected by the server offset and updated about
     * once a second while the timer runs.
     */
    public LiveData<Long> getSessionTime() {
        return sessionTime;
    }

    public LiveData<Boolean> getIsRecording() {
        return isRecording;
    }

    public LiveData<Long> getRequestLeave() {
        return requestLeave;
    }

    public LiveData<String> getStationData() {
        return stationData;
    }

    public LiveData<Boolean> getTagCreationEnabled() {
        return tagCreationEnabled;
    }

    public LiveData<Boolean> getTagCreationSupported() {
        return tagCreationSupported;
    }

    public LiveData<LoginStation> getStation() {
        return mStation;
    }

    public LiveData<LoginSession> getSession() {
        return mSession;
    }
}
