/*
 * Exposes the fragment_videoplayer views that carry ids, together with the VideoPlayerUIViewModel
 * variable, and leaves the binding logic to a concrete subclass. Every static inflate and bind
 * method goes through ViewDataBinding with R.layout.fragment_videoplayer, which looks up the
 * subclass for the inflated layout. The overloads without a component use DataBindingUtil's
 * default component; the overloads that take one are deprecated. The subclass must implement
 * setModel, and getModel only returns the stored field.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.aldevia.main.R;

/**
 * Holds the player surface of fragment_videoplayer, its preview image and its loader, and the
 * player view model the fragment binds.
 */
public abstract class FragmentVideoplayerBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final android.widget.ImageView ivVideoPreview;
    
    @NonNull
    public final com.pnikosis.materialishprogress.ProgressWheel pwProgress;
    
    @NonNull
    public final android.widget.RelativeLayout videoPlayer;
    
    @Bindable
    protected com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel mModel;
    

    /**
     * The subclass casts the three views from the mapBindings result; _localFieldCount sizes the
     * observed-field slots in ViewDataBinding.
     */
    protected FragmentVideoplayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivVideoPreview
        , com.pnikosis.materialishprogress.ProgressWheel pwProgress
        , android.widget.RelativeLayout videoPlayer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoPreview = ivVideoPreview;
        this.pwProgress = pwProgress;
        this.videoPlayer = videoPlayer;
    }
    public abstract void setModel(@Nullable com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel Model);
    @Nullable
    public com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentVideoplayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component set as the default in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoplayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies the layout params, and attachToRoot decides whether the new view is also
        // added to root.
        return androidx.databinding.ViewDataBinding.<FragmentVideoplayerBinding>inflateInternal(inflater, R.layout.fragment_videoplayer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoplayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoplayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return androidx.databinding.ViewDataBinding.<FragmentVideoplayerBinding>inflateInternal(inflater, R.layout.fragment_videoplayer, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentVideoplayerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoplayerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of a fragment_videoplayer layout.
        return (FragmentVideoplayerBinding)bind(bindingComponent, view, R.layout.fragment_videoplayer);
    }
}
