/*
 * Collects a playlist of videos, a title, a start time and extra fields, then packs them into an
 * Intent and starts the instant-replay player activity. Setters chain in any order, but one of the
 * video setters must run before launching because the intent build reads the playlist's current
 * position. The playlist is sent as a Gson JSON string, the provider as an enum extra, and the
 * additional fields are merged in last.
 */
package com.aldevia.main.views.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.aldevia.main.activities.InstantReplayPlayerActivity;
import com.aldevia.main.models.VideoPlayList;
import com.aldevia.main.models.session.video.VideoContainer;

import java.io.Serializable;

public class PlayerBuilder {
    public static final int VIDEO_PLAYER_REQUEST_CODE = 331;

    private VideoPlayList playlist;
    private PlayerProvider provider;
    private Bundle extras;
    private long startTime;
    private String tittle;
    private long newLoginId;

    static final String BUNDLE_PROVIDER = "provider_";
    public static final String BUNDLE_VIDEO = "bundle_video_";
    public static final String BUNDLE_VIDEO_POSITION = "bundle_video_position_";
    public static final String BUNDLE_TITLE_USERS = "bundle_title_users_";
    public static final String BUNDLE_VIDEO_STARTTIME = "bundle_video_starttime_";


    private PlayerBuilder(PlayerProvider provider) {
        this.provider = provider;
    }

    public static PlayerBuilder create(PlayerProvider provider) {
        return new PlayerBuilder(provider);
    }

    /**
     * Replaces any playlist built so far with one holding only this video, which becomes the
     * current one.
     */
    public PlayerBuilder setSingleVideo(VideoContainer video) {
        playlist = new VideoPlayList();
        playlist.add(video);
        playlist.setCurrentPosition(0);
        return this;
    }

    /**
     * Appends without changing the current position; the playlist is created on first use.
     */
    public PlayerBuilder addToPlaylist(VideoContainer video) {
        if (playlist == null) {
            playlist = new VideoPlayList();
        }
        playlist.add(video);
        return this;
    }


    /**
     * Makes the video current, inserting it at the front only if the playlist does not already
     * contain it. For example, with [A, B], passing B keeps [A, B] at position 1, while passing C
     * gives [C, A, B] at position 0.
     */
    public PlayerBuilder setFirtsVideo(VideoContainer video) {
        if (playlist == null) {
            playlist = new VideoPlayList();
        }
        if (!playlist.contains(video)) {
            playlist.add(0, video);
        }
        playlist.setCurrentPosition(playlist.indexOf(video));
        return this;
    }


    public PlayerBuilder setMainTittle(String name) {
        tittle = name;
        return this;
    }

    public PlayerBuilder setTime(long time) {
        startTime = time;
        return this;
    }

    /**
     * All additional fields share one lazily created Bundle; a repeated key replaces the earlier
     * value, whatever its type.
     */
    public PlayerBuilder addAdditionalField(String key, String value) {
        if (extras == null) extras = new Bundle();
        extras.putString(key, value);
        return this;
    }

    public PlayerBuilder addAdditionalField(String key, long value) {
        if (extras == null) extras = new Bundle();
        extras.putLong(key, value);
        return this;
    }

    public PlayerBuilder addAdditionalField(String key, Serializable value) {
        if (extras == null) extras = new Bundle();
        extras.putSerializable(key, value);
        return this;
    }

    /**
     * The instant-replay provider hands the prepared intent to the activity's own launch helper,
     * while any other provider reaches prepare, which throws. The returned code is always 331 and
     * is not passed to either start call.
     */
    public int launch(Fragment fragment) {
        if (provider == PlayerProvider.INSTANT_REPLAY) {
            InstantReplayPlayerActivity.launchMe(prepare(fragment.getActivity()), fragment.getContext());
        } else {
            fragment.startActivity(prepare(fragment.getActivity()));
        }
        return VIDEO_PLAYER_REQUEST_CODE;
    }

    public int launch(AppCompatActivity activity) {
        activity.startActivity(prepare(activity));
        return VIDEO_PLAYER_REQUEST_CODE;
    }

    /**
     * Throws UnsupportedOperationException for any provider except INSTANT_REPLAY, and fails if no
     * video was ever added because the playlist is still null. Extras are put last, so an
     * additional field whose key equals one of the BUNDLE_ keys overwrites that value.
     */
    private Intent prepare(Context context) {
        Intent resultIntent = new Intent();
        if (provider != PlayerProvider.INSTANT_REPLAY) {
            throw new UnsupportedOperationException("No static or default player available!");
        }
        resultIntent.setClass(context, InstantReplayPlayerActivity.class);
        resultIntent.putExtra(BUNDLE_PROVIDER, provider);
        resultIntent.putExtra(BUNDLE_VIDEO_POSITION, playlist.getCurrentPosition());
        resultIntent.putExtra(BUNDLE_VIDEO, new Gson().toJson(playlist));
        resultIntent.putExtra(BUNDLE_TITLE_USERS, tittle);
        resultIntent.putExtra(BUNDLE_VIDEO_STARTTIME, startTime);
        if (extras != null) resultIntent.putExtras(extras);
        return resultIntent;
    }

    public enum PlayerProvider {
        INSTANT_REPLAY
    }
}
