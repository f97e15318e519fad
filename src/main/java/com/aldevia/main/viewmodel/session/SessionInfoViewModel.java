/*
 * Keeps one session in LiveData and loads that session's archive summary and its facility's
 * archive settings, joining them into one patched summary. The two results arrive through separate
 * requests into mSessionSummary and mFacilityArchive. PairedMediatorLiveData pairs them, and
 * sessionSummary gets a value once both are present and patchWithFacility has merged the facility
 * data in. The archive helpers read that joined value, while rehydration and a first session load
 * start a fresh fetch. Tab selection, related sessions and the deleted flag are plain LiveData
 * holders.
 */
package com.aldevia.main.viewmodel.session;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.models.session.SessionArchiveSummary;
import com.aldevia.main.models.session.info.ExpandableSessionInfo;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.PairedMediatorLiveData;
import com.aldevia.main.viewmodel.LoadingViewModel;
import com.aldevia.main.viewmodel.factory.SessionInfoVMFactory;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class SessionInfoViewModel extends LoadingViewModel {

    private MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    private MutableLiveData<Boolean> isDeleted = new MutableLiveData<>();

    protected MutableLiveData<Session> sessionInfo = new MutableLiveData<>();
    private MutableLiveData<List<ExpandableSessionInfo>> relatedSessions = new MutableLiveData<>();

    protected MutableLiveData<SessionArchiveSummary> mSessionSummary = new MutableLiveData<>();
    protected MutableLiveData<SessionArchiveSummary.FacilityArchive> mFacilityArchive = new MutableLiveData<>();

    private PairedMediatorLiveData<SessionArchiveSummary, SessionArchiveSummary.FacilityArchive> mSummary =
            new PairedMediatorLiveData<>(mSessionSummary, mFacilityArchive);

    private MutableLiveData<SessionArchiveSummary> mReadySessionArchive = new MutableLiveData<>();
    /**
     * switchMap always returns the same mReadySessionArchive, so it never changes source; a value
     * is pushed only when both halves of the pair are non-null, so a half-loaded pair produces
     * nothing new.
     */
    protected LiveData<SessionArchiveSummary> sessionSummary =
            Transformations.switchMap(mSummary, new Function1<Pair<SessionArchiveSummary, SessionArchiveSummary.FacilityArchive>, LiveData<SessionArchiveSummary>>() {
                @Override
                public LiveData<SessionArchiveSummary> invoke(Pair<SessionArchiveSummary, SessionArchiveSummary.FacilityArchive> pair) {
                    if (pair.first != null && pair.second != null) {
                        // The summary is patched in place, so the instance held by mSessionSummary
                        // carries the facility data too.
                        pair.first.patchWithFacility(pair.second);
                        mReadySessionArchive.setValue(pair.first);
                    }
                    return mReadySessionArchive;
                }
            });

    private MutableLiveData<Boolean> rehydrated = new MutableLiveData<>();

    /**
     * With a null session nothing is fetched here; the fetch runs later, when reloadSession stores
     * the first session.
     */
    public SessionInfoViewModel(Session smartCourtSession) {
        if (smartCourtSession != null) {
            sessionInfo.setValue(smartCourtSession);
        }

        // prefetch archive summary & facility settings
        fetchArchiveSummary();
    }

    protected void fetchArchiveSummary() {
        Session session = sessionInfo.getValue();
        if (session != null) {
            // Only SmartCourt sessions query the server, and for them the facility request
            // dereferences session.getFacility().
            if (session.getSessionOrigin() == SessionOrigin.SmartCourt) {
                RequestPerformer.getSessionsArchiveSummary(this, new RequestListener<List<SessionArchiveSummary>>() {
                    @Override
                    public void onAnyResult(List<SessionArchiveSummary> summaries) {
                        // A null or empty response still stores an empty summary, so the pair can
                        // complete and sessionSummary can emit.
                        if (summaries != null && !summaries.isEmpty()) {
                            mSessionSummary.setValue(summaries.get(0));
                        } else {
                            mSessionSummary.setValue(new SessionArchiveSummary());
                        }
                    }
                }, session.getId());
                RequestPerformer.getFacilityArchiveSettings(this, new RequestListener<List<SessionArchiveSummary.FacilityArchive>>() {
                    @Override
                    public void onAnyResult(List<SessionArchiveSummary.FacilityArchive> settings) {
                        if (settings != null && !settings.isEmpty()) {
                            mFacilityArchive.setValue(settings.get(0));
                        } else {
                            mFacilityArchive.setValue(new SessionArchiveSummary.FacilityArchive());
                        }
                    }
                }, session.getFacility().getId());
            } else {
                // Other origins get empty defaults for both halves, so sessionSummary still emits
                // without any network call.
                mSessionSummary.setValue(new SessionArchiveSummary());
                mFacilityArchive.setValue(new SessionArchiveSummary.FacilityArchive());
            }
        }
    }

    /**
     * Returns -1 while the joined summary has not been produced yet, and otherwise the facility
     * timeout in days.
     */
    public int getSessionLifetimeSummary() {
        if (sessionSummary.getValue() == null) {
            return -1;
        }
        return sessionSummary.getValue().getFacilityTimeoutDays();
    }

    public boolean isSessionArchived() {
        if (sessionSummary.getValue() == null) {
            return false;
        }
        // Any tier whose numeric value is at or above ARCHIVING's value counts as archived, so
        // tiers ordered after it are included.
        return sessionSummary.getValue().getArchiveTier().getValue() >= SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.ARCHIVING.getValue();
    }

    public void requestHydrate() {
        if (sessionInfo.getValue() != null) {
            // On success the flag is raised and the summary is fetched again, so isSessionArchived
            // reflects the new tier once both requests have answered.
            RequestPerformer.requestSessionArchiveRehydrate(sessionInfo.getValue().getId(), this, new RequestListener() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    rehydrated.setValue(true);
                    // fetch updated status
                    fetchArchiveSummary();
                }
            });
        } else {
            Timber.e("Rehydration unavailable due to missing session id");
        }
    }

    public LiveData<Boolean> getRehydratedState() {
        return rehydrated;
    }

    public boolean isSharedSession() {
        return getSessionInfo().getValue() != null && getSessionInfo().getValue().isShared();
    }

    public LiveData<Session> getSessionInfo() {
        return sessionInfo;
    }

    public LiveData<Boolean> getDeletedState() {
        return isDeleted;
    }

    public LiveData<List<ExpandableSessionInfo>> getRelatedSessions() { return relatedSessions; }

    public void delete() {
        // postValue may be called off the main thread; observers see true on a later main-thread
        // pass.
        isDeleted.postValue(true);
    }

    public void reloadSession() {
        // Only the first returned session is used, and a null or empty result leaves the current
        // session untouched.
        RequestPerformer.getSessionInfo(Collections.singletonList(getParamForSession()), this, new RequestListener<List<Session>>() {
            @Override
            public void onSuccess(List<Session> result) {
                super.onSuccess(result);
                if (result == null || result.isEmpty()) {
                    return;
                }
                Session session = result.get(0);
                boolean hadSession = sessionInfo.getValue() != null;
                sessionInfo.setValue(session);
                // The archive fetch runs only when this is the first session stored; reloading an
                // existing session keeps the current summary.
                if (!hadSession) fetchArchiveSummary();
                SessionInfoVMFactory.getFactoryInstance(session, true);
            }
        });
    }

    /**
     * Builds the request parameter as "id,originValue": session 42 with origin value 1 gives
     * "42,1". Without a session it returns the empty string.
     */
    private String getParamForSession() {
        if (sessionInfo.getValue() != null) {
            return sessionInfo.getValue().getId() + "," +
                    sessionInfo.getValue().getSessionOrigin().getValue();
        }
        return "";
    }

    public void updateRelatedSessions(List<ExpandableSessionInfo> related) {
        this.relatedSessions.setValue(related);
    }

    public MutableLiveData<Integer> getCurrentPage() {
        return currentPage;
    }

    public void gotoTab(int tabIndex) {
        currentPage.setValue(tabIndex);
    }

    /**
     * Skips the network when a session was passed to the constructor or has already been loaded.
     */
    public void loadSession() {
        if (sessionInfo.getValue() == null) {
            reloadSession();
        } else {
            Timber.i("Using session from model.");
        }
    }

    /**
     * Builds the portal link from the start date, formatted in the facility's time zone, plus the
     * origin value and the id; origin 1 and id 42 end in #/activities/<date>/1/42. Returns the
     * empty string without a session.
     */
    public String getSessionWebUrl() {
        Session sessionInfo = this.sessionInfo.getValue();
        if (sessionInfo != null) {
            return String.format(Locale.getDefault(),
                    "%s#/activities/%s/%d/%d", "https://portal.example/",
                    DateUtils.formatDate("yyyy-MM-dd", sessionInfo.getStartTime(), sessionInfo.getFacility().getTimeZone()),
                    sessionInfo.getSessionOrigin().getValue(), sessionInfo.getId());
        }
        return "";
    }
}
