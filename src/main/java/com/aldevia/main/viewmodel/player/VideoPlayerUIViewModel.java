/*
 * Extends the player view model with screen UI state held as LiveData that views observe. This
 * covers controls visibility, tool panels (cameras, speed, resolution, drawing), recording,
 * locking, editor launch, minimize, action bar, autoplay and DVR mode. Hiding the tools goes
 * through a mapped LiveData: requestToolsHide writes the current time to toolsHideRequest, and the
 * toolsState mapping then sets all four panel flags to false. A mapping only runs while its output
 * has an active observer, so the hide happens only while toolsState is observed. Setting the
 * recording state to READY triggers the same hide, but only while recordingState is observed.
 */
package com.aldevia.main.viewmodel.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.aldevia.main.consts.enums.DVRMode;
import com.aldevia.main.fragments.player.VideoPlayerCompleteFragment;
import com.aldevia.main.utils.CooldownLiveData;

import kotlin.jvm.functions.Function1;

public class VideoPlayerUIViewModel extends VideoPlayerViewModel {

    private MutableLiveData<Long> activationRequest = new MutableLiveData<>();
    private MutableLiveData<Boolean> activeState = new MutableLiveData<>(true);
    private MutableLiveData<Long> toolsHideRequest;
    private LiveData<Boolean> toolsState;
    private MutableLiveData<Boolean> camerasActive;
    private CooldownLiveData<Boolean> speedPanelActive;
    private MutableLiveData<Boolean> resolutionPanelActive;
    private MutableLiveData<Boolean> drawingActive;
    private MutableLiveData<VideoPlayerCompleteFragment.RecordingState> recordingActive = new MutableLiveData<>();
    /**
     * This field initializer runs before the constructor body. The lambda reaches toolsHideRequest
     * only when it runs on a later observed change, and by then the constructor has assigned it.
     */
    private LiveData<VideoPlayerCompleteFragment.RecordingState> recordingState = Transformations.map(recordingActive,
            (Function1<VideoPlayerCompleteFragment.RecordingState, VideoPlayerCompleteFragment.RecordingState>) viewState -> {
        if (viewState == VideoPlayerCompleteFragment.RecordingState.READY) {
            requestToolsHide();
        }
        return viewState;
    });
    private MutableLiveData<Boolean> offlineTaggingActive;
    private MutableLiveData<Boolean> clipCreationInitialized;
    private MutableLiveData<Boolean> controlsLocked;
    private MutableLiveData<Boolean> isPlaying;
    private MutableLiveData<Boolean> startEditorRequested;
    private MutableLiveData<Long> minimizeToPipRequest;
    private MutableLiveData<Boolean> actionBarEnabled;
    private MutableLiveData<Boolean> playWhenReady = new MutableLiveData<>(true);
    private MutableLiveData<DVRMode> dvrMode = new MutableLiveData<>();

    public VideoPlayerUIViewModel() {
        toolsHideRequest = new MutableLiveData<>();
        // The mapping is created before camerasActive and the other panel flags are assigned. That
        // order works because the function only runs on later emissions.
        toolsState = Transformations.map(toolsHideRequest, new Function1<Long, Boolean>() {
            @Override
            public Boolean invoke(Long aLong) {
                // Every emission, whatever timestamp it carries, resets the four panels and yields
                // false.
                Boolean newState = false;

                camerasActive.setValue(newState);
                speedPanelActive.setValue(newState);
                resolutionPanelActive.setValue(newState);
                drawingActive.setValue(newState);

                return newState;
            }
        });

        // camerasActive starts with no value, unlike the panels that start false.
        // setCamerasActiveIfNone relies on null meaning it has never been set.
        camerasActive = new MutableLiveData<>();
        speedPanelActive = new CooldownLiveData<>(false);
        resolutionPanelActive = new MutableLiveData<>(false);
        drawingActive = new MutableLiveData<>(false);
        offlineTaggingActive = new MutableLiveData<>();
        clipCreationInitialized = new MutableLiveData<>(false);
        controlsLocked = new MutableLiveData<>();
        isPlaying = new MutableLiveData<>(false);
        startEditorRequested = new MutableLiveData<>();
        minimizeToPipRequest = new MutableLiveData<>();
        actionBarEnabled = new MutableLiveData<>();
    }

    public LiveData<Boolean> getCamerasActive() {
        return camerasActive;
    }

