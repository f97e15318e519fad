/*
 * Shows noFacilitiesGroup when the isItemsListEmpty LiveData holds true and hides it otherwise.
 * setIsItemsListEmpty registers the LiveData as observed field 0, stores it and sets bit 0x1;
 * later updates come in through onFieldChange, which sets the same bit. executeBindings copies and
 * clears mDirtyFlags under the lock, then reads the value and applies it. The remaining views are
 * mapped by id only and are never changed here.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMyFacilitiesBindingImpl extends ActivityMyFacilitiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed for includes.
        sIncludes = null;
        // Slot 0 is the root and slot 1 is noFacilitiesGroup, found by their binding tags; these
        // id entries take slots 2 to 5 of the six.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aldevia.main.R.id.rv_club_items, 2);
        sViewsWithIds.put(com.aldevia.main.R.id.appCompatImageView15, 3);
        sViewsWithIds.put(com.aldevia.main.R.id.fontoTextView18, 4);
        sViewsWithIds.put(com.aldevia.main.R.id.fontoTextView19, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyFacilitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyFacilitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot, which holds the isItemsListEmpty LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags from the root and the group before setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.noFacilitiesGroup.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the group's visibility is set even if no LiveData is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, covered by executeBindings' 0x3 mask, so the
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
        // Only variable id 1 is handled, the same id passed to notifyPropertyChanged in the
        // setter; any other id returns false.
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
        // Registering first moves observation from any earlier LiveData to this one; null only
        // unregisters.
        updateLiveDataRegistration(0, IsItemsListEmpty);
        this.mIsItemsListEmpty = IsItemsListEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the new source before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the single observed field, the LiveData from setIsItemsListEmpty.
                return onChangeIsItemsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsItemsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> IsItemsListEmpty, int fieldId) {
        // LiveData updates arrive with fieldId 0, so each one sets bit 0x1 and returns true, which
        // requests a rebind.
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
            // The copy and the reset happen under one lock, so a change during this pass sets new
            // bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> isItemsListEmpty = mIsItemsListEmpty;
        // Enters when the LiveData was replaced or updated (0x1) or after invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
            boolean isItemsListEmptyGetValue = false;
            // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue() ? 0 : 8
            int isItemsListEmptyInt0Int8 = 0;
            // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
            isItemsListEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isItemsListEmpty != null ? isItemsListEmpty.getValue() : null);
            // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue() ? 0 : 8
            isItemsListEmptyInt0Int8 = (isItemsListEmptyGetValue) ? 0 : 8;
            // Records which branch was taken in the local copy only; mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(isItemsListEmptyGetValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Null LiveData or a null value unboxes to false and gives 8 (View.GONE); only
                // true gives 0 (View.VISIBLE). Example: the value becomes false, so the result is
                // 8 and the group is hidden.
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
