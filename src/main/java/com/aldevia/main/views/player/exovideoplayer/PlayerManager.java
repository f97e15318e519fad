/*
 * Keeps one SimpleExoPlayer per VideoContainer, indexed by its position in playersContainers, and
 * reconciles that list with each list passed to update. Players whose id is gone are released, and
 * a stored container whose availability flag differs is swapped in place and reported to the
 * availability listener. Each unmatched container gets a new player, prepared later on the main
 * looper. Stored play, volume and repeat flags are applied to players created later.
 * setPlaybackListener wires state callbacks to a main player and the others, and those listeners
 * re-prepare a player that stays buffering with no tracks.
 */
package com.aldevia.main.views.player.exovideoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.views.player.exovideoplayer.display.ZoomableTextureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PlayerManager implements Player.EventListener {

    /**
     * Used to create each player; its package name is passed as the user agent to the data source
     * factories.
     */
    private Context context;
    /**
     * Position in this list is the player position used by every public method, and removing an
     * entry shifts later positions down. releaseAllPlayers sets it to null for good, and most
     * methods return early when it is null.
     */
    private List<LivePlayerContainer> playersContainers;
    /**
     * Keyed by player position. Holds the listeners of the players other than the main one.
     */
    private Map<Integer, Player.EventListener> eventListenerList = new HashMap<>();
    /**
     * The caller's listener, attached to the main player chosen in setPlaybackListener.
     */
    private Player.EventListener mainEventListener;


    /**
     * Copied into each player that preparePlayers creates. playAll and pauseAll also update it,
     * and isPlaying reads it instead of each player's own flag.
     */
    private boolean isPlayWhenReady;
    /**
     * When true, new players get volume 1, otherwise 0. muteAll and setSound set it to false, and
     * nothing here sets it back.
     */
    private boolean isPlayAudio;
    /**
     * Only set in the constructor, so new players always use REPEAT_MODE_OFF.
     */
    private boolean isRepeatMode;
    /**
     * May be null; it is called only from changeRunningStreamsIsEnded during update.
     */
    private StreamAvailabilityStateChangeListener availabilityListener;

    /**
     * Receives the main player's state changes as translated by getPrimaryEventListener;
     * STATE_ENDED and errors produce no call.
     */
    public static interface LivePlayerPlaybackListener {
        void onPause();

        void onPlay();

        void onIdle();

        void onBuffering();
    }

    /**
     * index is the container's position in playersContainers at the time of the call.
     */
    public interface StreamAvailabilityStateChangeListener {
        void stateChanged(VideoContainer container, int index);
    }

    /**
     * The list starts empty, so the first update treats every container as new and creates a
     * player for each.
     */
    public PlayerManager(List<VideoContainer> urls, Context context, boolean isPlayWhenReady) {
        this.context = context;
        this.isPlayWhenReady = isPlayWhenReady;

        isPlayAudio = true;
        isRepeatMode = false;

        playersContainers = new ArrayList<>();

        update(urls, isPlayWhenReady);
    }

    /**
     * The order matters. Stale players are removed first so the indexes reported by
     * changeRunningStreamsIsEnded are current. The availability swap runs before getNewVideos, so
     * a container whose only change is its flag matches its existing player and gets no new one.
     * Example: with stored ids 1 and 2 and a new list of 2 (flag flipped) and 3, id 1 is released,
     * id 2 (now at position 0) is reported with index 0, and id 3 gets a player at position 1.
     */
    public void update(List<VideoContainer> urls, boolean isPlayWhenReady) {
        this.isPlayWhenReady = isPlayWhenReady;

        removeDisabledPlayers(urls);
        changeRunningStreamsIsEnded(urls);

        preparePlayers(getNewVideos(urls));
    }

    /**
     * For each stored entry, a new container with the same id but a different isVideoAvailable
     * value replaces the stored container. The player is kept and not re-prepared, and the
     * listener is told its position.
     */
    private void changeRunningStreamsIsEnded(List<VideoContainer> urls) {
        if (playersContainers != null) {
            for (int i = 0; i < playersContainers.size(); i++) {
                LivePlayerContainer addedContainer = playersContainers.get(i);
                for (VideoContainer container : urls) {
                    if (container.getId() == addedContainer.getVideoContainer().getId()
                            && container.isVideoAvailable() != addedContainer.getVideoContainer().isVideoAvailable()) {
                        playersContainers.get(i).setVideoContainer(container);
                        if (availabilityListener != null) {
                            availabilityListener.stateChanged(container, i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects, in ascending order, the positions whose id no longer appears in urls; matching is
     * by id only.
     */
    private void removeDisabledPlayers(List<VideoContainer> urls) {

        List<Integer> positionsToDelete = new ArrayList<>();

        if (playersContainers != null) {
            for (int i = 0; i < playersContainers.size(); i++) {
                LivePlayerContainer addedContainer = playersContainers.get(i);
                boolean isExistsInOldList = false;
                for (VideoContainer container : urls) {
                    if (container.getId() == addedContainer.getVideoContainer().getId()) {
                        isExistsInOldList = true;
                        break;
                    }
                }
                if (!isExistsInOldList) {
                    positionsToDelete.add(i);
                }
            }
        }

        // Remove from the highest index down so earlier removals don't shift later ones
        for (int i = positionsToDelete.size() - 1; i >= 0; i--) {
            removePlayer(positionsToDelete.get(i));
        }
    }

    /**
     * Returns, in urls order, the containers with no stored entry of equal id and equal
     * availability flag. On an empty list that is all of them, and duplicates in urls are each
     * returned.
     */
    private List<VideoContainer> getNewVideos(List<VideoContainer> urls) {
        List<VideoContainer> newlyAddedPlayersContainers = new ArrayList<>();

        for (VideoContainer container : urls) {
            boolean isVideoUrlExists = false;

            if (playersContainers != null && !playersContainers.isEmpty()) {
                for (LivePlayerContainer addedContainer : playersContainers) {
                    if (container.getId() == addedContainer.getVideoContainer().getId()
                            && addedContainer.getVideoContainer().isVideoAvailable() == container.isVideoAvailable()) {
                        isVideoUrlExists = true;
                        break;
                    }
                }
            }


            if (!isVideoUrlExists) {
                newlyAddedPlayersContainers.add(container);
            }
        }

        return newlyAddedPlayersContainers;
    }

    /**
     * New players are appended, so their positions follow all existing ones. Each starts from the
     * stored flags and gets this manager as a listener.
     */
    private void preparePlayers(List<VideoContainer> newlyAddedVideoUrls) {
        if (playersContainers == null) {
            return;
        }
        for (int i = 0; i < newlyAddedVideoUrls.size(); i++) {
            final VideoContainer video = newlyAddedVideoUrls.get(i);
            final SimpleExoPlayer newPlayer = ExoPlayerFactory.newSimpleInstance(context);

            newPlayer.setPlayWhenReady(isPlayWhenReady);
            newPlayer.setVolume(isPlayAudio ? 1 : 0);
            newPlayer.setRepeatMode(isRepeatMode ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);

            newPlayer.addListener(this);

            if (playersContainers != null) {
                playersContainers.add(new
                        LivePlayerContainer(newPlayer, video, video.getVideoUrl()));
            }


            // Preparation is posted to the main looper and runs after this method returns. No
            // player is created while the list is null.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // prepare is called with resetPosition and resetState false. An empty URL
                    // leaves the player in the list unprepared.
                    MediaSource mediaSource = buildMediaSource(video.getVideoUrl(), true);
                    if (mediaSource != null) {
                        newPlayer.prepare(mediaSource, false, false);
                        Timber.d("Preparing player " + video.getId() + "  " + video.getVideoUrl());
                    } else {
                        Timber.d("Error while init player. Uri is empty ");
                    }
                }
            });
        }
    }

    /**
     * The main player is the first position whose container reports a video as available, or
     * position 0 if none does; for example, flags false, true, true pick position 1. At least one
     * player must exist, because position 0 is read otherwise. Only the main player forwards to
     * listener. Every other position gets a listener with no callback, which still logs and runs
     * the buffering retry.
     */
    public void setPlaybackListener(LivePlayerPlaybackListener listener) {
        if (playersContainers == null) {
            return;
        }
        int mainAudioPlayerId = 0;

        for (int i = 0; i < playersContainers.size(); i++) {
            if (playersContainers.get(i).getVideoContainer().isVideoAvailable()) {
                mainAudioPlayerId = i;
                break;
            }
        }

        // Detaches the previous main listener from whichever player holds it.
        if (mainEventListener != null) {
            for (LivePlayerContainer container : playersContainers) {
                container.getPlayer().removeListener(mainEventListener);
            }
        }

        mainEventListener = getPrimaryEventListener(listener, mainAudioPlayerId);
        playersContainers.get(mainAudioPlayerId).getPlayer().addListener(mainEventListener);

        // Each position's previous listener is removed before a new one is added, so repeated
        // calls do not stack listeners on the same player.
        if (playersContainers.size() > 1) {
            for (int i = 0; i < playersContainers.size(); i++) {
                if (i != mainAudioPlayerId) {
                    if (eventListenerList.containsKey(i)) {
                        playersContainers.get(i).getPlayer().removeListener(eventListenerList.get(i));
                    }
                    eventListenerList.put(i, getPrimaryEventListener(null, i));

                    playersContainers.get(i).getPlayer().addListener(eventListenerList.get(i));
                }
            }
        }
    }

    /**
     * playerNum is captured by value, so the callbacks act on whatever player occupies that
     * position when they run. listener may be null.
     */
    private Player.EventListener getPrimaryEventListener(final LivePlayerPlaybackListener listener, final int playerNum) {
        return new Player.EventListener() {

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {


                    case Player.STATE_IDLE:
                        Timber.d("IDLE num " + playerNum);
                        if (listener != null) {
                            listener.onIdle();
                        }
                        break;
                    case Player.STATE_BUFFERING:
                        Timber.d("buffering num " + playerNum);
                        if (listener != null) {
                            listener.onBuffering();
                        }
                        // If no tracks are found after 5 seconds of buffering, retry the stream without audio
                        if(getPlayer(playerNum) != null && getPlayer(playerNum).getCurrentPosition() <= 0) {
                            // new Handler() binds to the looper of the thread delivering the
                            // callback. The retry is only scheduled while the playback position is
                            // still 0 or less.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Both conditions are checked again after the delay, so a
                                        // stream that found tracks or left buffering in the
                                        // meantime is left alone. A failure here, such as a null
                                        // player after removal, is caught and printed.
                                        if(getPlayer(playerNum).getCurrentTrackGroups().length == 0 && getPlayer(playerNum).getPlaybackState() == Player.STATE_BUFFERING) {
                                            recreatePlayerWithoutSound(playerNum);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 5000);
                        }
                        break;
                    case Player.STATE_READY:
                        // READY is reported as play or pause depending on playWhenReady, so a
                        // player that is ready but paused calls onPause.
                        if (playWhenReady) {
                            Timber.d("playing num " + playerNum);
                            if (listener != null) {
                                listener.onPlay();
                            }
                        } else {
                            Timber.d("pause num " + playerNum);
                            if (listener != null) {
                                listener.onPause();
                            }
                        }
                        break;
                    // ENDED and unknown states call nothing.
                    case Player.STATE_ENDED:
                        break;
                    default:

                }
            }
        };
    }

    /**
     * Rebuilds the source from the URL stored in the container and prepares the same player, so
     * its listeners and texture view stay attached. Only HLS sources differ from the first
     * preparation.
     */
    private void recreatePlayerWithoutSound(int playerNum) {
        Timber.d("recreate player without sound");
        MediaSource mediaSource = buildMediaSource(playersContainers.get(playerNum).getUrl(), false);
        if (mediaSource != null) {
            playersContainers.get(playerNum).getPlayer().prepare(mediaSource, false, false);
        } else {
            Timber.d("Error while init player. Uri is empty ");
        }
    }


    /**
     * Returns null for a null or empty URL. The type comes from Util.inferContentType, which looks
     * at the URI path: for example, a path ending in .m3u8 gives HLS and .mpd gives DASH, and
     * anything unrecognized is TYPE_OTHER and played progressively. Any other type value throws
     * IllegalStateException.
     */
    private MediaSource buildMediaSource(String contentUrl, boolean isWithSound) {
        if (TextUtils.isEmpty(contentUrl)) return null;

        Uri uri = Uri.parse(contentUrl);

        DataSource.Factory mediaDataSourceFactory = buildDataSourceFactory(uri);
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(mediaDataSourceFactory);
                // Chunkless preparation lets HLS prepare from playlist information without first
                // loading media segments.
                factory.setAllowChunklessPreparation(true);
                if (!isWithSound) {
                    Timber.d("audio not exists");
                    // Without sound, the HLS extractor factory is built with payload flag value 2
                    // instead of the default.
                    factory.setExtractorFactory(new DefaultHlsExtractorFactory(2, false));
                }
                return factory.createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(
                        mediaDataSourceFactory).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private DataSource.Factory buildDataSourceFactory(Uri uri) {
        // Only the file scheme gets a DefaultDataSourceFactory; any other scheme, such as http or
        // https, goes to the HTTP factory.
        switch (uri.getScheme()) {
            case "file":
                return new DefaultDataSourceFactory(context, context.getPackageName());
            default:
                return new DefaultHttpDataSourceFactory(context.getPackageName());

        }
    }


    /**
     * Releases every player and sets the list to null. After that, update, setPlaybackListener and
     * the other null-checking methods do nothing, so the manager cannot be refilled.
     */
    public void releaseAllPlayers() {
        if (playersContainers != null) {
            for (LivePlayerContainer livePlayerContainer : playersContainers) {
                livePlayerContainer.getPlayer().release();
            }
            playersContainers.clear();
        }
        playersContainers = null;
    }

    /**
     * An out-of-range position does nothing. Otherwise the player is released and later positions
     * shift down by one.
     */
    public void removePlayer(int position) {
        if (getPlayer(position) != null) {
            getPlayer(position).release();
            playersContainers.remove(position);
        }
    }

    /**
     * Position 0 is never stopped, and a stopped player stays in the list.
     */
    public void stopPlayer(int position) {
        if (position != 0 && getPlayer(position) != null) {
            getPlayer(position).stop();
        }
    }

    /**
     * Releases and removes from the last position down to 1, leaving only position 0.
     */
    public void removeAllExceptFirst() {
        if (playersContainers != null) {
            for (int i = playersContainers.size() - 1; i >= 1; i--) {
                getPlayer(i).release();
                playersContainers.remove(i);
            }
            if (playersContainers.size() > 1) {
                playersContainers.subList(1, playersContainers.size()).clear();
            }
        }

    }

    /**
     * Seeking with C.TIME_UNSET moves each player to its default position, which for a live stream
     * is the live edge, before it resumes. The stored flag makes players added later start playing
     * too.
     */
    public void playAll() {
        try {
            isPlayWhenReady = true;
            if (playersContainers != null) {
                for (LivePlayerContainer livePlayerContainer : playersContainers) {
                    if (livePlayerContainer.getPlayer() != null) {
                        livePlayerContainer.getPlayer().seekTo(C.TIME_UNSET);
                        livePlayerContainer.getPlayer().setPlayWhenReady(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses without seeking, so playback resumes from the current position unless playAll is
     * used.
     */
    public void pauseAll() {
        isPlayWhenReady = false;
        if (playersContainers != null) {
            for (LivePlayerContainer livePlayerContainer : playersContainers) {
                livePlayerContainer.getPlayer().setPlayWhenReady(false);
            }
        }
    }

    /**
     * Returns null when position is at or past the end; a negative position throws from the list.
     */
    public SimpleExoPlayer getPlayer(int position) {
        if(playersContainers.size() > position) {
            return playersContainers.get(position).getPlayer();
        }
        return null;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it change the
     * manager's positions. getVideosList returns the same list.
     */
    public List<LivePlayerContainer> getPlayersContainers() {
        return playersContainers;
    }

    public List<LivePlayerContainer> getVideosList() {
        return playersContainers;
    }

    /**
     * Resets the view's scale and sets keep-screen-on even when no player exists at position.
     */
    public void setTextureView(int position, ZoomableTextureView textureView) {
        textureView.resetScale();
        textureView.setKeepScreenOn(true);
        if (getPlayer(position) != null) {
            getPlayer(position).setVideoTextureView(textureView);
        }
    }

    /**
     * True when any player is READY while the stored play flag is set; each player's own
     * playWhenReady is not checked. Any exception, such as one from a null list, yields false.
     */
    public boolean isPlaying() {
        try {
            if (playersContainers.isEmpty()) {
                return false;
            }
            for (LivePlayerContainer livePlayerContainer : playersContainers) {
                if (livePlayerContainer.getPlayer().getPlaybackState() == Player.STATE_READY && isPlayWhenReady) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only position 0 is considered. It matches when its URL equals the stored one ignoring case
     * and the ids are equal.
     */
    public boolean isVideoSelected(VideoContainer container) {
        if (playersContainers == null) {
            return false;
        }
        return !playersContainers.isEmpty() &&
                container.getVideoUrl().equalsIgnoreCase(playersContainers.get(0).getUrl()) &&
                container.getId() == playersContainers.get(0).getVideoContainer().getId();
    }

    public int getPlayersCount() {
        return playersContainers.size();
    }

    /**
     * Sets the sound flag on the argument once per player. The matching player gets 0.9 volume or
     * is muted, and all others are muted. isPlayAudio ends up false, so players added later
     * start muted.
     */
    public void setSound(VideoContainer videoContainer, boolean play) {
        if (playersContainers != null) {
            for (int i = 0; i < playersContainers.size(); i++) {
                videoContainer.setSoundEnabled(play);
                // Matching uses VideoContainer.equals, not the id comparison used elsewhere.
                if (playersContainers.get(i).getVideoContainer().equals(videoContainer)) {
                    playersContainers.get(i).getPlayer().setVolume(play ? 0.9F : 0);
                    isPlayAudio = false;
                } else {
                    if (i < playersContainers.size()) {
                        playersContainers.get(i).getPlayer().setVolume(0);
                        isPlayAudio = false;
                    }
                }
            }
        }
    }

    /**
     * Mutes every current player and makes players added later start muted.
     */
    public void muteAll() {
        isPlayAudio = false;
        for (LivePlayerContainer container : playersContainers) {
            container.getPlayer().setVolume(0);
        }
    }

    /**
     * Replaces any earlier listener, which is only called during later update calls.
     */
    public void setStreamAvailabilityListener(StreamAvailabilityStateChangeListener availabilityListener) {
        this.availabilityListener = availabilityListener;
    }
}
