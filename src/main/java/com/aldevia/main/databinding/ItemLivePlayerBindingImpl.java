/*
 * Holds the live player item's views and runs the dirty-flag cycle of a data binding that has no
 * variables or expressions. Construction maps four views, hands them to ItemLivePlayerBinding and
 * marks the binding dirty. requestRebind later leads to executeBindings, which only clears the
 * flag and touches no view.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ItemLivePlayerBindingImpl extends ItemLivePlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, and these ids fill slots 1 to 3, which is why
        // mapBindings is sized 4 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_video_ended, 1);
        sViewsWithIds.put(R.id.ztv_live_player, 2);
        sViewsWithIds.put(R.id.pw_loader, 3);
    }

    public ItemLivePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLivePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped by ViewLiveStreamEndedBinding.bind and stays null when that view was
        // not found in the layout.
        super(bindingComponent, root, 0
            , (com.pnikosis.materialishprogress.ProgressWheel) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[1] != null ? ViewLiveStreamEndedBinding.bind((android.view.View) bindings[1]) : null
            , (com.aldevia.main.views.player.exovideoplayer.display.ZoomableTextureView) bindings[2]
            );
        // Clears the marker tag that mapBindings used to find the root, leaving the tag free for
        // other use.
        this.vRoot.setTag(null);

        // setRootTag stores this binding on the root view so it can be fetched back from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with a single bit; hasPendingBindings treats
                // any nonzero value as pending.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
