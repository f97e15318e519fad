/*
 * Connects a view tree made of a root LinearLayout and seven RecyclerViews to the fields of
 * FilterVideoReturnBinding, and gives every list the same divider settings. The public constructor
 * has mapBindings collect the views. The private one casts and stores them, clears their tags and
 * calls invalidateAll, which schedules a rebind. executeBindings then reads and clears
 * mDirtyFlags, the only mutable state, under the object's lock. When bit 0x1 is set, it calls
 * BindingProps.setDivider on each list.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.utils.databinding.BindingProps;

public class FilterVideoReturnBindingImpl extends FilterVideoReturnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no views that are found by
        // id alone, so mapBindings collects views only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FilterVideoReturnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: slot 0 for the root plus one slot for each of
        // the seven RecyclerViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FilterVideoReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange reacting to
        // none. Each index is the slot that mapBindings filled for that view, so the indices do
        // not follow the parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings read leaves each view's tag free for other use.
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.msvFilterBackhands.setTag(null);
        this.msvFilterBallstatus.setTag(null);
        this.msvFilterForehands.setTag(null);
        this.msvFilterNetclearance.setTag(null);
        this.msvFilterPlayers.setTag(null);
        this.msvFilterReturn.setTag(null);
        this.msvFilterSpin.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the first scheduled executeBindings sees all
        // seven lists.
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
            // Nothing is stored, and the result is true for every variableId and value, including
            // null.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means that an invalidateAll
            // arriving during a pass sets the flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so the dividers are applied. A
        // second pass with no invalidateAll in between sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                // getDimension returns events_filter_spacing as a pixel float read from each
                // list's own Resources. The same trailing 0.0F, false, false go to all seven
                // calls.
                BindingProps.setDivider(this.msvFilterBackhands, this.msvFilterBackhands.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterBallstatus, this.msvFilterBallstatus.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterForehands, this.msvFilterForehands.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterNetclearance, this.msvFilterNetclearance.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterPlayers, this.msvFilterPlayers.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterReturn, this.msvFilterReturn.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterSpin, this.msvFilterSpin.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
