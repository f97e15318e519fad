/*
 * Concrete binding for the session-filter dialog, and unlike the other bindings here it does work
 * on rebind: the first pass, and any pass after invalidateAll, calls BindingProps.setDivider on
 * the RecyclerView. The constructor maps the tree into seven slots, passes slots 1 to 6 to the
 * parent constructor, and keeps slot 0 as the root ConstraintLayout. One dirty bit drives the
 * cycle: invalidateAll sets it and schedules a rebind, and executeBindings copies and clears it
 * under the lock, then acts only when the bit was set.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class DialogSessionFilterBindingImpl extends DialogSessionFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is missing from this table: the RecyclerView, which the bindings touch, is placed
        // in slot 1 by mapBindings through its tag rather than through its id.
        sViewsWithIds.put(R.id.tv_filter_descr, 2);
        sViewsWithIds.put(R.id.tv_filter_select_all, 3);
        sViewsWithIds.put(R.id.tv_filter_clear_all, 4);
        sViewsWithIds.put(R.id.divider_filter, 5);
        sViewsWithIds.put(R.id.sv_video_filter, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSessionFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the RecyclerView at 1, and the five ids in sViewsWithIds at
        // 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSessionFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's alphabetical parameter order: divider 5, list 1, container 6,
        // then the text views 4, 2 and 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Like the root, the RecyclerView's tag was only needed during mapping and is cleared once
        // mapping is done.
        this.rvFilterTypes.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set so the first rebind applies the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses, and it gates the divider call in
                // executeBindings.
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
        // Local copy so the flags can be read after the lock is released.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock means an invalidateAll arriving during the pass
            // is kept for the next rebind rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With bit 0x1 clear, a pass changes nothing on the views.
        if ((dirtyFlags & 0x1L) != 0) {
            // getDimension returns the events_filter_spacing dimension in pixels as a float, so
            // the spacing scales with screen density; the other three arguments are fixed values.
            com.aldevia.main.utils.databinding.BindingProps.setDivider(this.rvFilterTypes, this.rvFilterTypes.getResources().getDimension(R.dimen.events_filter_spacing), 0.0f, false, false);
        }
    }
}
