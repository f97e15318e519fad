/*
 * Typed handle on R.layout.dialog_live_stream_hints that exposes its single hint text view as a
 * final field. The protected constructor takes that view from a subclass, which locates it. The
 * static inflate overloads create the tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing root through ViewDataBinding.bind. Overloads without a component
 * delegate with DataBindingUtil.getDefaultComponent().
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the hint text of dialog_live_stream_hints; the dialog sets the text itself.
 */
public abstract class DialogLiveStreamHintsBinding extends androidx.databinding.ViewDataBinding {
    
    /**
     * Assigned once in the constructor; nothing in this class writes text to it.
     */
    @NonNull
    public final com.aldevia.roboto.fonto.FontoTextView tvHintText;
    

    /**
     * Meant for subclasses, which pass the local field count and the located text view.
     */
    protected DialogLiveStreamHintsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aldevia.roboto.fonto.FontoTextView tvHintText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHintText = tvHintText;
    }
    @NonNull
    public static DialogLiveStreamHintsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveStreamHintsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; with false, root only gives layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<DialogLiveStreamHintsBinding>inflateInternal(inflater, R.layout.dialog_live_stream_hints, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLiveStreamHintsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveStreamHintsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogLiveStreamHintsBinding>inflateInternal(inflater, R.layout.dialog_live_stream_hints, null, false, bindingComponent);
    }
    @NonNull
    public static DialogLiveStreamHintsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLiveStreamHintsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds when view is the root of a dialog_live_stream_hints layout.
        return (DialogLiveStreamHintsBinding)bind(bindingComponent, view, R.layout.dialog_live_stream_hints);
    }
}
