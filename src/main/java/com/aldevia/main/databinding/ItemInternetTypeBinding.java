/*
 * Declares the three views of the internet type item layout, an image view, a text view and a
 * constraint layout, as public final fields. The static inflate and bind methods all go to
 * ViewDataBinding.inflateInternal or bind with the item_internet_type layout, using the default
 * component when none is given. The layout has no variables, so the class has no setter or getter
 * beyond the views.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public abstract class ItemInternetTypeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView ivItemChecked;
    @NonNull
    public final com.aldevia.roboto.fonto.FontoTextView tvConnectionName;
    @NonNull
    public final ConstraintLayout vItemRoot;

    /**
     * Arguments must come in the order the concrete class passes its slots: 3, 2, then 1.
     */
    protected ItemInternetTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivItemChecked
        , com.aldevia.roboto.fonto.FontoTextView tvConnectionName
        , androidx.constraintlayout.widget.ConstraintLayout vItemRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemChecked = ivItemChecked;
        this.tvConnectionName = tvConnectionName;
        this.vItemRoot = vItemRoot;
    }
    @NonNull
    public static ItemInternetTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ItemInternetTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; a null root means nothing is
        // attached.
        return (ItemInternetTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_internet_type, root, attachToRoot, component);
    }
    @NonNull
    public static ItemInternetTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInternetTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ItemInternetTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_internet_type, null, false, component);
    }
    @NonNull
    public static ItemInternetTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ItemInternetTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_internet_type layout for the cast to hold.
        return (ItemInternetTypeBinding)bind(component, view, R.layout.item_internet_type);
    }

}
