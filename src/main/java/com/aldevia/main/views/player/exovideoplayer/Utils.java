package com.aldevia.main.views.player.exovideoplayer;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.aldevia.main.utils.AnimationUtils;

import java.io.File;
import java.io.IOException;

/**
 * Small helpers of the player views.
 */
class Utils {

    private static final String VIDEO_CACHE_DIR = "video_cache";

    private Utils() {
    }

    /**
     * Shows the view, fading it in.
     */
    static void animateFadeIn(View view) {
        AnimationUtils.animateFadeIn(view, AnimationUtils.DEFAULT_DURATION);
    }

    static float dpToPx(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Deletes the temporary video files the player left in the app's cache directory.
     */
    static void cleanVideoCacheDir(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), VIDEO_CACHE_DIR);
        if (dir.exists()) {
            delete(dir);
        }
    }

    private static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (!file.delete() && file.exists()) {
            throw new IOException("Could not delete " + file.getAbsolutePath());
        }
    }

    /**
     * Drops the running view animations.
     */
    static void release() {
        AnimationUtils.release();
    }
}
