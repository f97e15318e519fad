/*
 * Implements the instant replay binding. Here the root also contains an included view_loader
 * layout whose own binding is kept and driven together with this one. The static tables tell
 * mapBindings where each view goes in a seven-slot array. Slot 0 is the root, slot 1 is the loader
 * binding, and slots 2 to 6 are the views with ids. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then pass the same call
 * on to the loader binding.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public class ActivityInstantreplayBindingImpl extends ActivityInstantreplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven is the total number of slots mapBindings fills, matching the count passed in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the root (slot 0) includes one layout tagged view_loader, whose binding is
        // stored in slot 1 and inflated from R.layout.view_loader.
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {1},
            new int[] {R.layout.view_loader});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 6, after the root and the included loader; the constructor casts
        // each slot back to its view type.
        sViewsWithIds.put(R.id.videoplayer_container, 2);
        sViewsWithIds.put(R.id.v_toolbar_replay, 3);
        sViewsWithIds.put(R.id.iv_rec, 4);
        sViewsWithIds.put(R.id.tv_session_timer, 5);
        sViewsWithIds.put(R.id.tv_instance_replay_title, 6);
    }
    // included loader layout
    private final ViewLoaderBinding mboundView1;

    public ActivityInstantreplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInstantreplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (FontoTextView) bindings[6]
            , (FontoTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[2]
            );
        // Slot 1 holds the generated binding of the included layout rather than a View.
        mboundView1 = (ViewLoaderBinding) bindings[1];
        // Registers the loader binding as a child so its rebinds are scheduled together with this
        // binding's.
        setContainedBinding(this.mboundView1);
        this.vMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the loader too, so a full invalidate also refreshes the included layout.
        mboundView1.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loader counts as pending work here, even when this binding's own
        // mask is clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the loader's observations follow the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending bindings in the loader after this binding's own mask is cleared.
        executeBindingsOn(mboundView1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
