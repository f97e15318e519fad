/*
 * Builds a recording log as an ordered list of Action events, kept beside a list of video URLs and
 * a list of playback speeds. startRecording resets all three lists, keeping only the last URL, and
 * adds a Rec.START. Resume, pause and stop then append Rec actions. Playback events (pause, play,
 * seek, buffering, error, drawing) are appended only while allowActions passes: the logger must be
 * unlocked and the last action must not be a Rec pause or stop. Link and speed changes skip that
 * gate, and each also appends to its own list.
 */
package com.aldevia.main.utils.recording;

import java.util.ArrayList;
import java.util.List;

public class ActionsLogger {

    /**
     * Starts true, so playback events are dropped until setLock(false) is called.
     */
    private boolean lock = true;
    private List<String> videoUrlList = new ArrayList<>();
    private List<Float> playbackSpeedList;
    private List<Action> recordingActions;

    /**
     * Seeds the URL list with the given link and the speed list with 1.0. The action list starts
     * empty.
     */
    public ActionsLogger(String videolink) {
        this.addVideo(videolink);
        this.playbackSpeedList = new ArrayList<>();
        this.playbackSpeedList.add(1.0f);
        this.recordingActions = new ArrayList<>();
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    private void addVideo(String videoLink) {
        // Only the leading "https" scheme is rewritten; the rest of the string is kept as is.
        if (videoLink.startsWith("https"))
            videoLink = "http" + videoLink.substring("https".length());
        this.videoUrlList.add(videoLink);
    }

    public void changeVideo(String videoLink, long currentTRS) {
        addVideo(videoLink);
        recordingActions.add(new Action(Action.Video.LINK_CHANGE, currentTRS));
    }

    /**
     * Reads the last URL before clearing and then re-adds it, so a new recording starts with only
     * the current link. An empty URL list would throw here.
     */
    public void startRecording(long currentTRS, float playbackSpeed) {
        recordingActions.clear();
        playbackSpeedList.clear();

        String lastUrl = videoUrlList.get(videoUrlList.size() - 1);
        videoUrlList.clear();
        addVideo(lastUrl);

        recordingActions.add(new Action(Action.Rec.START, currentTRS));
        // The speed list restarts with the speed in effect at the start. Each later resume or
        // speed change appends another entry.
        playbackSpeedList.add(playbackSpeed);
    }

    public void resumeRecording(long currentTRS, float playbackSpeed) {
        recordingActions.add(new Action(Action.Rec.START, currentTRS));
        playbackSpeedList.add(playbackSpeed);
    }

    public void pauseRecording(long currentTRS) {
        recordingActions.add(new Action(Action.Rec.PAUSE, currentTRS));
    }

    public void stopRecording(long currentTRS) {
        recordingActions.add(new Action(Action.Rec.STOP, currentTRS));
    }

    /**
     * Rejects when the log is empty, when the logger is locked, or when the last entry is
     * Rec.PAUSE or Rec.STOP. A last entry of Rec.START or of any playback or video action lets
     * events through.
     */
    private boolean allowActions() {
        if ((recordingActions == null || recordingActions.size() < 1) || lock)
            return false;
        int type = recordingActions.get(recordingActions.size() - 1).getType();
        return type != Action.Rec.PAUSE && type != Action.Rec.STOP;
    }

    /**
     * Add a pause action
     *
     * @param currentTRS
     */
    public void pauseVideo(long currentTRS) {
        if(!allowActions()){
            return;
        }

        // Drops the pause while a seek is open, meaning the last action is SEEK_START and the log
        // holds more than one action. For example, [Rec.START, SEEK_START] blocks it. A log of one
        // action always accepts it.
        if (recordingActions == null || recordingActions.size() <= 1 || recordingActions.get(recordingActions.size() - 1).getType() != Action.Playback.SEEK_START) {
            recordingActions.add(new Action(Action.Playback.PAUSE, currentTRS));
        }
    }

    /**
     * Add a play action
     *
     * @param currentTRS
     */
    public void playVideo(long currentTRS) {
        if (!allowActions()) {
            return;
        }
        // Uses the same open-seek guard as pauseVideo.
        if (recordingActions == null || recordingActions.size() <= 1 || recordingActions.get(recordingActions.size() - 1).getType() != Action.Playback.SEEK_START) {
            recordingActions.add(new Action(Action.Playback.START, currentTRS));
        }
    }

    /**
     * Add a start seek action
     *
     * @param currentTRS
     */
    public void seekStart(long currentTRS) {
        if (!allowActions()) {
            return;
        }
        // Repeated seekStart or loadingStart calls while a seek is open collapse into the first
        // SEEK_START.
        if (recordingActions == null || recordingActions.size() <= 1 || recordingActions.get(recordingActions.size() - 1).getType() != Action.Playback.SEEK_START) {
            recordingActions.add(new Action(Action.Playback.SEEK_START, currentTRS));
        }
    }

    /**
     * Add a end seek action
     *
     * @param currentTRS
     */
    public void seekEnd(long currentTRS) {
        if (!allowActions())
            return;

        // Ignores a second SEEK_END in a row and any call while the log holds only one action. A
        // SEEK_END may follow any other action, not only SEEK_START.
        if (recordingActions.size() <= 1 || recordingActions.get(recordingActions.size() - 1).getType() == Action.Playback.SEEK_END)
            return;

        // -1 means no time was given, as when called from loadingEnd. The end then takes the last
        // action's start time: a SEEK_START at 5000 yields a SEEK_END at 5000.
        if (currentTRS == -1)
            currentTRS = recordingActions.get(recordingActions.size() - 1).getTimeStart();

        recordingActions.add(new Action(Action.Playback.SEEK_END, currentTRS));
    }

    /**
     * Add a buffering start action
     *
     * @param currentTRS
     */
    public void loadingStart(long currentTRS){
        seekStart(currentTRS);
    }

    /**
     * Add a buffering end action
     */
    public void loadingEnd(){
        seekEnd(-1);
    }

    /**
     * Add speed change action
     *
     * @param playbackSpeed
     * @param currentTRS
     */
    public void speedChange(float playbackSpeed, long currentTRS){
        // Not gated by allowActions, so speed changes are logged even while locked or paused. Each
        // call grows the speed list and the action list together.
        playbackSpeedList.add(playbackSpeed);
        recordingActions.add(new Action(Action.Video.SPEED_CHANGE, currentTRS));
    }

    /**
     * Add any type of video player error
     *
     * @param currentTRS
     */
    public void error(long currentTRS){
        if(!allowActions()){
            return;
        }

        // A Rec.STOP with the same time follows ERROR, and allowActions then rejects further
        // playback events.
        recordingActions.add(new Action(Action.Video.ERROR, currentTRS));
        stopRecording(currentTRS);
    }

    /**
     * Add a drawing started action
     *
     * @param videoIndex
     */
    public void drawingStarted(int videoIndex) {
        if (!allowActions()) {
            return;
        }

        // Uses the variadic constructor, so timeStart stays 0 and args holds {videoIndex, 0}.
        recordingActions.add(new Action(Action.Video.DRAWING_STARTED, videoIndex, 0));
    }

    public String getLastVideoUrl() {
        if (videoUrlList.size() > 0) {
            // Returns the URL most recently added, e.g. by changeVideo.
            return videoUrlList.get(videoUrlList.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Returns the field itself rather than a copy, so callers see and can change the logger's
     * lists.
     */
    protected List<String> getUrls() {
        return videoUrlList;
    }

    protected List<Float> getPlaybackSpeedList() {
        return playbackSpeedList;
    }

    public List<Action> getActions() {
        return recordingActions;
    }

}
