/*
 * Concrete binding for the session-edit dialog: it maps the inflated tree into a thirteen-slot
 * array, passes slots 1 to 12 to the parent constructor as typed views and keeps slot 0 as the
 * root ConstraintLayout. The layout has no variables, observed fields or expressions, so rebinding
 * is reduced to one dirty bit that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears. Adding an id to the layout that the parent should expose means extending
 * both sViewsWithIds and the array size passed to mapBindings.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class DialogSessionEditBindingImpl extends DialogSessionEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table; each number is the index the private constructor reads, so tv_session_name
     * at 2 lands in bindings[2] and becomes the tvSessionName argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tittle_barrier, 1);
        sViewsWithIds.put(R.id.tv_session_name, 2);
        sViewsWithIds.put(R.id.et_session_name, 3);
        sViewsWithIds.put(R.id.tv_session_type, 4);
        sViewsWithIds.put(R.id.et_session_type, 5);
        sViewsWithIds.put(R.id.sp_session_type, 6);
        sViewsWithIds.put(R.id.tv_session_facility, 7);
        sViewsWithIds.put(R.id.et_session_facility, 8);
        sViewsWithIds.put(R.id.tv_session_court, 9);
        sViewsWithIds.put(R.id.et_session_court, 10);
        sViewsWithIds.put(R.id.tv_session_date, 11);
        sViewsWithIds.put(R.id.et_session_date, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSessionEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 for the root and one for each of the twelve ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSessionEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order, so the edit texts come from
        // 10, 12, 8, 3 and 5, then the spinner from 6, the barrier from 1 and the labels from 9,
        // 11, 7, 2 and 4.
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[10]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[12]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[8]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[3]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[9]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[11]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag on the root has served its purpose in mapping and is cleared so setRootTag can
        // store this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending; only executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value is discarded and every id is
        // answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a pass does, since no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
}
