/*
 * Gives typed access to the live player screen's views and supplies static inflate and bind entry
 * points for the fragment_video_player_live layout. As elsewhere, overloads without a component
 * forward to deprecated versions using DataBindingUtil's default component. Those hand the layout
 * id to the data binding runtime, which builds the concrete subclass and returns it as this type.
 * The toolbar is reached through a nested binding rather than as a plain view. The constructor
 * only stores views found by the subclass, and no bindable variables are declared.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the views of the live player: the player grid, its controls, the camera list container
 * and the included static player toolbar.
 */
public abstract class FragmentVideoPlayerLiveBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLivePlayers;
    
    @NonNull
    public final android.widget.FrameLayout flVideosList;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icPlayPause;
    
    @NonNull
    public final android.widget.ImageView ivStreamPlaceHolder;
    
    @NonNull
    public final com.pnikosis.materialishprogress.ProgressWheel pwProgress;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlayersList;
    
    /**
     * A nested binding for the included toolbar layout, not a view; its own fields expose the
     * toolbar's children.
     */
    @NonNull
    public final com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding toolbarMain;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vIcFullScreen;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vPlayerControls;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vPlayerLayout;
    

    /**
     * Stores references only. The subclass must keep this parameter order: the three
     * ConstraintLayouts share a type, as do the two AppCompatImageViews, so a swapped argument
     * would compile yet fill the wrong field.
     */
    protected FragmentVideoPlayerLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLivePlayers
        , android.widget.FrameLayout flVideosList
        , androidx.appcompat.widget.AppCompatImageView icPlayPause
        , android.widget.ImageView ivStreamPlaceHolder
        , com.pnikosis.materialishprogress.ProgressWheel pwProgress
        , androidx.recyclerview.widget.RecyclerView rvPlayersList
        , com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding toolbarMain
        , androidx.appcompat.widget.AppCompatImageView vIcFullScreen
        , androidx.constraintlayout.widget.ConstraintLayout vPlayerControls
        , androidx.constraintlayout.widget.ConstraintLayout vPlayerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLivePlayers = clLivePlayers;
        this.flVideosList = flVideosList;
        this.icPlayPause = icPlayPause;
        this.ivStreamPlaceHolder = ivStreamPlaceHolder;
        this.pwProgress = pwProgress;
        this.rvPlayersList = rvPlayersList;
        this.toolbarMain = toolbarMain;
        this.vIcFullScreen = vIcFullScreen;
        this.vPlayerControls = vPlayerControls;
        this.vPlayerLayout = vPlayerLayout;
    }
    @NonNull
    public static FragmentVideoPlayerLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not use the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoPlayerLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed through unchanged, so with true the root is added to the given
        // parent during inflation.
        return androidx.databinding.ViewDataBinding.<FragmentVideoPlayerLiveBinding>inflateInternal(inflater, R.layout.fragment_video_player_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoPlayerLiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the tree comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoPlayerLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false flag are fixed here, so this overload never attaches the tree.
        return androidx.databinding.ViewDataBinding.<FragmentVideoPlayerLiveBinding>inflateInternal(inflater, R.layout.fragment_video_player_live, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentVideoPlayerLiveBinding bind(@NonNull android.view.View view) {
        // Binds a view inflated earlier from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoPlayerLiveBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The runtime chooses the implementation from the layout id, and the cast narrows its
        // generic result to this type.
        return (FragmentVideoPlayerLiveBinding)bind(bindingComponent, view, R.layout.fragment_video_player_live);
    }
}
