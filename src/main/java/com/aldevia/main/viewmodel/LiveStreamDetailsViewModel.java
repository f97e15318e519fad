/*
 * Holds state for live stream views as LiveData holders. These cover the current broadcast and all
 * facility broadcasts, facility details, subscription flag and info, a share link, a tagging
 * court, two login sessions, a player manager, the selected tab and the stream type. Most setters
 * publish directly. The current broadcast is republished only when it changes, and null facility
 * details are ignored. Share and payment requests are one-shot signals, sent as a timestamp and
 * then null. Clearing the ViewModel releases the held player manager's players.
 */
package com.aldevia.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.main.consts.enums.LiveStreamType;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.models.json.response.LiveFacilityDetails;
import com.aldevia.main.models.json.response.TaggingCourt;
import com.aldevia.main.models.mobilelogin.LoginSession;
import com.aldevia.main.views.player.exovideoplayer.PlayerManager;

import java.util.List;

public class LiveStreamDetailsViewModel extends LoadingViewModel {

    private MutableLiveData<BroadcastInfo> currentBroadcastInfo = new MutableLiveData<>();
    private MutableLiveData<List<BroadcastInfo>> facilityBroadcastsInfoList = new MutableLiveData<>();

    private MutableLiveData<LiveFacilityDetails> liveFacilityDetails = new MutableLiveData<>();
    private MutableLiveData<Boolean> subscribedToFacility = new MutableLiveData<>();
    private MutableLiveData<Boolean> isFacilityBroadcasting = new MutableLiveData<>();
    private MutableLiveData<String> shareLink = new MutableLiveData<>();

    private MutableLiveData<TaggingCourt> taggingCourt = new MutableLiveData<>();

    private MutableLiveData<LoginSession> qrMobileLoginSession = new MutableLiveData<>();
    private MutableLiveData<LoginSession> adminMobileLoginSession = new MutableLiveData<>();

    private MutableLiveData<PlayerManager> playerManager = new MutableLiveData<>();

    /**
     * Starts at tab 0.
     */
    private MutableLiveData<Integer> currentTab = new MutableLiveData<>(0);

    private MutableLiveData<Long> shareRequest = new MutableLiveData<>();
    private MutableLiveData<Long> showPaymentRequest = new MutableLiveData<>();

    /**
     * Starts as PUBLIC.
     */
    private MutableLiveData<LiveStreamType> streamType = new MutableLiveData<>(LiveStreamType.PUBLIC);

    private MutableLiveData<FacilitySubscriptionInfo> subscriptionInfo = new MutableLiveData<>();

    /**
     * Whoever calls setPlayerManager leaves its release to this ViewModel, which releases all
     * players when its scope ends.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        if (playerManager.getValue() != null) {
            playerManager.getValue().releaseAllPlayers();
        }
    }

    public LiveData<BroadcastInfo> getCurrentBroadcastInfo() {
        return currentBroadcastInfo;
    }

    public void setCurrentBroadcastInfo(BroadcastInfo info) {
        // Skips setValue when the new info equals the current one, so observers are not notified
        // again for the same broadcast. A null info is always published.
        if (currentBroadcastInfo.getValue() == null || !currentBroadcastInfo.getValue().equals(info)) {
            currentBroadcastInfo.setValue(info);
        }
    }

    public LiveData<List<BroadcastInfo>> getAllFacilityBroadcastsInfo() {
        return facilityBroadcastsInfoList;
    }

    public void setAllFacilityBroadcastsInfo(List<BroadcastInfo> facilityBroadcastsInfoList) {
        this.facilityBroadcastsInfoList.setValue(facilityBroadcastsInfoList);
    }

    public LiveData<LiveFacilityDetails> getLiveFacilityDetails() {
        return liveFacilityDetails;
    }

    public void setLiveFacilityDetails(LiveFacilityDetails liveFacilityDetails) {
        // A null argument is dropped, so facility details cannot be cleared through this setter.
        if (liveFacilityDetails==null)
            return;
        this.liveFacilityDetails.setValue(liveFacilityDetails);
    }

    /**
     * Returns the mutable holder, so callers can also set the value directly, bypassing the
     * setter.
     */
    public MutableLiveData<Boolean> getSubscribedToFacility() {
        return subscribedToFacility;
    }

    public void setSubscribedToFacility(Boolean subscribedToFacility) {
        this.subscribedToFacility.setValue(subscribedToFacility);
    }

    public MutableLiveData<String> getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink.setValue(shareLink);
    }

    public MutableLiveData<Boolean> getIsFacilityBroadcasting() {
        return isFacilityBroadcasting;
    }

    public void setIsFacilityBroadcasting(Boolean value) {
        this.isFacilityBroadcasting.setValue(value);
    }

    public void setTaggingCourt(TaggingCourt value) {
        this.taggingCourt.setValue(value);
    }

    public MutableLiveData<TaggingCourt> getTaggingCourt() {
        return taggingCourt;
    }

    public MutableLiveData<LoginSession> getQrMobileLoginSession() {
        return qrMobileLoginSession;
    }

    public void setQrMobileLoginSession(LoginSession loginSession) {
        this.qrMobileLoginSession.setValue(loginSession);
    }

    public MutableLiveData<LoginSession> getAdminMobileLoginSession() {
        return adminMobileLoginSession;
    }

    public void setAdminMobileLoginSession(LoginSession adminLoginSession) {
        this.adminMobileLoginSession.setValue(adminLoginSession);
    }

    public MutableLiveData<PlayerManager> getPlayerManager() {
        return playerManager;
    }

    public void setPlayerManager(PlayerManager playerManager) {
        this.playerManager.setValue(playerManager);
    }


    /**
     * True only when the broadcast, tagging court, facility details and subscription flag are all
     * non-null. The other holders are not checked.
     */
    public boolean isFullDataCollect() {
        return getCurrentBroadcastInfo().getValue() != null &&
                getTaggingCourt().getValue() != null &&
                getLiveFacilityDetails().getValue() != null &&
                getSubscribedToFacility().getValue() != null;
    }

    public void setCurrentTab(int currentTabType) {
        this.currentTab.setValue(currentTabType);
    }

    public MutableLiveData<Integer> getCurrentTab() {
        return currentTab;
    }

    public MutableLiveData<Long> getRequestShare() {
        return shareRequest;
    }

    public void requestShare() {
        // setValue notifies active observers at once, so they see the timestamp. An observer that
        // becomes active later receives only the null and must ignore it.
        shareRequest.setValue(System.currentTimeMillis());
        shareRequest.setValue(null);
    }

    public MutableLiveData<Long> getPaymentRequest() {
        return showPaymentRequest;
    }

    public void paymentRequest() {
        // Uses the same one-shot timestamp-then-null pattern as requestShare.
        showPaymentRequest.setValue(System.currentTimeMillis());
        showPaymentRequest.setValue(null);
    }

    public MutableLiveData<LiveStreamType> getStreamType() {
        return streamType;
    }

    public void setStreamType(LiveStreamType type) {
        streamType.setValue(type);
    }

    public MutableLiveData<FacilitySubscriptionInfo> getSubscriptionInfo() {
        return subscriptionInfo;
    }

    public void setSubscriptionInfo(FacilitySubscriptionInfo info) {
        subscriptionInfo.setValue(info);
    }
}
