/*
 * Binding for the variant of fragment_root_highlight_clips that maps only two views: slot 0 is the
 * root ConstraintLayout, stored as vMainHl, and slot 1 is the video container. Every other field
 * is set to null. executeBindings only clears the dirty flags, so this binding simply holds those
 * two views.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class FragmentRootHighlightClipsBindingLandImpl extends FragmentRootHighlightClipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This variant has no included layouts, so vContainerInfoHl stays null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoplayer_container_hl, 1);
    }

    public FragmentRootHighlightClipsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and videoplayer_container_hl at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRootHighlightClipsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With this variant, callers must null-check every view except vMainHl and
        // videoplayerContainerHl before using it.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (android.widget.FrameLayout) bindings[1]
            , null
            );
        this.vMainHl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is no included binding to cascade to, unlike the other variant.
                mDirtyFlags = 0x2L;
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
        // Accepts any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVContainerInfoHl((com.aldevia.main.databinding.ViewHighlightInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVContainerInfoHl(com.aldevia.main.databinding.ViewHighlightInfoBinding object, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true asks for a rebind, and in this variant a rebind only clears
                    // the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
