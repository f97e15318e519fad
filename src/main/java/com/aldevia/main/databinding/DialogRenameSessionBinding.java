/*
 * Holds typed references to the six views of the rename-session dialog, namely an edit text and
 * five text views, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_rename_session, and the overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). The fields are final and set once in the
 * protected constructor, which DialogRenameSessionBindingImpl calls with views taken from its
 * mapped array, so that array's slot order and this constructor's argument order must stay in
 * step.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogRenameSessionBinding extends ViewDataBinding {
    @NonNull
    public final FontoTextView btnCancel;

    @NonNull
    public final FontoTextView btnSave;

    @NonNull
    public final FontoEditText etDialogSessionName;

    @NonNull
    public final FontoTextView tvDialogTitle;

    @NonNull
    public final FontoTextView tvResetText;

    @NonNull
    public final FontoTextView tvTextHint;

    /**
     * Arguments arrive in alphabetical field order rather than layout order; _localFieldCount is
     * handed unchanged to ViewDataBinding as the number of observed fields to track.
     */
    protected DialogRenameSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FontoTextView btnCancel, FontoTextView btnSave, FontoEditText etDialogSessionName,
        FontoTextView tvDialogTitle, FontoTextView tvResetText, FontoTextView tvTextHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etDialogSessionName = etDialogSessionName;
        this.tvDialogTitle = tvDialogTitle;
        this.tvResetText = tvResetText;
        this.tvTextHint = tvTextHint;
    }

    @NonNull
    public static DialogRenameSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is still passed on, so the inflated root gets layout
        // params sized for that container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRenameSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRenameSessionBinding>inflateInternal(inflater, R.layout.dialog_rename_session, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRenameSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRenameSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root's width and height attributes give it no
        // LayoutParams until it is added to a container.
        return ViewDataBinding.<DialogRenameSessionBinding>inflateInternal(inflater, R.layout.dialog_rename_session, null, false, component);
    }

    public static DialogRenameSessionBinding bind(@NonNull View view) {
        // Uses the same default component that the inflate overloads fall back to.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRenameSessionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_rename_session layout, because the
        // layout id passed here chooses which binding comes back.
        return (DialogRenameSessionBinding)bind(component, view, R.layout.dialog_rename_session);
    }
}
