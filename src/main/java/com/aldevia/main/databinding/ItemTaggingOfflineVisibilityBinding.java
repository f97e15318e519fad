/*
 * Abstract binding for the item_tagging_offline_visibility layout, holding one bindable variable:
 * a LiveData of EventVisibility. Each static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads pass
 * DataBindingUtil's default component. Subclasses supply setVisibilityType, and in the shown
 * subclasses that setter is where the field read by the getter is written.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.aldevia.main.R;

/**
 * Holds the visibility selector of offline tagging and the bound visibility LiveData.
 */
public abstract class ItemTaggingOfflineVisibilityBinding extends androidx.databinding.ViewDataBinding {
    
    /**
     * Protected so the concrete bindings can assign it in their setter. It stays null until a
     * setter call, so getVisibilityType may return null.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility> mVisibilityType;
    

    protected ItemTaggingOfflineVisibilityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations register the LiveData for observation and schedule a rebind, so later value
     * changes reach the view.
     */
    public abstract void setVisibilityType(@Nullable androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility> VisibilityType);
    @Nullable
    public androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility> getVisibilityType() {
        return mVisibilityType;
    }
    @NonNull
    public static ItemTaggingOfflineVisibilityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaggingOfflineVisibilityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemTaggingOfflineVisibilityBinding>inflateInternal(inflater, R.layout.item_tagging_offline_visibility, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaggingOfflineVisibilityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaggingOfflineVisibilityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the item is inflated standalone, so its root
        // view gets no layout params from a parent container.
        return androidx.databinding.ViewDataBinding.<ItemTaggingOfflineVisibilityBinding>inflateInternal(inflater, R.layout.item_tagging_offline_visibility, null, false, bindingComponent);
    }
    @NonNull
    public static ItemTaggingOfflineVisibilityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaggingOfflineVisibilityBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view is the root of this layout. The layout id lets bind match the
        // view to its binding.
        return (ItemTaggingOfflineVisibilityBinding)bind(bindingComponent, view, R.layout.item_tagging_offline_visibility);
    }
}
