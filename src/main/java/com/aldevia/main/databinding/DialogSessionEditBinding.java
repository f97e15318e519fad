/*
 * Holds typed references to the twelve views of the session-edit dialog: five edit texts, a
 * spinner, a ConstraintLayout Barrier and five text views, with static factories that inflate
 * dialog_session_edit or attach to an existing tree of it. As in the other data-binding classes
 * here, each inflate overload either supplies DataBindingUtil.getDefaultComponent() or forwards a
 * caller's component to ViewDataBinding.inflateInternal, and bind forwards to ViewDataBinding.bind
 * with the same layout id. DialogSessionEditBindingImpl fills every field through the protected
 * constructor from slots of its mapped view array, so the constructor's alphabetical parameter
 * order and that class's slot indices must agree.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogSessionEditBinding extends ViewDataBinding {
    @NonNull
    public final FontoEditText etSessionCourt;

    @NonNull
    public final FontoEditText etSessionDate;

    @NonNull
    public final FontoEditText etSessionFacility;

    @NonNull
    public final FontoEditText etSessionName;

    @NonNull
    public final FontoEditText etSessionType;

    @NonNull
    public final Spinner spSessionType;

    /**
     * A Barrier is a ConstraintLayout helper that positions other views rather than drawing
     * anything; it is exposed here like the visible widgets.
     */
    @NonNull
    public final Barrier tittleBarrier;

    @NonNull
    public final FontoTextView tvSessionCourt;

    @NonNull
    public final FontoTextView tvSessionDate;

    @NonNull
    public final FontoTextView tvSessionFacility;

    @NonNull
    public final FontoTextView tvSessionName;

    @NonNull
    public final FontoTextView tvSessionType;

    /**
     * Twelve views in alphabetical field order; reordering these parameters without changing the
     * subclass's casts would put views into the wrong fields, or throw ClassCastException where
     * the types differ.
     */
    protected DialogSessionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FontoEditText etSessionCourt, FontoEditText etSessionDate, FontoEditText etSessionFacility,
        FontoEditText etSessionName, FontoEditText etSessionType, Spinner spSessionType,
        Barrier tittleBarrier, FontoTextView tvSessionCourt, FontoTextView tvSessionDate,
        FontoTextView tvSessionFacility, FontoTextView tvSessionName,
        FontoTextView tvSessionType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSessionCourt = etSessionCourt;
        this.etSessionDate = etSessionDate;
        this.etSessionFacility = etSessionFacility;
        this.etSessionName = etSessionName;
        this.etSessionType = etSessionType;
        this.spSessionType = spSessionType;
        this.tittleBarrier = tittleBarrier;
        this.tvSessionCourt = tvSessionCourt;
        this.tvSessionDate = tvSessionDate;
        this.tvSessionFacility = tvSessionFacility;
        this.tvSessionName = tvSessionName;
        this.tvSessionType = tvSessionType;
    }

    @NonNull
    public static DialogSessionEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root still sizes the inflated root's layout params even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSessionEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which binding inflateInternal returns, so it must stay
        // dialog_session_edit for the generic return type to hold.
        return ViewDataBinding.<DialogSessionEditBinding>inflateInternal(inflater, R.layout.dialog_session_edit, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSessionEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component, the same one the other no-component overloads use.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSessionEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root to a
        // container.
        return ViewDataBinding.<DialogSessionEditBinding>inflateInternal(inflater, R.layout.dialog_session_edit, null, false, component);
    }

    public static DialogSessionEditBinding bind(@NonNull View view) {
        // Delegates to the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSessionEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_session_edit layout.
        return (DialogSessionEditBinding)bind(component, view, R.layout.dialog_session_edit);
    }
}
