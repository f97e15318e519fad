/*
 * Concrete binding for dialog_simple_processing, whose root is a RelativeLayout. mapBindings fills
 * a three-slot array: the root goes in slot 0, and sViewsWithIds places pw_progress in slot 1 and
 * tv_processing_text in slot 2. The constructor passes slots 1 and 2 up in the parent's
 * progress-then-text order. It keeps the root privately and starts the single-bit dirty cycle that
 * executeBindings clears.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class DialogSimpleProcessingBindingImpl extends DialogSimpleProcessingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root is not listed here, because mapBindings always assigns it slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pw_progress, 1);
        sViewsWithIds.put(R.id.tv_processing_text, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogSimpleProcessingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A slot count of 3 leaves room for the root plus the two mapped views. It must be at
        // least the highest mapped index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogSimpleProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes pwProgress and slot 2 becomes tvProcessingText, matching both the id map
        // and the parent constructor's order.
        super(bindingComponent, root, 0, (ProgressWheel)bindings[1], (FontoTextView)bindings[2]);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the tag that mapBindings used to identify the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so lookups from that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit is set here and cleared only by executeBindings.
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
        // Returns true for every id and stores nothing, since no variables exist.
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
