/*
 * Sets the visibility of noFacilitiesGroup from the isItemsListEmpty LiveData, showing the group
 * when the value is true and hiding it otherwise. setIsItemsListEmpty registers the LiveData as
 * observed field 0, stores it and sets bit 0x1. Later LiveData updates arrive through
 * onFieldChange, which sets the same bit. executeBindings copies and clears mDirtyFlags under the
 * lock, then reads the current value and applies it. The views found by id are only mapped and are
 * never updated here.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMyCoachesBindingImpl extends ActivityMyCoachesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings receives null for them.
        sIncludes = null;
        // Slot 0 is the root and slot 1 is noFacilitiesGroup, both found by binding tags; these id
        // entries fill slots 2 to 5, six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aldevia.main.R.id.rv_coach_items, 2);
        sViewsWithIds.put(com.aldevia.main.R.id.appCompatImageView15, 3);
        sViewsWithIds.put(com.aldevia.main.R.id.fontoTextView18, 4);
        sViewsWithIds.put(com.aldevia.main.R.id.fontoTextView19, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyCoachesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyCoachesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, used for the isItemsListEmpty LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on the root and the group; setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.noFacilitiesGroup.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the group's visibility is set on the first pass even before
        // any LiveData is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh; it falls inside executeBindings' 0x3 mask, so the
                // visibility branch runs.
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
        // Variable id 1 is the only one handled, and it matches the notifyPropertyChanged(1) in
        // the setter; any other id returns false.
        if (1 == variableId) {
            setIsItemsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsItemsListEmpty(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsItemsListEmpty) {
        // Registers first, which moves observation from any previous LiveData to this one; passing
        // null just stops observing.
        updateLiveDataRegistration(0, IsItemsListEmpty);
        this.mIsItemsListEmpty = IsItemsListEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about the new source before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData registered in setIsItemsListEmpty, the only observed
                // slot.
                return onChangeIsItemsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsItemsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> IsItemsListEmpty, int fieldId) {
        // A LiveData update arrives with fieldId 0, so each new value sets bit 0x1 and returns
        // true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change during this pass sets new
            // bits and is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> isItemsListEmpty = mIsItemsListEmpty;
        // Enters when the LiveData was replaced or changed (0x1) or after invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
            boolean isItemsListEmptyGetValue = false;
            // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue() ? 0 : 8
            int isItemsListEmptyInt0Int8 = 0;
            // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
            isItemsListEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isItemsListEmpty != null ? isItemsListEmpty.getValue() : null);
            // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue() ? 0 : 8
            isItemsListEmptyInt0Int8 = (isItemsListEmptyGetValue) ? 0 : 8;
            // These bits record which visibility branch was taken in the local copy only; they
            // never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(isItemsListEmptyGetValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // A null LiveData or a null value unboxes to false and gives 8 (View.GONE); only
                // true gives 0 (View.VISIBLE). Example: the value becomes true, so the result is 0
                // and the group is shown.
                this.noFacilitiesGroup.setVisibility(isItemsListEmptyInt0Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isItemsListEmpty
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.lifecycle.LiveData<java.lang.Boolean>.getValue() ? 0 : 8
        flag 3 (0x8L): androidx.lifecycle.LiveData<java.lang.Boolean>.getValue() ? 0 : 8
    flag mapping end*/
}
