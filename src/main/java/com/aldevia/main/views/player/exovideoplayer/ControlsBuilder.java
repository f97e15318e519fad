/*
 * Gathers the configuration for a video control panel: view ids of the time labels, seek bar,
 * play/pause button, go-to-live, thumbnail and clip buttons, plus timing options, rewinders,
 * custom buttons and a UI-activity listener. Every setter stores its value and returns the same
 * builder, so calls chain in any order and a later call overwrites an earlier one. The fields are
 * protected or package-visible so code in this package reads them directly.
 */
package com.aldevia.main.views.player.exovideoplayer;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlsBuilder {
    protected int mCurrentTimeTextViewId;
    protected int mOverallTimeTextViewId;
    protected int mToolbarOverallTimeTextViewId;
    protected int mPausePlayButton;
    protected int mPausePlayButtonRes;
    protected int mSeekbarJoggerId;
    protected int mTimeStampTextViewId;
    protected int mGoToLiveTextViewId;
    protected int mTimeStampThumbsViewId;
    /**
     * Stays null when the no-argument constructor is used.
     */
    protected VideoControls.OnUIActivityChangeListener controlsListener;
    /**
     * Both custom-control maps use the same view id as key and stay null until the first custom
     * button is added, so readers must check for null.
     */
    protected Map<Integer, VideoControls.UIStickyListener> mCustomControlsSticky;
    protected Map<Integer, View.OnClickListener> mCustomControls;
    /**
     * Null until the first non-null rewinder is added; keeps insertion order and allows the same
     * control twice.
     */
    protected List<RewinderControl> mRewinders;
    protected boolean isSeparateUI = false;
    protected long mStartTimeOffset = 0;
    /**
     * Holds -1 until setAppearanceTimeout supplies a value.
     */
    protected long overrideDefaultAnimationTime = -1;
    boolean hidableTimeline;
    protected int nextClipButton;
    protected int prevClipButton;
    public int continiousScroll;
    protected boolean timeControlsSticky;
    protected boolean isLiveReplayPlaying;


    public ControlsBuilder() {
    }

    public ControlsBuilder(VideoControls.OnUIActivityChangeListener controlsListener) {
        this.controlsListener = controlsListener;
    }

    public ControlsBuilder setCurrentTimeTextViewId(int id) {
        mCurrentTimeTextViewId = id;
        return this;
    }

    public ControlsBuilder setOverallTimeTextViewId(int id) {
        mOverallTimeTextViewId = id;
        return this;
    }

    public ControlsBuilder setToolbarOverallTimeTextViewId(int mToolbarOverallTimeTextViewId) {
        this.mToolbarOverallTimeTextViewId = mToolbarOverallTimeTextViewId;
        return this;
    }

    /**
     * The seek bar id and whether the timeline may hide are always set together.
     */
    public ControlsBuilder setSeekbarJoggerId(int id, boolean hidableTimeline) {
        mSeekbarJoggerId = id;
        this.hidableTimeline = hidableTimeline;
        return this;
    }

    public ControlsBuilder setTimeStampTextViewId(int id) {
        mTimeStampTextViewId = id;
        return this;
    }

    public ControlsBuilder setGoToLiveViewId(int id) {
        mGoToLiveTextViewId = id;
        return this;
    }

    public ControlsBuilder setVideoThumbsViewId(int id) {
        mTimeStampThumbsViewId = id;
        return this;
    }

    public ControlsBuilder setPausePlayButton(int id, int res) {
        mPausePlayButton = id;
        mPausePlayButtonRes = res;
        return this;
    }

    public ControlsBuilder setStartTimeOffset(long offset) {
        mStartTimeOffset = offset;
        return this;
    }

    public ControlsBuilder setSeparateUI(boolean separateUI) {
        isSeparateUI = separateUI;
        return this;
    }

    public ControlsBuilder setAppearanceTimeout(long defaultTime) {
        overrideDefaultAnimationTime = defaultTime;
        return this;
    }

    /**
     * A null control is ignored rather than stored.
     */
    public ControlsBuilder addRewinder(RewinderControl control) {
        if (control == null) {
            return this;
        }
        if (mRewinders == null) {
            mRewinders = new ArrayList<>();
        }
        mRewinders.add(control);
        return this;
    }

    public ControlsBuilder addNextClipButton(int id) {
        nextClipButton = id;
        return this;
    }

    public ControlsBuilder addPrevClipButton(int id) {
        prevClipButton = id;
        return this;
    }

    /**
     * Pairs the click listener with an empty anonymous OnUIStickyListener that overrides nothing.
     */
    public ControlsBuilder addCustomControlButton(int id, View.OnClickListener clickListener) {
        return addCustomControlButton(id, clickListener, new VideoControls.OnUIStickyListener() {
        });
    }

    /**
     * Adding the same id again replaces both its click and sticky listeners; a null listener is
     * stored as given.
     */
    public ControlsBuilder addCustomControlButton(int id, View.OnClickListener clickListener, VideoControls.UIStickyListener stickyListener) {
        if (mCustomControls == null) {
            mCustomControls = new HashMap<>();
        }
        mCustomControls.put(id, clickListener);

        if (mCustomControlsSticky == null) {
            mCustomControlsSticky = new HashMap<>();
        }
        mCustomControlsSticky.put(id, stickyListener);

        return this;
    }

    public ControlsBuilder addContiniousScroll(int id) {
        continiousScroll = id;
        return this;
    }

    public ControlsBuilder setTimeControlsSticky(boolean timeControlsSticky) {
        this.timeControlsSticky = timeControlsSticky;
        return this;
    }

    public ControlsBuilder setIsLiveReplayPlaying(boolean isLiveReplayPlaying) {
        this.isLiveReplayPlaying = isLiveReplayPlaying;
        return this;
    }
}
