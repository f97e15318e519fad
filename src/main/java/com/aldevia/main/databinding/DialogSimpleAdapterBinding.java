/*
 * Gives typed access to the single RecyclerView of the dialog_simple_adapter layout, together with
 * the static factories that produce a binding for it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward. The component-taking versions pass the layout
 * id to inflateInternal or to the library's bind lookup. That lookup yields the concrete subclass,
 * which sets rvDialogBody through the protected constructor.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

public abstract class DialogSimpleAdapterBinding extends ViewDataBinding {
    /**
     * Resolved by the subclass from rv_dialog_body and never reassigned.
     */
    @NonNull
    public final RecyclerView rvDialogBody;

    /**
     * _localFieldCount is forwarded to the parent, which sizes its observed-field tracking from
     * it.
     */
    protected DialogSimpleAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDialogBody) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDialogBody = rvDialogBody;
    }

    @NonNull
    public static DialogSimpleAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimpleAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root
        // before binding.
        return ViewDataBinding.<DialogSimpleAdapterBinding>inflateInternal(inflater, R.layout.dialog_simple_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSimpleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimpleAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes are not
        // resolved against any container.
        return ViewDataBinding.<DialogSimpleAdapterBinding>inflateInternal(inflater, R.layout.dialog_simple_adapter, null, false, component);
    }

    public static DialogSimpleAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSimpleAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses dialog_simple_adapter, so the cast holds only for a view inflated from
        // that layout.
        return (DialogSimpleAdapterBinding)bind(component, view, R.layout.dialog_simple_adapter);
    }
}
