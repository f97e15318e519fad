/*
 * Concrete binding for the drawing panel: it finds the three views, clears their binding tags and
 * applies dividers to both RecyclerViews once per invalidation. The constructor maps the tagged
 * views into an array, wires them into the superclass fields and calls invalidateAll, which sets
 * the single dirty bit and requests a rebind. executeBindings later reads and clears the flags
 * under the object's lock and, when the bit is set, calls BindingProps.setDivider on each list
 * with the drawing_items_didivder dimension. There are no variables or observable fields, so
 * nothing else sets dirty bits.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.utils.databinding.BindingProps;

public class ViewDrawingPanelBindingImpl extends ViewDrawingPanelBinding {

    /**
     * Both are null because there are no included layouts and no views tracked by plain ID, so
     * mapBindings finds all three views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewDrawingPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDrawingPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout; index 2 goes to rvDrawingColors and index 1 to
        // rvDrawingTools, following the superclass parameter order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Clears the tags used for mapping so they do not stay on the views; setRootTag then marks
        // the root with this binding.
        this.drawingPanel.setTag(null);
        this.rvDrawingColors.setTag(null);
        this.rvDrawingTools.setTag(null);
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
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so an invalidateAll that arrives during
        // the divider calls sets the bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingProps.setDivider(this.rvDrawingColors, this.rvDrawingColors.getResources().getDimension(R.dimen.drawing_items_didivder), 0f, false, false);
            BindingProps.setDivider(this.rvDrawingTools, this.rvDrawingTools.getResources().getDimension(R.dimen.drawing_items_didivder), 0f, false, false);
        }
    }
    /**
     * Starts with every bit set, but field initializers run before the constructor body, where
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
