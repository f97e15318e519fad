/*
 * Wraps a SimpleExoPlayer behind IMediaPlayer, drawing video into a ZoomableTextureView placed at
 * the bottom of a caller-supplied RelativeLayout under a VideoControls overlay. startPlayback
 * releases any previous player and calls createPlayer, which picks an HLS or progressive source
 * from the URL and reads through a cache data source that is never written to. Player state
 * changes arrive in mPEventListener, which drives the loader, the TimeUpdater runnables on
 * TIME_THREAD, the 500 ms position poller on mHandler, and the fan-out of events to
 * PlaybackListeners stored under string keys. vidBounds holds the start and end bounds that
 * convert jogger percents to positions. getDuration reports the real duration minus
 * customVideoDelay. Control gestures return through mControlsListener.
 */
package com.aldevia.main.views.player.exovideoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.aldevia.main.consts.enums.DVRMode;
import com.aldevia.main.views.player.exovideoplayer.display.ZoomableTextureView;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class VideoPlayer implements IMediaPlayer {

    private final String TAG = "EXO Wrapper";
    /**
     * Delay in ms before bufferingLoadingRunnable shows the loader; if the player becomes ready
     * sooner, the runnable is removed and no loader appears.
     */
    private final String TAG_BUFFERING = "buffering";
    private final long DEFAULT_BUFFERING_TICK = 2500;
    private final long DEFAULT_CACHING_MS = 2000;
    /**
     * When the player becomes ready again after the buffering runnable has run, a stall longer
     * than this many ms is reported through mErrorListener.
     */
    private final long MAX_BUFFERING_TIME = 60000;
    /**
     * Default for both liveRtOffset and customVideoDelay.
     */
    private final long CUSTOM_DELAY = 20000;

    /**
     * Only stored and returned here: setLiveRtOffset writes it and getLiveStreamCustomDelay reads
     * it.
     */
    private long liveRtOffset = CUSTOM_DELAY;
    /**
     * Subtracted from the real duration in getDuration. With the default 20000 and a 120000 ms
     * clip, getDuration reports 100000. A value of zero or less is replaced by 200 on the next
     * getDuration call.
     */
    private long customVideoDelay = CUSTOM_DELAY;


    /**
     * Bound to the looper of the constructing thread. It runs only the TimeUpdater runnables, so
     * releaseMedia clearing mHandler does not cancel them; they stop on their own once mPlayer is
     * null.
     */
    private final Handler TIME_THREAD = new Handler();
    private final float VOLUME_MAX = 1f;
    private final float VOLUME_MUTE = 0f;
    /**
     * A single array is reused by getVideoSize, so every caller holds the same instance,
     * overwritten on each call.
     */
    private final int[] fSize = {1280, 720};
    /**
     * Index 0 is the start bound and index 1 the end bound, in ms. Jogger percents from moveJogger
     * and onJoggerChanged are measured against the span between them. Index 1 is refreshed from
     * getDuration on ready states and in TimeUpdater.
     */
    private final long[] vidBounds = {0, 0};

    protected float speedPercentage = 1.0f;
    /**
     * Set by hideControls and cleared by showControls. While it is true, the pause path does not
     * reopen the controls, and the ended path leaves the time display alone.
     */
    private boolean forceHideControls = false;
    /**
     * Set by startPlayback for each new media and cleared on the first ready state that plays, so
     * the speed, mute and start-bound setup runs once per media.
     */
    private boolean startUp = true;
    /**
     * While true, onPlayerStateChanged returns before its pause handling, so stepping frames sends
     * no onPause and leaves the counters running.
     */
    private boolean isFrameByFrameScrolling = false;

    private Context mContext;
    /**
     * Carries the loader, buffering, position-polling and delayed-mute posts. releaseMedia removes
     * every callback on it in one call.
     */
    private final Handler mHandler;

    protected String userAgent;

    private VideoControls mControls;
    private View mLoader;
    /**
     * Null before the first startPlayback and after releaseMedia, which is why almost every public
     * method checks it first.
     */
    private SimpleExoPlayer mPlayer = null;

    private ZoomableTextureView mDisplayView;
    private RelativeLayout mPlayerLayout;

    private OnErrorListener mErrorListener;
    private OnOpeningListener mOpeningListener;

    /**
     * Pending seek target in ms. It is applied and cleared on the next ready state that plays, and
     * it is also set from vidBounds[0] during start-up.
     */
    private long mStartTime;
    /**
     * Forwards each callback to every non-null listener in mPlaybackListeners, in HashMap order.
     * It does nothing while that map has not been created yet.
     */
    private PlaybackListener mPlaybackListener = new PlaybackListener() {
        @Override
        public void onStart(long time) {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onStart(time);
                }
            }
        }

        @Override
        public void onPause(long time) {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onPause(time);
                }
            }
        }

        @Override
        public void onStop(long time) {
            // Stopping hides the loader before the listeners run, so a listener that shows its own
            // UI does not find the spinner still visible.
            showLoader(false);
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onStop(time);
                }
            }
        }

        @Override
        public void onSeekStart(long time) {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onSeekStart(time);
                }
            }
        }

        @Override
        public void onSeekEnd(long time) {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onSeekEnd(time);
                }
            }
        }

        @Override
        public void onSurfaceTextureUpdated(Bitmap bitmap) {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onSurfaceTextureUpdated(bitmap);
                }
            }
        }

        @Override
        public void onBufferingStart(long time) {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onBufferingStart(time);
                }
            }
        }

        @Override
        public void onBufferingEnd(long time) {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onBufferingEnd(time);
                }
            }
        }

        @Override
        public void frameByFrameScrollingStarted() {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.frameByFrameScrollingStarted();
                }
            }
        }

        @Override
        public void onRewind(long time) {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onRewind(time);
                }
            }
        }

        @Override
        public void onPlaybackModeChanged(DVRMode mode) {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onPlaybackModeChanged(mode);
                }
            }
        }

        @Override
        public void onNextClip() {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onNextClip();
                }
            }
        }

        @Override
        public void onPrevClip() {
            if (mPlaybackListeners != null) {

                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onPrevClip();
                }
            }
        }
    };

    /**
     * True until the first SurfaceTexture becomes available. recreateOutput sets it again so the
     * replacement surface gets attached to the player in onSurfaceTextureAvailable.
     */
    private boolean isWaitinfForDisplay = true;
    /**
     * Holds the startPlayback flag, and also whatever setPlayWhenReady last received. createPlayer
     * reads it just before its own setPlayWhenReady call overwrites it.
     */
    private boolean startPaused = false;
    /**
     * Set by rewind before each seek. The next drawn frame clears it and hides the loader.
     */
    private boolean mIsSeeking = false;

    /**
     * The URL that createPlayer parses. startPlayback compares it case-insensitively to skip
     * restarting the same media.
     */
    private Uri mCurrentMedia;

    /**
     * Records the requested loader state when showLoader has no loader to act on or the loader has
     * been turned off.
     */
    private boolean mRequestLoader = false;
    /**
     * Set by restartOutputIfNecessary and consumed by setVideoOutput, which resumes playback once
     * the new surface is attached.
     */
    private boolean isSurfaceRecreated = false;
    /**
     * Set to true when custom controls are installed. From then on showControls and hideControls
     * do nothing.
     */
    private boolean lockControls = false;

    /**
     * Cleared through setShowLoader(false). After that, showLoader only records the request and
     * never changes visibility.
     */
    private boolean forceUseLoader = true;
    /**
     * Created lazily on the first registration. setPlaybackListener uses the key "outer" and
     * addPlaybackListener uses the caller's simple class name, so a new registration under the
     * same key replaces the old one.
     */
    private Map<String, PlaybackListener> mPlaybackListeners;
    private boolean mIsMuted = false;

    /**
     * One TimeUpdater per key. startCounters and stopCounters act only on the runnables currently
     * in this map.
     */
    private HashMap<String, TimeUpdater> mTimeUpdaters = new HashMap<>();

    /**
     * Wall-clock ms at which the buffering runnable showed the loader. 0 means no long stall is
     * being measured.
     */
    private long mStartBufferedTime = 0;

    /**
     * A self-reposting Runnable on TIME_THREAD that reports the player position to one listener
     * every delay ms. Locked updaters survive stopCounters(false). The loop ends on the first run
     * that finds mPlayer null, because that run does not repost.
     */
    protected class TimeUpdater implements Runnable {

        private OnTimeUpdatedListener listener;
        private long delay;
        private boolean isLocked;

        TimeUpdater(OnTimeUpdatedListener listener, long delay, boolean isLocked) {
            this.listener = listener;
            this.delay = delay;
            this.isLocked = isLocked;
        }

        @Override
        public void run() {
            if (mPlayer != null) {
                long timeStamp = mPlayer.getCurrentPosition();
                // Refreshes the end bound on every tick. When it differs from the duration shown
                // by the controls, both the total time and the jogger are updated, which covers a
                // duration that becomes known or grows after start.
                vidBounds[1] = getDuration();
                if (mControls != null && mControls.getOverallTime() != vidBounds[1]) {
                    mControls.setOverallTime(vidBounds[1]);
                    moveJogger(getCurrentPosition());
                }
                if (listener != null) listener.onTimeUpdated(timeStamp);
                TIME_THREAD.postDelayed(this, delay);
            }
        }

        public boolean isLocked() {
            return isLocked;
        }
    }

    private boolean isFirstRun = true;
    private boolean mIsLiveStreaming = false;
    private CookieManager DEFAULT_COOKIE_MANAGER;
    private final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    /**
     * Delegates to the controls; init guarantees mControls exists after construction.
     */
    public void setTimeOffset(long offset) {
        mControls.setTimeOffset(offset);
    }

    private void setCurrentTime(long currentTime) {
        mControls.updateCurrentTime(currentTime);
    }

    /**
     * Creates the cookie manager, a fresh display view and the user agent. It then reuses the
     * controls if they still have a target view, or builds new ones, and attaches the target to
     * mPlayerLayout. The target is detached from any earlier parent first, because addView throws
     * IllegalStateException for a View that already has a parent. Called from the constructor and
     * from setPlayerLayout.
     */
    private void init() {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that set them.
        // createPlayer installs this manager as the process-wide default.
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);

        mDisplayView = createTextureView();

        // Passed as the User-Agent to every HTTP data source built by buildHttpDataSourceFactory.
        userAgent = Util.getUserAgent(mContext, "AldeVia");

        //init controls
        if (mControls == null || mControls.getTarget() == null)
            mControls = new VideoControls(this, mContext, -1);
        mControls.setControlsListener(mControlsListener);
        if (mControls.getTarget().getParent() != null) {
            ((ViewGroup) mControls.getTarget().getParent()).removeView(mControls.getTarget());
        }
        mPlayerLayout.addView(mControls.getTarget());
    }

    /**
     * Posted DEFAULT_BUFFERING_TICK after buffering begins. Example: buffering starts at t and the
     * player is ready at t+1000, so the runnable is removed and nothing shows. If the player is
     * ready at t+70000, the loader appears at t+2500 and the stamp is set then; 67500 ms elapse,
     * which exceeds MAX_BUFFERING_TIME, so an error is reported.
     */
    private Runnable bufferingLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            showLoader(true);
            mStartBufferedTime = System.currentTimeMillis();
            // Checks again 2000 ms later and shows the loader once more if the player is still
            // buffering.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPlayer.getPlaybackState() == Player.STATE_BUFFERING)
                        showLoader(true);
                }
            }, 2000);
        }
    };



    /**
     * Connects the TextureView lifecycle to the player: it attaches output on first availability
     * and ends seek state on the first frame drawn after a seek.
     */
    private TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Only the first available surface, or the first one after recreateOutput, is
            // attached. Later size or availability callbacks leave the output unchanged.
            if (isWaitinfForDisplay) {
                isWaitinfForDisplay = false;
                if (mPlayer != null) {
                    Timber.d("Video OUT ready - setting to player");
                    setVideoOutput();
                }
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // The view releases the texture on return, so the player stops drawing into it first.
            if (mPlayer != null && mDisplayView != null && mDisplayView.getSurfaceTexture() == surface)
                mPlayer.clearVideoTextureView(mDisplayView);
            return true;

        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // The first frame drawn after a seek ends the seek state and hides the loader shown
            // for it.
            if (mIsSeeking) {
                mIsSeeking = false;
                showLoader(false);
            }
        }
    };

    /**
     * Removing before posting keeps at most one pending copy of each updater, so calling this on
     * every ready state does not speed up the tick rate.
     */
    private void startCounters() {
        for (TimeUpdater t : mTimeUpdaters.values()) {
            TIME_THREAD.removeCallbacks(t);
            TIME_THREAD.post(t);
        }
    }

    /**
     * Passing false leaves locked updaters running, for listeners that need time updates while
     * paused.
     */
    private void stopCounters(boolean overrideLocked) {
        for (TimeUpdater t : mTimeUpdaters.values()) {
            if (!overrideLocked && t.isLocked()) {
                continue;
            }
            TIME_THREAD.removeCallbacks(t);
        }
    }

    /**
     * Polls every 500 ms from the first ready state until the end of the media or releaseMedia. It
     * updates the time display and jogger only when the position has changed and the player is
     * playing.
     */
    Runnable positionChangedRunnable = new Runnable() {
        @Override
        public void run() {

            if (lastKnownPlaybackTime != getCurrentPosition() && isPlaying()) {
                lastKnownPlaybackTime = getCurrentPosition();
                if (mControls != null) setCurrentTime(getCurrentPosition());

                // Reaching the real duration seeks back to the start bound and pauses.
                // getRealVideoDuration returns 0 while the duration is unknown, which also
                // satisfies this test.
                if (lastKnownPlaybackTime >= getRealVideoDuration()) {
                    // reached the end: go back to the start bound and pause
                    seekTo(vidBounds[0]);
                    pause();
                }
                if (mControls != null) {
                    // percent times getDuration gives back the current position; the result is
                    // then expressed within the bounds. Example: bounds 0..100000 with a position
                    // of 25000 gives realPos of about 25000 and a jogger value of 0.25.
                    float percent = (float) getCurrentPosition() / (float) getDuration();
                    long realPos = (long) (percent * getDuration());
                    long trimmedPos = realPos - vidBounds[0];
                    long realDur = vidBounds[1] - vidBounds[0];
                    float trimmedPercent = (float) trimmedPos / (float) realDur;

                    mControls.updateJogger(trimmedPercent);
                }
            }
            // Reposts unconditionally, so the loop continues through pauses until mHandler is
            // cleared or the ended state removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Receives gestures from VideoControls and turns them into seeks, play and pause calls, and
     * listener events.
     */
    private VideoControls.ControlsListener mControlsListener = new VideoControls.ControlsListener() {
        @Override
        public boolean onJoggerChanged(float percent) {
            if (mPlayer == null)
                return false;
            // With bounds set, the jogger percent is relative to the bounded span and is converted
            // to a percent of the full duration. Example: bounds 10000..60000, duration 100000,
            // percent 0.5 gives nuPos of 35000 and a new percent of 0.35, so the seek goes to
            // 35000.
            if (vidBounds[0] != 0 || vidBounds[1] != getDuration()) {// video is trimmed by start/end bounds
                long realDur = vidBounds[1] - vidBounds[0];
                long nuPos = (long) (realDur * percent + vidBounds[0]);
                percent = (float) nuPos / (float) getDuration();
            }
            if (mPlayer != null) {
                if (mPlayer.getPlaybackState() != Player.STATE_ENDED) {
                    // From idle the player is told to play before the seek. Once the media has
                    // ended, the method returns false and does not seek.
                    if (mPlayer.getPlaybackState() == Player.STATE_IDLE) {
                        setPlayWhenReady(true);
                        seekTo((long) (getDuration() * percent));
                    } else {
                        // Marks the seek in progress and sends a start/end pair. seekTo below
                        // sends its own start/end pair as well.
                        rewind();
                        mPlaybackListener.onSeekStart(mPlayer.getCurrentPosition());
                        mPlaybackListener.onSeekEnd((long) (getDuration() * percent));
                        seekTo((long) (getDuration() * percent));
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onRewind(long rewindMS) {
            if (mPlayer != null) {
                // rewindMS is added to the position, so a negative value moves backwards. Example:
                // at 3000 with -5000 the target is -2000, clamped to 0. A target at or past
                // getDuration is ignored with no event.
                long nuPos = mPlayer.getCurrentPosition() + rewindMS;
                if (nuPos < 0) nuPos = 0;
                if (nuPos < getDuration()) {
                    mPlaybackListener.onRewind(rewindMS);
                    seekTo(nuPos);
                }
            }
        }

        @Override
        public void onPause() {
            if (mPlayer != null)
                pause();
        }

        @Override
        public void onPlay() {
            if (mPlayer != null)
                play();
        }

        // Listeners are told before the flag is set. The flag then keeps the pause handling in
        // onPlayerStateChanged from running.
        @Override
        public void frameByFrameScrollingStart() {
            mPlaybackListener.frameByFrameScrollingStarted();
            isFrameByFrameScrolling = true;
        }

        @Override
        public void frameByFrameScrollingEnd() {
            isFrameByFrameScrolling = false;
        }

        // Goes straight to the registered listeners with the same effect as
        // mPlaybackListener.onNextClip.
        @Override
        public void nextClipClick() {
            if (mPlaybackListeners != null) {
                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onNextClip();
                }
            }
        }

        @Override
        public void prevClipClick() {
            if (mPlaybackListeners != null) {
                Set<String> keys = mPlaybackListeners.keySet();
                for (String k : keys) {
                    PlaybackListener l = mPlaybackListeners.get(k);
                    if (l != null)
                        l.onPrevClip();
                }
            }
        }
    };

    /**
     * Central state machine: ready, ended, idle and buffering states each get their own handling
     * below, and any state with playWhenReady false also goes through the pause handling at the
     * end.
     */
    private Player.EventListener mPEventListener = new Player.EventListener() {
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            mPlayer.getCurrentTrackGroups();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Remove-then-post restarts the position poller without ever leaving two copies
            // running.
            if (playbackState == Player.STATE_READY) {
                if (mHandler != null && positionChangedRunnable != null) {
                    mHandler.removeCallbacks(positionChangedRunnable);
                    mHandler.post(positionChangedRunnable);
                }
                mControls.playerReady();

                showLoader(false);
                mHandler.removeCallbacks(bufferingLoadingRunnable);

                // Only a stall long enough for the buffering runnable to have stamped
                // mStartBufferedTime is measured. The stamp is cleared either way.
                if (mStartBufferedTime != 0) {
                    if (System.currentTimeMillis() - mStartBufferedTime > MAX_BUFFERING_TIME) {
                        if (mErrorListener != null)
                            mErrorListener.onError();
                    }
                    mStartBufferedTime = 0;
                }

                // The first ready state this object ever sees is treated as playing, even when
                // playback was requested paused. This changes the local value only and does not
                // change the player's own setting.
                if (isFirstRun) {
                    playWhenReady = true; // the first ready state is always handled as playing
                }

                if (playWhenReady) {
                    isFirstRun = false;
                    Timber.i("Playing video");
                    // Runs before isPlayingStarted is set, so the opening listener fires once per
                    // created player and again only after the media ends.
                    callOpeningListener();
                    isPlayingStarted = true;
                    if (mPlayer == null) return;
                    // Runs once per started media: re-applies the speed last set through setSpeed
                    // to the new player, re-applies mute after 300 ms and makes the start bound
                    // the start time.
                    if (startUp) {
                        setSpeed(getCurrentSpeed());
                        if (mIsMuted)
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mute();
                                }
                            },300);

                        startUp = false;
                        vidBounds[1] = getDuration();
                        if (vidBounds[0] > 0)
                            mStartTime = vidBounds[0];
                    }
                    vidBounds[1] = getDuration();
                    // Keeps the start time for the onStart report below after mStartTime is
                    // cleared. Example: setStartTime(30000) before the media is ready leads to a
                    // seek to 30000 and onStart(30000).
                    long currentStartTime = mStartTime;
                    if (mStartTime > 0) {
                        seekTo(mStartTime);
                        mStartTime = 0;
                    }

                    // Time updaters run only while playing; the pause handling stops the unlocked
                    // ones.
                    startCounters();
                    mPlaybackListener.onStart(currentStartTime > 0 ? currentStartTime : getCurrentPosition());
                    isFrameByFrameScrolling = false;
                    // Pushes both bounds to the controls and places the jogger for the current
                    // position.
                    if (mControls != null && mPlayer != null) {
                        mControls.setOverallTime(vidBounds[1]);
                        mControls.setMinimumTime(vidBounds[0]);
                        moveJogger(getCurrentPosition());
                    }
                } else {
                    // A ready state while paused still applies the start bound or a pending start
                    // time. mStartTime is not cleared here.
                    if (vidBounds[0] > 0) {
                        mStartTime = vidBounds[0];
                    }
                    if (mStartTime > 0) {
                        seekTo(mStartTime);
                        // play for a moment, then pause again
                        play();
                        // This Handler is separate from mHandler, so releaseMedia does not cancel
                        // the 20 ms pause.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pause();
                            }
                        }, 20);
                    }
                }
                showLoader(false);
            } else if (playbackState == Player.STATE_ENDED) {
                Timber.i("Video ended");
                isPlayingStarted = false;
                if (mControls != null && mControls.isHidden() && !forceHideControls && mPlayer != null) {
                    setCurrentTime(getDuration());
                    mControls.updateJogger(1);
                }

                if (mHandler != null && positionChangedRunnable != null)
                    mHandler.removeCallbacks(positionChangedRunnable);
                showLoader(false);
                mPlaybackListener.onStop(mControls.getOverallTime());
                mPlayer.seekToDefaultPosition();
                setPlayWhenReady(false);
            } else if (playbackState == Player.STATE_IDLE) {
                Timber.i("Player IDLE");
            } else if (playbackState == Player.STATE_BUFFERING) {
                Timber.i("Buffering video");
                // Only posts the delayed loader. The ready branch removes it if the stall ends in
                // time.
                mHandler.postDelayed(bufferingLoadingRunnable, DEFAULT_BUFFERING_TICK);
            }
            // Applies to any state with playWhenReady false, including buffering and idle. Each
            // such callback sends onPause and reopens the controls unless they were force-hidden.
            if (!playWhenReady) {
                if (isFrameByFrameScrolling)
                    return;
                Timber.i("Video on pause");
                if (!forceHideControls)
                    showControls();
                showLoader(false);
                stopCounters(false);
                mPlaybackListener.onPause(getCurrentPosition());
            }
        }

        // Any playback error is reported, then the player is released. A later startPlayback
        // builds a new player even for the same URL, because mPlayer is null.
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (mErrorListener != null)
                mErrorListener.onError();
            Timber.i("Player error");
            releaseMedia();
        }
    };
    /**
     * Top-left position of the display view recorded after each resize in onVideoSizeChanged.
     */
    private float[] mDisplayOrigins = {0f, 0f};

    /**
     * Last speed set through setSpeed. It outlives player recreation and is re-applied during
     * start-up.
     */
    private PlaybackParameters mPlaybackParameters;
    /**
     * Created on first use by getDownloadCache and kept for the object's lifetime.
     */
    private Cache downloadCache;
    private File downloadDirectory;
    private DatabaseProvider databaseProvider;


    /**
     * Not registered with the player directly. The AnalyticsListener in createPlayer forwards
     * format and size changes to it, and the other callbacks here do nothing.
     */
    VideoRendererEventListener rendererEventListener = new VideoRendererEventListener() {
        @Override
        public void onVideoEnabled(DecoderCounters counters) {
        }

        @Override
        public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        }

        @Override
        public void onVideoInputFormatChanged(Format format) {
            // Sets the frame-step interval to one frame's duration in ms. Example: 25 fps gives 40
            // ms, and 29.97 is truncated to 29, giving 34 ms. Formats with an unknown rate report
            // Format.NO_VALUE, which is -1, and are skipped.
            if (format.frameRate >= 1)
                mControls.setFrameSeekInterval(1000L / (long) format.frameRate);
        }

        @Override
        public void onDroppedFrames(int count, long elapsedMs) {
        }

        // Resizes the display view to the video's aspect ratio. Landscape video keeps the parent
        // width, portrait video keeps the parent height, and square video keeps both. Example:
        // 1920x1080 in a 1080x1920 view gives an aspect of about 1.78 and a height of 1080/1.78,
        // which is 607.
        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            int width = videoSize.width;
            int height = videoSize.height;
            if (mDisplayView != null) {
                float aspectRatio = (float) width / (float) height;
                int parentWidth = mDisplayView.getWidth();
                int parentHeight = mDisplayView.getHeight();
                // Work out a temp width/height
                int newWidth = parentWidth;
                int newHeight = parentHeight;
                if (width > height) {
                    newHeight = (int) ((float) newWidth / aspectRatio);
                } else if (height > width) {
                    newWidth = (int) ((float) newHeight * aspectRatio);
                }
                ViewGroup.LayoutParams params = mDisplayView.getLayoutParams();
                params.width = newWidth;
                params.height = newHeight;
                mDisplayView.setLayoutParams(params);
                mPlayerLayout.invalidate();
                mDisplayOrigins[0] = mDisplayView.getX();
                mDisplayOrigins[1] = mDisplayView.getY();
            }
        }

        @Override
        public void onRenderedFirstFrame(Object output, long renderTimeMs) {
        }

        @Override
        public void onVideoDisabled(DecoderCounters counters) {
        }
    };

    /**
     * Reset by createPlayer and at the end of media, and set once playback starts.
     * callOpeningListener fires only while it is false.
     */
    private boolean isPlayingStarted;
    /**
     * Last position seen by the poller, used to skip updates when playback has not moved.
     */
    private long lastKnownPlaybackTime;
    private boolean launchLock = false;

    /**
     * Handler() binds to the calling thread's Looper and throws if that thread has none, so
     * construction must happen on a looper thread, normally the UI thread. init needs
     * mPlayerLayout, which is why the layout is assigned first.
     */
    public VideoPlayer(Context mContext, RelativeLayout player) {
        this.mContext = mContext;
        this.mHandler = new Handler();
        mPlayerLayout = player;
        init();
    }

    /**
     * Builds a 50 dp ProgressWheel centered in the layout with a 4 dp bar. The radius is 50 dp
     * minus the bar width. The int argument is used as the bar color.
     */
    private void createLoader(int drawable) {
        int dp;
        dp = (int) Utils.dpToPx(50, mContext);
        ProgressWheel pw = new ProgressWheel(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp, dp);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        pw.setLayoutParams(params);
        pw.setBarColor(drawable);
        pw.setBarWidth((int) Utils.dpToPx(4, mContext));
        pw.setCircleRadius(dp - pw.getBarWidth());
        pw.spin();
        mLoader = pw;
        mPlayerLayout.addView(pw);
    }

    /**
     * Requires mCurrentMedia to be set, since it is read below without a check. The player is
     * created, attached to the current texture view, given a media source and prepared, and
     * play-when-ready is applied.
     */
    private void createPlayer() {
        isPlayingStarted = false;
        Timber.d("Creating player...");

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector.Parameters trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        trackSelector.setParameters(trackSelectorParameters);

        // Buffers are 2500 ms minimum, 50000 ms maximum, and 2500 ms before starting and after a
        // rebuffer. Up to 5000 ms of back buffer is kept, measured from the previous keyframe.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(2500, 50000, 2500, 2500).setBackBuffer(5000, true).createDefaultLoadControl();
        loadControl.retainBackBufferFromKeyframe();
        mPlayer = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector, loadControl);
        // Allows seeks to land up to 5000 ms before or after the requested position, letting the
        // player snap to a nearby sync frame.
        SeekParameters serParam = new SeekParameters(5000, 5000);
        mPlayer.setSeekParameters(serParam);

        mPlayer.addListener(mPEventListener);
        mPlayer.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
                rendererEventListener.onVideoInputFormatChanged(format);
            }

            @Override
            public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
                rendererEventListener.onVideoSizeChanged(videoSize);
            }
        });
        // Attaches output right away. If the surface is not available yet,
        // onSurfaceTextureAvailable attaches it later.
        setVideoOutput();

        String uri = mCurrentMedia.toString();

        DataSource.Factory dataSourceFactory = buildDataSourceFactory();
        // The default CookieHandler applies to the whole process. HTTP data sources built on
        // HttpURLConnection then send and store cookies through this manager.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
        // The live flag is recomputed from the URL below, overwriting any value set through
        // setIsLiveStreaming. Only setIsLiveStreaming disables the jogger.
        BaseMediaSource mediaSource;
        // URLs whose path ends in ".m3u8" go to HLS and count as live; a query string after the
        // suffix does not change that.
        if (Util.inferContentType(mCurrentMedia) == C.TYPE_HLS) {
            mIsLiveStreaming = true;
            // Chunkless preparation lets the HLS source prepare from playlist information without
            // first downloading media segments, where the playlist allows it.
            HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true);
            mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(uri));
        } else {
            mIsLiveStreaming = false;
            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            mediaSource = factory.createMediaSource(Uri.parse(uri));
        }
        new TimestampAdjuster(CUSTOM_DELAY);

        // Opens the source, then applies the requested paused or playing state. The controls are
        // toggled, zoom is reset and the layout click handler is installed for each new media.
        mPlayer.prepare(mediaSource);
        setPlayWhenReady(!startPaused);
        Timber.d("Playing video: %s", uri);
        if (mControls != null)
            mControls.toggle();
        if (mDisplayView != null)
            mDisplayView.resetScale();
        mPlayerLayout.setOnClickListener(mainClickListener);
    }

    /**
     * Reads first from the cache and falls back to DefaultDataSourceFactory. That factory serves
     * local URIs itself and passes http and https to the HTTP factory below.
     */
    public DataSource.Factory buildDataSourceFactory() {
        return buildReadOnlyCacheDataSource(
                new DefaultDataSourceFactory(mContext, buildHttpDataSourceFactory()),
                getDownloadCache());
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        // Uses the library's default connect and read timeouts and follows redirects between http
        // and https.
        return new DefaultHttpDataSourceFactory(
                userAgent,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                /* allowCrossProtocolRedirects= */ true);
    }

    /**
     * Passing a null write sink means nothing fetched upstream is stored, so this factory only
     * reads existing cache entries. FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache for the rest of
     * a request after a cache read error.
     */
    protected CacheDataSourceFactory buildReadOnlyCacheDataSource(
            DataSource.Factory upstreamFactory, Cache cache) {
        return new CacheDataSourceFactory(
                cache,
                upstreamFactory,
                new FileDataSourceFactory(),
                /* cacheWriteDataSinkFactory= */ null,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                /* eventListener= */ null);
    }

    /**
     * Synchronized so concurrent first calls cannot create the cache twice. It lives in a
     * "downloads" folder under getDownloadDirectory, and NoOpCacheEvictor removes nothing.
     */
    protected synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache = VideoCache.getInstance(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, in which case
            // the app's internal files directory is used.
            downloadDirectory = mContext.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = mContext.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    private DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(mContext);
        }
        return databaseProvider;
    }

    /**
     * Returns 0 when no player exists.
     */
    @Override
    public long getCurrentPosition() {
        if (mPlayer != null)
            return mPlayer.getCurrentPosition();
        return 0;
    }

    /**
     * Clears every mHandler post first, so no loader, poller or mute runnable touches a released
     * or null player. TimeUpdaters on TIME_THREAD stop on their next tick because mPlayer is null.
     * An IOException from the cache directory cleanup is printed and ignored.
     */
    public void releaseMedia() {
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mContext != null) {
            try {
                Utils.cleanVideoCacheDir(mContext);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Object.finalize is run by the garbage collector at an unspecified time on its own thread. It
     * releases the player and controls and drops the context.
     */
    @Override
    public void finalize() {
        releaseMedia();
        if (mControls != null)
            mControls.release();
        mContext = null;
        Utils.release();
    }

    /**
     * Takes effect on the next ready state that plays. It then seeks there and reports the value
     * in onStart.
     */
    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    /**
     * True only when the player is ready and set to play; buffering counts as not playing.
     */
    public boolean isPlaying() {
        if (mPlayer != null)
            return mPlayer.getPlaybackState() == Player.STATE_READY && mPlayer.getPlayWhenReady();
        return false;
    }

    /**
     * True while buffering or ready, and false when idle, ended or without a player.
     */
    public boolean isWorking() {
        if (mPlayer != null)
            return mPlayer.getPlaybackState() != Player.STATE_IDLE && mPlayer.getPlaybackState() != Player.STATE_ENDED;
        return false;
    }

    public boolean isBuffering() {
        if (mPlayer != null) {
            return mPlayer.getPlaybackState() == Player.STATE_BUFFERING;
        }

        return false;
    }

    public void startPlayback(String path) {
        // Keeps the current paused state across media: a player that exists and is set not to play
        // makes the new media start paused, and with no player the new media plays.
        startPlayback(path, (mPlayer != null && !mPlayer.getPlayWhenReady()));
    }

    public void startPlayback(String path, boolean startPaused) {
        // Null or empty paths are ignored.
        if (path == null || path.isEmpty()) {
            return;
        }
        // The same URL, ignoring case, on a live player leaves the current playback untouched.
        // Anything else releases the player and resets the controls to zero before creating a new
        // one.
        if (mPlayer == null || mCurrentMedia == null || !mCurrentMedia.toString().equalsIgnoreCase(path)) {
            releaseMedia();
            showLoader(true);
            if (mControls != null) {
                mControls.setOverallTime(0);
                mControls.setMinimumTime(0);
                mControls.updateJogger(0f);
            }
            mCurrentMedia = Uri.parse(path);
            this.startPaused = startPaused;
            startUp = true;
            createPlayer();
        }
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    /**
     * Stops loading and playback but keeps the player object; it moves to the idle state.
     */
    public void stop() {
        if (mPlayer != null)
            mPlayer.stop();
    }

    public void seekTo(long timeStamp) {
        // Requests for the current position do nothing. Negative targets become 0, and targets
        // past the real duration become that duration minus 100. Example: with 120000 ms real, a
        // request for 150000 seeks to 119900.
        if (mPlayer != null && (timeStamp != mPlayer.getCurrentPosition())) {
            if (timeStamp < 0) timeStamp = 0;
            else if (timeStamp > getRealVideoDuration()) {
                timeStamp = getRealVideoDuration() - 100;
            }
            // Controls show the target before the seek completes. Listeners get onSeekStart with
            // the old position and onSeekEnd with the target, and rewind marks the seek so the
            // next frame hides the loader.
            if (mControls != null) {
                setCurrentTime(timeStamp);
                moveJogger(timeStamp);
            }
            mPlaybackListener.onSeekStart(mPlayer.getCurrentPosition());
            rewind();
            mPlayer.seekTo(timeStamp);
            mPlaybackListener.onSeekEnd(timeStamp);
        }
    }

    /**
     * Maps a position into the bounds. Example: bounds 0..100000 and a timestamp of 25000 give
     * 0.25. Equal bounds divide by zero in float arithmetic and give a non-finite value rather
     * than an exception.
     */
    private void moveJogger(long timeStamp) {
        mControls.updateJogger((float) (timeStamp - vidBounds[0]) / (float) (vidBounds[1] - vidBounds[0]));
    }

    public long getDuration() {
        // Resets a non-positive delay to 200 as a side effect. The result can be negative when the
        // real duration is shorter than the delay, for example 0 minus 20000 while the duration is
        // unknown.
        if (customVideoDelay <= 0) customVideoDelay = 200;
        return mPlayer != null ? getRealVideoDuration() - customVideoDelay : 0;
    }

    public long getRealVideoDuration() {
        // ExoPlayer reports an unknown duration as C.TIME_UNSET, which is negative; that is
        // returned as 0 here.
        return (mPlayer != null && mPlayer.getDuration() > 0) ? mPlayer.getDuration() : 0;
    }

    public void setVolume(float volume) {
        // Clamps to 0..1, so 1.5 becomes 1 and -0.2 becomes 0. The mute flag is updated only when
        // a player exists, and only an exact 0 counts as muted.
        volume = Math.max(Math.min(volume, VOLUME_MAX), VOLUME_MUTE);
        if (mPlayer != null) {
            mPlayer.setVolume(volume);
            this.mIsMuted = (volume == VOLUME_MUTE);
        }
    }

    public void mute() {
        if (mPlayer != null) {
            mPlayer.setVolume(VOLUME_MUTE);
            this.mIsMuted = true;
        }
    }

    /**
     * Falls back to PlaybackParameters.DEFAULT, whose speed is 1, when no speed has been set.
     */
    public float getCurrentSpeed() {
        if (mPlaybackParameters == null)
            mPlaybackParameters = PlaybackParameters.DEFAULT;
        return mPlaybackParameters.speed;
    }

    public void setSpeed(float speed) {
        // Pitch stays at 1. The value is stored even with no player, and the start-up block
        // applies it to the next player.
        mPlaybackParameters = new PlaybackParameters(speed, 1f);
        if (mPlayer != null) {
            mPlayer.setPlaybackParameters(mPlaybackParameters);
        }
    }

    /**
     * Applies only to the current player; a player created later by startPlayback does not get it.
     */
    public void setVideoFrameMetadataListener(VideoFrameMetadataListener listener) {
        if (mPlayer != null) {
            mPlayer.setVideoFrameMetadataListener(listener);
        }
    }

    public void showControls() {
        // Showing clears forceHideControls, so pause handling can reopen the controls afterwards.
        // Both methods do nothing once lockControls is true.
        if (mControls != null && mControls.isHidden() && !lockControls) {
            forceHideControls = false;
            mControls.toggleVisibility(true);
        }
    }

    public void hideControls() {
        if (mControls != null && !mControls.isHidden() && !lockControls) {
            forceHideControls = true;
            mControls.toggleVisibility(false);
        }
    }

    /**
     * Makes the controls visible first, then locks them inside VideoControls. This lock is
     * separate from the lockControls field that show and hide check.
     */
    public void lockControls(boolean sticky) {
        if (mControls != null) {
            if (mControls.isHidden()) {
                showControls();
            }
            mControls.lockControls(sticky);
        }
    }

    public void setUpControls(ControlsBuilder controlsBuilder) {
        if (mControls != null)
            mControls.initControls(controlsBuilder);
    }

    /**
     * Replaces the default controls with a custom view. The old target is removed from the layout,
     * and the new controls are wired to the same listener and forward mode changes to the playback
     * listeners. The field set at the end disables showControls and hideControls from then on.
     */
    public void setUpControls(View customControls, ControlsBuilder controlsBuilder) {
        if (mControls != null) {
            mPlayerLayout.removeView(mControls.getTarget());
        }
        mControls = new VideoControls(this, customControls);
        mControls.initControls(controlsBuilder);
        mControls.setControlsListener(mControlsListener);
        mControls.setControlsStateListener(new VideoControls.ControlsStateListener() {
            @Override
            public void onPlaybackModeChanged(DVRMode playbackMode) {
                if (mPlaybackListener != null) {
                    mPlaybackListener.onPlaybackModeChanged(playbackMode);
                }
            }
        });
        // New controls (after a turn) show the player's current time, also while paused.
        setCurrentTime(getCurrentPosition());
        lockControls = true;
    }

    /**
     * Passing false makes showLoader only record requests instead of changing visibility.
     */
    public void setShowLoader(boolean visible) {
        forceUseLoader = visible;
    }

    public View getDisplayView() {
        return mDisplayView;
    }

    /**
     * Recreates the output when the view or its surface is gone. The flag makes setVideoOutput
     * resume playback once the new surface is attached.
     */
    public void restartOutputIfNecessary() {
        if (mDisplayView == null || mDisplayView.getSurfaceTexture() == null) {
            isSurfaceRecreated = true;
            recreateOutput();
        }
    }

    /**
     * Does nothing without a player. A new TextureView usually has no SurfaceTexture until it is
     * laid out in a window, so attachment normally happens in onSurfaceTextureAvailable, which the
     * reset flag re-enables.
     */
    protected void recreateOutput() {
        if (mPlayer != null) {
            isWaitinfForDisplay = true;
            mDisplayView = createTextureView();
            if (mDisplayView != null && mDisplayView.getSurfaceTexture() != null)
                setVideoOutput();
        }
    }

    public void setUpVtt(String vttPath) {
        mControls.setVtt(vttPath);
    }

    /**
     * The rate is truncated to a whole number: 29.97 becomes 29, giving 34 ms. A rate below 1
     * truncates to 0, and the long division then throws ArithmeticException.
     */
    public void setVideoFPS(Double fps) {
        mControls.setFrameSeekInterval(1000L / fps.longValue());
    }

    /**
     * The value becomes the amount getDuration subtracts from the real duration. Zero or less is
     * replaced by 200 on the next getDuration call.
     */
    public void setVideoDelay(long originalTimeStamp) {
        customVideoDelay = originalTimeStamp;
    }

    public void setLiveRtOffset(Long liveRtOffset) {
        // A null value leaves the current offset unchanged.
        if (liveRtOffset != null)
            this.liveRtOffset = liveRtOffset;
    }

    public long getLiveStreamCustomDelay() {
        return liveRtOffset;
    }

    /**
     * Requires an earlier startPlayback, since mCurrentMedia is null until then.
     */
    public String getCurrentStreamUrl() {
        return mCurrentMedia.toString();
    }

    public void setIsLiveStreaming(Boolean isLiveStreaming) {
        // createPlayer recomputes this flag from the URL on the next start. Passing true disables
        // the jogger and time updater, and passing false re-enables neither.
        mIsLiveStreaming = isLiveStreaming;
        if (isLiveStreaming) {
            mControls.disableJogger();
            mControls.disableTimeUpdater();
        }
    }

    @Override
    public void addOnTimeListener(OnTimeUpdatedListener listener, long frequency, String key) {
        addOnTimeListener(listener, frequency, key, false);
    }

    public void addOnTimeListener(OnTimeUpdatedListener listener, long frequency, String key, boolean locked) {
        // Registration does not start the updater; startCounters does that on the next ready state
        // that plays. Reusing a key replaces the map entry.
        mTimeUpdaters.put(key, new TimeUpdater(listener, frequency, locked));
    }

    public void setPlaybackListener(PlaybackListener listener) {
        if (mPlaybackListeners == null)
            mPlaybackListeners = new HashMap<>();
        mPlaybackListeners.put("outer", listener);
    }

    /**
     * Keyed by the caller's simple class name, so each class holds at most one listener.
     */
    void addPlaybackListener(Class source, PlaybackListener listener) {
        if (mPlaybackListeners == null)
            mPlaybackListeners = new HashMap<>();
        mPlaybackListeners.put(source.getSimpleName(), listener);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.mErrorListener = listener;
    }

    public void setOnOpenningListener(OnOpeningListener listener) {
        this.mOpeningListener = listener;
    }

    private void callOpeningListener() {
        // Fires only before isPlayingStarted is set, which limits it to the first playing ready
        // state after a player is created or after the media ends.
        if (mOpeningListener != null && !isPlayingStarted)
            mOpeningListener.onOpeningStarted();
    }

    /**
     * Removes the previous display view and adds the new one at index 0, so the controls and
     * loader added later draw above it. The view keeps the screen on while attached and shares the
     * layout's click handler.
     */
    protected ZoomableTextureView createTextureView() {
        if (mDisplayView != null) {
            mPlayerLayout.removeView(mDisplayView);
            mDisplayView = null;
        }
        ZoomableTextureView displayView = new ZoomableTextureView(mContext);
        displayView.setKeepScreenOn(true);
        displayView.setSurfaceTextureListener(mTextureListener);
        displayView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        displayView.setLayoutParams(params);
        mPlayerLayout.addView(displayView, 0);
        mPlayerLayout.invalidate();
        displayView.setOnClickListener(mainClickListener);
        return displayView;
    }

    /**
     * Requires a non-null player. After a recreated surface it also resumes playback, consuming
     * isSurfaceRecreated.
     */
    protected void setVideoOutput() {
        mPlayer.setVideoTextureView(mDisplayView);
        if (isSurfaceRecreated) {
            isSurfaceRecreated = false;
            startPaused = true;
            play();
        }
    }

    /**
     * Returns the display view's current size in pixels, written into the shared fSize array.
     */
    public int[] getVideoSize() {
        fSize[0] = mDisplayView.getWidth();
        fSize[1] = mDisplayView.getHeight();
        return fSize;
    }

    public TextureView getTextureView() {
        return mDisplayView;
    }

    /**
     * While the player is buffering or ready and the controls do not handle playback themselves, a
     * tap toggles play and pause. Otherwise it toggles the controls.
     */
    private final View.OnClickListener mainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mPlayer != null && isWorking() && !mControls.isPlaybackHandled()) {
                if (isPlaying()) {
                    pause();
                } else {
                    play();
                }
            } else if (mControls != null) {
                mControls.toggle();
            }
        }
    };

    /**
     * Re-registers the texture listener on the current view and sets the seek flag, so the next
     * frame drawn hides the loader.
     */
    private void rewind() {
        if (mDisplayView != null)
            mDisplayView.setSurfaceTextureListener(mTextureListener);
        mIsSeeking = true;
    }

    /**
     * Visibility changes are posted to mHandler and checked against the current state first, so
     * repeated requests do not queue redundant posts. Hiding uses INVISIBLE, which keeps the
     * loader's layout space.
     */
    private void showLoader(boolean show) {
        if (mLoader != null && forceUseLoader) {
            if (show) {
                if (mLoader.getVisibility() != View.VISIBLE) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mLoader.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } else {
                if (mLoader.getVisibility() == View.VISIBLE) {
                    mHandler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    mLoader.setVisibility(View.INVISIBLE);
                                }
                            }
                    );
                }
            }
        } else {
            mRequestLoader = show;
        }
    }

    @Override
    public void toggleControls(final boolean enforceShowing) {
        // Posted so callers on any thread reach the controls on mHandler's thread.
        if (mHandler != null)
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mControls != null) {
                        mControls.toggle(enforceShowing);
                    }
                }
            });
    }

    /**
     * Moves the player into a new layout. The context is taken from the layout if it was cleared,
     * the output view is recreated, and init re-attaches the controls.
     */
    public void setPlayerLayout(RelativeLayout mPlayerLayout) {
        this.mPlayerLayout = mPlayerLayout;
        if (mContext == null)
            mContext = this.mPlayerLayout.getContext();
        recreateOutput();
        init();
    }

    /**
     * The argument is the play-when-ready value: true plays and false pauses. It is also stored in
     * the startPaused field.
     */
    public void setPlayWhenReady(boolean startPaused) {
        this.startPaused = startPaused;
        if (mPlayer != null) mPlayer.setPlayWhenReady(startPaused);
    }

    /**
     * Replaces the view that showLoader shows and hides. It is not added to the layout here.
     */
    public void setPlayerLoader(View loader) {
        mLoader = loader;
    }

    private enum PlaybackState {
        PAUSED,
        PLAYING
    }

    /**
     * Receives the player position in ms from a TimeUpdater at the frequency given at
     * registration.
     */
    public interface OnTimeUpdatedListener {
        void onTimeUpdated(long time);
    }

    /**
     * Called on player errors and on a buffering stall longer than MAX_BUFFERING_TIME.
     */
    public interface OnErrorListener {
        void onError();
    }

    /**
     * Called once when playback first starts for a created player.
     */
    public interface OnOpeningListener {
        void onOpeningStarted();
    }

    /**
     * Delegates the jump to the live edge to the controls.
     */
    public void goToLive()
    {
        mControls.seekToLive(true);
    }


}
