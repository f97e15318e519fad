/*
 * A second concrete binding for the leaderboard filter layout. Its slot table, constructor
 * mapping, dirty-bit handling and divider pass match ActivityLeaderboardFilterBindingImpl step for
 * step. The constructor maps views from a 10-slot array into the inherited fields and calls
 * invalidateAll. That sets bit 0 and requests a rebind, and executeBindings then clears the bit
 * under lock and gives each of the four RecyclerViews a divider_filter drawable through
 * BindingProps.divider.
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

public class ActivityLeaderboardFilterBindingSw600dpImpl extends ActivityLeaderboardFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids with fixed slots: main is 5, tv_filter_age 6, tv_filter_year 7, tv_filter_month 8
        // and btn_ever 9. Slots 0 to 4 are filled without this table.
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

    public ActivityLeaderboardFilterBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must cover the highest slot used, which is 9 for btn_ever.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderboardFilterBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // rvFilterGender gets bindings[4] while rvFilterStroke gets bindings[1].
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
        // Slot 0 is the layout root, kept here as a LinearLayout and never exposed as a public
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFilterGender.setTag(null);
        this.rvFilterLocation.setTag(null);
        this.rvFilterSession.setTag(null);
        this.rvFilterStroke.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction only bit 0 is ever set or tested, so the starting all-ones
                // value matters only until this line runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, because this binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the bit is clear, for example on a second pass with no invalidateAll in between,
        // the dividers are not applied again.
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
