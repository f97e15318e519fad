/*
 * Holds the data-binding object for the club manager profile layout. The constructor maps the
 * inflated tree into a 13-slot array, hands the typed views to the superclass, keeps the root and
 * marks everything dirty. The layout binds no variables or observable fields, so a rebind only
 * clears the dirty flag. The flag is read and written under the instance lock.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

public class FragmentClubManagerProfileBindingImpl extends FragmentClubManagerProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids use slots 1 to 12. For example, edit_done_cm maps to 2, so the super call below
        // receives bindings[2] as its first view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit_done_cm, 2);
        sViewsWithIds.put(R.id.iv_header_avatar_cm, 3);
        sViewsWithIds.put(R.id.tv_facility_name_cm, 4);
        sViewsWithIds.put(R.id.sport_image_cm, 5);
        sViewsWithIds.put(R.id.tv_facility_sport_cm, 6);
        sViewsWithIds.put(R.id.tv_email_label_cm, 7);
        sViewsWithIds.put(R.id.tv_facility_email_cm, 8);
        sViewsWithIds.put(R.id.mrl_change_pass, 9);
        sViewsWithIds.put(R.id.v_change_pass_cm, 10);
        sViewsWithIds.put(R.id.fontoTextView15, 11);
        sViewsWithIds.put(R.id.v_delete_account_cm, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public FragmentClubManagerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 passed to mapBindings is the array size: one root slot plus the twelve mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentClubManagerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[11]
                , (com.aldevia.circleavatar.CircleAvatar) bindings[3]
                , (com.balysv.materialripple.MaterialRippleLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.aldevia.main.views.PSToolbar) bindings[1]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
                , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        );
        // Slot 0 holds the root ConstraintLayout, which has no entry in the id table above.
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view so
        // the binding can later be found from that view.
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the single full-invalidate bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero from invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound from code, so executing the bindings only clears the
        // flag and ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
