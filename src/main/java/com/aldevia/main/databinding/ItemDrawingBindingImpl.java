/*
 * Concrete binding for item_drawing that pushes the value variable into the image view. Setting
 * value or invalidating marks bits in mDirtyFlags and asks for a rebind; executeBindings later
 * takes and clears those bits and, if either is set, unboxes value and calls
 * BindingProps.loadResource on ivDrawingItem. The flags are read and written only inside
 * synchronized(this) blocks, so a setter on another thread cannot slip in between the read and the
 * reset.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public class ItemDrawingBindingImpl extends ItemDrawingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the clear label and the selector are located by ID, into slots 2 and 3 of the
        // four-slot array; slots 0 and 1, the root and the image view, are filled by mapBindings
        // without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_drawing_clear, 2);
        sViewsWithIds.put(R.id.selector, 3);
    }

    public ItemDrawingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDrawingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (FontoTextView) bindings[2]
            );
        // Clears the tags on the two views mapBindings resolved without IDs, registers this
        // binding on the root, then sets the invalidate bit so the first pass runs.
        this.ivDrawingItem.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Accepts only the ID that setValue also reports to notifyPropertyChanged; any other ID
        // returns false and changes nothing.
        if (51 == variableId) {
            setValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.Integer Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer value = mValue;
        int valueInt0 = 0;

        // 0x3 matches either the value bit or the invalidate-all bit, so both the first pass after
        // construction (flags 0x2) and each setValue (flags 0x1) reach loadResource; safeUnbox
        // turns a null value into 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(value)
                valueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.aldevia.main.utils.databinding.BindingProps.loadResource(this.ivDrawingItem, valueInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): null
    flag mapping end*/
}
