/*
 * Shows or hides the tag-visibility list according to isCoach, and sets up dividers on both lists
 * once. The setter sets bit 0x1 and requests a rebind. executeBindings then copies and clears the
 * mask, applies the divider setup only when bit 0x2 is set, and updates rvTagVisibility when
 * either bit is set. There are no observable inputs, so changes arrive only through setIsCoach.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class FragmentTaggingOnlineCreationBindingImpl extends FragmentTaggingOnlineCreationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills all three slots from the layout itself. Slot 0 is the
        // root ConstraintLayout, and slots 1 and 2 are the two lists.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTaggingOnlineCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTaggingOnlineCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: isCoach is a plain Boolean, so nothing is registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTagTypes.setTag(null);
        this.rvTagVisibility.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the isCoach block tests 0x3, which includes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (15 == variableId) {
            setIsCoach((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCoach(@Nullable java.lang.Boolean IsCoach) {
        this.mIsCoach = IsCoach;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding has no observable field that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock lets a setter call during binding set a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCoach = mIsCoach;
        boolean isCoachBoolean0 = false;
        int isCoachViewVISIBLEViewGONE = 0;

        // Example: setIsCoach(null) sets 0x1. 0x1 & 0x3 is nonzero, null unboxes to false, and
        // rvTagVisibility becomes GONE. setIsCoach(true) makes it VISIBLE instead.
        if ((dirtyFlags & 0x3L) != 0) {



                // read isCoach
                isCoachBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isCoach);
            if((dirtyFlags & 0x3L) != 0) {
                if(isCoachBoolean0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read isCoach ? View.VISIBLE : View.GONE
                isCoachViewVISIBLEViewGONE = ((isCoachBoolean0) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs only on the one-time bit. The spacing on rvTagTypes, taken from a dimension
        // resource, and the drawable divider on rvTagVisibility are therefore applied once per
        // invalidateAll, not on every isCoach change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.aldevia.main.utils.databinding.BindingProps.setDivider(this.rvTagTypes, this.rvTagTypes.getResources().getDimension(R.dimen.tagging_online_button_padding), 0.0f, false, true);
            com.aldevia.main.utils.databinding.BindingProps.divider(this.rvTagVisibility, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rvTagVisibility.getContext(), R.drawable.divider_filter_blue));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rvTagVisibility.setVisibility(isCoachViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCoach
        flag 1 (0x2L): null
        flag 2 (0x4L): isCoach ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isCoach ? View.VISIBLE : View.GONE
    flag mapping end*/
}
