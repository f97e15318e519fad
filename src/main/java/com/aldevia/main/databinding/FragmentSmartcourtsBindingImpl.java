/*
 * Concrete binding for the smart courts layout. The constructor walks the inflated tree into a
 * twelve-slot array and unpacks it into the superclass's fields. It wraps the three included roots
 * in their own binding classes and keeps the root LinearLayout. With no variables, the dirty flag
 * only records a full refresh, which executeBindings simply resets.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binds the smart courts layout; no variables. The three includes are view-binding layouts.
 */
public class FragmentSmartcourtsBindingImpl extends FragmentSmartcourtsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layout is bound as a data-binding child; the includes are instead found by
        // id and wrapped by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so
        // eleven ids plus the root give the size of 12 passed to mapBindings.
        sViewsWithIds.put(R.id.inHeader, 1);
        sViewsWithIds.put(R.id.inFilter, 2);
        sViewsWithIds.put(R.id.rv_smart_courts, 3);
        sViewsWithIds.put(R.id.v_notification, 4);
        sViewsWithIds.put(R.id.cl_join_stop_element, 5);
        sViewsWithIds.put(R.id.btn_option_join, 6);
        sViewsWithIds.put(R.id.btn_option_stop, 7);
        sViewsWithIds.put(R.id.clMPCClipView, 8);
        sViewsWithIds.put(R.id.tv_share_title, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSmartcourtsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array must exist before the private constructor runs, because the superclass
        // constructor takes the views directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSmartcourtsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btnCancel comes from
        // slot 10 and btnConfirm from slot 11, as in the table above. The include slots hold plain
        // views, so each is passed to its binding's bind method, and a null slot yields a null
        // nested binding.
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoButton) bindings[10]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[11]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[6]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , bindings[2] != null ? com.aldevia.main.databinding.ItemQrCourtFilterBinding.bind((android.view.View) bindings[2]) : null
            , bindings[1] != null ? com.aldevia.main.databinding.ItemQrCourtHeaderBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[9]
            , bindings[4] != null ? com.aldevia.main.databinding.ViewGoMobileNotificationBinding.bind((android.view.View) bindings[4]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup marker tag once mapBindings is done with it.
        this.mboundView0.setTag(null);
        // Marks the root as owned by this binding so later bind calls return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, leaving only the refresh bit set.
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
            // The flags are swapped out under the lock so a change made during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
