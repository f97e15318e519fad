/*
 * Binds one text variable, the chip name, to a layout whose root is a LinearLayout holding a
 * single text view. setName stores the value, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later copies and clears the flags under the object
 * lock. When either bit was set, it writes the name as the text and hides the text view if the
 * name is null. The flag word is shared between callers of the setters and the binding pass, so
 * each method here reads or writes it only inside synchronized(this).
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFilterChipLargeBindingImpl extends ItemFilterChipLargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFilterChipLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for two slots. The private constructor casts slot 0 to the root
        // LinearLayout and slot 1 to the text view, so a layout giving other view types fails
        // there with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterChipLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChipName.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first pass runs even if setName is never called;
        // with mName still null, that pass hides the text view.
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
        // Only variable id 35 is accepted, and the cast throws ClassCastException for a non-String
        // value. Any other id returns false, telling the caller nothing was stored.
        if (35 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 35, the same id setVariable accepts, then schedules a rebind
        // instead of writing to the view directly.
        notifyPropertyChanged(35);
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
            // Copying and zeroing in one locked step means a setName arriving during this pass
            // sets a fresh bit and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nameViewVISIBLEViewGONE = 0;
        java.lang.String name = mName;
        boolean nameJavaLangObjectNull1 = false;

        nameJavaLangObjectNull1 = (name) == (null);
        // Bits 0x4 and 0x8 only record which null branch was taken, in the local copy; nothing
        // below reads them.
        if ((dirtyFlags & 0x3L) != 0) {
            if (nameJavaLangObjectNull1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (nameJavaLangObjectNull1) {
                // Example: a null name gives 8 (View.GONE), and a name such as "Indoor" gives 0
                // (View.VISIBLE).
                nameViewVISIBLEViewGONE = 8;
            }
            else {
                nameViewVISIBLEViewGONE = 0;
            }
        }
        // Runs for either the setter bit 0x1 or the invalidate bit 0x2, so the text and the
        // visibility are always updated together from the same name value.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChipName, name);
            this.tvChipName.setVisibility(nameViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
