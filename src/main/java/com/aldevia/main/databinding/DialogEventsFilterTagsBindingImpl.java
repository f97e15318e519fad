/*
 * Concrete binding for the events filter dialog. The id table assigns slots 1 to 5 to the five
 * named views, and mapBindings fills an array of 6 whose slot 0 is the root ConstraintLayout. The
 * private constructor reorders those slots into the parent's field order. No variables or observed
 * fields exist, so one dirty bit is all that is tracked: invalidateAll sets it and requests a
 * rebind, and executeBindings just clears it.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class DialogEventsFilterTagsBindingImpl extends DialogEventsFilterTagsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the view order here, not field names; for example, the description
        // text is slot 1 and the RecyclerView is slot 5.
        sViewsWithIds.put(R.id.tv_filter_descr, 1);
        sViewsWithIds.put(R.id.tv_filter_select_all, 2);
        sViewsWithIds.put(R.id.tv_filter_clear_all, 3);
        sViewsWithIds.put(R.id.divider_filter, 4);
        sViewsWithIds.put(R.id.rv_filters, 5);
    }

    /**
     * Every bit is set at creation, so a pending rebind is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogEventsFilterTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEventsFilterTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's constructor order: slot 4 becomes dividerFilter and
        // slot 5 becomes rvFilters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules one pass of executeBindings.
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
        // Reports success for any id without storing anything, because no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; there are no values to push into the views.
            mDirtyFlags = 0;
        }
    }
}
