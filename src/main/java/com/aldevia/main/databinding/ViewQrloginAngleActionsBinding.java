/*
 * Holds typed references to four views of the view_qrlogin_angle_actions layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the same layout
 * id, and the short overloads supply DataBindingUtil's default component. The fields are final and
 * set only in the constructor, so one instance points at one view tree for its whole life.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewQrloginAngleActionsBinding extends ViewDataBinding {

    @NonNull
    public final Group groupState;

    @NonNull
    public final FontoTextView tvCourtSessionAction;

    @NonNull
    public final FontoTextView tvCourtSessionState;

    @NonNull
    public final View vCourtStateInitializing;

    /**
     * Protected, so only a subclass can build it; the four views arrive already looked up, and
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ViewQrloginAngleActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group groupState, FontoTextView tvCourtSessionAction, FontoTextView tvCourtSessionState,
        View vCourtStateInitializing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupState = groupState;
        this.tvCourtSessionAction = tvCourtSessionAction;
        this.tvCourtSessionState = tvCourtSessionState;
        this.vCourtStateInitializing = vCourtStateInitializing;
    }

    @NonNull
    public static ViewQrloginAngleActionsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Funnels into the four-argument overload so inflation has a single path that takes the
        // layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewQrloginAngleActionsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false root only supplies
        // layout parameters.
        return ViewDataBinding.<ViewQrloginAngleActionsBinding>inflateInternal(inflater, R.layout.view_qrlogin_angle_actions, root, attachToRoot, component);
    }

    @NonNull
    public static ViewQrloginAngleActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewQrloginAngleActionsBinding inflate(LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with false gives a detached tree whose top view has no parent layout
        // parameters yet.
        return ViewDataBinding.<ViewQrloginAngleActionsBinding>inflateInternal(inflater, R.layout.view_qrlogin_angle_actions, null, false, component);
    }

    public static ViewQrloginAngleActionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewQrloginAngleActionsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view came from view_qrlogin_angle_actions, which is why the
        // layout id is passed along.
        return (ViewQrloginAngleActionsBinding)bind(component, view, R.layout.view_qrlogin_angle_actions);
    }
}
