/*
 * Holds typed references to the six views of the session-filter dialog, namely a plain divider
 * View, a RecyclerView, a RelativeLayout and three text views, along with static factories for
 * dialog_session_filter. The inflate overloads either fill in
 * DataBindingUtil.getDefaultComponent() or pass a caller's component to
 * ViewDataBinding.inflateInternal; bind does the same through ViewDataBinding.bind.
 * DialogSessionFilterBindingImpl supplies each field from its mapped view array through the
 * protected constructor, whose parameter order that class must follow.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogSessionFilterBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers get no widget-specific methods through this field.
     */
    @NonNull
    public final View dividerFilter;

    @NonNull
    public final RecyclerView rvFilterTypes;

    @NonNull
    public final RelativeLayout svVideoFilter;

    @NonNull
    public final FontoTextView tvFilterClearAll;

    @NonNull
    public final FontoTextView tvFilterDescr;

    @NonNull
    public final FontoTextView tvFilterSelectAll;

    /**
     * Six views in alphabetical field order; the subclass's casts from its bindings array must
     * follow this order exactly.
     */
    protected DialogSessionFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View dividerFilter, RecyclerView rvFilterTypes,
        RelativeLayout svVideoFilter, FontoTextView tvFilterClearAll, FontoTextView tvFilterDescr,
        FontoTextView tvFilterSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerFilter = dividerFilter;
        this.rvFilterTypes = rvFilterTypes;
        this.svVideoFilter = svVideoFilter;
        this.tvFilterClearAll = tvFilterClearAll;
        this.tvFilterDescr = tvFilterDescr;
        this.tvFilterSelectAll = tvFilterSelectAll;
    }

    @NonNull
    public static DialogSessionFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root sizes the inflated root's layout params whether or not attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSessionFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding inflateInternal builds, which must be this class's
        // for the return type to hold.
        return ViewDataBinding.<DialogSessionFilterBinding>inflateInternal(inflater, R.layout.dialog_session_filter, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSessionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, matching the other overloads without one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSessionFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller has to add the returned root to a container.
        return ViewDataBinding.<DialogSessionFilterBinding>inflateInternal(inflater, R.layout.dialog_session_filter, null, false, component);
    }

    public static DialogSessionFilterBinding bind(@NonNull View view) {
        // Forwards to the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSessionFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a dialog_session_filter layout.
        return (DialogSessionFilterBinding)bind(component, view, R.layout.dialog_session_filter);
    }
}
