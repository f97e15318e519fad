/*
 * Abstract data binding type for the returns filter layout, exposing seven RecyclerView lists as
 * public final fields. A subclass finds the seven views in the inflated tree and passes them to
 * the protected constructor, which fixes each field once; the static inflate and bind overloads
 * resolve through ViewDataBinding with R.layout.filter_video_return and add DataBindingUtil's
 * default component in the non-deprecated forms. Nothing in this type sets adapters, layout
 * managers or dividers.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the seven lists of the returns filter; no variables.
 */
public abstract class FilterVideoReturnBinding extends androidx.databinding.ViewDataBinding {
    
    /**
     * Each of the seven list fields is non-null by annotation and assigned only in the
     * constructor, so it never changes after construction.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msvFilterBackhands;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msvFilterBallstatus;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msvFilterForehands;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msvFilterNetclearance;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msvFilterPlayers;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msvFilterReturn;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView msvFilterSpin;
    

    /**
     * Parameters follow alphabetical field order from backhands to spin; all share the
     * RecyclerView type, so an implementation that passes them in another order still compiles but
     * wires each field to the wrong list.
     */
    protected FilterVideoReturnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView msvFilterBackhands
        , androidx.recyclerview.widget.RecyclerView msvFilterBallstatus
        , androidx.recyclerview.widget.RecyclerView msvFilterForehands
        , androidx.recyclerview.widget.RecyclerView msvFilterNetclearance
        , androidx.recyclerview.widget.RecyclerView msvFilterPlayers
        , androidx.recyclerview.widget.RecyclerView msvFilterReturn
        , androidx.recyclerview.widget.RecyclerView msvFilterSpin
        ) {
        // The parent sets up observable field tracking for the given count before the lists are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.msvFilterBackhands = msvFilterBackhands;
        this.msvFilterBallstatus = msvFilterBallstatus;
        this.msvFilterForehands = msvFilterForehands;
        this.msvFilterNetclearance = msvFilterNetclearance;
        this.msvFilterPlayers = msvFilterPlayers;
        this.msvFilterReturn = msvFilterReturn;
        this.msvFilterSpin = msvFilterSpin;
    }
    @NonNull
    public static FilterVideoReturnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterVideoReturnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FilterVideoReturnBinding>inflateInternal(inflater, R.layout.filter_video_return, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterVideoReturnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterVideoReturnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach: the caller adds the returned root to a container itself.
        return androidx.databinding.ViewDataBinding.<FilterVideoReturnBinding>inflateInternal(inflater, R.layout.filter_video_return, null, false, bindingComponent);
    }
    @NonNull
    public static FilterVideoReturnBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterVideoReturnBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of filter_video_return.
        return (FilterVideoReturnBinding)bind(bindingComponent, view, R.layout.filter_video_return);
    }
}
