/*
 * Implements the filter layout binding. Static tables tell `mapBindings` which slot of a 15-entry
 * array each view or included layout fills, and the constructor casts those slots into the
 * inherited fields. The binding holds no variables of its own. Its only job is to keep the
 * included select-field binding in step: `mDirtyFlags` records pending work, `invalidateAll` and
 * field changes set bits, and `executeBindings` clears them and runs the child's pending bindings.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the bindings array that `mapBindings` fills, one slot per tracked view
        // or include, indices 0 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view at index 1 contains one include of `view_filter_select_field`, and its binding
        // is stored at index 2 of the bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"view_filter_select_field"},
            new int[] {2},
            new int[] {R.layout.view_filter_select_field});
        // Maps view ids to their slot in the bindings array, so `R.id.v_search_ic` lands at index
        // 3 and `R.id.group_recent` at index 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_search_ic, 3);
        sViewsWithIds.put(R.id.appCompatImageView3, 4);
        sViewsWithIds.put(R.id.v_search, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.v_filter_search, 7);
        sViewsWithIds.put(R.id.rv_activity_search, 8);
        sViewsWithIds.put(R.id.v_search_empty, 9);
        sViewsWithIds.put(R.id.iv_search_noresults, 10);
        sViewsWithIds.put(R.id.fontoTextView5, 11);
        sViewsWithIds.put(R.id.v_recent_search_text, 12);
        sViewsWithIds.put(R.id.lv_recent_search, 13);
        sViewsWithIds.put(R.id.group_recent, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks `root` once and returns the filled array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, used by the single observed slot 0 that `onFieldChange`
        // handles for `vFilterField`.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ListView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (com.aldevia.main.databinding.ViewFilterSelectFieldBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 and 1 hold the root `ConstraintLayout` and the `ScrollView`, which have no
        // public field, so they are kept privately and their tags are reset after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child, so its lifecycle owner and pending bindings
        // follow this one.
        setContainedBinding(this.vFilterField);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of `mDirtyFlags` with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag that has no field of its own; setting it alone marks the
                // whole binding dirty.
                mDirtyFlags = 0x2L;
        }
        vFilterField.invalidateAll();
        // Schedules `executeBindings` instead of running it now, so several invalidations can
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (vFilterField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every `variableId`.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vFilterField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed `vFilterField`; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVFilterField((com.aldevia.main.databinding.ViewFilterSelectFieldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVFilterField(com.aldevia.main.databinding.ViewFilterSelectFieldBinding VFilterField, int fieldId) {
        // Only `fieldId` 0 sets bit 0x1 and returns true, which the base class takes as a change
        // needing a rebind; other field ids are ignored.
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
        synchronized(this) {
            // Flags are cleared under the same lock used to set them, so a change arriving during
            // the pass sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // The only binding work is flushing the included layout's pending bindings.
        executeBindingsOn(vFilterField);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vFilterField
        flag 1 (0x2L): null
    flag mapping end*/
}
