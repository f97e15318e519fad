/*
 * Concrete binding for the rankings dialog that keeps the two state groups in step with the
 * isRankingsEmpty LiveData. setIsRankingsEmpty registers the LiveData in observed slot 0, marks
 * the variable dirty and requests a rebind; later value changes arrive in onFieldChange, which
 * marks it dirty again. executeBindings takes and clears the dirty bits under the lock, reads the
 * current value, and shows groupNoRankings when it is true and groupRankingsPresent otherwise. A
 * lifecycle owner must be set on the binding for LiveData changes to be observed.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class DialogRankingsBindingImpl extends DialogRankingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 are the two groups, which mapBindings finds without
        // an ID entry here; the other six views are listed by ID, giving 9 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.rv_rankings, 4);
        sViewsWithIds.put(R.id.v_no_rankings_ic, 5);
        sViewsWithIds.put(R.id.v_no_rankings_text, 6);
        sViewsWithIds.put(R.id.v_rankings_add, 7);
        sViewsWithIds.put(R.id.barrier3, 8);
    }

    public DialogRankingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRankingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for isRankingsEmpty.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.groupNoRankings.setTag(null);
        this.groupRankingsPresent.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a full rebind; executeBindings tests the mask 0x3, so this still
                // updates both groups.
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
        // Only id 23 is accepted, the same id setIsRankingsEmpty passes to notifyPropertyChanged;
        // any other id returns false.
        if (23 == variableId) {
            setIsRankingsEmpty((androidx.lifecycle.LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRankingsEmpty(@Nullable androidx.lifecycle.LiveData<Boolean> IsRankingsEmpty) {
        // Moves observation from the previous LiveData to this one, so only the current holder can
        // mark the binding dirty.
        updateLiveDataRegistration(0, IsRankingsEmpty);
        this.mIsRankingsEmpty = IsRankingsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other value falls through to false.
                return onChangeIsRankingsEmpty((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsRankingsEmpty(androidx.lifecycle.LiveData<Boolean> IsRankingsEmpty, int fieldId) {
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
            // Copying and clearing under the lock lets changes that arrive during this update set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int groupNoRankingsVisibility = 0;
        int groupRankingsPresentVisibility = 0;
        androidx.lifecycle.LiveData<Boolean> isRankingsEmpty = mIsRankingsEmpty;
        boolean safeUnboxIsRankingsEmptyGetValue = false;
        boolean notSafeUnboxIsRankingsEmptyGetValue = false;
        java.lang.Boolean isRankingsEmptyGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null LiveData or a null value unboxes to false, so an unset variable shows
                // groupRankingsPresent and hides groupNoRankings.
                if (isRankingsEmpty != null) {
                    // read isRankingsEmpty.getValue()
                    isRankingsEmptyGetValue = isRankingsEmpty.getValue();
                }
                safeUnboxIsRankingsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isRankingsEmptyGetValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsRankingsEmptyGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // For example, true gives groupNoRankings VISIBLE and groupRankingsPresent GONE,
                // and false gives the reverse, so exactly one group is shown.
                groupNoRankingsVisibility = ((safeUnboxIsRankingsEmptyGetValue) ? (View.VISIBLE) : (View.GONE));

                notSafeUnboxIsRankingsEmptyGetValue = !safeUnboxIsRankingsEmptyGetValue;
            if((dirtyFlags & 0x3L) != 0) {
                if(notSafeUnboxIsRankingsEmptyGetValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                groupRankingsPresentVisibility = ((notSafeUnboxIsRankingsEmptyGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are touched only when bit 0x1 or 0x2 was set, so a pass with neither leaves them
        // as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.groupNoRankings.setVisibility(groupNoRankingsVisibility);
            this.groupRankingsPresent.setVisibility(groupRankingsPresentVisibility);
        }
    }
    // dirty flag: 0x1L isRankingsEmpty changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
