/*
 * Declares the binding for the session info layout: one non-null field for each view the layout
 * exposes, eight bindable variables that decide what those views show, and static factories that
 * inflate or attach the layout. Every factory passes the layout resource view_session_info to
 * ViewDataBinding, together with either the default component or one the caller supplies, and
 * casts what comes back to this type. Getters only return the stored variable. Setters are
 * abstract, so a subclass decides how a new value marks views dirty and schedules a rebind.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.fragments.session.bindings.SessionManager;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewSessionInfoBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null. The subclass constructor hands it over from the views
     * found in the inflated layout, and it cannot be replaced afterward.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView6;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrier2;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView ivArrowCollapse;
    @NonNull
    public final AppCompatImageView ivThreeDotsMenu;
    @NonNull
    public final Group participants;
    @NonNull
    public final RecyclerView rvPlayersList;
    @NonNull
    public final ConstraintLayout scrollContainer;
    @NonNull
    public final FontoTextView tvClipType;
    @NonNull
    public final FontoTextView tvInfoCourtinfo;
    @NonNull
    public final FontoTextView tvInfoOwner;
    @NonNull
    public final FontoTextView tvInfoOwnerFull;
    @NonNull
    public final FontoTextView tvInfoSessionname;
    @NonNull
    public final FontoTextView tvInfoShortInfo;
    @NonNull
    public final FontoTextView tvInfoStats;
    @NonNull
    public final FontoTextView tvSessionDescription;
    @NonNull
    public final FontoTextView tvViewFullActivity;
    @NonNull
    public final FontoTextView vSessionUsers;
    /**
     * The subclass reads these variables when it rebinds. The collapsed flag and the session are
     * LiveData holders, so a value change inside them can reach the views without a setter call,
     * as long as the subclass observes them. The setters accept null for every Boolean.
     */
    @Bindable
    protected LiveData<Boolean> mIsCollapsed;
    @Bindable
    protected Boolean mIsOwner;
    @Bindable
    protected Boolean mIsParticipantsVisible;
    @Bindable
    protected Boolean mIsClipMode;
    @Bindable
    protected LiveData<Session> mSession;
    @Bindable
    protected VideoPlayerUIViewModel mVideo;
    @Bindable
    protected SessionManager mManager;
    @Bindable
    protected Boolean mIsShared;

    /**
     * Passes the component, the root view and the number of observable slots the subclass tracks
     * up to ViewDataBinding, then stores each view. The view parameters are positional and many
     * share the FontoTextView type, so a swapped pair still compiles and puts the wrong view in a
     * field.
     */
    protected ViewSessionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     androidx.appcompat.widget.AppCompatImageView appCompatImageView6, Barrier barrier, Barrier barrier2, View divider1, View divider2, Group group, AppCompatImageView ivArrowCollapse, AppCompatImageView ivThreeDotsMenu, Group participants, RecyclerView rvPlayersList, ConstraintLayout scrollContainer, FontoTextView tvClipType, FontoTextView tvInfoCourtinfo, FontoTextView tvInfoOwner, FontoTextView tvInfoOwnerFull, FontoTextView tvInfoSessionname, FontoTextView tvInfoShortInfo, FontoTextView tvInfoStats, FontoTextView tvSessionDescription, FontoTextView tvViewFullActivity, FontoTextView vSessionUsers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView6 = appCompatImageView6;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.group = group;
        this.ivArrowCollapse = ivArrowCollapse;
        this.ivThreeDotsMenu = ivThreeDotsMenu;
        this.participants = participants;
        this.rvPlayersList = rvPlayersList;
        this.scrollContainer = scrollContainer;
        this.tvClipType = tvClipType;
        this.tvInfoCourtinfo = tvInfoCourtinfo;
        this.tvInfoOwner = tvInfoOwner;
        this.tvInfoOwnerFull = tvInfoOwnerFull;
        this.tvInfoSessionname = tvInfoSessionname;
        this.tvInfoShortInfo = tvInfoShortInfo;
        this.tvInfoStats = tvInfoStats;
        this.tvSessionDescription = tvSessionDescription;
        this.tvViewFullActivity = tvViewFullActivity;
        this.vSessionUsers = vSessionUsers;
    }

    /**
     * With a parent, attachToRoot true adds the inflated tree to root, while false uses root only
     * for layout parameters. In both cases the default binding component from DataBindingUtil is
     * used.
     */
    public static ViewSessionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller supply its own binding component, which may be null. The cast assumes that
     * the binding returned for view_session_info is of this type.
     */
    @Deprecated
    public static ViewSessionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewSessionInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_session_info, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static ViewSessionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSessionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewSessionInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_session_info, null, false, component);
    }

    /**
     * Binds to a view that was already inflated from view_session_info instead of inflating a new
     * one, using the default component.
     */
    public static ViewSessionInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSessionInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSessionInfoBinding) bind(component, view, R.layout.view_session_info);
    }

    /**
     * Each getter returns the last value given to its setter, which may be null, and starts no
     * binding work.
     */
    public LiveData<Boolean> getIsCollapsed() {
        return mIsCollapsed;
    }

    /**
     * Takes the LiveData holder itself rather than a Boolean, so later value changes inside it can
     * be observed by the implementation.
     */
    public abstract void setIsCollapsed(@Nullable LiveData<Boolean> IsCollapsed);

    public Boolean getIsOwner() {
        return mIsOwner;
    }

    public abstract void setIsOwner(@Nullable Boolean IsOwner);

    public Boolean getIsParticipantsVisible() {
        return mIsParticipantsVisible;
    }

    public abstract void setIsParticipantsVisible(@Nullable Boolean IsParticipantsVisible);

    public Boolean getIsClipMode() {
        return mIsClipMode;
    }

    public abstract void setIsClipMode(@Nullable Boolean IsClipMode);

    public LiveData<Session> getSession() {
        return mSession;
    }

    public abstract void setSession(@Nullable LiveData<Session> Session);

    public VideoPlayerUIViewModel getVideo() {
        return mVideo;
    }

    public abstract void setVideo(@Nullable VideoPlayerUIViewModel Video);

    public SessionManager getManager() {
        return mManager;
    }

    public abstract void setManager(@Nullable SessionManager Manager);

    public Boolean getIsShared() {
        return mIsShared;
    }

    public abstract void setIsShared(@Nullable Boolean IsShared);
}
