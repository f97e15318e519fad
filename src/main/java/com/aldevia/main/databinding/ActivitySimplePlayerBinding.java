/*
 * Typed handle on a view tree inflated from R.layout.activity_simple_player, exposing its player
 * FrameLayout as a final field. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The overloads
 * without a component add DataBindingUtil.getDefaultComponent() and delegate to the overload that
 * takes one. A subclass supplies the located views through the protected constructor.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the player container of activity_simple_player; no variables.
 */
public abstract class ActivitySimplePlayerBinding extends androidx.databinding.ViewDataBinding {
    
    /**
     * Assigned once in the constructor from the view the subclass found for
     * R.id.videoplayer_container.
     */
    @NonNull
    public final android.widget.FrameLayout videoplayerContainer;
    

    /**
     * Meant for subclasses, which pass the local field count and the already located container.
     */
    protected ActivitySimplePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout videoplayerContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoplayerContainer = videoplayerContainer;
    }
    @NonNull
    public static ActivitySimplePlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySimplePlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters, and a null root supplies none.
        return androidx.databinding.ViewDataBinding.<ActivitySimplePlayerBinding>inflateInternal(inflater, R.layout.activity_simple_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySimplePlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySimplePlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the layout is inflated detached and without parent
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivitySimplePlayerBinding>inflateInternal(inflater, R.layout.activity_simple_player, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySimplePlayerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySimplePlayerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of an activity_simple_player layout.
        return (ActivitySimplePlayerBinding)bind(bindingComponent, view, R.layout.activity_simple_player);
    }
}
