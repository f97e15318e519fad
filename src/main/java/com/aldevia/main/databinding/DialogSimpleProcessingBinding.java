/*
 * Gives typed access to the ProgressWheel and the processing text of the dialog_simple_processing
 * layout, plus static factories for obtaining a binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component-taking versions. Those hand the layout
 * id to inflateInternal or to the library's bind lookup, which returns the concrete subclass. The
 * subclass then fills both final fields through the protected constructor, progress view first.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

public abstract class DialogSimpleProcessingBinding extends ViewDataBinding {
    /**
     * Progress indicator resolved from pw_progress. It is final and non-null for the lifetime of
     * the binding.
     */
    @NonNull
    public final ProgressWheel pwProgress;
    /**
     * Text shown beside the progress indicator, resolved from tv_processing_text.
     */
    @NonNull
    public final FontoTextView tvProcessingText;

    /**
     * Parameter order is progress view, then text, and the subclass must pass its resolved views
     * in exactly that order.
     */
    protected DialogSimpleProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressWheel pwProgress, FontoTextView tvProcessingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pwProgress = pwProgress;
        this.tvProcessingText = tvProcessingText;
    }

    @NonNull
    public static DialogSimpleProcessingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimpleProcessingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is attached to root
        // before being bound.
        return ViewDataBinding.<DialogSimpleProcessingBinding>inflateInternal(inflater, R.layout.dialog_simple_processing, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSimpleProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimpleProcessingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Inflates detached, so the caller has to attach the returned root view.
        return ViewDataBinding.<DialogSimpleProcessingBinding>inflateInternal(inflater, R.layout.dialog_simple_processing, null, false, component);
    }

    public static DialogSimpleProcessingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSimpleProcessingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from dialog_simple_processing, since the
        // lookup is keyed by that id.
        return (DialogSimpleProcessingBinding)bind(component, view, R.layout.dialog_simple_processing);
    }
}
