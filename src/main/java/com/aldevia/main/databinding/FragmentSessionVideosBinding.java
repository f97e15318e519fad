/*
 * Exposes the one RecyclerView of the fragment_session_videos layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component. Those twins hand the layout id to the data binding runtime, which builds the
 * concrete subclass for the current configuration and returns it under this abstract type.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the camera list of fragment_session_videos; no variables.
 */
public abstract class FragmentSessionVideosBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvActivityVideosList;
    

    /**
     * Only stores the view a subclass has already located. The local field count goes to the base
     * class, which sizes its observable-field tracking from it.
     */
    protected FragmentSessionVideosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvActivityVideosList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvActivityVideosList = rvActivityVideosList;
    }
    @NonNull
    public static FragmentSessionVideosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionVideosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal may return a different subclass per configuration, so callers should
        // rely only on the fields declared here.
        return androidx.databinding.ViewDataBinding.<FragmentSessionVideosBinding>inflateInternal(inflater, R.layout.fragment_session_videos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSessionVideosBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionVideosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout params are not resolved against any container and the
        // view stays detached.
        return androidx.databinding.ViewDataBinding.<FragmentSessionVideosBinding>inflateInternal(inflater, R.layout.fragment_session_videos, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSessionVideosBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionVideosBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The runtime uses the layout id to pick the implementation for this view; the cast
        // narrows its generic result to this type.
        return (FragmentSessionVideosBinding)bind(bindingComponent, view, R.layout.fragment_session_videos);
    }
}
