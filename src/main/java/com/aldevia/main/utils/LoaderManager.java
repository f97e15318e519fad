/*
 * Coordinates the hiding of loading indicators through a lazily created singleton. addLoader
 * records a show request and, when the loader differs from the previous one, hides the previous
 * loader and every waiting one. requestHideLoader schedules a hide 40 ms later on a Handler. That
 * hide only goes through when a single waiting entry remains for the loader, so matched show and
 * hide calls cancel out.
 */
package com.aldevia.main.utils;

import android.os.Handler;

import com.aldevia.main.interfaces.ILoader;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class  LoaderManager {


    private LoaderManager() {
    }

    public static LoaderManager getInstance() {
        // Created on the first call without locking, and the Handler binds to the Looper of that
        // calling thread.
        if (instance == null) {
            instance = new LoaderManager();
        }
        return instance;
    }

    public boolean addLoader(ILoader loader) {
        if (lastKnownLoader != null && lastKnownLoader.get() != null && !lastKnownLoader.get().equals(loader)) {
            lastKnownLoader.get().hideLoader();
            for (ILoader entry: waitingLoaders) {
                if (entry != null) {
                    entry.hideLoader();
                }
            }
            waitingLoaders.clear();
        }
        waitingLoaders.add(loader);
        lastKnownLoader = new WeakReference<>(loader);
        for (LoaderRunner entry: activeLoaders) {
            ILoader runnerLoader = entry.getLoader();
            if (runnerLoader != null && runnerLoader.equals(loader)) {
                // True when a hide for an equal loader is already scheduled.
                return true;
            }
        }
        return false;
    }

    public void requestHideLoader() {
        requestHideLoader(false);
    }

    public boolean isAny(ILoader loader) {
        return getWaitingLoaders(loader) > 0;
    }

    public void requestHideLoader(boolean skipCheck) {
        // With skipCheck true, nothing is scheduled.
        if (lastKnownLoader != null && lastKnownLoader.get() != null && !skipCheck) {
            LoaderRunner runner = new LoaderRunner(lastKnownLoader.get()) {
                @Override
                public void run() {
                    if (getLoader() == null) { return; }
                    if (activeLoaders.contains(this)) {
                        // Example: after two addLoader(A) calls, the first runner sees a count of
                        // 2 and only removes one entry; the second sees 1 and hides A.
                        if (getWaitingLoaders(getLoader()) <= 1) {
                            super.run();
                        }
                        // List.remove drops only the first equal entry.
                        waitingLoaders.remove(getLoader());
                        activeLoaders.remove(this);
                    }
                }
            };
            activeLoaders.add(runner);
            timeHandler.postDelayed(runner, LOADER_TIMEOUT);
        }
    }

    private synchronized int getWaitingLoaders(ILoader loader) {
        int count = 0;
        for (ILoader l: waitingLoaders) {
            if (l.equals(loader)) {
                ++count;
            }
        }
        return count;
    }

    private volatile List<ILoader> waitingLoaders = new CopyOnWriteArrayList<>();
    private final Handler timeHandler = new Handler();

    private volatile Set<LoaderRunner> activeLoaders = new CopyOnWriteArraySet<>();
    private WeakReference<ILoader> lastKnownLoader;

    private static LoaderManager instance;
    private static final long LOADER_TIMEOUT = 40;

    /**
     * Runners compare by identity, which activeLoaders.contains(this) relies on; the weak
     * reference lets a loader that is gone be skipped.
     */
    private static class LoaderRunner implements Runnable {
        private final WeakReference<ILoader> loaderRef;
        LoaderRunner(ILoader loader) {
            loaderRef = new WeakReference<>(loader);
        }

        @Override
        public void run() {
            if (loaderRef.get() != null) {
                loaderRef.get().hideLoader();
            }
        }

        public ILoader getLoader() {
            return loaderRef.get();
        }
    }
}
