/*
 * Exposes the views of the fragment_session_general_ext layout as public final fields. The bound
 * values live in protected @Bindable fields that a subclass writes through the abstract setters,
 * and the getters return those fields. The static inflate and bind overloads build an instance
 * from R.layout.fragment_session_general_ext. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aldevia.main.R;
import com.aldevia.main.fragments.session.bindings.FullSessionManager;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;

/**
 * The setters are abstract; the concrete subclass supplies the dirty-flag and rebind logic behind
 * them.
 */
public abstract class FragmentSessionGeneralExtBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once, in the constructor, from the slots the subclass passes,
     * and cannot be reassigned.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierActions;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDrillsSessionList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout scrollContainer;
    @NonNull
    public final com.aldevia.roboto.fonto.FontoTextView tvRelatedDrills;
    @NonNull
    public final android.widget.LinearLayout vAddVideo;
    @NonNull
    public final android.widget.LinearLayout vCreateClip;
    @NonNull
    public final com.aldevia.main.databinding.ViewSessionInfoBinding vSessionInfo;
    @NonNull
    public final android.widget.LinearLayout vShare;
    @NonNull
    public final android.widget.LinearLayout vTag;
    /**
     * These stay null until the matching setter runs; the getters return whatever was last stored.
     */
    @Bindable
    protected LiveData<Boolean> mIsCollapsed;
    @Bindable
    protected Boolean mIsOwner;
    @Bindable
    protected LiveData<Session> mSession;
    @Bindable
    protected VideoPlayerUIViewModel mVideo;
    @Bindable
    protected FullSessionManager mManager;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observed local fields the binding
     * tracks. The views follow in the order the subclass casts its array slots.
     */
    protected FragmentSessionGeneralExtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierActions
        , androidx.recyclerview.widget.RecyclerView rvDrillsSessionList
        , androidx.constraintlayout.widget.ConstraintLayout scrollContainer
        , com.aldevia.roboto.fonto.FontoTextView tvRelatedDrills
        , android.widget.LinearLayout vAddVideo
        , android.widget.LinearLayout vCreateClip
        , com.aldevia.main.databinding.ViewSessionInfoBinding vSessionInfo
        , android.widget.LinearLayout vShare
        , android.widget.LinearLayout vTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierActions = barrierActions;
        this.rvDrillsSessionList = rvDrillsSessionList;
        this.scrollContainer = scrollContainer;
        this.tvRelatedDrills = tvRelatedDrills;
        this.vAddVideo = vAddVideo;
        this.vCreateClip = vCreateClip;
        this.vSessionInfo = vSessionInfo;
        this.vShare = vShare;
        this.vTag = vTag;
    }
    /**
     * Each subclass decides what a new value marks dirty; this class only reads the field back.
     */
    public abstract void setIsCollapsed(@Nullable LiveData<Boolean> IsCollapsed);
    @Nullable
    public LiveData<Boolean> getIsCollapsed() {
        return mIsCollapsed;
    }

    public abstract void setIsOwner(@Nullable Boolean IsOwner);
    @Nullable
    public Boolean getIsOwner() {
        return mIsOwner;
    }

    public abstract void setSession(@Nullable LiveData<Session> Session);
    @Nullable
    public LiveData<Session> getSession() {
        return mSession;
    }

    public abstract void setVideo(@Nullable VideoPlayerUIViewModel Video);
    @Nullable
    public VideoPlayerUIViewModel getVideo() {
        return mVideo;
    }

    public abstract void setManager(@Nullable FullSessionManager Manager);
    @Nullable
    public FullSessionManager getManager() {
        return mManager;
    }

    @NonNull
    public static FragmentSessionGeneralExtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionGeneralExtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root. With attachToRoot false, root only supplies layout
        // parameters, as with LayoutInflater.
        return ViewDataBinding.<FragmentSessionGeneralExtBinding>inflateInternal(inflater, R.layout.fragment_session_general_ext, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSessionGeneralExtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionGeneralExtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned root view is detached.
        return ViewDataBinding.<FragmentSessionGeneralExtBinding>inflateInternal(inflater, R.layout.fragment_session_general_ext, null, false, component);
    }
    @NonNull
    public static FragmentSessionGeneralExtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionGeneralExtBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (FragmentSessionGeneralExtBinding)bind(component, view, R.layout.fragment_session_general_ext);
    }
}
