/*
 * Concrete binding for the live-stream detail layout: it maps the inflated tree into an indexed
 * array, links the two included layouts as child bindings, and passes invalidation, lifecycle
 * owner and rebinds on to them. The layout has no variables of its own, so executeBindings only
 * clears the dirty state and runs each child's pending work. mDirtyFlags is shared state guarded
 * by synchronizing on this instance. invalidateAll and onChangeVNoLiveStream set its bits,
 * hasPendingBindings reads them and executeBindings clears them.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLiveStreamDetailBindingImpl extends ActivityLiveStreamDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the count given to mapBindings; slot 1 (vMain) hosts both includes,
        // whose bindings land in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_loader", "view_no_live_stream"},
            new int[] {2, 3},
            new int[] {com.aldevia.main.R.layout.view_loader,
                com.aldevia.main.R.layout.view_no_live_stream});
        // Views found by id fill slots 4 to 8; slot 0 is the root DragToClose and slot 1 is vMain,
        // both found through the tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aldevia.main.R.id.fl_live_player, 4);
        sViewsWithIds.put(com.aldevia.main.R.id.no_player_views, 5);
        sViewsWithIds.put(com.aldevia.main.R.id.live_stream_tabs, 6);
        sViewsWithIds.put(com.aldevia.main.R.id.v_shadow, 7);
        sViewsWithIds.put(com.aldevia.main.R.id.viewpager, 8);
    }
    // views
    @NonNull
    private final ViewLoaderBinding mboundView1;

    public ActivityLiveStreamDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views and include bindings in the slot
        // order set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLiveStreamDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, which onFieldChange treats as
        // vNoLiveStream.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.aldevia.main.databinding.ViewNoLiveStreamBinding) bindings[3]
            , (android.view.View) bindings[7]
            , (com.renvenix.dragToClose.DragToClose) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView1 = (com.aldevia.main.databinding.ViewLoaderBinding) bindings[2];
        // Linking each child to this binding lets a child's rebind request go through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.vMain.setTag(null);
        setContainedBinding(this.vNoLiveStream);
        // The root is bindings[0], so its mapping tag is cleared first; setRootTag then records
        // this binding on the root view.
        this.viewDragToClose.setTag(null);
        setRootTag(root);
        // Starts out dirty so the first pass also runs both child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 marks a full refresh and replaces any pending 0x1,
                // since the next pass rebinds everything anyway.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        vNoLiveStream.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending here or in either child counts, so a rebind is still owed when only an
            // included layout changed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (vNoLiveStream.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything, because this layout
        // declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner so that any LiveData they observe follows the same
        // lifecycle.
        vNoLiveStream.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVNoLiveStream((com.aldevia.main.databinding.ViewNoLiveStreamBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVNoLiveStream(com.aldevia.main.databinding.ViewNoLiveStreamBinding VNoLiveStream, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which is what makes the base class
        // schedule a rebind; any other id returns false.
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
            // Cleared under the lock before the children run, so a change that arrives during the
            // pass sets new bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the child's own pending bindings inside this pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(vNoLiveStream);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vNoLiveStream
        flag 1 (0x2L): null
    flag mapping end*/
}
