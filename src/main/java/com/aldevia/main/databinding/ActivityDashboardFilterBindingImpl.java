/*
 * Concrete binding for activity_dashboard_filter. The constructor collects the layout's views into
 * an eight-slot array, passes them to the superclass fields and marks the binding dirty. The
 * runtime later runs executeBindings, which sets the divider drawable on both lists. No variables
 * or observable fields are watched, so the single dirty bit, 0x1, is set only by invalidateAll and
 * cleared only by executeBindings.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ActivityDashboardFilterBindingImpl extends ActivityDashboardFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five entries here fill slots 3 to 7 by id, while slot 0 (the root) and slots 1 and 2
        // (the two lists) are located through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_filter_start, 3);
        sViewsWithIds.put(R.id.et_filter_end, 4);
        sViewsWithIds.put(R.id.sp_filter_surface, 5);
        sViewsWithIds.put(R.id.et_filter_opponent, 6);
        sViewsWithIds.put(R.id.v_filter_clear, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * All bits are set at first, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    public ActivityDashboardFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each index from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters; for example, slot 4 becomes
        // etFilterEnd and slot 3 becomes etFilterStart, as the id table above assigns them.
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[4]
            , (com.aldevia.roboto.fonto.FontoAutocompleteTextView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Tags used to find the root and both lists are cleared now that the views sit in fields;
        // setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.rvFilterHand.setTag(null);
        this.rvFilterType.setTag(null);
        setRootTag(root);
        // Setting the dirty bit here requests the first rebind, which applies the dividers.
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
            // Stays true from the first dirty mark until executeBindings has taken the flags.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means an invalidateAll that arrives
            // during the body sets the bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both lists receive a drawable resolved from divider_filter through
            // AppCompatResources, each from its own context.
            com.aldevia.main.utils.databinding.BindingProps.divider(this.rvFilterHand, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rvFilterHand.getContext(), R.drawable.divider_filter));
            com.aldevia.main.utils.databinding.BindingProps.divider(this.rvFilterType, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rvFilterType.getContext(), R.drawable.divider_filter));
        }
    }
}
