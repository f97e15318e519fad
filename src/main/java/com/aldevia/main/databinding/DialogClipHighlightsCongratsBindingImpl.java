/*
 * Concrete binding for the congratulations layout. It finds four child views in one pass over the
 * hierarchy and passes them to DialogClipHighlightsCongratsBinding. With no variables or
 * observable fields, its rebind cycle is a single root flag in mDirtyFlags. invalidateAll sets the
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set. Each of them accesses the flag under synchronized(this).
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

public class DialogClipHighlightsCongratsBindingImpl extends DialogClipHighlightsCongratsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the four ids take slots 1 to 4.
        sViewsWithIds.put(R.id.appCompatImageView7, 1);
        sViewsWithIds.put(R.id.fontoTextView6, 2);
        sViewsWithIds.put(R.id.tv_clip_meassage, 3);
        sViewsWithIds.put(R.id.v_ok, 4);
    }
    private final ConstraintLayout mboundView0;

    public DialogClipHighlightsCongratsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four ids; for example, R.id.v_ok maps to 4, so bindings[4]
        // becomes the vOk argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogClipHighlightsCongratsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (FontoTextView) bindings[2]
            , (FontoTextView) bindings[3]
            , (FontoTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to root; invalidateAll
        // comes last so that a first rebind gets scheduled.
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
            // No expressions exist to evaluate, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at first; the constructor body runs after this initializer, and its
     * invalidateAll leaves just 0x1, the root flag.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
        flag mapping end
        */
}
