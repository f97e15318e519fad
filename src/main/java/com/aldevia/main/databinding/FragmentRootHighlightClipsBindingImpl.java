/*
 * Binding for the variant of fragment_root_highlight_clips whose root is the DragToClose view. It
 * maps the inflated views into a 13-slot array, copies the slots into the parent's fields and
 * links the included view_highlight_info binding as a child. Its only bound state is a dirty-flag
 * word: bit 0x2 marks a full invalidate and bit 0x1 marks a change reported by the included
 * binding. executeBindings clears both bits and then lets the included binding run its own pending
 * work.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class FragmentRootHighlightClipsBindingImpl extends FragmentRootHighlightClipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 slots are laid out as 0 for the root, 1 for the unnamed ConstraintLayout that
        // hosts the include, 2 for the included binding, and 3 to 12 for the views with ids listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 contains one include of view_highlight_info, and that include's
        // binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_highlight_info"},
            new int[] {2},
            new int[] {com.aldevia.main.R.layout.view_highlight_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_session_clip_main_hl, 3);
        sViewsWithIds.put(R.id.ivBackFromRoot, 4);
        sViewsWithIds.put(R.id.videoplayer_container_hl, 5);
        sViewsWithIds.put(R.id.llLikeContainer, 6);
        sViewsWithIds.put(R.id.ivLike, 7);
        sViewsWithIds.put(R.id.tvLike, 8);
        sViewsWithIds.put(R.id.llShareContainer, 9);
        sViewsWithIds.put(R.id.llStoryContainer, 10);
        sViewsWithIds.put(R.id.v_container_clips_hl, 11);
        sViewsWithIds.put(R.id.rvRelatedHL, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentRootHighlightClipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, guided by the two tables, and returns the filled
        // array that the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRootHighlightClipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding. vMainHl is passed as
        // null because no slot in this variant maps to it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.aldevia.main.databinding.ViewHighlightInfoBinding) bindings[2]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.renvenix.dragToClose.DragToClose) bindings[0]
            );
        // Kept only so its tag can be cleared; it has no public field.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the marker tag that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.vContainerInfoHl);
        this.viewDragToCloseHl.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set until this call in the constructor
                // replaces it. The assignment, not an OR, also drops any pending 0x1 bit, which
                // changes nothing because executeBindings ignores the bits.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the included layout is rebound in the same pass.
        vContainerInfoHl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here too.
        if (vContainerInfoHl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle.
        vContainerInfoHl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, reserved by the field count of 1.
                return onChangeVContainerInfoHl((com.aldevia.main.databinding.ViewHighlightInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVContainerInfoHl(com.aldevia.main.databinding.ViewHighlightInfoBinding object, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true tells the base class to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings inside this pass.
        executeBindingsOn(vContainerInfoHl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
