/*
 * Concrete binding for view_video_state_progress with no variables or expressions. The constructor
 * maps the root and five tagged children in one tree scan and hands all six views to the parent
 * constructor, with the root becoming vProgressMain. A dirty flag guarded by the instance lock
 * tracks pending work. invalidateAll sets it, executeBindings clears it, and no view is ever
 * changed.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public class ViewVideoStateProgressBindingImpl extends ViewVideoStateProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Children take slots 1 to 5 and slot 0 holds the root, so mapBindings is asked for 6
        // slots.
        sViewsWithIds.put(R.id.appCompatImageView2, 1);
        sViewsWithIds.put(R.id.pb_progress, 2);
        sViewsWithIds.put(R.id.iv_state_icon, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
        sViewsWithIds.put(R.id.tv_state_progress, 5);
    }

    /**
     * -1 flags everything dirty until invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ViewVideoStateProgressBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and places each view whose ID appears in sViewsWithIds
        // at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewVideoStateProgressBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Arguments are pulled from slots 1, 3, 2, 4, 5 and 0 to match the parameter order: icon
        // from the table's first entry, state icon, progress bar, two texts, then the root.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (ProgressBar) bindings[2], (FontoTextView) bindings[4], (FontoTextView) bindings[5], (ConstraintLayout) bindings[0]);
        // The root has no private field in this class, so its marker tag is cleared through the
        // inherited vProgressMain before setRootTag records this binding on it.
        this.vProgressMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps the non-atomic long write consistent with reads in hasPendingBindings
            // and executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable ID is accepted and the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so resetting the flag to 0 is the whole binding
            // pass.
            dirtyFlags = 0L;
        }
    }
}
