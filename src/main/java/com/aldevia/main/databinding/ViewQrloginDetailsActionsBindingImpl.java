/*
 * Implements the binding for view_qrlogin_details_actions. Its static map gives the four named
 * views slots 1 to 4, mapBindings fills a five-slot array from the root, and the constructor casts
 * each slot into the parent's fields. Rebinding is reduced to one dirty value guarded by the lock
 * on this: invalidateAll marks it and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reads it. No view is changed by a binding pass.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ViewQrloginDetailsActionsBindingImpl extends ViewQrloginDetailsActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.group_state is stored at 3, so bindings[3] is the Group passed first
        // to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_court_state_initializing, 1);
        sViewsWithIds.put(R.id.tv_court_session_state, 2);
        sViewsWithIds.put(R.id.group_state, 3);
        sViewsWithIds.put(R.id.tv_court_session_action, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Set to all ones so a fresh instance reports pending bindings before any call.
     */
    private long mDirtyFlags = -1L;

    public ViewQrloginDetailsActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 5 must equal one more than the largest slot in sViewsWithIds, counting
        // the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewQrloginDetailsActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view; invalidateAll then queues the first, empty,
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in the bit, since this is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, as no observable fields are registered.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
