/*
 * Concrete binding for view_loader with no bound expressions. Its public constructor collects the
 * layout's views into an array through mapBindings and passes each slot to ViewLoaderBinding. It
 * then keeps a single dirty bit, which executeBindings only clears. The dirty-flag methods guard
 * the flag with synchronized(this) so rebind requests from different threads see one state.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

public class ViewLoaderBindingImpl extends ViewLoaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the array holds 5
        // entries, the root plus four ids, and the RelativeLayout comes from bindings[0].
        sViewsWithIds.put(R.id.iv_loader, 1);
        sViewsWithIds.put(R.id.v_loader_box, 2);
        sViewsWithIds.put(R.id.pw_progress, 3);
        sViewsWithIds.put(R.id.tv_loader_message, 4);
    }

    public ViewLoaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 5-slot array used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match sViewsWithIds: 1 image, 0 root, 3 progress wheel, 4 message,
        // 2 box.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pnikosis.materialishprogress.ProgressWheel) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the layout tag from the root once mapping is done. setRootTag then links this
        // binding to root.
        this.loader.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag any method sets.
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
            // There are no expressions to apply, so running bindings just clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 0x1; either
     * value makes hasPendingBindings true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
