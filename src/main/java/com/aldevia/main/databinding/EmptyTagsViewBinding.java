/*
 * Abstract data binding type for the empty tags view layout, holding a single optional button. One
 * implementation takes the button from the inflated tree and another passes null, so whichever
 * inflate or bind overload is used, the result may lack the button. All overloads resolve through
 * ViewDataBinding with R.layout.empty_tags_view, and the non-deprecated ones add DataBindingUtil's
 * default component.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the empty state of the events list. The landscape layout has no tag button, so
 * btnTagEvent is null there.
 */
public abstract class EmptyTagsViewBinding extends androidx.databinding.ViewDataBinding {
    
    /**
     * Test for null before attaching listeners or changing text; the reference is fixed at
     * construction.
     */
    @Nullable
    public final com.aldevia.roboto.fonto.FontoButton btnTagEvent;
    

    /**
     * The button argument may be null; the constructor stores it as given without checks.
     */
    protected EmptyTagsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aldevia.roboto.fonto.FontoButton btnTagEvent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTagEvent = btnTagEvent;
    }
    @NonNull
    public static EmptyTagsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyTagsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<EmptyTagsViewBinding>inflateInternal(inflater, R.layout.empty_tags_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EmptyTagsViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyTagsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<EmptyTagsViewBinding>inflateInternal(inflater, R.layout.empty_tags_view, null, false, bindingComponent);
    }
    @NonNull
    public static EmptyTagsViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyTagsViewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Either implementation may come back, so btnTagEvent can still be null after this cast.
        return (EmptyTagsViewBinding)bind(bindingComponent, view, R.layout.empty_tags_view);
    }
}
