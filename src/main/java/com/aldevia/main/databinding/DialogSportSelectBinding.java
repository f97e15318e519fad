/*
 * Gives typed access to the RecyclerView in the dialog_sport_select layout and offers static
 * factory methods for a binding. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward. The component-taking versions pass the layout
 * id to inflateInternal or to the library's bind lookup. The concrete subclass comes back from
 * there and sets rvSports through the protected constructor.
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

public abstract class DialogSportSelectBinding extends ViewDataBinding {
    /**
     * Resolved by the subclass and fixed for the binding's lifetime.
     */
    @NonNull
    public final RecyclerView rvSports;

    protected DialogSportSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSports) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSports = rvSports;
    }

    @NonNull
    public static DialogSportSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSportSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root
        // before binding.
        return ViewDataBinding.<DialogSportSelectBinding>inflateInternal(inflater, R.layout.dialog_sport_select, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSportSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSportSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the caller must place the returned root view in a
        // container.
        return ViewDataBinding.<DialogSportSelectBinding>inflateInternal(inflater, R.layout.dialog_sport_select, null, false, component);
    }

    public static DialogSportSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSportSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by dialog_sport_select, so the cast holds only for a view inflated
        // from that layout.
        return (DialogSportSelectBinding)bind(component, view, R.layout.dialog_sport_select);
    }
}
