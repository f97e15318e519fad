/*
 * Drives one visibility binding for the activity_set_coaches layout: the noFacilitiesGroup Group
 * is shown while the observed LiveData<Boolean> holds true and hidden otherwise.
 * setIsItemsListEmpty registers the LiveData as local field 0 and sets bit 0x1; later emissions
 * reach onFieldChange and set the same bit. executeBindings snapshots and clears mDirtyFlags under
 * the lock. If bit 0x1 or the invalidate-all bit 0x2 was set, it then reads the current value and
 * sets the Group's visibility.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ActivitySetCoachesBindingImpl extends ActivitySetCoachesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; slot 0 is the root and slot 1 the Group, both found by binding tag, while
        // the three views below are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_search, 2);
        sViewsWithIds.put(R.id.iv_search_no_result, 3);
        sViewsWithIds.put(R.id.fontoTextView5, 4);
    }

    public ActivitySetCoachesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySetCoachesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the empty-list LiveData.
        super(bindingComponent, root, 1
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these two views.
        this.noFacilitiesGroup.setTag(null);
        this.vFilterSearch.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with 0x2, so the first bind applies visibility even
        // before any LiveData is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, forcing a full recompute.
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
        // 1 is the variable id for isItemsListEmpty; any other id is reported as unhandled.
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
        // Registration comes first so the binding observes the new LiveData instead of the old
        // one; its emissions arrive at onFieldChange as local field 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) IsItemsListEmpty);
        this.mIsItemsListEmpty = IsItemsListEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsItemsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsItemsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> IsItemsListEmpty, int fieldId) {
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
        // Working on a local copy lets new changes set bits in mDirtyFlags while this pass runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> isItemsListEmpty = mIsItemsListEmpty;
        int isItemsListEmptyViewVISIBLEViewGONE = 0;
        java.lang.Boolean isItemsListEmptyGetValue = null;
        boolean safeUnboxIsItemsListEmptyGetValue = false;

        // 0x3 covers the variable bit and the invalidate-all bit; either one forces a fresh read
        // of the value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null LiveData leaves the value null, and safeUnbox then gives false. Example:
                // a LiveData holding TRUE gives VISIBLE, while one holding null or FALSE gives
                // GONE.
                if (isItemsListEmpty != null) {
                    // read isItemsListEmpty.getValue()
                    isItemsListEmptyGetValue = isItemsListEmpty.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isItemsListEmpty.getValue())
                safeUnboxIsItemsListEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isItemsListEmptyGetValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsItemsListEmptyGetValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isItemsListEmpty.getValue()) ? View.VISIBLE : View.GONE
            isItemsListEmptyViewVISIBLEViewGONE = ((safeUnboxIsItemsListEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as above, so visibility is written only in a pass that recomputed it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.noFacilitiesGroup.setVisibility(isItemsListEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isItemsListEmpty
        flag 1 (0x2L): null
        flag 2 (0x4L): android.view.View.GONE
        flag 3 (0x8L): android.view.View.VISIBLE
    flag mapping end*/
}
