/*
 * Concrete binding for activity_dashboard_compare. The constructor gathers the views into an
 * array, hands them to the superclass fields and marks the binding dirty. The runtime then calls
 * executeBindings, which applies the divider drawable to the gender list. No variables or
 * observable fields are watched, so the only dirty bit, 0x1, is set by invalidateAll and cleared
 * by executeBindings.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ActivityDashboardCompareBindingImpl extends ActivityDashboardCompareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the list,
        // both found by their layout tags, while the two spinners are found by id and go into
        // slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sp_compare_age, 2);
        sViewsWithIds.put(R.id.sp_compare_country, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityDashboardCompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each index from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardCompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are held in fields;
        // setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.rvFilterGender.setTag(null);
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
            // Taking and clearing the flags under the lock means an invalidateAll that arrives
            // while the bindings run sets the bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The drawable is resolved through AppCompatResources from the list's own context each
            // time the bit is set.
            com.aldevia.main.utils.databinding.BindingProps.divider(this.rvFilterGender, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rvFilterGender.getContext(), R.drawable.divider_filter));
        }
    }
}
