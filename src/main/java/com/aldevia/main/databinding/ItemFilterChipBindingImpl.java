/*
 * Writes the name into the chip's text view and hides that view when the name is null. mapBindings
 * finds the root and the text view by their binding tags, and finds the icon and selection marker
 * through the ids listed in sViewsWithIds. setName and invalidateAll set dirty bits under this
 * object's lock. executeBindings then takes those bits and sets the text and visibility together.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

public class ItemFilterChipBindingImpl extends ItemFilterChipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Sends the icon and marker ids to slots 2 and 3 of the bindings array. Slots 0 and 1 hold
        // the root and the text view.
        sViewsWithIds.put(R.id.iv_chip_icon, 2);
        sViewsWithIds.put(R.id.v_chip_selected, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFilterChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root, the text view, the icon and the marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order of icon, text, marker rather than slot
        // order, so slot 2 is passed first and slot 1 second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the tagged views have their tags cleared. The icon and the marker were found by id.
        this.mboundView0.setTag(null);
        this.tvChipName.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh. Because it is inside the 0x3 mask, the next pass
                // recomputes both text and visibility.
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
        // Only variable id 35 is handled, and it goes to setName. Other ids return false.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a concurrent setName sets new
            // bits for a later pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        int nameTvChipNameAndroidVisibilityGoneTvChipNameAndroidVisibilityVisible = 0;
        int javaLangStringNameViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // 8 and 0 are View.GONE and View.VISIBLE. A null name gives 8, and any non-null name
            // gives 0.
            javaLangStringNameViewGONEViewVISIBLE = ((name) == (null)) ? (8) : (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringNameViewGONEViewVISIBLE != 0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Maps the first value to the final visibility: 0 stays 0 (VISIBLE), and any other
            // value becomes 8 (GONE). For example, a null name gives 8 and then 8.
            nameTvChipNameAndroidVisibilityGoneTvChipNameAndroidVisibilityVisible = ((javaLangStringNameViewGONEViewVISIBLE) == (0)) ? (0) : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are applied in the same pass. Setting the name to null therefore
            // passes null to setText and hides the view together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChipName, name);
            this.tvChipName.setVisibility(nameTvChipNameAndroidVisibilityGoneTvChipNameAndroidVisibilityVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
        flag 2 (0x4L): nameTvChipNameAndroidVisibilityGoneTvChipNameAndroidVisibilityVisible
        flag 3 (0x8L): nameTvChipNameAndroidVisibilityGoneTvChipNameAndroidVisibilityVisible
    flag mapping end*/
}
