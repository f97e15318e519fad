/*
 * Exposes the stats list and its empty-state label from fragment_session_graph as final fields. It
 * also keeps a bindable adapter, which a subclass writes through the abstract setAdapter and
 * getAdapter reads back. The inflate and bind overloads build the binding from
 * R.layout.fragment_session_graph; those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public abstract class FragmentSessionGraphBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStats;
    @NonNull
    public final com.aldevia.roboto.fonto.FontoTextView tvStatsEmpty;
    /**
     * Stays null until a subclass's setAdapter stores a value.
     */
    @Bindable
    protected com.aldevia.main.adapters.session.SessionGraphListAdapter mAdapter;

    protected FragmentSessionGraphBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvStats
        , com.aldevia.roboto.fonto.FontoTextView tvStatsEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvStats = rvStats;
        this.tvStatsEmpty = tvStatsEmpty;
    }
    /**
     * The subclass decides how a new adapter reaches the views.
     */
    public abstract void setAdapter(@Nullable com.aldevia.main.adapters.session.SessionGraphListAdapter Adapter);
    @Nullable
    public com.aldevia.main.adapters.session.SessionGraphListAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentSessionGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentSessionGraphBinding>inflateInternal(inflater, R.layout.fragment_session_graph, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSessionGraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root view comes back detached.
        return ViewDataBinding.<FragmentSessionGraphBinding>inflateInternal(inflater, R.layout.fragment_session_graph, null, false, component);
    }
    @NonNull
    public static FragmentSessionGraphBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionGraphBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (FragmentSessionGraphBinding)bind(component, view, R.layout.fragment_session_graph);
    }
}
