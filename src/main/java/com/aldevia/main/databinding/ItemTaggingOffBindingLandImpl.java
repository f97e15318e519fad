/*
 * Binds an OfflineTaggingTypeProvider to the item_tagging_off views in the same way as
 * ItemTaggingOffBindingImpl, with the same slot layout, variable id 41 and dirty-flag scheme. The
 * type name fills the text view, and the background color, as a drawable, fills the unnamed view
 * at slot 1. Setting the provider or invalidating marks bits and schedules a rebind, and
 * executeBindings later consumes the bits and updates both views.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ItemTaggingOffBindingLandImpl extends ItemTaggingOffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no expression to their slots; the bound views at slots 1
        // and 2 are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_tag_swipe_right, 3);
        sViewsWithIds.put(R.id.v_tag_swipe_left, 4);
        sViewsWithIds.put(R.id.group_swipe, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * View without an id whose background shows the provider's color.
     */
    @NonNull
    private final android.view.View mboundView1;

    public ItemTaggingOffBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates six slots: root 0, colored view 1, type text 2, swipe right 3, swipe left 4
        // and Group 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTaggingOffBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        // Removes the tags that mapBindings relied on to find the bound views.
        this.mboundView1.setTag(null);
        this.tvTagType.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass writes both views even with no provider yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 is enough for a full refresh, because executeBindings checks mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 41; anything else returns false, and a value of another type
        // throws ClassCastException at the cast.
        if (41 == variableId) {
            setProvider((com.aldevia.main.providers.OfflineTaggingTypeProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable com.aldevia.main.providers.OfflineTaggingTypeProvider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Records the provider change as bit 0x1, then notifies listeners of property 41 and
            // schedules the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags atomically, so a provider change made while binding
            // leaves its own bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int providerTypeBackgroundColor = 0;
        com.aldevia.main.providers.OfflineTaggingTypeProvider provider = mProvider;
        java.lang.String providerTypeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null provider keeps the color at 0 and the name null, giving a transparent
                // background and empty text.
                if (provider != null) {
                    // read provider.typeBackgroundColor
                    providerTypeBackgroundColor = provider.getTypeBackgroundColor();
                    // read provider.typeName
                    providerTypeName = provider.getTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int color becomes a ColorDrawable before it is set as the background; for
            // example, 0xFFFF0000 yields opaque red.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(providerTypeBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagType, providerTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): null
    flag mapping end*/
}
