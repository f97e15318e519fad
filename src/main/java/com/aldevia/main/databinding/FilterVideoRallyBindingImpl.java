/*
 * Concrete binding for the rally filter: mapBindings fills a three-slot array with the root at 0,
 * the players list at 1 and the strokes list at 2, finding them by their binding tags since the id
 * table is null. Each rebind with flag 0x1 set calls BindingProps.setDivider on both lists with
 * the events_filter_spacing dimension, so dividers are applied once after construction and again
 * after any invalidateAll.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binds the rally filter. Without variables, each invalidation only reapplies the dividers.
 */
public class FilterVideoRallyBindingImpl extends FilterVideoRallyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FilterVideoRallyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterVideoRallyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two lists that mapBindings used to locate them.
        this.msvFilterPlayers.setTag(null);
        this.msvFilterNumstrokes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0x1 is the only flag; invalidateAll sets it, so both setDivider calls run after
        // construction and after each invalidateAll, and not when no invalidation is pending.
        if ((dirtyFlags & 0x1L) != 0) {
            // getDimension returns the spacing in pixels as a float, converted from the
            // dimension's unit for the current display.
            com.aldevia.main.utils.databinding.BindingProps.setDivider(this.msvFilterNumstrokes, this.msvFilterNumstrokes.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
            com.aldevia.main.utils.databinding.BindingProps.setDivider(this.msvFilterPlayers, this.msvFilterPlayers.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
