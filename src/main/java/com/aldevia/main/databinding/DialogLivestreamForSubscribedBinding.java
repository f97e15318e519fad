/*
 * Abstract data binding type for the subscribed-livestream dialog layout, with static factories
 * that either inflate that layout or wrap an already inflated root. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_livestream_for_subscribed, and the
 * non-deprecated ones supply DataBindingUtil's default component, so callers normally use
 * inflate(inflater) or bind(view).
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binding of dialog_livestream_for_subscribed. The dialog inflates the layout directly and
 * looks its buttons up by id, so the binding holds no fields and no variables.
 */
public abstract class DialogLivestreamForSubscribedBinding extends androidx.databinding.ViewDataBinding {
    

    /**
     * Subclasses pass the number of observable local fields they track; the shown implementation
     * passes 0.
     */
    protected DialogLivestreamForSubscribedBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static DialogLivestreamForSubscribedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivestreamForSubscribedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogLivestreamForSubscribedBinding>inflateInternal(inflater, R.layout.dialog_livestream_for_subscribed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLivestreamForSubscribedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Leads to a null parent and attachToRoot false, so the root gets no layout params from a
        // parent and the caller must add it to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivestreamForSubscribedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogLivestreamForSubscribedBinding>inflateInternal(inflater, R.layout.dialog_livestream_for_subscribed, null, false, bindingComponent);
    }
    @NonNull
    public static DialogLivestreamForSubscribedBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivestreamForSubscribedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of dialog_livestream_for_subscribed, so that the
        // lookup by layout id yields an instance of this type.
        return (DialogLivestreamForSubscribedBinding)bind(bindingComponent, view, R.layout.dialog_livestream_for_subscribed);
    }
}
