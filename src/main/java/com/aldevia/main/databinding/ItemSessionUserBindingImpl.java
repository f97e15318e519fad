/*
 * Concrete binding for the session user row that writes fullName into the name text view. Pending
 * work is tracked with a bit set. setFullName and invalidateAll set bits and request a rebind;
 * executeBindings later takes and clears those bits under the object lock, then updates the text.
 * Every read and write of the bits is synchronized, so a setter never interleaves with the
 * take-and-clear step.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ItemSessionUserBindingImpl extends ItemSessionUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the avatar id to slot 2 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.ca_user_avatar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSessionUserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: slot 0 holds the root, slot 1 the name view and slot 2 the
        // avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSessionUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aldevia.circleavatar.CircleAvatar) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout placed on the bound views; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh. It also replaces the all-ones start value that
                // the field initializer sets before this constructor runs.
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
        // 8 is the id this binding uses for fullName, the same id that setFullName passes to
        // notifyPropertyChanged. Any other id returns false.
        if (8 == variableId) {
            setFullName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullName(@Nullable java.lang.String FullName) {
        this.mFullName = FullName;
        synchronized(this) {
            // Bit 0x1 marks fullName as changed, on top of any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Copying and clearing in one locked step means that a setter called afterwards sets
            // new bits for the next pass, and its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String FullName = mFullName;

        // The mask 0x3 covers both bits, so the text is refreshed after setFullName (0x1) or after
        // invalidateAll (0x2). For example, flags of 0x2 alone still write the current name, even
        // when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, FullName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullName
        flag 1 (0x2L): null
    flag mapping end*/
}
