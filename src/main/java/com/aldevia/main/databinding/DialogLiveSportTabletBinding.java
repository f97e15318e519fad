/*
 * Abstract binding type for R.layout.dialog_live_sport_tablet, holding no view fields. Callers
 * obtain an instance through the inflate overloads, which create the tree, or through the bind
 * overloads, which wrap an existing root. In both cases this layout id is passed to
 * ViewDataBinding, and the default component from DataBindingUtil is filled in when none is given.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binding of dialog_live_sport_tablet, the tablet sport popup. Its list is looked up by id, so
 * the binding holds no fields and no variables.
 */
public abstract class DialogLiveSportTabletBinding extends androidx.databinding.ViewDataBinding {
    

    /**
     * Forwards only the base arguments, because no view is exposed by id.
     */
    protected DialogLiveSportTabletBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static DialogLiveSportTabletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveSportTabletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true inserts the tree into root, while false only borrows root's layout
        // parameters; a null root supplies none.
        return androidx.databinding.ViewDataBinding.<DialogLiveSportTabletBinding>inflateInternal(inflater, R.layout.dialog_live_sport_tablet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLiveSportTabletBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveSportTabletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the tree is returned detached and without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<DialogLiveSportTabletBinding>inflateInternal(inflater, R.layout.dialog_live_sport_tablet, null, false, bindingComponent);
    }
    @NonNull
    public static DialogLiveSportTabletBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveSportTabletBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a dialog_live_sport_tablet layout.
        return (DialogLiveSportTabletBinding)bind(bindingComponent, view, R.layout.dialog_live_sport_tablet);
    }
}
