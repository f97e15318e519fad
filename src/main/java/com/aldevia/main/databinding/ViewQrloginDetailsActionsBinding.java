/*
 * Binds the view_qrlogin_details_actions layout: it keeps final references to a Group, two
 * FontoTextViews and a plain View, and exposes static inflate and bind factories. The two-argument
 * and three-argument inflate forms and the one-argument bind fill in DataBindingUtil's default
 * component and forward to their deprecated siblings, which pass the layout id to ViewDataBinding.
 * A concrete subclass looks up the views and calls the protected constructor.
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

public abstract class ViewQrloginDetailsActionsBinding extends ViewDataBinding {

    @NonNull
    public final Group groupState;

    @NonNull
    public final FontoTextView tvCourtSessionAction;

    @NonNull
    public final FontoTextView tvCourtSessionState;

    @NonNull
    public final View vCourtStateInitializing;

    /**
     * The view arguments must come in the same order as the fields, or the wrong widget lands in a
     * field of a compatible type.
     */
    protected ViewQrloginDetailsActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group groupState, FontoTextView tvCourtSessionAction, FontoTextView tvCourtSessionState,
        View vCourtStateInitializing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupState = groupState;
        this.tvCourtSessionAction = tvCourtSessionAction;
        this.tvCourtSessionState = tvCourtSessionState;
        this.vCourtStateInitializing = vCourtStateInitializing;
    }

    @NonNull
    public static ViewQrloginDetailsActionsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component so the deprecated overload stays the one place that names the
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewQrloginDetailsActionsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Returns the binding, not the view; the root view is reached through getRoot on the
        // result.
        return ViewDataBinding.<ViewQrloginDetailsActionsBinding>inflateInternal(inflater, R.layout.view_qrlogin_details_actions, root, attachToRoot, component);
    }

    @NonNull
    public static ViewQrloginDetailsActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewQrloginDetailsActionsBinding inflate(LayoutInflater inflater,
        @Nullable Object component) {
        // Uses no parent, so the caller must add the returned root to a container itself.
        return ViewDataBinding.<ViewQrloginDetailsActionsBinding>inflateInternal(inflater, R.layout.view_qrlogin_details_actions, null, false, component);
    }

    public static ViewQrloginDetailsActionsBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated rather than creating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewQrloginDetailsActionsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding uses the layout id to choose the binding class; the cast fails if view
        // belongs to another layout.
        return (ViewQrloginDetailsActionsBinding)bind(component, view, R.layout.view_qrlogin_details_actions);
    }
}
