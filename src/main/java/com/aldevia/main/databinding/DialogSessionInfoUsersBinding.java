/*
 * Gives typed access to the RecyclerView in the dialog_session_info_users layout and provides the
 * static ways to obtain a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in the library's
 * bind lookup for the same id. The concrete instance is returned from there, so callers never
 * construct this class directly.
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

public abstract class DialogSessionInfoUsersBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view that the subclass resolves, and never
     * reassigned.
     */
    @NonNull
    public final RecyclerView rvPlayersList;

    protected DialogSessionInfoUsersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPlayersList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPlayersList = rvPlayersList;
    }

    @NonNull
    public static DialogSessionInfoUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), which stays null unless a default
        // component was set, to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSessionInfoUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root
        // before the binding is built.
        return ViewDataBinding.<DialogSessionInfoUsersBinding>inflateInternal(inflater, R.layout.dialog_session_info_users, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSessionInfoUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSessionInfoUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the caller has to add the returned root view to a
        // container itself.
        return ViewDataBinding.<DialogSessionInfoUsersBinding>inflateInternal(inflater, R.layout.dialog_session_info_users, null, false, component);
    }

    public static DialogSessionInfoUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSessionInfoUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by this layout id, so the view must come from
        // dialog_session_info_users for the cast to hold.
        return (DialogSessionInfoUsersBinding)bind(component, view, R.layout.dialog_session_info_users);
    }
}
