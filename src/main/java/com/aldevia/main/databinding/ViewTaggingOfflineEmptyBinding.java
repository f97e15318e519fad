/*
 * Holds typed references to an icon, a description text and a create button from the
 * view_tagging_offline_empty layout, and offers static factories that inflate or bind that layout
 * through the data binding library. Each factory without a component argument passes
 * DataBindingUtil's default component to the matching overload that takes one. That overload calls
 * inflateInternal or bind with this layout's resource ID and casts the library's result to this
 * type. The three view fields are set once in the constructor and never reassigned.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewTaggingOfflineEmptyBinding extends ViewDataBinding {

    @NonNull
    public final FontoTextView btTagsEmptyCreate;

    @NonNull
    public final AppCompatImageView ivTagsEmptyIcon;

    @NonNull
    public final FontoTextView tvTagsEmptyDesc;

    /**
     * Subclasses pass in the views they located in the inflated tree; _localFieldCount goes to
     * ViewDataBinding for tracking observable fields, and the subclasses shown pass 0.
     */
    protected ViewTaggingOfflineEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             FontoTextView btTagsEmptyCreate, AppCompatImageView ivTagsEmptyIcon, FontoTextView tvTagsEmptyDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btTagsEmptyCreate = btTagsEmptyCreate;
        this.ivTagsEmptyIcon = ivTagsEmptyIcon;
        this.tvTagsEmptyDesc = tvTagsEmptyDesc;
    }

    @NonNull
    public static ViewTaggingOfflineEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, so a null root with attachToRoot false yields
        // a detached view with no parent layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTaggingOfflineEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library's mapping for this layout ID returning a subclass of this
        // type; any other mapping would throw ClassCastException here.
        return (ViewTaggingOfflineEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_tagging_offline_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ViewTaggingOfflineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTaggingOfflineEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false means the root gets no LayoutParams until the caller
        // adds it to a ViewGroup.
        return (ViewTaggingOfflineEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_tagging_offline_empty, null, false, component);
    }

    public static ViewTaggingOfflineEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTaggingOfflineEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited bind(Object, View, int), which uses the layout ID to find the
        // matching binding class for the given view.
        return (ViewTaggingOfflineEmptyBinding) bind(component, view, R.layout.view_tagging_offline_empty);
    }
}
