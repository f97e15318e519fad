/*
 * Gives typed access to the move and visibility icons of an item_tagging_off_edit row and holds
 * the OfflineTaggingTypeProvider that the row shows. The subclass implements setProvider to store
 * the provider and rebind, and getProvider returns what was stored. Every static inflate and bind
 * call passes R.layout.item_tagging_off_edit to ViewDataBinding, which looks up the subclass for
 * the inflated layout. The overloads without a component use DataBindingUtil's default one, and
 * those that take a component are deprecated.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.aldevia.main.R;

/**
 * Holds one row of the tag type list in edit mode and the bound type provider.
 */
public abstract class ItemTaggingOffEditBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTagMove;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTagVisibility;
    
    @Bindable
    protected com.aldevia.main.providers.OfflineTaggingTypeProvider mProvider;
    

    /**
     * The subclasses supply ivTagMove and ivTagVisibility from bindings slots 3 and 4; the views
     * that the provider fills stay private to the subclasses.
     */
    protected ItemTaggingOffEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivTagMove
        , androidx.appcompat.widget.AppCompatImageView ivTagVisibility
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTagMove = ivTagMove;
        this.ivTagVisibility = ivTagVisibility;
    }
    public abstract void setProvider(@Nullable com.aldevia.main.providers.OfflineTaggingTypeProvider Provider);
    @Nullable
    public com.aldevia.main.providers.OfflineTaggingTypeProvider getProvider() {
        return mProvider;
    }
    @NonNull
    public static ItemTaggingOffEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaggingOffEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies the layout params, and attachToRoot decides whether the row is also added
        // to it.
        return androidx.databinding.ViewDataBinding.<ItemTaggingOffEditBinding>inflateInternal(inflater, R.layout.item_tagging_off_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaggingOffEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaggingOffEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the row root gets no layout params from a container.
        return androidx.databinding.ViewDataBinding.<ItemTaggingOffEditBinding>inflateInternal(inflater, R.layout.item_tagging_off_edit, null, false, bindingComponent);
    }
    @NonNull
    public static ItemTaggingOffEditBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaggingOffEditBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of an item_tagging_off_edit layout.
        return (ItemTaggingOffEditBinding)bind(bindingComponent, view, R.layout.item_tagging_off_edit);
    }
}
