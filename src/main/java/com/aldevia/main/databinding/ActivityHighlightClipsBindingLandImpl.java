/*
 * Binds the landscape variant of the highlight clips layout, so it exposes only the root
 * ConstraintLayout and the video player FrameLayout, leaving every other view slot of the base
 * binding null. The public constructor scans the inflated tree through mapBindings, and the
 * private constructor hands the found views to the base class and schedules a first rebind. A long
 * bit mask records pending work: flag 0 is set when the observed included info binding changes,
 * and flag 1 is set by invalidateAll. executeBindings only clears that mask, because this layout
 * has no binding expressions and no variables.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.BR;
import com.aldevia.main.R;

public class ActivityHighlightClipsBindingLandImpl extends ActivityHighlightClipsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; only the video player container is listed,
     * at slot 1, since slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoplayer_container_hl, 1);
    }

    public ActivityHighlightClipsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are enough here: slot 0 is the root and slot 1 is the FrameLayout listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityHighlightClipsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is declared, which is why onFieldChange handles only field 0;
        // each null fills a view reference that this orientation's layout does not provide.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , null
            , null
            , null
            , (ConstraintLayout) bindings[0]
            , null
            , (FrameLayout) bindings[1]
            , null
            );
        // Clears the root's layout tag so later binding passes do not treat the view as still
        // unbound.
        this.vMainHl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with flag 1 alone (0x2L) rather than OR-ing it in, so a
                // pending flag 0 is dropped at this point.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included info binding; any other id falls through and
                // reports no change.
                return onChangeVContainerInfoHl((com.aldevia.main.databinding.ViewHighlightInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVContainerInfoHl(com.aldevia.main.databinding.ViewHighlightInfoBinding VContainerInfoHl, int fieldId) {
        // Only a change notified for the whole object (BR._all) counts; a change to a single
        // property returns false and marks nothing.
        if (fieldId == BR._all) {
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
            // Clearing the mask is the whole pass, so once it has run hasPendingBindings reports
            // false until a flag is set again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted even though nothing is stored.
        return true;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vContainerInfoHl
        flag 1 (0x2L): null
    flag mapping end*/
}
