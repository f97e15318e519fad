/*
 * Gives typed access to the smart courts screen's views, including three nested bindings for its
 * included layouts, and supplies the static inflate and bind entry points. Overloads lacking a
 * component argument forward to deprecated overloads with DataBindingUtil's default component.
 * Those pass the fragment_smartcourts id to the data binding runtime, which builds the concrete
 * subclass and returns it as this type. The subclass finds every view and passes it to the
 * protected constructor, which only stores it; no bindable variables are declared.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the views of fragment_smartcourts: the header, the filter and notification includes,
 * the court list, the join/stop panel and the MPC clip panel.
 */
public abstract class FragmentSmartcourtsBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoButton btnCancel;
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoButton btnConfirm;
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoButton btnOptionJoin;
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoButton btnOptionStop;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clJoinStopElement;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMPCClipView;
    
    /**
     * A nested binding for an included layout, not a view itself; its own fields reach the views
     * inside it.
     */
    @NonNull
    public final com.aldevia.main.databinding.ItemQrCourtFilterBinding inFilter;
    
    /**
     * The header include is also a nested binding, so its views are reached through it.
     */
    @NonNull
    public final com.aldevia.main.databinding.ItemQrCourtHeaderBinding inHeader;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSmartCourts;
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoTextView tvShareTitle;
    
    /**
     * The notification include is a nested binding as well.
     */
    @NonNull
    public final com.aldevia.main.databinding.ViewGoMobileNotificationBinding vNotification;
    

    /**
     * Stores references only. A subclass must pass arguments in exactly this order: the four
     * buttons share a type, as do the two ConstraintLayouts, so a swap would still compile but put
     * views in the wrong fields.
     */
    protected FragmentSmartcourtsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aldevia.roboto.fonto.FontoButton btnCancel
        , com.aldevia.roboto.fonto.FontoButton btnConfirm
        , com.aldevia.roboto.fonto.FontoButton btnOptionJoin
        , com.aldevia.roboto.fonto.FontoButton btnOptionStop
        , androidx.constraintlayout.widget.ConstraintLayout clJoinStopElement
        , androidx.constraintlayout.widget.ConstraintLayout clMPCClipView
        , com.aldevia.main.databinding.ItemQrCourtFilterBinding inFilter
        , com.aldevia.main.databinding.ItemQrCourtHeaderBinding inHeader
        , androidx.recyclerview.widget.RecyclerView rvSmartCourts
        , com.aldevia.roboto.fonto.FontoTextView tvShareTitle
        , com.aldevia.main.databinding.ViewGoMobileNotificationBinding vNotification
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnOptionJoin = btnOptionJoin;
        this.btnOptionStop = btnOptionStop;
        this.clJoinStopElement = clJoinStopElement;
        this.clMPCClipView = clMPCClipView;
        this.inFilter = inFilter;
        this.inHeader = inHeader;
        this.rvSmartCourts = rvSmartCourts;
        this.tvShareTitle = tvShareTitle;
        this.vNotification = vNotification;
    }
    @NonNull
    public static FragmentSmartcourtsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not use the deprecated overload directly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartcourtsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed through, so with true the root is added to the given parent
        // during inflation.
        return androidx.databinding.ViewDataBinding.<FragmentSmartcourtsBinding>inflateInternal(inflater, R.layout.fragment_smartcourts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSmartcourtsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent, so the inflated tree stays detached and its root's layout
        // params are not resolved against a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartcourtsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false flag are fixed here, which is what makes this overload return
        // a detached tree.
        return androidx.databinding.ViewDataBinding.<FragmentSmartcourtsBinding>inflateInternal(inflater, R.layout.fragment_smartcourts, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSmartcourtsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartcourtsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // For a view inflated earlier from the same layout: the runtime selects the implementation
        // from the layout id, and the cast narrows its result to this type.
        return (FragmentSmartcourtsBinding)bind(bindingComponent, view, R.layout.fragment_smartcourts);
    }
}
