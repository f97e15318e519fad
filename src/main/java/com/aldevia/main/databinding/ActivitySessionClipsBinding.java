/*
 * Holds the four views of the session clips screen and is shared by a portrait and a landscape
 * implementation. Each implementation maps its own layout and hands the views to the protected
 * constructor, passing null for any view its layout lacks. Callers then reach the views through
 * the public final fields. The static inflate and bind overloads resolve to the
 * activity_session_clips layout id and return the binding typed as this base class.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the views of activity_session_clips. The landscape layout has only the player
 * container, so vContainerClips, vContainerInfo and viewDragToClose are null there.
 */
public abstract class ActivitySessionClipsBinding extends androidx.databinding.ViewDataBinding {
    
    @Nullable
    public final android.widget.FrameLayout vContainerClips;
    
    @Nullable
    public final android.widget.FrameLayout vContainerInfo;
    
    /**
     * Non-null in both variants, so code that drives the player can use it without checking the
     * orientation.
     */
    @NonNull
    public final android.widget.FrameLayout videoplayerContainer;
    
    /**
     * In portrait this is the layout root, the view whose tag the implementation clears.
     */
    @Nullable
    public final com.renvenix.dragToClose.DragToClose viewDragToClose;
    

    /**
     * Parameters follow field declaration order, not slot order. For example, the portrait
     * implementation passes bindings[3], [2], [1] and [0] in that sequence.
     */
    protected ActivitySessionClipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout vContainerClips
        , android.widget.FrameLayout vContainerInfo
        , android.widget.FrameLayout videoplayerContainer
        , com.renvenix.dragToClose.DragToClose viewDragToClose
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vContainerClips = vContainerClips;
        this.vContainerInfo = vContainerInfo;
        this.videoplayerContainer = videoplayerContainer;
        this.viewDragToClose = viewDragToClose;
    }
    @NonNull
    public static ActivitySessionClipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySessionClipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root, as LayoutInflater does.
        return androidx.databinding.ViewDataBinding.<ActivitySessionClipsBinding>inflateInternal(inflater, R.layout.activity_session_clips, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySessionClipsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySessionClipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means layout params from the XML root are not resolved against any
        // container.
        return androidx.databinding.ViewDataBinding.<ActivitySessionClipsBinding>inflateInternal(inflater, R.layout.activity_session_clips, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySessionClipsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySessionClipsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts the found binding to this base type, which both the portrait and landscape
        // implementations extend.
        return (ActivitySessionClipsBinding)bind(bindingComponent, view, R.layout.activity_session_clips);
    }
}
