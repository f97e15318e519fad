/*
 * Gives typed access to the two views of item_tagging_off_color that carry ids, and declares no
 * variables. Every inflate and bind path passes R.layout.item_tagging_off_color to
 * ViewDataBinding, which looks up the subclass that matches the inflated layout. The overloads
 * without a component use DataBindingUtil's default one; those that take a component are
 * deprecated.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds one colour swatch of the custom tag dialog: the colour and its selection frame.
 */
public abstract class ItemTaggingOffColorBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final android.view.View vColor;
    
    @NonNull
    public final android.view.View vColorSelector;
    

    /**
     * The subclasses fill these from their bindings arrays: vColor from slot 2 and vColorSelector
     * from slot 1.
     */
    protected ItemTaggingOffColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View vColor
        , android.view.View vColorSelector
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vColor = vColor;
        this.vColorSelector = vColorSelector;
    }
    @NonNull
    public static ItemTaggingOffColorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaggingOffColorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies the layout params, and attachToRoot decides whether the swatch is also
        // added to it.
        return androidx.databinding.ViewDataBinding.<ItemTaggingOffColorBinding>inflateInternal(inflater, R.layout.item_tagging_off_color, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaggingOffColorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaggingOffColorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the swatch root gets no layout params from a container.
        return androidx.databinding.ViewDataBinding.<ItemTaggingOffColorBinding>inflateInternal(inflater, R.layout.item_tagging_off_color, null, false, bindingComponent);
    }
    @NonNull
    public static ItemTaggingOffColorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaggingOffColorBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of an item_tagging_off_color layout.
        return (ItemTaggingOffColorBinding)bind(bindingComponent, view, R.layout.item_tagging_off_color);
    }
}
