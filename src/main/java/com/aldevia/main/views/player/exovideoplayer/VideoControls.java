/*
 * Builds and drives the on-screen playback controls for a VideoPlayer. It inflates or wraps a
 * view, then binds time labels, a seek bar, play/pause, clip and rewind buttons, and a scroll
 * wheel from a ControlsBuilder, passing user actions on to a ControlsListener. The player side
 * feeds positions back in through updateCurrentTime, setOverallTime and updateJogger, which format
 * the labels and move the seek bar; in live replay mode these also switch between live and base
 * DVR modes. Which views hide is decided by the sticky listeners in controlsSeparateViews and by a
 * UIHandler background thread that reports inactivity after a timeout. initControls must run
 * before toggleVisibility has any effect, and release drops the views and stops that thread.
 */
package com.aldevia.main.views.player.exovideoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.renvenix.twowaywheel.interfaces.OnScrollListener;
import com.renvenix.twowaywheel.interfaces.OnValueChangedListener;
import com.renvenix.twowaywheel.view.TwoWayWheel;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.DVRMode;
import com.aldevia.main.utils.OSUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class VideoControls {
    /**
     * Multiplier applied to a thumbnail's cut-out width and height, both when sizing the preview
     * ImageView and when scaling its image matrix, so the preview is drawn larger than the sprite
     * cell.
     */
    private static final float THUMB_SCALE_EQUIVALENT = 1.4f;
    /**
     * Each control that fades in and out on its own, mapped to the listener that decides whether
     * it stays put when the controls hide. It is filled by initControls and its helpers, cleared
     * at the start of initControls and in release, and read only when separateControlsUI is set.
     */
    private Map<View, UIStickyListener> controlsSeparateViews;

    /**
     * isSticky true keeps a view shown when the controls hide. When a sticky view also reports
     * lockedInCurrent true, showing the controls leaves it as it is instead of fading it in.
     */
    public interface UIStickyListener {
        boolean isSticky();
        boolean lockedInCurrent();
    }

    private ControlsListener mListener;

    /**
     * One-at-a-time gate for rewind requests. It is cleared when a rewind or live seek is sent and
     * set again by the frame listener from playerReady when the next frame is about to render, so
     * clicks and wheel steps are dropped until the player has moved.
     */
    boolean rewindProceeded = true;
    /**
     * seekStartTime is stamped on each wheel rewind. lastSeekInterval keeps the signed size of the
     * last wheel step so a change of direction can be detected.
     */
    long seekStartTime = 0, lastSeekInterval = 0;
    private static final int DEFAULT_CONTROLS_LAYOUT = R.layout.video_controls;
    /**
     * All in milliseconds. mCurrentTime includes mStartTimeOffset whenever the offset passed in is
     * positive; mMinimumTime is the lower end of the seek range and is only changed by
     * setMinimumTime.
     */
    private long mCurrentTime, mOverallTime, mMinimumTime;
    /**
     * Last fraction pushed to the seek bar; updateJogger compares against it to skip updates that
     * would not move the bar.
     */
    private float mCurrentPosition;
    private TextView tvCurrentTime, tvOverallTime, tvToolbarOverallTime, tvTimeStamp;
    private ImageView ivTimeThumbs;
    private RelativeLayout rlParentTimeThumbs;
    private ViewGroup.LayoutParams lpThumbs;
    private SeekBar sbJogger;
    private View vTarget;
    private View vGoToLive;
    private View nextClip, prevClip;
    /**
     * Cleared by the first toggle, which is also when a seek bar that the map does not manage is
     * made visible.
     */
    private boolean initial = true;
    private boolean isLengthInHours = false;
    private boolean mControlsSet = false;
    private boolean isShowing = false;
    /**
     * True while seek bar changes come from a drag. updateJogger skips progress updates then, so
     * playback updates do not pull the thumb away from the finger.
     */
    private boolean touchByUser = false;
    /**
     * Position without offset captured when a drag starts, restored if the listener rejects the
     * seek.
     */
    private long timeBeforeSeek;
    /**
     * newSize fields hold the thumbnail sprite size after downscaling, and the original fields its
     * size as loaded. The two coefficients are original divided by new, so they are 1 when no
     * downscaling was needed.
     */
    private int newSizeWidth;
    private int newSizeHeight;
    private int originalSizeWidth;
    private int originalSizeHeight;
    private boolean isNewSizeSet = false;
    private boolean isOriginalSizeSet = false;
    private float resizeWidthCoefficient = 1;
    private float resizeHeightCoefficient = 1;
    private ControlsStateListener mPlaybackModeListener;
    /**
     * Once set by disableTimeUpdater, updateCurrentTime, setOverallTime and the non-live branch of
     * updateJogger return early. Nothing in this class clears it again.
     */
    private boolean isTimeUpdatingDisabled = false;
    /**
     * Added to displayed times and overall time only when positive.
     */
    private Long mStartTimeOffset = 0L;
    /**
     * How close to the player's duration, in milliseconds, the position must be to count as being
     * at the live edge in timeUpdatedLiveDvrMode.
     */
    public long liveDvrMargin = 15 * 1000;
    private final int DEFAULT_LIVE_DVR_TIME_MARGIN = 15 * 1000;
    private UIHandler uiHandler;
    /**
     * Milliseconds of seek per wheel step. For example, a step of 3 with the default 20 gives 60
     * ms. The sum is capped at 120 ms in initContiniousSeek.
     */
    private long mFrameSeekInterval = 20;
    private WebVttParser webVttParser;
    private String vttUrl;
    /**
     * Reported by isPlaybackHandled; true only when a play/pause view was found.
     */
    private boolean isPlayPausedControlSupported = false;
    private boolean separateControlsUI = false;
    private VideoPlayer player;
    private View vPlay;
    private boolean timeControlsSticky = false;
    private List<RewinderControl> rewindersList = new ArrayList<>();
    private OnUIActivityChangeListener externalControlsListener;
    private DVRMode mDVRMode = DVRMode.BASE_DVR;
    private boolean isLiveReplayPlaying = false;
    /**
     * The Picasso Target is kept in a field so the object stays reachable while the bitmap is
     * loading.
     */
    private Target thumbsTarget;

    /**
     * Only stores the view and player and creates the map. Nothing is bound until initControls
     * runs.
     */
    private VideoControls(VideoPlayer player, View view, boolean customLayout) {
        vTarget = view;
        this.player = player;

        controlsSeparateViews = new HashMap<>();
    }

    /**
     * A layout of -1 means the default layout. That layout is wired straight away with its
     * current-time label, overall-time label and seek bar ids; a custom layout stays unbound until
     * the caller runs initControls.
     */
    protected<T extends VideoPlayer> VideoControls(T player, Context context, int layout) {
        this(player, createView(context, getLayoutId(layout)), getLayoutId(layout) != DEFAULT_CONTROLS_LAYOUT);
        if (getLayoutId(layout) == DEFAULT_CONTROLS_LAYOUT)
            initControls(new ControlsBuilder().setCurrentTimeTextViewId(R.id.time_current)
                    .setOverallTimeTextViewId(R.id.time_overall)
                    .setSeekbarJoggerId(R.id.jogger, true));
    }

    /**
     * Wraps a view supplied by the caller; controls are bound later through initControls.
     */
    protected VideoControls(VideoPlayer player, View view) {
        this(player, view, true);
    }

    /**
     * Drops every view, listener and the player so none outlive the screen.
     */
    void release() {
        vTarget = null;
        tvCurrentTime = tvOverallTime = null;
        sbJogger = null;
        tvTimeStamp = null;
        ivTimeThumbs = null;
        rlParentTimeThumbs = null;
        mListener = null;
        webVttParser = null;
        vPlay = nextClip = prevClip = null;
        // The handler is stopped before being dropped so its thread is interrupted and any pending
        // inactivity post is removed.
        if (uiHandler != null)
            uiHandler.stop();
        uiHandler = null;
        externalControlsListener = null;

        controlsSeparateViews.clear();

        player = null;
    }

    /**
     * Inflates the layout with no parent, stretches it to full width, pins it to the bottom of a
     * RelativeLayout parent and starts it hidden, so the first show fades it in.
     */
    private static View createView(Context context, int layout) {
        View view = View.inflate(context, layout, null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(lp);
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * Binds every view the builder names, registers the click, seek and scroll handlers, and
     * subscribes to player playback events. It may be called again: the map is cleared first, and
     * the views are looked up afresh.
     */
    protected void initControls(final ControlsBuilder builder) {
        controlsSeparateViews.clear();
        separateControlsUI = builder.isSeparateUI;

        // A UIHandler is only created when the timeout is above 1; otherwise the controls never
        // auto-hide, and toggle, lockControls and the lock calls here do nothing.
        if (builder.overrideDefaultAnimationTime > 1) {
            externalControlsListener = builder.controlsListener;
            // The handler's active and inactive reports drive toggleVisibility. The external
            // listener is notified from toggleVisibility, not by the handler.
            uiHandler = new UIHandler(builder.overrideDefaultAnimationTime,
                    new OnUIActivityChangeListener() {
                        @Override
                        public void onActive() {
                            toggleVisibility(true);
                        }

                        @Override
                        public void onInActive() {
                            toggleVisibility(false);
                        }
                    });
        }

        // The current time, overall time and seek bar are searched for inside the controls view;
        // the rest are searched for from the root view, so they may sit outside the controls
        // layout.
        View timeCurrent = vTarget.findViewById(builder.mCurrentTimeTextViewId);
        View timeOverall = vTarget.findViewById(builder.mOverallTimeTextViewId);
        View jogger = vTarget.findViewById(builder.mSeekbarJoggerId);
        View timeStamp = vTarget.getRootView().findViewById(builder.mTimeStampTextViewId);
        View timeThumbs = vTarget.getRootView().findViewById(builder.mTimeStampThumbsViewId);
        View timeToLive = vTarget.getRootView().findViewById(builder.mGoToLiveTextViewId);
        View timeToolbarOverall = vTarget.getRootView().findViewById(builder.mToolbarOverallTimeTextViewId);
        vPlay = vTarget.getRootView().findViewById(builder.mPausePlayButton);
        nextClip = vTarget.getRootView().findViewById(builder.nextClipButton);
        prevClip = vTarget.getRootView().findViewById(builder.prevClipButton);

        mStartTimeOffset = builder.mStartTimeOffset;
        timeControlsSticky = builder.timeControlsSticky;
        isLiveReplayPlaying = builder.isLiveReplayPlaying;

        // Rewinders are added before the clip buttons; with clip buttons configured, rewinders are
        // hidden in portrait.
        addRewinders(builder.mRewinders, builder.nextClipButton != 0);
        if(builder.nextClipButton != 0){
            View vNextClip = vTarget.getRootView().findViewById(builder.nextClipButton);
            View vPrevClip = vTarget.getRootView().findViewById(builder.prevClipButton);
            if (vNextClip != null && vPrevClip != null) {

                vNextClip.setVisibility(View.VISIBLE);
                vPrevClip.setVisibility(View.VISIBLE);

                vNextClip.setOnClickListener(view -> mListener.nextClipClick());
                vPrevClip.setOnClickListener(view -> mListener.prevClipClick());

                // The default OnUIStickyListener is never sticky, so these buttons hide together
                // with the controls.
                controlsSeparateViews.put(vNextClip, new OnUIStickyListener() {
                });
                controlsSeparateViews.put(vPrevClip, new OnUIStickyListener() {
                });
            }
        }
        if (vPlay != null) {
            // Two tags hold the icons for swapPlayIcon: the builder's pause resource id, and the
            // drawable the play view had at bind time, used as the play icon.
            vPlay.setTag(R.id.player_controls_icon_pause, builder.mPausePlayButtonRes);
            vPlay.setTag(R.id.player_controls_icon_play, ((ImageView) vPlay).getDrawable());
            vPlay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // If the player is playing, this tap pauses it, so the controls are locked
                    // visible; if it is paused, the lock is released and the hide timeout starts.
                    if (uiHandler != null)
                        uiHandler.lockAsActive(player.isPlaying());

                    if (mListener != null) {
                        // Buffering counts as playing, so a tap during buffering asks to pause.
                        if (!player.isPlaying() && !player.isBuffering())
                            mListener.onPlay();
                        else
                            mListener.onPause();
                    }
                }
            });

            controlsSeparateViews.put(vPlay, new OnUIStickyListener() {
            });
        }

        isPlayPausedControlSupported = vPlay != null;

        if (timeCurrent != null) {
            tvCurrentTime = (TextView) timeCurrent;
            // In live replay the current time label is hidden and kept out of the map, so
            // toggleVisibility never brings it back.
            if (isLiveReplayPlaying) {
                tvCurrentTime.setVisibility(View.GONE);
            } else {
                controlsSeparateViews.put(tvCurrentTime, new OnUIStickyListener() {
                    @Override
                    public boolean isSticky() {
                        return builder.timeControlsSticky;
                    }
                });
            }
        }

        // Same as the current time label: hidden in live replay, otherwise it hides with the
        // controls unless time controls are sticky.
        if (timeOverall != null) {
            tvOverallTime = (TextView) timeOverall;

            if (isLiveReplayPlaying) {
                tvOverallTime.setVisibility(View.GONE);
            } else {
                controlsSeparateViews.put(tvOverallTime, new OnUIStickyListener() {
                    @Override
                    public boolean isSticky() {
                        return builder.timeControlsSticky;
                    }
                });
            }
        }

        if (timeToolbarOverall != null)
            tvToolbarOverallTime = (TextView) timeToolbarOverall;

        if (timeStamp != null)
            tvTimeStamp = (TextView) timeStamp;

        // The thumbnail's parent must be a RelativeLayout; that parent is what gets moved to
        // follow the seek bar thumb.
        if (timeThumbs != null) {
            ivTimeThumbs = (ImageView) timeThumbs;
            rlParentTimeThumbs = (RelativeLayout) ivTimeThumbs.getParent();
            lpThumbs = ivTimeThumbs.getLayoutParams();
        }

        // The go-to-live button is only shown and wired in live replay.
        if (timeToLive != null && isLiveReplayPlaying) {
            vGoToLive = timeToLive;
            vGoToLive.setVisibility(View.VISIBLE);
            vGoToLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seekToLive(true);
                }
            });
        }
        if (jogger != null) {
            sbJogger = (SeekBar) jogger;

            // The seek bar starts with a range of 0; setOverallTime and setMinimumTime later set
            // its maximum in whole seconds.
            sbJogger.setMax(0);
            sbJogger.setProgress(0);
            sbJogger.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
                    touchByUser = fromUser;
                    if (fromUser) {
                        // Progress is turned into a time inside the seek range. For example, with
                        // overall 600000, minimum 0 and max 600, progress 150 gives 0.25 and
                        // 150000 ms.
                        final float currentPosition = (float) progress / seekBar.getMax();
                        final long beforeSeekTime = (long) ((mOverallTime - mMinimumTime) * currentPosition + mMinimumTime);
                        if (isLiveReplayPlaying) {
                            // Live replay shows the distance to the end as a negative time; other
                            // modes show the time itself plus the start offset.
                            setViceVersaStampTime(beforeSeekTime);
                        } else {
                            updateTimeStampTime(beforeSeekTime);
                        }

                        // The time label is centred on the seek bar thumb.
                        int currentThumbCenter = getSeekBarThumbCenter(seekBar);
                        if (tvTimeStamp != null)
                            tvTimeStamp.setX(currentThumbCenter - tvTimeStamp.getWidth() / 2);

                        if (ivTimeThumbs != null && webVttParser != null && ivTimeThumbs.getDrawable() != null) {
                            // The cue for this time holds the sprite file name followed by an
                            // "#xywh=" rectangle for the frame to show.
                            String imageCoords = webVttParser.getSubtitle(beforeSeekTime);

                            if (imageCoords != null && !imageCoords.isEmpty()) {
                                List<Integer> coordinate = parseCoordinate(imageCoords);
                                // The view is sized from the cell's width and height. For example,
                                // a cell 160 wide with a coefficient of 1 gives 224 pixels.
                                lpThumbs.width = Math.round(coordinate.get(2) * THUMB_SCALE_EQUIVALENT * resizeWidthCoefficient);
                                lpThumbs.height = Math.round(coordinate.get(3) * THUMB_SCALE_EQUIVALENT * resizeHeightCoefficient);
                                ivTimeThumbs.setLayoutParams(lpThumbs);

                                Matrix matrix = ivTimeThumbs.getImageMatrix();
                                Matrix changedImageMatrix = getMatrixOfCoordinate(matrix, coordinate);
                                ivTimeThumbs.setImageMatrix(changedImageMatrix);

                                // The whole thumbnail container is centred on the thumb, like the
                                // time label.
                                rlParentTimeThumbs.setX(currentThumbCenter - rlParentTimeThumbs.getWidth() / 2);

                                ivTimeThumbs.invalidate();
                                rlParentTimeThumbs.invalidate();
                            }
                        }
                        // In live replay the toolbar label and live indicator follow the drag.
                        if (isLiveReplayPlaying) {
                            timeUpdatedLiveDvrMode();
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Saved without the offset because updateCurrentTime adds the offset back when
                    // a rejected seek is reverted.
                    timeBeforeSeek = mStartTimeOffset > 0 ? mCurrentTime - mStartTimeOffset : mCurrentTime;
                    if(tvTimeStamp != null)
                        tvTimeStamp.setVisibility(View.VISIBLE);
                    // The preview is only shown once a thumbnail image has been loaded into the
                    // view.
                    if(rlParentTimeThumbs != null && ivTimeThumbs.getDrawable() != null)
                        rlParentTimeThumbs.setVisibility(View.VISIBLE);

                    if (uiHandler != null)
                        uiHandler.lockAsActive(true);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    touchByUser = false;

                    if(tvTimeStamp != null)
                        tvTimeStamp.setVisibility(View.GONE);
                    if(rlParentTimeThumbs != null && ivTimeThumbs.getDrawable() != null)
                        rlParentTimeThumbs.setVisibility(View.GONE);

                    if (mListener != null) {
                        // Near either end the fraction is floored to a whole percent. For example,
                        // 0.034 becomes 0.03, and 0.985 becomes 0.98.
                        float currentPosition = (float) seekBar.getProgress() / seekBar.getMax();
                        int scrollProgress = (int) (currentPosition * 100);
                        if (scrollProgress < 5 || scrollProgress > 97) {
                            currentPosition = scrollProgress / 100f;
                        }

                        // Releasing past 97% in live DVR mode or live replay jumps to the live
                        // edge instead of asking the listener.
                        if ((mDVRMode == DVRMode.LIVE_DVR && scrollProgress > 97)
                                || (isLiveReplayPlaying && scrollProgress > 97)) {
                            seekToLive(false);
                        } else {
                            // A false result means the seek was refused, so the label and bar go
                            // back to where the drag started. For example, timeBeforeSeek 30000
                            // with overall 120000 gives a fraction of 0.25, which is progress 30
                            // of a max of 120.
                            if (!mListener.onJoggerChanged(currentPosition)) {
                                updateCurrentTime(timeBeforeSeek);
                                // An overall time of 0 is replaced with 1, and that 1 is kept in
                                // mOverallTime, so the division below never divides by zero.
                                mOverallTime = mOverallTime == 0 ? 1 : mOverallTime;
                                float cureentTimeMoreZero = Math.max(1, timeBeforeSeek);
                                float pos = cureentTimeMoreZero / mOverallTime;
                                sbJogger.setProgress((int) (sbJogger.getMax() * pos));
                            }
                        }
                    }

                    // The controls stay locked visible while paused; when playing, the hide
                    // timeout resumes.
                    if (uiHandler != null)
                        uiHandler.lockAsActive(!player.isPlaying());
                }
            });

            // The seek bar only joins the map, and so only hides with the controls, when the
            // builder marks the timeline as hidable.
            if(builder.hidableTimeline)
                controlsSeparateViews.put(sbJogger, new OnUIStickyListener() {
                    @Override
                    public boolean isSticky() {
                        return builder.timeControlsSticky;
                    }
                });
        }

        initCustomControls(builder);
        initContiniousSeek(builder);

        // The play icon follows the player's own start, pause and stop events, keyed by this
        // class.
        player.addPlaybackListener(getClass(), new PlaybackListener() {

            @Override
            public void onStart(long timeStamp) {
                swapPlayIcon(true);
            }

            @Override
            public void onPause(long timeStamp) {
                swapPlayIcon(false);
            }

            @Override
            public void onStop(long timeStamp) {
                swapPlayIcon(false);
            }
        });

        // toggleVisibility ignores every call until this is set.
        mControlsSet = true;
    }

    /**
     * Each custom control reports activity to keep the controls shown, then calls the handler the
     * builder gave for its id. Its sticky behaviour comes from the builder's sticky map entry for
     * the same id.
     */
    private void initCustomControls(final ControlsBuilder builder) {
        if (builder.mCustomControls != null) {
            for(final Integer id : builder.mCustomControls.keySet()) {
                View customControl = vTarget.findViewById(id);
                if (customControl != null) {
                    if (builder.mCustomControls.get(id) != null)
                        customControl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (uiHandler != null) {
                                    uiHandler.reportActivity();
                                }
                                builder.mCustomControls.get(id).onClick(view);
                            }
                        });
                    controlsSeparateViews.put(customControl, builder.mCustomControlsSticky.get(id));
                }
            }
        }
    }

    /**
     * Turns wheel movement into small signed rewind requests for frame-by-frame stepping, and
     * pauses playback while the wheel is scrolled.
     */
    private void initContiniousSeek(final ControlsBuilder builder) {
        TwoWayWheel continosScroll = vTarget.findViewById(builder.continiousScroll);
        if (continosScroll != null) {
            continosScroll.setOnValueChangedListener(new OnValueChangedListener() {
                @Override
                public void onValueChanged(int newVal, final int oldVal) {
                    // Signed number of wheel steps since the last value.
                    final int diff = newVal - oldVal;

                    // Each step is run after 20 ms on the current thread's looper. The gate is
                    // checked again in run because an earlier step may have sent a rewind in the
                    // meantime.
                    if (rewindProceeded)
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!rewindProceeded)
                                    return;
                                if (player.isPlaying())
                                    player.pause();
                                // The play and clip buttons are hidden on the first step that
                                // finds them visible.
                                if (vPlay.getVisibility() == View.VISIBLE) {
                                    vPlay.setVisibility(View.GONE);
                                    if (nextClip != null && prevClip != null) {
                                        nextClip.setVisibility(View.GONE);
                                        prevClip.setVisibility(View.GONE);
                                    }
                                }

                                // Step magnitude times the per-step interval, capped at 120 ms.
                                // For example, an interval of 20 and a diff of -4 give 80, which
                                // becomes -80 below.
                                long seekInterval = mFrameSeekInterval * (diff > 0 ? diff : -1 * diff);
                                if(seekInterval > 120)
                                    seekInterval = 120;

                                if (mListener != null) {
                                    seekStartTime = System.currentTimeMillis();
                                    // A diff of zero is treated as backward.
                                    if (diff <= 0)
                                        seekInterval *= -1;

                                    // a change of direction only resets the last interval
                                    if ((lastSeekInterval > 0 && seekInterval < 0) ||
                                            (lastSeekInterval < 0 && seekInterval > 0)) {
                                        // Clearing the interval lets the next step in the new
                                        // direction through.
                                        lastSeekInterval = 0;
                                        return;
                                    }

                                    Timber.d("seekTo " + seekInterval);
                                    // Further steps are dropped until the player renders a frame
                                    // and playerReady's listener re-opens the gate.
                                    rewindProceeded = false;
                                    mListener.onRewind(seekInterval);

                                    lastSeekInterval = seekInterval;
                                }
                            }
                        }, 20);
                }
            });
            controlsSeparateViews.put(continosScroll, new OnUIStickyListener() {
                @Override
                public boolean isSticky() {
                    return builder.timeControlsSticky;
                }
            });
            // Scrolling pauses the player and hides the play and clip buttons. When scrolling ends
            // the buttons come back but the player stays paused, and the listener is told when
            // each phase starts and ends.
            continosScroll.setOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStarted(TwoWayWheel wheel, float position, int pixels) {
                    player.pause();
                    vPlay.setVisibility(View.GONE);
                    if (nextClip != null && prevClip != null) {
                        nextClip.setVisibility(View.GONE);
                        prevClip.setVisibility(View.GONE);
                    }
                    // Passing true re-derives the flag from whether a play view exists.
                    setIsPlayPausedControlSupported(true);
                    if (mListener != null) {
                        mListener.frameByFrameScrollingStart();
                    }
                }

                @Override
                public void onScroll(TwoWayWheel wheel, float position, int pixels) {
                    // Each scroll movement keeps the controls from timing out.
                    if (uiHandler != null) {
                        uiHandler.reportActivity();
                    }
                }

                @Override
                public void onScrollFinished(TwoWayWheel wheel, float position, int pixels) {
                    vPlay.setVisibility(View.VISIBLE);
                    if (nextClip != null && prevClip != null) {
                        nextClip.setVisibility(View.VISIBLE);
                        prevClip.setVisibility(View.VISIBLE);
                    }
                    player.pause();
                    setIsPlayPausedControlSupported(true);
                    if (mListener != null) {
                        mListener.frameByFrameScrollingEnd();
                    }
                }
            });
        }
    }

    /**
     * While playing, the pause tag is shown; it holds a resource id, so setImageResource is used.
     * Otherwise the play tag is shown; it holds the original drawable. The type of the tag picks
     * the setter.
     */
    private void swapPlayIcon(boolean isPlaying) {
        if (vPlay instanceof ImageView) {
            Object data = vPlay.getTag(isPlaying ? R.id.player_controls_icon_pause : R.id.player_controls_icon_play);

            if (data != null) {
                if (data instanceof Drawable)
                    ((ImageView) vPlay).setImageDrawable((Drawable) data);
                else
                    ((ImageView) vPlay).setImageResource((Integer) data);
            }
        }
    }

    /**
     * Calculate a matrix which is used to set the image matrix to imageView
     */
    private Matrix getMatrixOfCoordinate(Matrix matrix, List<Integer> coordinate) {

        // Maps the sprite cell to a rectangle of the same size at the origin, then scales it. For
        // example, cell (320,180,160,90) covers x 320 to 480 and y 180 to 270, and is moved by
        // -320 and -180.
        matrix.setRectToRect(new RectF(coordinate.get(0), coordinate.get(1), coordinate.get(0) + coordinate.get(2), coordinate.get(1) + coordinate.get(3)),
                new RectF(0, 0, coordinate.get(2), coordinate.get(3)), Matrix.ScaleToFit.CENTER);
        matrix.postScale(resizeWidthCoefficient * THUMB_SCALE_EQUIVALENT, resizeWidthCoefficient * THUMB_SCALE_EQUIVALENT);
        return matrix;
    }

    /**
     * Parser the xywh coordinate line converting it into a list of coordinate points that represented as Integer
     */
    private List<Integer> parseCoordinate(String coordinates) {
        // Matching starts at the marker, so any digits in the file name before it are not picked
        // up.
        int indexText = coordinates.indexOf("#xywh=");

        String subString = coordinates.substring(indexText);

        // Reads signed integers in order: x, y, width, height.
        Pattern p = Pattern.compile("-?\\d+");
        Matcher m = p.matcher(subString);
        List<Integer> list = new ArrayList<>();
        while (m.find()) {
            list.add(Integer.valueOf(m.group()));
        }

        // Fewer than four numbers are padded with zeros.
        for (int i = list.size(); i < 4; i++) {
            list.add(0);
        }
        // Sprite coordinates are scaled to the downscaled image. For example, with a width
        // coefficient of 1.25, x 1000 becomes 800. Zeros are left untouched.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != 0 && (i == 0 || i == 2)) {
                //coordinate must be divided by coefficient of resize thumbnail
                list.set(i, (int) (list.get(i) / resizeWidthCoefficient));
            }
            if (list.get(i) != 0 && (i == 1 || i == 3)) {
                //coordinate must be divided by coefficient of resize thumbnail
                list.set(i, (int) (list.get(i) / resizeHeightCoefficient));
            }
        }
        return list;
    }

    /**
     * Returns the thumb's x position in pixels: left padding plus the track width times progress
     * over max. For example, width 1000, paddings of 20, and progress 30 of 120 give 20 + 960 × 30
     * / 120 = 260.
     */
    private int getSeekBarThumbCenter(SeekBar seekBar) {
        return seekBar.getPaddingLeft() + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * seekBar.getProgress() / seekBar.getMax();
    }

    /**
     * Moves the seek bar to a fraction of its range; values above 1 are clamped to 1.
     */
    protected void updateJogger(float currentPosition) {
        currentPosition = (currentPosition > 1) ? 1 : currentPosition;

        // In live DVR mode the bar is pinned one step below its maximum whatever the position, and
        // the time-updating switch is not consulted.
        if (mDVRMode == DVRMode.LIVE_DVR) {
            mCurrentPosition = 0.9f;
            sbJogger.setProgress(sbJogger.getMax() - 1);
        } else {
            if (isTimeUpdatingDisabled)
                return;

            {
                // Unchanged fractions are skipped, and so is any update during a drag.
                if (currentPosition != mCurrentPosition) {

                    if (touchByUser == false) {
                        mCurrentPosition = currentPosition;
                        if (sbJogger != null && !Double.isNaN(currentPosition) && !Double.isInfinite(currentPosition)) {
                            // Floored to three decimals, then multiplied by max. For example,
                            // 0.12345 with max 600 becomes 0.123 × 600 = 73.8, which is progress
                            // 73. NaN and infinity are skipped first because BigDecimal cannot
                            // hold them.
                            BigDecimal bd = new BigDecimal((double) currentPosition);
                            bd = bd.setScale(3, BigDecimal.ROUND_FLOOR);
                            BigDecimal joggerMax = new BigDecimal(sbJogger.getMax());
                            BigDecimal intPosMore = bd.multiply(joggerMax);
                            sbJogger.setProgress(intPosMore.intValue());
                        }
                    }
                }
            }
        }
    }

    private String getTime(long timeMs) {
        return getTime(timeMs, false);
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once there is at least one hour; for example,
     * 3725000 gives "01:02:05". With minus set, the value is negated before clamping, so only
     * negative input gives a non-zero text: -65000 gives "-01:05", while a positive value gives
     * "00:00".
     */
    public String getTime(long t, boolean minus) {
        String ms = "";

        String duration = "00:00";

        boolean invert = t < 0;
        if (minus) {
            ms = (invert) ? "-" : ms;
            t *= -1;
        }

        // Zero and negative values become 1 ms, which prints as "00:00".
        t = (t < 1) ? 1 : t;

        long sec = t / 1000;
        long min = sec / 60;
        long hours = min / 60;
        long minutes = min % 60;
        sec = sec % 60;

        if (hours > 0) {
            duration = String.format(ms + "%02d:%02d:%02d", hours, minutes, sec);
        } else {
            duration = String.format(ms + "%02d:%02d", minutes, sec);
        }

        return duration;
    }

    /**
     * Shows or hides the controls only on a real change of state, tracked in isShowing. In
     * separate mode each mapped view is handled on its own; otherwise the whole controls view
     * fades in or is hidden at once.
     */
    protected void toggleVisibility(boolean isVisible) {
        if (mControlsSet)
            if (isVisible && !isShowing) {
                isShowing = true;
                if (separateControlsUI) {
                    for (View control : controlsSeparateViews.keySet()) {

                        // On show, non-sticky views fade in; a sticky view fades in only when it
                        // is hidden and not locked in its current state.
                        if (!controlsSeparateViews.get(control).isSticky()) {
                            Utils.animateFadeIn(control);
                        } else {
                            if(!controlsSeparateViews.get(control).lockedInCurrent() &&
                                    control.getVisibility() != View.VISIBLE)
                                Utils.animateFadeIn(control);
                        }
                    }
                    if (sbJogger != null) {
                        // The seek bar thumb is made opaque again on show. When the bar is not
                        // sticky it is hidden by setting its alpha to 0, so the track stays
                        // visible.
                        if (!timeControlsSticky || sbJogger.getThumb().mutate().getAlpha() != 255)
                            sbJogger.getThumb().mutate().setAlpha(255);
                    }
                } else {
                    Utils.animateFadeIn(vTarget);
                    // A thumbnail view outside the controls view does not follow it, so it is
                    // faded in on its own.
                    if (ivTimeThumbs != null && vTarget.findViewById(ivTimeThumbs.getId()) == null)
                        Utils.animateFadeIn(ivTimeThumbs);
                }

                if (externalControlsListener != null)
                    externalControlsListener.onActive();
            } else if (!isVisible && isShowing) {
                isShowing = false;
                if (separateControlsUI) {
                    for (View control : controlsSeparateViews.keySet()) {
                        // On hide, only non-sticky views are removed; sticky ones keep whatever
                        // state they have.
                        if (!controlsSeparateViews.get(control).isSticky()) {
                            control.setVisibility(View.GONE);
                        }
                    }
                    if (sbJogger != null) {
                        if (!timeControlsSticky) {
                            sbJogger.getThumb().mutate().setAlpha(0);
                        }
                    }
                } else {
                    vTarget.setVisibility(View.GONE);
                    if (ivTimeThumbs != null && vTarget.findViewById(ivTimeThumbs.getId()) == null) {
                        ivTimeThumbs.setVisibility(View.GONE);
                    }
                }

                if (externalControlsListener != null)
                    externalControlsListener.onInActive();
            }
    }

    void toggle() {
        toggle(false);
    }

    /**
     * On the first call, a seek bar that the map does not manage is made visible. After that, if
     * the controls are active and keepAlive is false, the activity is cancelled so the checker
     * thread hides them on its next tick; otherwise activity is reported, which shows them.
     */
    void toggle(boolean keepAlive) {
        if (initial) {
            initial = false;
            if (sbJogger != null && !controlsSeparateViews.containsKey(sbJogger)) {
                sbJogger.setVisibility(View.VISIBLE);
            }
        }
        if (uiHandler != null) {
            if (uiHandler.reportedActive && !keepAlive)
                uiHandler.cancelActivity();
            else
                uiHandler.reportActivity();
        }
    }

    protected View getTarget() {
        return vTarget;
    }

    protected void setControlsListener(ControlsListener listener) {
        mListener = listener;
    }

    protected void setControlsStateListener(ControlsStateListener controlsStateListener) {
        this.mPlaybackModeListener = controlsStateListener;
    }

    protected void updateCurrentTime(long timeMs) {
        updateCurrentTime(timeMs, mStartTimeOffset);
    }

    /**
     * Negative times become 0. The stored time adds the offset when the offset is positive. In
     * live replay the live labels are refreshed instead of the current time label.
     */
    public void updateCurrentTime(long timeMs, long offset) {
        if (!isTimeUpdatingDisabled) {
            if (timeMs < 0)
                timeMs = 0;

            if (timeMs != mCurrentTime) {
                if (offset > 0)
                    mCurrentTime = timeMs + offset;
                else
                    mCurrentTime = timeMs;

                if (isLiveReplayPlaying)
                    timeUpdatedLiveDvrMode();
                else
                    if (tvCurrentTime != null)
                        tvCurrentTime.setText(getTime(mCurrentTime));
            }
        }
    }

    /**
     * Shows how far the time is from the end. For example, 90000 with an overall time of 120000
     * gives "-00:30".
     */
    private void setViceVersaStampTime(long timeMs) {
        setTimeStampTime(getTime(timeMs - mOverallTime, true));
    }

    private void updateTimeStampTime(long timeMs) {
        updateTimeStampTime(timeMs, mStartTimeOffset);
    }

    private void updateTimeStampTime(long timeMs, long offset) {
        setTimeStampTime(getTime(offset > 0 ? timeMs + offset : timeMs));
    }

    private void setTimeStampTime(String time) {
        if (tvTimeStamp != null) {
            tvTimeStamp.setText(time);
        }
    }


    /**
     * Only acts when the value changes. The seek bar max is set to whole seconds, so 125500 gives
     * 125, and the overall label adds the offset when it is positive.
     */
    protected void setOverallTime(long timeMs, long offset) {
        if (isTimeUpdatingDisabled)
            return;

        if (timeMs != mOverallTime) {
            mOverallTime = timeMs;

            if (sbJogger != null)
                sbJogger.setMax((int) (mOverallTime / 1000));
            if (tvOverallTime != null) {
                if (offset > 0)
                    tvOverallTime.setText(getTime(offset + mOverallTime));
                else
                    tvOverallTime.setText(getTime(mOverallTime));

                if (isLiveReplayPlaying)
                    timeUpdatedLiveDvrMode();
            }
        }

    }

    /**
     * Seeks to 200 ms before the player's duration and blocks rewinds until the next frame
     * renders. Playback is only started when called from the go-to-live button; nothing happens
     * unless a controls listener is set.
     */
    public void seekToLive(boolean fromGoToLive) {
        if (mListener != null) {
            rewindProceeded = false;

            player.seekTo(player.getDuration() - 200);
            if (!player.isPlaying() && fromGoToLive)
                player.play();
        }
    }

    /**
     * Decides between live and base DVR from the distance to the duration. For example, duration
     * 600000 and current 590000 are 10000 apart, which is within the 15000 margin, so the mode is
     * live and the label reads "00:00". Current 500000 is outside it, so the mode is base and the
     * label reads "-01:40". The listener is only told when the mode changes.
     */
    private void timeUpdatedLiveDvrMode() {
        boolean betweenLiveDvrLimit = player.getDuration() - mCurrentTime <= liveDvrMargin;
        long timeStampTime = mCurrentTime - player.getDuration();
        if (betweenLiveDvrLimit) {
            if (mDVRMode != DVRMode.LIVE_DVR) {
                if (mPlaybackModeListener != null) {
                    mPlaybackModeListener.onPlaybackModeChanged(DVRMode.LIVE_DVR);
                }
            }
            mDVRMode = DVRMode.LIVE_DVR;
            timeStampTime = 0;
        } else {
            if (mDVRMode != DVRMode.BASE_DVR) {
                if (mPlaybackModeListener != null) {
                    mPlaybackModeListener.onPlaybackModeChanged(DVRMode.BASE_DVR);
                }
            }
            mDVRMode = DVRMode.BASE_DVR;
        }

        String stringTimeSt = getTime(timeStampTime, true);
        if(tvToolbarOverallTime != null) {
            ViewGroup.LayoutParams lp = tvToolbarOverallTime.getLayoutParams();

            // Short texts such as "-01:40" fit in 80 dp; longer ones with hours, such as
            // "-01:02:05", get 115 dp.
            if(stringTimeSt.length() <= 6)
                lp.width = (int) OSUtils.dpToPx(80);
            else
                lp.width = (int) OSUtils.dpToPx(115);

            tvToolbarOverallTime.setLayoutParams(lp);
            tvToolbarOverallTime.setText(stringTimeSt);
        }
        if (tvOverallTime != null) {
            tvOverallTime.setText(stringTimeSt);
        }

        // At the live edge the go-to-live button is disabled and the overall label is hidden; in
        // this mode the current time label is always invisible.
        enableLiveIndicator(!betweenLiveDvrLimit);
        if (tvOverallTime != null)
            tvOverallTime.setVisibility(betweenLiveDvrLimit ? View.INVISIBLE : View.VISIBLE);
        if (tvCurrentTime != null)
            tvCurrentTime.setVisibility(View.INVISIBLE);

        // Rewinders with a positive amount are disabled at the live edge and enabled again away
        // from it.
        if (rewindersList != null && !rewindersList.isEmpty()) {
            for (RewinderControl rewinder : rewindersList) {
                View rewinderView = vTarget.findViewById(rewinder.id);
                if (rewinderView != null &&
                        rewinder.staticAmmount > 0) {
                    OSUtils.setEnabled(rewinderView, !betweenLiveDvrLimit);
                }
            }
        }
    }

    /**
     * Ignored unless the time is positive and below the overall time. For example, overall 600000
     * with minimum 120000 gives a seek bar max of 480. A later change to the overall time resets
     * the max to the full length.
     */
    protected void setMinimumTime(long time) {
        if (time > 0 && time < mOverallTime) {
            mMinimumTime = time;
            if (sbJogger != null)
                sbJogger.setMax((int) ((mOverallTime - mMinimumTime) / 1000f));
        }
    }

    /**
     * Zero and negative values are ignored, which keeps wheel steps non-zero.
     */
    public void setFrameSeekInterval(long frameSeekInterval) {
        if (frameSeekInterval > 0)
            mFrameSeekInterval = frameSeekInterval;
    }

    protected void setVtt(String urlToVtt) {
        vttUrl = urlToVtt;
        prepareThumbsView(vttUrl);
    }

    /**
     * The parser loads the cue file and calls back once it is ready. The first cue names the
     * sprite image, whose path is taken relative to the cue file's folder; loading then moves to
     * the main thread.
     */
    private void prepareThumbsView(final String uriStr) {

        webVttParser = new WebVttParser(uriStr, new WebVttParser.SubtitleListener() {
            @Override
            public void VttFilePrepared() {
                String imageCoordinates = webVttParser.getSubtitle(0);
                if (imageCoordinates != null && !imageCoordinates.isEmpty()) {
                    // For example, a cue file at a/b/index.vtt whose first cue is
                    // "sprite.jpg#xywh=0,0,160,90" gives a/b/sprite.jpg.
                    final String finalThumbFilePath = uriStr.substring(0, uriStr.lastIndexOf('/') + 1) + imageCoordinates.substring(0, imageCoordinates.indexOf("#xywh"));

                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    try
                                    {
                                        if(ivTimeThumbs != null)
                                        {
                                            // Nothing is loaded once the hosting activity is
                                            // finishing or destroyed.
                                            if((ivTimeThumbs.getContext() != null &&
                                                    ivTimeThumbs.getContext() instanceof  Activity) &&
                                                    (((Activity) ivTimeThumbs.getContext()).isFinishing() ||
                                                    ((Activity) ivTimeThumbs.getContext()).isDestroyed())){
                                                return;
                                            }

                                            // The first load only measures the image. The second
                                            // loads it into the view at the reduced size.
                                            Picasso.with(ivTimeThumbs.getContext())
                                                    .load(finalThumbFilePath)
                                                    .into(thumbsTarget = new Target() {
                                                        @Override
                                                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                                            originalSizeWidth = bitmap.getWidth();
                                                            originalSizeHeight = bitmap.getHeight();
                                                            isOriginalSizeSet = true;

                                                            newSizeWidth = originalSizeWidth;
                                                            newSizeHeight = originalSizeHeight;

                                                            // Shrinks both sides by 10% per pass until both are
                                                            // below 4096. For example, 5000×3000 becomes
                                                            // 4500×2700, then 4050×2430, then 3645×2187, giving
                                                            // a width coefficient of about 1.372.
                                                            while (newSizeWidth >= 4096 || newSizeHeight >= 4096) {
                                                                newSizeWidth *= 0.9f;
                                                                newSizeHeight *= 0.9f;
                                                            }
                                                            isOriginalSizeSet = true;
                                                            calculateResizeEquivalent();

                                                            if (ivTimeThumbs != null) {
                                                                Picasso.with(ivTimeThumbs.getContext())
                                                                        .load(finalThumbFilePath)
                                                                        .resize(newSizeWidth, newSizeHeight)
                                                                        .into(ivTimeThumbs);
                                                            }
                                                        }

                                                        @Override
                                                        public void onBitmapFailed(Drawable errorDrawable) {

                                                        }

                                                        @Override
                                                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                                                        }
                                                    });
                                        }
                                    }
                                    catch (IllegalArgumentException exception)
                                    {
                                        exception.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Leaves the coefficients at 1 until an original size has been recorded.
     */
    private synchronized void calculateResizeEquivalent() {
        if (isOriginalSizeSet) {
            resizeWidthCoefficient = (float) originalSizeWidth / newSizeWidth;
            resizeHeightCoefficient = (float) originalSizeHeight / newSizeHeight;
        }
    }

    public boolean isHidden() {
        return !isShowing;
    }

    /**
     * Replaces the seek handler so a drag no longer seeks: every release snaps the bar back to 0,
     * and nothing reaches the listener.
     */
    public void disableJogger() {
        if (sbJogger != null) {
            sbJogger.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    seekBar.setProgress(0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int intPos, boolean fromUser) {

                }
            });
        }
    }

    public void disableTimeUpdater() {
        isTimeUpdatingDisabled = true;
    }

    /**
     * Binds each rewinder view found in the controls view. A click sends its fixed amount to the
     * listener, gated by rewindProceeded. In portrait with clip buttons, rewinders are hidden.
     */
    private void addRewinders(final List<RewinderControl> rewinders, boolean clipsSupported) {
        this.rewindersList = rewinders;
        if(rewinders != null && !rewinders.isEmpty()) {
            boolean seekSupported = false;
            for (final RewinderControl rc : rewinders) {
                final View rewinderView = vTarget.findViewById(rc.id);

                if(rewinderView != null) {
                    if(clipsSupported && !OSUtils.isLandscape())
                        rewinderView.setVisibility(View.GONE);
                    else
                        rewinderView.setVisibility(View.VISIBLE);

                    if(!seekSupported)
                        seekSupported = true;
                    // Stickiness reads the field each time it is called; initControls sets that
                    // field before calling this method.
                    controlsSeparateViews.put(rewinderView, new UIStickyListener() {
                        @Override
                        public boolean isSticky() {
                            return timeControlsSticky;
                        }

                        @Override
                        public boolean lockedInCurrent() {
                            return false;
                        }
                    });
                    rewinderView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks are dropped while an earlier rewind is still waiting for a
                            // rendered frame.
                            if (rewindProceeded) {
                                if (uiHandler != null)
                                    uiHandler.reportActivity();
                                if (mListener != null) {
                                    rewindProceeded = false;
                                    mListener.onRewind(rc.staticAmmount);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    public long getOverallTime() {
        return mOverallTime;
    }

    protected void setOverallTime(long updatedOverallTime) {
        setOverallTime(updatedOverallTime, mStartTimeOffset);
    }

    /**
     * setOverallTime returns early when the duration has not changed, so the overall label is
     * written again here with the new offset.
     */
    public void setTimeOffset(long timeOffset) {
        this.mStartTimeOffset = timeOffset;
        setOverallTime(mOverallTime);
        if (!isTimeUpdatingDisabled && tvOverallTime != null) {
            tvOverallTime.setText(getTime(timeOffset > 0 ? timeOffset + mOverallTime : mOverallTime));
            if (isLiveReplayPlaying)
                timeUpdatedLiveDvrMode();
        }
    }

    public boolean isPlaybackHandled() {
        return isPlayPausedControlSupported;
    }

    /**
     * Passing true sets the flag from whether a play view exists; passing false clears it.
     */
    private void setIsPlayPausedControlSupported(boolean isSupported) {
        if(isSupported)
            isPlayPausedControlSupported = vPlay != null;
        else
            isPlayPausedControlSupported = isSupported;
    }

    public SeekBar getProgressBar() {
        return sbJogger;
    }

    /**
     * Receives user actions from the controls. onJoggerChanged gets the release fraction and
     * returns false to reject the seek, which reverts the bar.
     */
    protected interface ControlsListener {
        void onPause();

        void onPlay();

        void prevClipClick();
        void nextClipClick();

        void onRewind(long progress);

        void frameByFrameScrollingStart();

        void frameByFrameScrollingEnd();

        boolean onJoggerChanged(float percents);
    }

    public interface ControlsStateListener {
        void onPlaybackModeChanged(DVRMode newDVRMode);
    }

    public interface OnUIActivityChangeListener {
        void onActive();
        void onInActive();
    }

    /**
     * A hard lock. While it holds, the soft locks from play taps and drags are ignored until
     * lockControls is called again.
     */
    void lockControls(boolean isLocked) {
        if(uiHandler != null)
        {
            uiHandler.lockAsActive(isLocked,true);
        }
    }

    /**
     * Tracks user activity for auto-hiding. A background thread polls every 300 ms; after the
     * timeout it posts onInActive to the handler's looper once, then waits on the lock object
     * until reportActivity or cancelActivity wakes it. The thread field is static, so creating a
     * new handler interrupts the previous instance's thread.
     */
    static class UIHandler {
        private static Thread thread;
        /**
         * Created on the constructing thread's looper, which is where onInActive runs.
         */
        private Handler handler = new Handler();
        private volatile boolean reportedActive = false;
        private boolean isLocked = false;
        private boolean isHardLocked = false;
        private boolean started = false;
        private volatile long lastActivityTime;
        private long activityTimeout;
        private OnUIActivityChangeListener listener;
        private final Object lock = new Object();
        private Thread ownThread;

        UIHandler(long activityTimeout, OnUIActivityChangeListener listener) {
            this.activityTimeout = activityTimeout;
            this.listener = listener;

            if (thread != null && thread.isAlive())
                thread.interrupt();

            thread = ownThread = new Thread(uiCheckerRunnable);
        }

        /**
         * Starts the checker thread on the first call, then stamps the time and wakes the thread.
         * onActive fires, on the caller's thread, only on a change from inactive to active.
         */
        void reportActivity() {
            if(!started) {
                try {
                    started = true;
                    thread.start();
                }
                catch (java.lang.IllegalThreadStateException e)
                {
                    e.printStackTrace();
                }
            }

            boolean reportedActiveTemp = reportedActive;
            synchronized (lock) {
                lastActivityTime = System.currentTimeMillis();
                reportedActive = true;

                lock.notify();
                Timber.d("Activating");
            }
            if (!reportedActiveTemp && listener != null)
                listener.onActive();
        }

        /**
         * A last activity time of 0 makes the timeout count as elapsed. Marking the state active
         * makes sure the checker thread then posts onInActive.
         */
        void cancelActivity() {
            synchronized (lock) {
                lastActivityTime = 0;
                reportedActive = true;

                lock.notify();
                Timber.d("Canceling");
            }
        }

        void lockAsActive(boolean isLocked) {
            lockAsActive(isLocked, false);
        }

        /**
         * A soft lock is ignored while a hard lock holds. A hard call sets or clears both locks,
         * and every accepted call counts as activity.
         */
        void lockAsActive(boolean isLocked, boolean isHardLock) {
            if(!isHardLocked || isHardLock) {
                this.isHardLocked = isLocked && isHardLock;
                this.isLocked = isLocked;
                reportActivity();
            }
        }

        /**
         * Removes pending inactivity posts and interrupts this instance's thread, which ends its
         * loop through the catch below.
         */
        private void stop() {
            listener = null;
            handler.removeCallbacksAndMessages(null);
            ownThread.interrupt();
        }

        private final Runnable uiCheckerRunnable = new Runnable() {
            @Override
            public void run() {
                // The loop runs while the shared static thread is alive and not interrupted; an
                // interrupt during sleep or wait ends it through the catch.
                while(thread != null && thread.isAlive() && !thread.isInterrupted()) {
                    try {
                        Thread.sleep(300);
                        synchronized (lock) {
                            // Once the timeout has passed, onInActive is posted once and the
                            // thread waits. While locked, it waits right after each report, so the
                            // controls stay shown until a report or unlock wakes it and the
                            // timeout passes.
                            if (System.currentTimeMillis() - lastActivityTime >= activityTimeout) {
                                if (reportedActive) {
                                    reportedActive = false;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (listener != null) {
                                                listener.onInActive();
                                            }
                                        }
                                    });
                                }
                                lock.wait();
                            } else if (isLocked) {
                                lock.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        };
    }

    /**
     * Base listener that is neither sticky nor locked; subclasses override only what they need.
     */
    public abstract static class OnUIStickyListener implements UIStickyListener {
        @Override
        public boolean isSticky() {
            return false;
        }

        @Override
        public boolean lockedInCurrent() {
            return false;
        }
    }

    /**
     * Re-opens the rewind gate each time the player is about to render a frame, which lets the
     * next click or wheel step through.
     */
    public void playerReady() {
        player.setVideoFrameMetadataListener(new VideoFrameMetadataListener() {
            @Override
            public void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
                rewindProceeded = true;
            }
        });
    }

    /**
     * Enables or disables the go-to-live view.
     */
    public void enableLiveIndicator(boolean isEnable) {
        OSUtils.setEnabled(vGoToLive, isEnable);
    }

    /**
     * A value of -1 selects the default controls layout; any other id is used as given.
     */
    private static int getLayoutId(int layout) {
        return layout == -1 ? DEFAULT_CONTROLS_LAYOUT : layout;
    }
}
