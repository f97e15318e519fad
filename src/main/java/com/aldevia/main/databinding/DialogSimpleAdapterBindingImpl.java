/*
 * Concrete binding for dialog_simple_adapter, whose ConstraintLayout root wraps the list.
 * mapBindings builds a two-slot array, with the root in slot 0 and, through sViewsWithIds,
 * rv_dialog_body in slot 1. The constructor hands slot 1 to the parent as rvDialogBody and keeps
 * slot 0 privately. With no variables or observed fields, the rebind cycle only sets and clears
 * one flag bit.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

public class DialogSimpleAdapterBindingImpl extends DialogSimpleAdapterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the list needs an id entry. The root is always placed in slot 0 without one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_dialog_body, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at all bits set. The constructor's invalidateAll replaces this with 0x1 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    public DialogSimpleAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers slot 0 for the root plus slot 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogSimpleAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings reports
        // true until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because nothing is observed and a field change can never request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
