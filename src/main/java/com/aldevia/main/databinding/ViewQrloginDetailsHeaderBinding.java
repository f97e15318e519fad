/*
 * Wraps the view_qrlogin_details_header layout, exposing seven views: a Barrier, a Group, an
 * AppCompatImageView, three FontoTextViews and a plain View. Static inflate overloads create the
 * tree and bind overloads attach to one already inflated, all ending in ViewDataBinding with the
 * layout id; the short overloads add DataBindingUtil's default component. The protected
 * constructor takes the views found by a subclass and stores each in a final field exactly once.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewQrloginDetailsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrierCourtSessionState;

    /**
     * A ConstraintLayout Group shares its visibility with every view it references.
     */
    @NonNull
    public final Group groupCourtSessionState;

    @NonNull
    public final AppCompatImageView ivCourtSessionUsers;

    @NonNull
    public final FontoTextView tvCourtSessionName;

    @NonNull
    public final FontoTextView tvCourtSessionTime;

    @NonNull
    public final FontoTextView tvCourtSessionUsers;

    @NonNull
    public final View vCourtStateRecording;

    /**
     * Views must be passed in field order; two FontoTextViews swapped here would still compile but
     * end up in the wrong fields.
     */
    protected ViewQrloginDetailsHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier barrierCourtSessionState, Group groupCourtSessionState,
        AppCompatImageView ivCourtSessionUsers, FontoTextView tvCourtSessionName,
        FontoTextView tvCourtSessionTime, FontoTextView tvCourtSessionUsers,
        View vCourtStateRecording) {
        // The parent must be set up before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierCourtSessionState = barrierCourtSessionState;
        this.groupCourtSessionState = groupCourtSessionState;
        this.ivCourtSessionUsers = ivCourtSessionUsers;
        this.tvCourtSessionName = tvCourtSessionName;
        this.tvCourtSessionTime = tvCourtSessionTime;
        this.tvCourtSessionUsers = tvCourtSessionUsers;
        this.vCourtStateRecording = vCourtStateRecording;
    }

    @NonNull
    public static ViewQrloginDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component and forwards, keeping one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewQrloginDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot chooses between adding the tree to root and only taking layout parameters
        // from it.
        return ViewDataBinding.<ViewQrloginDetailsHeaderBinding>inflateInternal(inflater, R.layout.view_qrlogin_details_header, root, attachToRoot, component);
    }

    @NonNull
    public static ViewQrloginDetailsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewQrloginDetailsHeaderBinding inflate(LayoutInflater inflater,
        @Nullable Object component) {
        // Leaves the tree detached; the caller adds the root view to a parent.
        return ViewDataBinding.<ViewQrloginDetailsHeaderBinding>inflateInternal(inflater, R.layout.view_qrlogin_details_header, null, false, component);
    }

    public static ViewQrloginDetailsHeaderBinding bind(@NonNull View view) {
        // Use for a view that already exists; it forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewQrloginDetailsHeaderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast requires a view from view_qrlogin_details_header.
        return (ViewQrloginDetailsHeaderBinding)bind(component, view, R.layout.view_qrlogin_details_header);
    }
}
