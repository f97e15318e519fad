/*
 * Declares the views and bindable variables of the session events layout and leaves every variable
 * setter abstract for the implementation class, which observes the values and rebinds. The
 * constructor stores each view reference once, from objects the subclass has located in the
 * inflated layout. vCreateVideo, vScope and vTagsEmpty are bindings of included layouts rather
 * than plain views. The static inflate and bind helpers create or attach a binding for
 * R.layout.fragment_session_events through ViewDataBinding and return it typed as this class.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.fragments.session.bindings.EventsManager;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * FragmentSessionEventsBindingImpl passes null for eight of these views (bottomSheet,
 * ivEventArrow, mainCoordinator, tvEventsHide, tvEventsLabel, vEventsActions, vEventsPanel,
 * vPanelDivider), so on its instances those fields are null.
 */
public abstract class FragmentSessionEventsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final AppCompatImageView ivEventArrow;

    @NonNull
    public final RecyclerView lvVideoEvents;

    @NonNull
    public final CoordinatorLayout mainCoordinator;

    @NonNull
    public final RecyclerView rvFilters;

    @NonNull
    public final FontoTextView tvEventsCancel;

    @NonNull
    public final FontoTextView tvEventsCreateClip;

    @NonNull
    public final FontoTextView tvEventsCreateLabel;

    @NonNull
    public final FontoTextView tvEventsEdit;

    @NonNull
    public final FontoTextView tvEventsHide;

    @NonNull
    public final FontoTextView tvEventsLabel;

    @NonNull
    public final FontoTextView tvEventsTag;

    @NonNull
    public final RelativeLayout vCreateHighlights;

    /**
     * Included-layout binding whose own views are reached through its fields; the implementation
     * runs its bindings after its own views are updated.
     */
    @NonNull
    public final VCreateVideoBinding vCreateVideo;

    @NonNull
    public final ConstraintLayout vEventScope;

    @NonNull
    public final ConstraintLayout vEventsActions;

    @NonNull
    public final View vEventsBar;

    @NonNull
    public final ConstraintLayout vEventsPanel;

    @NonNull
    public final View vPanelDivider;

    @NonNull
    public final ItemEventVisibilityBinding vScope;

    @NonNull
    public final EmptyTagsViewBinding vTagsEmpty;

    /**
     * Bindable values are kept as LiveData holders, and the getters return the holder itself,
     * whose current value may be null or unset.
     */
    @Bindable
    protected LiveData<Boolean> mIsOpened;

    @Bindable
    protected LiveData<Boolean> mIsClipCreationSupported;

    @Bindable
    protected LiveData<Boolean> mIsEventsEditingSupported;

    @Bindable
    protected LiveData<Boolean> mIsTaggingEnabled;

    /**
     * Receives the click actions; while it is null the implementation ignores clicks.
     */
    @Bindable
    protected EventsManager mManager;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks by index; the
     * implementation passes 7.
     */
    protected FragmentSessionEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout bottomSheet, AppCompatImageView ivEventArrow,
        RecyclerView lvVideoEvents, CoordinatorLayout mainCoordinator,
        RecyclerView rvFilters, FontoTextView tvEventsCancel, FontoTextView tvEventsCreateClip,
        FontoTextView tvEventsCreateLabel, FontoTextView tvEventsEdit,
        FontoTextView tvEventsHide, FontoTextView tvEventsLabel, FontoTextView tvEventsTag,
        RelativeLayout vCreateHighlights, VCreateVideoBinding vCreateVideo,
        ConstraintLayout vEventScope, ConstraintLayout vEventsActions, View vEventsBar,
        ConstraintLayout vEventsPanel, View vPanelDivider, ItemEventVisibilityBinding vScope,
        EmptyTagsViewBinding vTagsEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.ivEventArrow = ivEventArrow;
        this.lvVideoEvents = lvVideoEvents;
        this.mainCoordinator = mainCoordinator;
        this.rvFilters = rvFilters;
        this.tvEventsCancel = tvEventsCancel;
        this.tvEventsCreateClip = tvEventsCreateClip;
        this.tvEventsCreateLabel = tvEventsCreateLabel;
        this.tvEventsEdit = tvEventsEdit;
        this.tvEventsHide = tvEventsHide;
        this.tvEventsLabel = tvEventsLabel;
        this.tvEventsTag = tvEventsTag;
        this.vCreateHighlights = vCreateHighlights;
        this.vCreateVideo = vCreateVideo;
        this.vEventScope = vEventScope;
        this.vEventsActions = vEventsActions;
        this.vEventsBar = vEventsBar;
        this.vEventsPanel = vEventsPanel;
        this.vPanelDivider = vPanelDivider;
        this.vScope = vScope;
        this.vTagsEmpty = vTagsEmpty;
    }

    /**
     * Setters are abstract because setting a value must also register the LiveData for observation
     * and mark it dirty; assigning the protected field directly skips both, so the views would not
     * update.
     */
    public abstract void setIsOpened(@Nullable LiveData<Boolean> isOpened);
    @Nullable
    public LiveData<Boolean> getIsOpened() {
        return mIsOpened;
    }

    public abstract void setIsClipCreationSupported(@Nullable LiveData<Boolean> isClipCreationSupported);
    @Nullable
    public LiveData<Boolean> getIsClipCreationSupported() {
        return mIsClipCreationSupported;
    }

    public abstract void setIsEventsEditingSupported(@Nullable LiveData<Boolean> isEventsEditingSupported);
    @Nullable
    public LiveData<Boolean> getIsEventsEditingSupported() {
        return mIsEventsEditingSupported;
    }

    public abstract void setIsTaggingEnabled(@Nullable LiveData<Boolean> isTaggingEnabled);
    @Nullable
    public LiveData<Boolean> getIsTaggingEnabled() {
        return mIsTaggingEnabled;
    }

    public abstract void setManager(@Nullable EventsManager manager);
    @Nullable
    public EventsManager getManager() {
        return mManager;
    }

    @NonNull
    public static FragmentSessionEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(), which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned binding's
        // root is not added to it.
        return ViewDataBinding.<FragmentSessionEventsBinding>inflateInternal(inflater, R.layout.fragment_session_events, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSessionEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<FragmentSessionEventsBinding>inflateInternal(inflater, R.layout.fragment_session_events, null, false, component);
    }
    public static FragmentSessionEventsBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_session_events layout for the binding
        // to be created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSessionEventsBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // The cast holds because the layout id selects this layout's binding class.
        return (FragmentSessionEventsBinding)bind(component, view, R.layout.fragment_session_events);
    }
}
