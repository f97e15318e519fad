/*
 * Exposes the integrations RecyclerView of fragment_user_integrations and provides the static
 * inflate and bind entry points. Overloads without a component argument pass DataBindingUtil's
 * default component to deprecated counterparts. Those counterparts give the layout id to the data
 * binding runtime, which builds the concrete subclass and returns it typed as this abstract class.
 * The subclass supplies the located list through the protected constructor.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the integrations list of fragment_user_integrations; no variables.
 */
public abstract class FragmentUserIntegrationsBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvIntegrationsList;
    

    /**
     * Only stores the list handed in by the subclass. The field count is passed to the base class,
     * which sizes its observable-field tracking from it.
     */
    protected FragmentUserIntegrationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvIntegrationsList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvIntegrationsList = rvIntegrationsList;
    }
    @NonNull
    public static FragmentUserIntegrationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component so callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserIntegrationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed straight through, so with true the new root is added to the given
        // parent.
        return androidx.databinding.ViewDataBinding.<FragmentUserIntegrationsBinding>inflateInternal(inflater, R.layout.fragment_user_integrations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserIntegrationsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, leaving the tree detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserIntegrationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attach is false here, so the returned tree is never attached.
        return androidx.databinding.ViewDataBinding.<FragmentUserIntegrationsBinding>inflateInternal(inflater, R.layout.fragment_user_integrations, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentUserIntegrationsBinding bind(@NonNull android.view.View view) {
        // Binds an existing view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserIntegrationsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The runtime resolves the implementation from the layout id; the cast narrows its result
        // to this type.
        return (FragmentUserIntegrationsBinding)bind(bindingComponent, view, R.layout.fragment_user_integrations);
    }
}
