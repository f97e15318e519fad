/*
 * Connects the live player layout's views to the fields of FragmentVideoPlayerLiveBinding and
 * keeps the included toolbar binding in step with this one. The constructor maps the view tree
 * once using the static include and id tables, passes the resulting array to the superclass, and
 * then marks everything dirty. Invalidation, the pending-bindings check, the lifecycle owner and
 * the binding pass are all forwarded to toolbarMain, so the toolbar rebinds whenever this layout
 * does. The dirty flags, guarded by this object, record whether the toolbar child reported a
 * change (0x1) or a full rebind was requested (0x2).
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binds the live player layout. It has no variables; the toolbar include is rebound with it.
 */
public class FragmentVideoPlayerLiveBindingImpl extends FragmentVideoPlayerLiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 is the root, 1 is the toolbar include, and 2 to 9 are the views with
        // ids; mapBindings fills an array of this size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Declares that the layout at index 0 includes view_static_player_toolbar, whose binding
        // is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_static_player_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_static_player_toolbar});
        // Maps each view id to its slot in the bindings array; the constructor casts the slots by
        // these same indices, so any change here must match the casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_live_players, 2);
        sViewsWithIds.put(R.id.iv_stream_place_holder, 3);
        sViewsWithIds.put(R.id.rv_players_list, 4);
        sViewsWithIds.put(R.id.pw_progress, 5);
        sViewsWithIds.put(R.id.v_player_controls, 6);
        sViewsWithIds.put(R.id.ic_play_pause, 7);
        sViewsWithIds.put(R.id.v_ic_full_screen, 8);
        sViewsWithIds.put(R.id.fl_videos_list, 9);
    }

    public FragmentVideoPlayerLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayerLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which onFieldChange handles as case
        // 0, the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.pnikosis.materialishprogress.ProgressWheel) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag on the root layout before setRootTag stores this binding on the root.
        this.vPlayerLayout.setTag(null);
        // Registers the toolbar as a child binding, so it follows this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        // Replaces the all-ones initial value of the flags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar, so one call redraws both layouts.
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings observe under one lifecycle.
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 sets bit 0x1 and asks for a rebind by returning true; any other
                // fieldId, or any other local slot, returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass marks them again for a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout writes no values itself; the pass only runs the toolbar's pending bindings.
        executeBindingsOn(toolbarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMain
        flag 1 (0x2L): null
    flag mapping end*/
}
