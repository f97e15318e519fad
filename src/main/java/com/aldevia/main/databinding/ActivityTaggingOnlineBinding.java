/*
 * Abstract binding type for R.layout.activity_tagging_online with no view fields, so callers reach
 * only the root, through getRoot(). The static inflate and bind overloads differ only in whether
 * they supply DataBindingUtil.getDefaultComponent() themselves and whether a parent is given. All
 * of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binding of activity_tagging_online. The root is the fragment container of the live tagging
 * steps; it has no variables.
 */
public abstract class ActivityTaggingOnlineBinding extends androidx.databinding.ViewDataBinding {
    

    /**
     * Takes no views because no view is exposed by id; the subclass passes 0 for the local field
     * count.
     */
    protected ActivityTaggingOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityTaggingOnlineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTaggingOnlineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the result is added to root; with false, root is used only for
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityTaggingOnlineBinding>inflateInternal(inflater, R.layout.activity_tagging_online, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTaggingOnlineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTaggingOnlineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view has no parent layout parameters until it is
        // added to a container.
        return androidx.databinding.ViewDataBinding.<ActivityTaggingOnlineBinding>inflateInternal(inflater, R.layout.activity_tagging_online, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityTaggingOnlineBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTaggingOnlineBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds when view was inflated from activity_tagging_online.
        return (ActivityTaggingOnlineBinding)bind(bindingComponent, view, R.layout.activity_tagging_online);
    }
}
