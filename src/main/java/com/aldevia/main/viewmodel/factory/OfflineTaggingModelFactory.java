/*
 * Caches a factory for a sport and session id and builds the offline or online tagging view model
 * for them. It also publishes the factory through a static LiveData, so observers are told when a
 * usable session is set. getFactoryInstance updates both the cache and the LiveData.
 * clearLiveInstance resets only the LiveData and leaves the cached instance in place.
 */
package com.aldevia.main.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.viewmodel.OfflineTaggingViewModel;
import com.aldevia.main.viewmodel.OnlineTaggingViewModel;

public class OfflineTaggingModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static OfflineTaggingModelFactory INSTANCE;

    /**
     * Both setValue calls on this LiveData must run on the main thread, so getFactoryInstance and
     * clearLiveInstance must too.
     */
    private static MutableLiveData<OfflineTaggingModelFactory> liveInstance = new MutableLiveData<>();

    private final SportType sport;
    private long sessionId;

    private OfflineTaggingModelFactory(SportType sport, long sessionId) {
        this.sport = sport;
        this.sessionId = sessionId;
    }

    public static OfflineTaggingModelFactory getFactoryInstance() {
        // With a null sport and -1, this call never replaces an existing instance. When none
        // exists, it creates one that is not published.
        return getFactoryInstance(null, -1L);
    }

    public static OfflineTaggingModelFactory getFactoryInstance(SportType sport, long sessionId) {

        if (INSTANCE == null) {
            INSTANCE = new OfflineTaggingModelFactory(sport, sessionId);
        } else if (sport != null && sessionId > 0L) {
            INSTANCE = new OfflineTaggingModelFactory(sport, sessionId);
        }

        // Publishing only checks for exactly -1 and a non-null sport. A first call with (sport, 0)
        // therefore creates and publishes its instance. The same instance is set again on every
        // qualifying call, so observers are re-notified even when nothing changed.
        if (INSTANCE.sessionId != -1L && INSTANCE.sport != null) {
            liveInstance.setValue(INSTANCE);
        }

        return INSTANCE;
    }

    public static LiveData<OfflineTaggingModelFactory> getLiveInstance() {
        return liveInstance;
    }

    public static void clearLiveInstance() {
        liveInstance.setValue(null);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(OfflineTaggingViewModel.class)) {
            return modelClass.cast(new OfflineTaggingViewModel(this.sport, this.sessionId));
        } else if (modelClass.isAssignableFrom(OnlineTaggingViewModel.class)) {
            return modelClass.cast(new OnlineTaggingViewModel(this.sport, this.sessionId));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
