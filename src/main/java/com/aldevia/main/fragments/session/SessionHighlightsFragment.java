/*
 * Clips fragment whose list is rebuilt from the session view model's coaching-tab clips each time
 * that LiveData emits.
 */
package com.aldevia.main.fragments.session;

import android.os.Bundle;

import java.util.List;

public class SessionHighlightsFragment extends SessionClipsFragment {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void initVideos() {
        getSessionViewModel().getCoachingTabClips().observe(getViewLifecycleOwner(), clips -> initVideoList(clips));
    }
}
