/*
 * Abstract binding type for R.layout.dialog_live_pay that declares no view fields, so only the
 * root from getRoot() is reachable through it. The inflate overloads create a fresh tree, and the
 * bind overloads wrap a tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the forms that take one, and all of them use this
 * layout id.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binding of dialog_live_pay. The dialog puts its steps into R.id.procedure_fragment; the
 * binding holds no fields and no variables.
 */
public abstract class DialogLivePayBinding extends androidx.databinding.ViewDataBinding {
    

    /**
     * Forwards only the component, root and local field count; there are no views to store.
     */
    protected DialogLivePayBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static DialogLivePayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivePayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the tree to root, while false uses root only to compute layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<DialogLivePayBinding>inflateInternal(inflater, R.layout.dialog_live_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLivePayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivePayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation: a null parent and false, so no parent layout parameters apply.
        return androidx.databinding.ViewDataBinding.<DialogLivePayBinding>inflateInternal(inflater, R.layout.dialog_live_pay, null, false, bindingComponent);
    }
    @NonNull
    public static DialogLivePayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivePayBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a dialog_live_pay layout.
        return (DialogLivePayBinding)bind(bindingComponent, view, R.layout.dialog_live_pay);
    }
}
