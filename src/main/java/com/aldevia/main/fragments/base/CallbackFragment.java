/*
 * Base for fragments that trade callbacks with their activity: the activity passes its callback to
 * setupCallbacks and gets back the fragment's callback, which the initFragmentCallback hook builds
 * once.
 */
package com.aldevia.main.fragments.base;

import com.aldevia.main.fragments.base.callbacks.ActivityCallback;
import com.aldevia.main.fragments.base.callbacks.FragmentCallback;

public abstract class CallbackFragment<A extends ActivityCallback, F extends FragmentCallback> extends ABaseFragment {

    protected A activityCallback;
    private F fragmentCallback;

    public F setupCallbacks(A activityCallback) {
        this.activityCallback = activityCallback;
        if (this.fragmentCallback == null) fragmentCallback = initFragmentCallback();
        return fragmentCallback;
    }

    protected F initFragmentCallback() {
        return null;
    }
}
