/*
 * Gives typed ways to inflate the activity_replay_bridge layout or attach to it. Every inflate and
 * bind overload ends in one of two ViewDataBinding calls that take the layout id. The shorter
 * overloads fill in the default binding component from DataBindingUtil. The class declares no view
 * fields, so a caller reaches the root only through what ViewDataBinding already exposes.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binding of activity_replay_bridge, the screen shown while an instant replay is prepared.
 * It has no views of its own and no variables.
 */
public abstract class ActivityReplayBridgeBinding extends androidx.databinding.ViewDataBinding {
    

    /**
     * The local field count goes straight to the base. The implementation shown passes 0 because
     * it has nothing to observe.
     */
    protected ActivityReplayBridgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityReplayBridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component and hands off to the four-argument overload, so both paths
        // share one inflation call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReplayBridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityReplayBridgeBinding>inflateInternal(inflater, R.layout.activity_replay_bridge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReplayBridgeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReplayBridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the root comes back detached and the
        // caller must add it or set it as content.
        return androidx.databinding.ViewDataBinding.<ActivityReplayBridgeBinding>inflateInternal(inflater, R.layout.activity_replay_bridge, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityReplayBridgeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReplayBridgeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up the binding for a view that is already inflated, using the layout id, and casts
        // the result to this type.
        return (ActivityReplayBridgeBinding)bind(bindingComponent, view, R.layout.activity_replay_bridge);
    }
}
