/*
 * Fills FilterVideoScoreboardBinding with a root LinearLayout and three RecyclerViews and gives
 * the three lists identical divider settings. mapBindings gathers the views into a four-slot
 * array. The private constructor casts them, clears their tags and calls invalidateAll. The
 * scheduled executeBindings then applies BindingProps.setDivider whenever bit 0x1 is set.
 * mDirtyFlags is the one shared state, and every method here touches it only under
 * synchronized(this).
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

public class FilterVideoScoreboardBindingImpl extends FilterVideoScoreboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FilterVideoScoreboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: slot 0 for the root LinearLayout and slots 1 to 3 for the lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterVideoScoreboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the slots: 2 goes to msvFilterKeypoints, 3 to msvFilterPlayers and 1 to
        // msvFilterSets. The indices are binding slots, not positions in the parameter list.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags mapBindings relied on are cleared, and setRootTag then ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.msvFilterKeypoints.setTag(null);
        this.msvFilterPlayers.setTag(null);
        this.msvFilterSets.setTag(null);
        setRootTag(root);
        // This is called last so that the first rebind finds every field assigned.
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
            // This stays true from invalidateAll until the next executeBindings zeroes the flags.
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
            // Taking the flags and zeroing them in one locked step lets an invalidateAll that
            // arrives during a pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x1 is ever set by invalidateAll. The field's initial all-ones value is overwritten
        // in the constructor, so its other bits never reach this test.
        if ((dirtyFlags & 0x1L) != 0) {

                // Each list reads events_filter_spacing through its own Resources as a pixel
                // float.
                BindingProps.setDivider(this.msvFilterKeypoints, this.msvFilterKeypoints.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterPlayers, this.msvFilterPlayers.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
                BindingProps.setDivider(this.msvFilterSets, this.msvFilterSets.getResources().getDimension(R.dimen.events_filter_spacing), 0.0F, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