    public void setCamerasActive(boolean active) {
        // The value is written when it is unset or different. An equal value is skipped, so
        // observers are not re-notified.
        if (camerasActive.getValue() == null || camerasActive.getValue() != active) {
            camerasActive.setValue(active);
        }
    }

    public void setCamerasActiveIfNone() {
        if (camerasActive.getValue() == null) {
            setCamerasActive(true);
        }
    }

    public LiveData<Boolean> getDrawingActive() {
        return drawingActive;
    }

    public void setDrawingActive(boolean active) {
        // An equal value is skipped. The Boolean is unboxed for the comparison.
        if (active != drawingActive.getValue()) {
            drawingActive.setValue(active);
        }
    }

    public LiveData<Long> getActivationRequest() {
        return activationRequest;
    }

    /**
     * Toggle and activation share one LiveData and differ only in their value. Toggle writes a
     * timestamp and activation writes null.
     */
    public void requestControlsToggle() {
        activationRequest.setValue(System.currentTimeMillis());
    }

    public void requestControlsActivation() {
        activationRequest.setValue(null);
    }

    public LiveData<Boolean> getActiveState() {
        return activeState;
    }

    public void setControlsState(boolean isActive) {
        // activeState starts true. An equal value is skipped.
        if (activeState.getValue() != isActive) {
            activeState.setValue(isActive);
        }
    }

    public void requestToolsHide() {
        toolsHideRequest.setValue(System.currentTimeMillis());
    }

    public void setSpeedPanelActive(boolean state) {
        speedPanelActive.setValue(state);
    }

    public void setResolutionPanelActive(boolean state) {
        resolutionPanelActive.setValue(state);
    }

    /**
     * These getters return the mutable LiveData, so callers can also write to it directly without
     * going through the setters.
     */
    public MutableLiveData<Boolean> getSpeedPanelActive() {
        return speedPanelActive;
    }

    public MutableLiveData<Boolean> getResolutionPanelActive() {
        return resolutionPanelActive;
    }

    public void setRecordingState(VideoPlayerCompleteFragment.RecordingState state) {
        recordingActive.setValue(state);
    }

    public LiveData<VideoPlayerCompleteFragment.RecordingState> getRecordingState() {
        return recordingState;
    }

    public LiveData<Boolean> getControlsLocked() {
        return controlsLocked;
    }

    public void setControlsLocked(boolean state) {
        controlsLocked.setValue(state);
    }

    public LiveData<Boolean> getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean state) {
        isPlaying.setValue(state);
        // A change in playing state also clears the error held by the base class.
        resolveError();
    }

    public LiveData<Boolean> getToolsState() {
        return toolsState;
    }

    public LiveData<Boolean> getStartEditorRequest() {
        return startEditorRequested;
    }

    public void requestEditorLaunch() {
        startEditorRequested.setValue(true);
    }

    /**
     * The editor flag stays set until it is cancelled.
     */
    public void cancelEditorLaunch() {
        startEditorRequested.setValue(false);
    }

    public MutableLiveData<Long> getRequestMinimize() {
        return minimizeToPipRequest;
    }

    public void requestMinimize() {
        // Observers active now receive the timestamp. The value is then reset to null, so an
        // observer attaching later receives null instead of replaying an old minimize request.
        minimizeToPipRequest.setValue(System.currentTimeMillis());
        minimizeToPipRequest.setValue(null);
    }

    public LiveData<Boolean> getActionBarEnabled() {
        return actionBarEnabled;
    }

    public void setActionBarEnabled(boolean doEnable) {
        actionBarEnabled.setValue(doEnable);
    }

    public LiveData<Boolean> getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady.setValue(playWhenReady);
    }

    public void setDvrMode(DVRMode mode) {
        this.dvrMode.setValue(mode);
    }

    public LiveData<DVRMode> getPlayerDvrMode() {
        return this.dvrMode;
    }

    public LiveData<Boolean> getOfflineTaggingActive() {
        return offlineTaggingActive;
    }

    public void setOfflineTaggingActive(boolean isActive) {
        offlineTaggingActive.setValue(isActive);
    }

    public void setClipCreationInitialized(boolean isInitiated) {
        clipCreationInitialized.setValue(isInitiated);
    }

    public LiveData<Boolean> getClipCreationInitialized() {
        return clipCreationInitialized;
    }

}
