/*
 * Lazily creates one process-wide SimpleCache and returns it from every later call, whose
 * arguments are then ignored. SimpleCache allows only one instance per cache folder.
 */
package com.aldevia.main.views.player.exovideoplayer;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class VideoCache {

    private static SimpleCache sDownloadCache;

    public static SimpleCache getInstance(File path, CacheEvictor cacheEvictor,DatabaseProvider databaseProvider){
        if(sDownloadCache == null){
            sDownloadCache = new SimpleCache(path, cacheEvictor,databaseProvider);
        }
        return sDownloadCache;
    }
}
