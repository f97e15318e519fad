/*
 * Shared base for session info fragments that hands out activity-scoped view models. The player UI
 * and cameras models are fetched in init, so their getters return null before init runs. The
 * session media, clips and events models are created lazily on first access. Loader calls go to
 * the host activity when it implements ILoader, otherwise to the superclass.
 */
package com.aldevia.main.fragments.session;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.viewmodel.VideoPlayerCamerasViewModel;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.factory.SessionInfoVMFactory;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;
import com.aldevia.main.viewmodel.session.SessionClipsViewModel;
import com.aldevia.main.viewmodel.session.SessionMediaViewModel;

/**
 * Main parent for all SessionInfo fragments, containing all of the shared data and functionality.
 */
public abstract class BaseSessionInfoFragment<T extends ViewDataBinding> extends DataBinderFragment<T> {
    private VideoPlayerUIViewModel playerViewModel;
    private VideoPlayerCamerasViewModel playerCamerasViewModel;
    private SessionMediaViewModel sessionViewModel;
    private SessionClipsViewModel clipsViewModel;
    private EventsViewModel eventsViewModel;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Subclasses overriding init must call super, or the player and camera getters stay null.
        playerViewModel = new ViewModelProvider(requireActivity()).get(VideoPlayerUIViewModel.class);
        playerCamerasViewModel = new ViewModelProvider(requireActivity()).get(VideoPlayerCamerasViewModel.class);
    }

    protected SessionMediaViewModel getSessionViewModel() {
        if (sessionViewModel == null)
            sessionViewModel = new ViewModelProvider(requireActivity(), SessionInfoVMFactory.getFactoryInstance())
                    .get(SessionMediaViewModel.class);
        return sessionViewModel;
    }

    protected VideoPlayerUIViewModel getPlayerViewModel() { return playerViewModel; }

    public VideoPlayerCamerasViewModel getPlayerCamerasViewModel() { return playerCamerasViewModel; }

    protected SessionClipsViewModel getClipsViewModel() {
        if (clipsViewModel == null)
            clipsViewModel = new ViewModelProvider(requireActivity()).get(SessionClipsViewModel.class);
        return clipsViewModel;
    }

    protected EventsViewModel getEventsViewModel() {
        if (eventsViewModel == null)
            eventsViewModel = new ViewModelProvider(requireActivity()).get(EventsViewModel.class);
        return eventsViewModel;
    }

    @Override
    public void showLoader() {
        // Routing to the activity lets every fragment of the host share one loader. isLoading
        // reads the same source, so show, hide and the query stay consistent.
        if (getActivity() instanceof ILoader)
            ((ILoader)getActivity()).showLoader();
        else
            super.showLoader();
    }

    @Override
    public void hideLoader() {
        if (getActivity() instanceof ILoader)
            ((ILoader)getActivity()).hideLoader();
        else
            super.hideLoader();
    }

    @Override
    public boolean isLoading() {
        if (getActivity() instanceof ILoader)
            return ((ILoader)getActivity()).isLoading();
        return super.isLoading();
    }
}
