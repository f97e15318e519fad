/*
 * Holds the session info screen: eleven view references, one included toolbar binding and a
 * bindable session LiveData. Each implementation maps its layout variant into an array and passes
 * the views through the protected constructor, with null for any view that variant lacks. The
 * session is written through the abstract setSession and read back through getSession. The static
 * inflate and bind overloads resolve to the activity_session_info layout id and return the result
 * typed as this class.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.aldevia.main.R;

/**
 * Holds the views of activity_session_info and the bound session. The landscape layouts have only
 * vMain, toolbarMain and videoplayerContainer; every other view field is null there.
 */
public abstract class ActivitySessionInfoBinding extends androidx.databinding.ViewDataBinding {
    
    @Nullable
    public final com.google.android.material.tabs.TabLayout appbarTabLayout;
    
    @Nullable
    public final android.widget.FrameLayout containerUnderplayer;
    
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
     */
    @Nullable
    public final androidx.constraintlayout.widget.Group groupTablayout;
    
    @Nullable
    public final androidx.core.widget.NestedScrollView svContent;
    
    /**
     * Non-null in both variants: it comes from bindings[2] in portrait and bindings[1] in
     * landscape. The implementations invalidate it, execute it and pass their lifecycle owner to
     * it along with themselves.
     */
    @NonNull
    public final com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding toolbarMain;
    
    /**
     * Non-null in both variants. It is the root in landscape and a child of the drag-to-close root
     * in portrait, and both includes sit inside it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vMain;
    
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout vScrollContainer;
    
    @Nullable
    public final android.view.View vTablayoutShadow;
    
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout videoPlayersContainer;
    
    /**
     * Non-null in both variants, taken from slot 7 in portrait and slot 3 in landscape.
     */
    @NonNull
    public final android.widget.FrameLayout videoplayerContainer;
    
    @Nullable
    public final com.renvenix.dragToClose.DragToClose viewDragToClose;
    
    @Nullable
    public final com.aldevia.main.views.StaticViewPager vpSessionInfo;
    
    /**
     * Stays null until setSession, or setVariable with id 43, stores a value. Neither
     * implementation shown reads it while binding.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session> mSession;
    

    /**
     * Each implementation casts its array slots into this parameter order. For example, portrait
     * passes bindings[8] first as appbarTabLayout and bindings[0] as viewDragToClose.
     */
    protected ActivitySessionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout appbarTabLayout
        , android.widget.FrameLayout containerUnderplayer
        , androidx.constraintlayout.widget.Group groupTablayout
        , androidx.core.widget.NestedScrollView svContent
        , com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding toolbarMain
        , androidx.constraintlayout.widget.ConstraintLayout vMain
        , androidx.constraintlayout.widget.ConstraintLayout vScrollContainer
        , android.view.View vTablayoutShadow
        , androidx.constraintlayout.widget.ConstraintLayout videoPlayersContainer
        , android.widget.FrameLayout videoplayerContainer
        , com.renvenix.dragToClose.DragToClose viewDragToClose
        , com.aldevia.main.views.StaticViewPager vpSessionInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarTabLayout = appbarTabLayout;
        this.containerUnderplayer = containerUnderplayer;
        this.groupTablayout = groupTablayout;
        this.svContent = svContent;
        this.toolbarMain = toolbarMain;
        this.vMain = vMain;
        this.vScrollContainer = vScrollContainer;
        this.vTablayoutShadow = vTablayoutShadow;
        this.videoPlayersContainer = videoPlayersContainer;
        this.videoplayerContainer = videoplayerContainer;
        this.viewDragToClose = viewDragToClose;
        this.vpSessionInfo = vpSessionInfo;
    }
    /**
     * In both implementations this is a plain assignment to mSession.
     */
    public abstract void setSession(@Nullable androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session> Session);
    /**
     * Returns the LiveData reference last stored, possibly null, without reading its current
     * value.
     */
    @Nullable
    public androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session> getSession() {
        return mSession;
    }
    @NonNull
    public static ActivitySessionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySessionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root.
        return androidx.databinding.ViewDataBinding.<ActivitySessionInfoBinding>inflateInternal(inflater, R.layout.activity_session_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySessionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySessionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivitySessionInfoBinding>inflateInternal(inflater, R.layout.activity_session_info, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySessionInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySessionInfoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts to this type, which both the portrait and landscape implementations extend.
        return (ActivitySessionInfoBinding)bind(bindingComponent, view, R.layout.activity_session_info);
    }
}
