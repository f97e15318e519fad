/*
 * A concrete binding for the leaderboard filter layout. It maps the layout's views into the
 * superclass fields and, when its dirty bit is set, passes a divider_filter drawable to
 * BindingProps.divider for each of the four RecyclerViews. There are no variables or observed
 * fields, so its only state is a one-bit dirty mask. The constructor sets that bit through
 * invalidateAll and requests a rebind. executeBindings then reads and clears the bit under the
 * object lock before applying the dividers.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ActivityLeaderboardFilterBindingImpl extends ActivityLeaderboardFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings returns: main goes to slot 5,
        // tv_filter_age to 6, tv_filter_year to 7, tv_filter_month to 8 and btn_ever to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 5);
        sViewsWithIds.put(R.id.tv_filter_age, 6);
        sViewsWithIds.put(R.id.tv_filter_year, 7);
        sViewsWithIds.put(R.id.tv_filter_month, 8);
        sViewsWithIds.put(R.id.btn_ever, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLeaderboardFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 10-slot array. Slots 0 to 4 have no entry in
        // sViewsWithIds, and the private constructor reads slot 0 as the root LinearLayout and
        // slots 1 to 4 as the RecyclerViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderboardFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ, and only this argument list links them. For example,
        // tvFilterMonth takes bindings[8], tvFilterYear takes bindings[7] and rvFilterStroke takes
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFilterGender.setTag(null);
        this.rvFilterLocation.setTag(null);
        this.rvFilterSession.setTag(null);
        this.rvFilterStroke.setTag(null);
        setRootTag(root);
        // Sets bit 0 so the divider step runs on the first binding pass. It also replaces the
        // all-ones value the field initializer stored after super returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag that executeBindings tests, so invalidating means setting
                // just that bit.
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
        // There are no variables to store, so any id is reported as set and nothing changes.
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
            // Copying and clearing inside the lock means a concurrent invalidateAll either lands
            // before the copy or sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.aldevia.main.utils.databinding.BindingProps.divider(this.rvFilterGender, androidx.appcompat.content.res.AppCompatResources.getDrawable(rvFilterGender.getContext(), R.drawable.divider_filter));
                com.aldevia.main.utils.databinding.BindingProps.divider(this.rvFilterLocation, androidx.appcompat.content.res.AppCompatResources.getDrawable(rvFilterLocation.getContext(), R.drawable.divider_filter));
                com.aldevia.main.utils.databinding.BindingProps.divider(this.rvFilterSession, androidx.appcompat.content.res.AppCompatResources.getDrawable(rvFilterSession.getContext(), R.drawable.divider_filter));
                com.aldevia.main.utils.databinding.BindingProps.divider(this.rvFilterStroke, androidx.appcompat.content.res.AppCompatResources.getDrawable(rvFilterStroke.getContext(), R.drawable.divider_filter));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
