/*
 * Concrete binding for the session-details header. At construction it finds the root
 * ConstraintLayout and five children in one pass over the view tree, passes the five children to
 * the abstract parent's fields and keeps the root privately. With no variables or observed fields,
 * the rebind cycle reduces to a single dirty flag that construction sets and executeBindings
 * clears.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

public class ViewBcSessionDetailsHeaderBindingImpl extends ViewBcSessionDetailsHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers for the five children; slot 0 is the root, which is why mapBindings is
        // asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_court_state_recording, 1);
        sViewsWithIds.put(R.id.tv_court_session_time, 2);
        sViewsWithIds.put(R.id.barrier_court_session_state, 3);
        sViewsWithIds.put(R.id.group_court_session_state, 4);
        sViewsWithIds.put(R.id.tv_court_session_name, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set until invalidateAll runs; hasPendingBindings reports true while any bit is
     * set.
     */
    private long mDirtyFlags = -1L;

    public ViewBcSessionDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewBcSessionDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; e.g.
        // tv_court_session_time maps to slot 2, which goes in as tvCourtSessionTime, the fourth
        // view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root, before setRootTag attaches this binding to
        // it.
        this.mboundView0.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
