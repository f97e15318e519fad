/*
 * Data binding for the sport settings profile screen. It shows a ConstraintLayout Group only when
 * the bound sport type is Tennis. setSportType and invalidateAll record pending work in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears those flags, then applies the visibility. Seven views are found by id through
 * sViewsWithIds and passed to the base class; the root and the group are found by position.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

public class FragmentProfileSportSettingsBindingImpl extends FragmentProfileSportSettingsBinding  {

    /**
     * No included layouts are bound here, so mapBindings gets null for the includes table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 are the root
        // and the group and are not keyed by id. Slots 2 to 8 feed the base-class constructor in
        // the order it expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_hand_playing, 2);
        sViewsWithIds.put(R.id.v_hand_playing_title, 3);
        sViewsWithIds.put(R.id.tv_selected_hand, 4);
        sViewsWithIds.put(R.id.v_hand_playing_divider, 5);
        sViewsWithIds.put(R.id.v_my_clubs, 6);
        sViewsWithIds.put(R.id.v_my_coaches, 7);
        sViewsWithIds.put(R.id.v_my_rankings, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;

    public FragmentProfileSportSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the length of the bindings array: root, group and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProfileSportSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[6]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[7]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag this view carried while it was being mapped, so no mapping tag stays on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the group's visibility even if
        // setSportType is never called. With mSportType still null, the group ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in. That still falls inside the 0x3 mask that
                // executeBindings tests, so a full pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is handled. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (45 == variableId) {
            setSportType((com.aldevia.main.consts.enums.SportType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSportType(@Nullable com.aldevia.main.consts.enums.SportType SportType) {
        // The field is stored before the flag is set, so the pass triggered below reads the new
        // value. The same id is then sent to property observers.
        this.mSportType = SportType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.main.consts.enums.SportType sportType = mSportType;
        int androidxDatabindingViewDataBindingSafeUnboxSportTypeTennisViewVISIBLEViewGONE = 0;
        boolean sportTypeTennis = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSportTypeTennis = false;

        // Runs when the sport type changed (0x1) or everything was invalidated (0x2). The enum is
        // compared by reference, so null gives false. Tennis gives VISIBLE; null or any other
        // sport gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read sportType == Tennis
                sportTypeTennis = (sportType) == (com.aldevia.main.consts.enums.SportType.Tennis);
            if((dirtyFlags & 0x3L) != 0) {
                if(sportTypeTennis) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(sportType == Tennis)
                androidxDatabindingViewDataBindingSafeUnboxSportTypeTennis = androidx.databinding.ViewDataBinding.safeUnbox(sportTypeTennis);
            // read androidx.databinding.ViewDataBinding.safeUnbox(sportType == Tennis) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxSportTypeTennisViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSportTypeTennis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Setting visibility on a ConstraintLayout Group applies it to every view the group
            // references.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSportTypeTennisViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sportType
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(sportType == Tennis) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(sportType == Tennis) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
