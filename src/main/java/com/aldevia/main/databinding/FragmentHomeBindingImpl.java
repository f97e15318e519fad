/*
 * Implements the home binding. mapBindings collects the inflated layout's views into an array of
 * eighteen slots, and the constructor hands each slot to the FragmentHomeBinding constructor. No
 * variable is stored and no field is observed. The only work after construction is a single pass
 * of executeBindings that sets a divider on rvHomeSessions from a dimension resource. The shared
 * state is mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This map gives each view id its slot in the bindings array. Slots 0, 1, 2 and 4 are not
        // in it. The constructor reads slot 0 as the root, 1 as the toolbar, 2 as rvHomeSessions
        // and 4 as an included ViewBottomShadowBinding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_toolbar_sport_avatar, 3);
        sViewsWithIds.put(R.id.sport_toolbar_text, 5);
        sViewsWithIds.put(R.id.llActivitiesStub, 6);
        sViewsWithIds.put(R.id.comingSoonTitle, 7);
        sViewsWithIds.put(R.id.v_filter, 8);
        sViewsWithIds.put(R.id.tv_filter, 9);
        sViewsWithIds.put(R.id.iv_filter_reset, 10);
        sViewsWithIds.put(R.id.srl_pull, 11);
        sViewsWithIds.put(R.id.footer, 12);
        sViewsWithIds.put(R.id.v_sessions_empty, 13);
        sViewsWithIds.put(R.id.v_refresh_activities, 14);
        sViewsWithIds.put(R.id.v_refresh_imageview, 15);
        sViewsWithIds.put(R.id.fontoTextView7, 16);
        sViewsWithIds.put(R.id.v_no_activities_yet, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Keeps the included bottom-shadow binding reachable; it is null when slot 4 was not filled.
     */
    @Nullable
    private final com.aldevia.main.databinding.ViewBottomShadowBinding mboundView01;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one more than the highest slot used, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.reginald.swiperefresh.CustomSwipeRefreshLayout) bindings[11]
            , (com.aldevia.main.views.PSToolbar) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , bindings[3] != null ? com.aldevia.main.databinding.ViewToolbarSportClubAvatarBinding.bind((android.view.View) bindings[3]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the root, rvHomeSessions and toolbar are cleared once mapping is done.
        // setRootTag then records this binding on the root, where DataBindingUtil.getBinding can
        // find it.
        this.mboundView0.setTag(null);
        this.mboundView01 = bindings[4] != null ? com.aldevia.main.databinding.ViewBottomShadowBinding.bind((android.view.View) bindings[4]) : null;
        this.rvHomeSessions.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first executeBindings pass applies the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets or tests.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that runs during this
        // pass sets the bit again, so its request is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set by the initial all-ones value or by invalidateAll, and then the divider is
        // applied. A later pass with no new invalidation does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                // getDimension returns the dimension resource in pixels as a float, so the divider
                // size follows screen density.
                com.aldevia.main.utils.databinding.BindingProps.setDivider(this.rvHomeSessions, this.rvHomeSessions.getResources().getDimension(R.dimen.home_activities_divider), 0.0F, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
