/*
 * Connects a root LinearLayout and seven RecyclerViews to FilterVideoStrokeBinding and applies one
 * divider setup to all seven lists. mapBindings returns the views in an eight-slot array. The
 * private constructor casts them into the superclass fields, clears their tags, registers the
 * binding on the root and calls invalidateAll. The pass that follows, executeBindings, takes and
 * zeroes mDirtyFlags under synchronized(this). When bit 0x1 is set, it calls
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

public class FilterVideoStrokeBindingImpl extends FilterVideoStrokeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because this layout has no includes and no views located by id only.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FilterVideoStrokeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: index 0 for the root and 1 to 7 for the lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FilterVideoStrokeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced mapping: 1 msvFilterPlayers, 2 msvFilterBackhands, 3 msvFilterForehands, 4
        // msvFilterBallstatus, 5 msvFilterOutcome, 6 msvFilterNetclearance, 7 msvFilterSpin. The
        // slot order differs from the parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings read frees each view's tag. setRootTag afterwards
        // lets the root lead back to this binding.
        this.mboundView0.setTag(null);
        this.msvFilterBackhands.setTag(null);
        this.msvFilterBallstatus.setTag(null);
        this.msvFilterForehands.setTag(null);
        this.msvFilterNetclearance.setTag(null);
        this.msvFilterOutcome.setTag(null);
        this.msvFilterPlayers.setTag(null);
        this.msvFilterSpin.setTag(null);
        setRootTag(root);
        // Placed after every assignment, so the scheduled pass never meets an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever raised. The all-ones value from the field initializer is
                // replaced here during construction.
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
            // The result is true for every variableId, and the value passed in is not retained.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock, so a concurrent invalidateAll
            // leaves 0x1 behind for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1 and all seven dividers are applied.
        // Another pass without invalidateAll finds 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {

                // getDimension yields events_filter_spacing in pixels from each list's Resources.
                // The last three arguments are the same for every list.
                BindingProps.setDivider(this.msvFilterBackhands, this.msvFilterBackhands.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterBallstatus, this.msvFilterBallstatus.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterForehands, this.msvFilterForehands.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterNetclearance, this.msvFilterNetclearance.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterOutcome, this.msvFilterOutcome.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterPlayers, this.msvFilterPlayers.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterSpin, this.msvFilterSpin.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
