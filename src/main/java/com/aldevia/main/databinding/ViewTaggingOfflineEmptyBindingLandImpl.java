/*
 * A second concrete binding for the view_tagging_offline_empty layout, with the same behaviour as
 * ViewTaggingOfflineEmptyBindingImpl. It finds the root ConstraintLayout and the three tagged
 * children through mapBindings and passes the children up as the icon, description and button
 * fields. A dirty flag, guarded by the instance lock, is its only mutable state. invalidateAll
 * sets the flag and asks for a rebind, and executeBindings clears it without touching any view.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public class ViewTaggingOfflineEmptyBindingLandImpl extends ViewTaggingOfflineEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // IDs map to array slots 1 to 3, leaving slot 0 for the root; the count of 4 passed to
        // mapBindings covers all of them.
        sViewsWithIds.put(R.id.iv_tags_empty_icon, 1);
        sViewsWithIds.put(R.id.tv_tags_empty_desc, 2);
        sViewsWithIds.put(R.id.bt_tags_empty_create, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Initial -1 marks everything dirty before the constructor calls invalidateAll, which sets it
     * to 1.
     */
    private long dirtyFlags = -1L;

    public ViewTaggingOfflineEmptyBindingLandImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root's subtree once and stores each view whose ID appears in
        // sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewTaggingOfflineEmptyBindingLandImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Slot 3 goes to the button, slot 1 to the icon and slot 2 to the description, matching
        // the ID table rather than argument order.
        super(bindingComponent, root, 0, (FontoTextView) bindings[3], (AppCompatImageView) bindings[1], (FontoTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's marker tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule executeBindings, so
        // hasPendingBindings reports true until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing ever requests a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state; there are no expressions to evaluate.
            dirtyFlags = 0L;
        }
    }
}
