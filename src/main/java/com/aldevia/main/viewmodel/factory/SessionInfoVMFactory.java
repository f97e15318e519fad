/*
 * Caches one factory around a Session and builds SessionInfoViewModel and SessionMediaViewModel
 * from it, so both view models receive the same session object. getCurrentSession exposes which
 * session the cache currently holds.
 */
package com.aldevia.main.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.viewmodel.session.SessionInfoViewModel;
import com.aldevia.main.viewmodel.session.SessionMediaViewModel;

public final class SessionInfoVMFactory extends ViewModelProvider.NewInstanceFactory {

    private static SessionInfoVMFactory INSTANCE;

    private final Session session;

    private SessionInfoVMFactory(Session session) {
        this.session = session;
    }

    public static SessionInfoVMFactory getFactoryInstance() {
        return getFactoryInstance(null);
    }

    /**
     * Get instance of {@link SessionInfoVMFactory}, recreated when the given {@link Session}
     * has a different id than the current one.
     */
    public static SessionInfoVMFactory getFactoryInstance(Session session) {
        return getFactoryInstance(session, false);
    }

    public static SessionInfoVMFactory getFactoryInstance(Session session, boolean doForce) {
        // While no instance exists or the cached session is null, every call replaces the
        // instance. That includes the no-argument form passing null.
        if (INSTANCE == null || INSTANCE.session == null) {
            INSTANCE = new SessionInfoVMFactory(session);
        } else if (session != null && session.getId() != INSTANCE.session.getId() || doForce) {
            INSTANCE = new SessionInfoVMFactory(session);
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SessionInfoViewModel.class)) {
            return modelClass.cast(new SessionInfoViewModel(session));
        } else if (modelClass.isAssignableFrom(SessionMediaViewModel.class)) {
            return modelClass.cast(new SessionMediaViewModel(session));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }

    public Session getCurrentSession() {
        return this.session;
    }
}
