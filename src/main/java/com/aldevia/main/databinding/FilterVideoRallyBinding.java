/*
 * Abstract data binding type for the rally filter layout, exposing two RecyclerView lists as
 * public final fields. The constructor fixes both from views a subclass has found; the static
 * inflate and bind overloads resolve through ViewDataBinding with R.layout.filter_video_rally,
 * adding DataBindingUtil's default component in the non-deprecated forms. Nothing in this type
 * sets adapters or layout managers on the lists.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the two lists of the rally filter: players and number of strokes.
 */
public abstract class FilterVideoRallyBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msvFilterNumstrokes;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msvFilterPlayers;
    

    /**
     * Order is numstrokes then players; both are RecyclerView, so swapping the arguments compiles
     * yet points each field at the other list.
     */
    protected FilterVideoRallyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView msvFilterNumstrokes
        , androidx.recyclerview.widget.RecyclerView msvFilterPlayers
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msvFilterNumstrokes = msvFilterNumstrokes;
        this.msvFilterPlayers = msvFilterPlayers;
    }
    @NonNull
    public static FilterVideoRallyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false leaves placement to the caller.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterVideoRallyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FilterVideoRallyBinding>inflateInternal(inflater, R.layout.filter_video_rally, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterVideoRallyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterVideoRallyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the root's layout params from the XML are not applied against a
        // container.
        return androidx.databinding.ViewDataBinding.<FilterVideoRallyBinding>inflateInternal(inflater, R.layout.filter_video_rally, null, false, bindingComponent);
    }
    @NonNull
    public static FilterVideoRallyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterVideoRallyBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Expects the root view of filter_video_rally.
        return (FilterVideoRallyBinding)bind(bindingComponent, view, R.layout.filter_video_rally);
    }
}
