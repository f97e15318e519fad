/*
 * Concrete binding for activity_user_profile that locates seven views and carries a single dirty
 * flag. The static table gives each id a slot, and the public constructor lets mapBindings fill a
 * seven-slot array from the tree. The private constructor hands slots 1 to 6 to the parent and
 * keeps slot 0 as the LinearLayout root. The dirty-flag methods share mDirtyFlags under a lock on
 * this, and a rebind only clears it, since there is no variable or observed field.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binds the profile layout. It has no variables; the activity sets the texts.
 */
public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this order of puts, not the parent constructor's parameter order.
        sViewsWithIds.put(R.id.iv_header_avatar, 1);
        sViewsWithIds.put(R.id.v_avatar_menu, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_profile_email, 4);
        sViewsWithIds.put(R.id.tl_sport_tabs, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered here to match the parent's parameter list: the TabLayout in slot
        // 5 is the second argument and the user name in slot 3 the fourth. Swapping slots 3 and 4
        // would pass the cast, since both are FontoTextView, but would put each text view in the
        // other's field.
        super(bindingComponent, root, 0
            , (com.aldevia.circleavatar.CircleAvatar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings identify the root while walking the tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; with nothing bound by expressions, that pass only resets the
        // flag.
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
            return variableSet;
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
            // Taken and cleared under the lock; no view is updated from it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
