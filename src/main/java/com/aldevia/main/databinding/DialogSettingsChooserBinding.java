/*
 * Gives typed access to the title text and the body RecyclerView of the dialog_settings_chooser
 * layout, plus static factory methods. The two-argument-free overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions. Those
 * versions hand the layout id to inflateInternal, or to the library's bind lookup. The concrete
 * subclass is resolved there and fills both fields through the protected constructor.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogSettingsChooserBinding extends ViewDataBinding {
    /**
     * Body list view, resolved from rv_dialog_body by the subclass and fixed for the binding's
     * lifetime.
     */
    @NonNull
    public final RecyclerView rvDialogBody;
    /**
     * Title view. Like rvDialogBody, it is final and non-null once the constructor returns.
     */
    @NonNull
    public final FontoTextView tvDialogTitle;

    /**
     * The argument order is list first, then title, and the subclass must pass its resolved views
     * in this same order.
     */
    protected DialogSettingsChooserBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDialogBody, FontoTextView tvDialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDialogBody = rvDialogBody;
        this.tvDialogTitle = tvDialogTitle;
    }

    @NonNull
    public static DialogSettingsChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which may be null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSettingsChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is attached before it is
        // bound.
        return ViewDataBinding.<DialogSettingsChooserBinding>inflateInternal(inflater, R.layout.dialog_settings_chooser, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSettingsChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSettingsChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller is responsible for adding the root view to a parent.
        return ViewDataBinding.<DialogSettingsChooserBinding>inflateInternal(inflater, R.layout.dialog_settings_chooser, null, false, component);
    }

    public static DialogSettingsChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSettingsChooserBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by dialog_settings_chooser, so the cast holds only for a view
        // inflated from that layout.
        return (DialogSettingsChooserBinding)bind(component, view, R.layout.dialog_settings_chooser);
    }
}
