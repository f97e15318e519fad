/*
 * Implements the highlight clips binding with an 11-slot bindings array. Two included layouts are
 * filled by `mapBindings`: a loader and the highlight-info block. Only the info binding is
 * observed for field changes, through local slot 0. Both includes are invalidated, checked for
 * pending work, given the lifecycle owner and flushed in `executeBindings`. `mDirtyFlags` tracks
 * this binding's own pending state, and the constructor resets it through `invalidateAll`.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ActivityHighlightClipsBindingImpl extends ActivityHighlightClipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots, indices 0 to 10, each holding one mapped view or included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view at index 1 includes `view_loader`, whose binding goes to index 4; at 641 the
        // view at index 2 includes `view_highlight_info`, whose binding goes to index 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_loader"},
            new int[] {4},
            new int[] {R.layout.view_loader});
        sIncludes.setIncludes(2, 
            new String[] {"view_highlight_info"},
            new int[] {3},
            new int[] {R.layout.view_highlight_info});
        // Id-to-slot map for views reached by id, from `videoplayer_container_hl` at 5 to
        // `rvRelatedHL` at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoplayer_container_hl, 5);
        sViewsWithIds.put(R.id.llLikeContainer, 6);
        sViewsWithIds.put(R.id.llShareContainer, 7);
        sViewsWithIds.put(R.id.llStoryContainer, 8);
        sViewsWithIds.put(R.id.v_container_clips_hl, 9);
        sViewsWithIds.put(R.id.rvRelatedHL, 10);
    }
    // views
    @NonNull
    private final com.aldevia.main.databinding.ViewLoaderBinding mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivityHighlightClipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` scans `root` once and hands the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHighlightClipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes `viewDragToCloseHl`; slot 1 holds the view that includes
        // the loader and becomes `vSessionClipMainHl`.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.aldevia.main.databinding.ViewHighlightInfoBinding) bindings[3]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.renvenix.dragToClose.DragToClose) bindings[0]
            );
        // The loader's binding has no public field, so it is kept privately and registered as a
        // child so that it is rebound together with this binding.
        this.mboundView1 = (com.aldevia.main.databinding.ViewLoaderBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the info binding as a child too; unlike the loader, it is also the observed
        // local field 0.
        setContainedBinding(this.vContainerInfoHl);
        // Resets the tags of the views that take part in binding once `mapBindings` has located
        // them.
        this.vSessionClipMainHl.setTag(null);
        this.viewDragToCloseHl.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial `mDirtyFlags` with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no field of its own, used to mark everything dirty.
                mDirtyFlags = 0x2L;
        }
        vContainerInfoHl.invalidateAll();
        mboundView1.invalidateAll();
        // Both includes are invalidated before the single rebind request, so one pass covers all
        // three bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding makes this binding report pending too; the info
        // binding is checked first.
        if (vContainerInfoHl.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables; every `variableId` is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vContainerInfoHl.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the info binding, is observed; the loader has no slot, so its
        // changes never reach here.
        switch (localFieldId) {
            case 0 :
                return onChangeVContainerInfoHl((com.aldevia.main.databinding.ViewHighlightInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVContainerInfoHl(com.aldevia.main.databinding.ViewHighlightInfoBinding VContainerInfoHl, int fieldId) {
        // `fieldId` 0 sets bit 0x1 and returns true to request a rebind; any other field id leaves
        // the flags unchanged.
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
            // Cleared under the lock before the children run, so changes raised during the pass
            // set new bits for the next one.
            mDirtyFlags = 0;
        }
        // The binding work consists of flushing the pending bindings of both includes, the info
        // binding first, then the loader.
        executeBindingsOn(vContainerInfoHl);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vContainerInfoHl
        flag 1 (0x2L): null
    flag mapping end*/
}
