/*
 * Links the landscape session-info layout, whose root is vMain, to the typed fields of the base
 * binding and drives the same two includes, the player toolbar and the loader. With only four
 * slots, the base fields for the tab layout, scroll view, pager, drag-to-close view and the rest
 * are set to null and stay null, so code using this binding must allow for that. Dirty tracking
 * and rebinding go through one lock-guarded mask.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

/**
 * Landscape binding, with the same slots as the sw600dp landscape variant. Only vMain, toolbarMain
 * and videoplayerContainer exist, and every other view field is passed as null.
 */
public class ActivitySessionInfoBindingLandImpl extends ActivitySessionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, which itself holds the includes, 1 the toolbar binding, 2 the
        // loader binding, and 3 the video player container found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_static_player_toolbar", "view_loader"},
            new int[] {1, 2},
            new int[] {R.layout.view_static_player_toolbar,
                R.layout.view_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoplayer_container, 3);
    }
    // views
    @NonNull
    private final ViewLoaderBinding mboundView0;

    public ActivitySessionInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySessionInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 0, 1 and 3 feed base fields; each null here leaves that view field null for
        // this layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) null
            , (android.widget.FrameLayout) null
            , (androidx.constraintlayout.widget.Group) null
            , (androidx.core.widget.NestedScrollView) null
            , (com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (android.view.View) null
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (android.widget.FrameLayout) bindings[3]
            , (com.renvenix.dragToClose.DragToClose) null
            , (com.aldevia.main.views.StaticViewPager) null
            );
        // The loader binding, slot 2, has no base field, so it is held here; both includes then
        // become contained bindings.
        this.mboundView0 = (com.aldevia.main.databinding.ViewLoaderBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        setContainedBinding(this.toolbarMain);
        // Only vMain, the root, has its lookup tag cleared; setRootTag then ties the root view to
        // this binding.
        this.vMain.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones mask becomes only 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, not ORs: any pending toolbar or session bit is replaced by 0x4, and
                // each include is invalidated on its own.
                mDirtyFlags = 0x4L;
        }
        toolbarMain.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this mask or either include has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but 43 is refused with false.
        if (43 == variableId) {
            setSession((androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSession(@Nullable androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session> Session) {
        // Only stores the LiveData; nothing is marked dirty.
        this.mSession = Session;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local field order, 0 the toolbar and 1 the session; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMain((com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSession((androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding ToolbarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: mask 0x0 becomes 0x1 on a toolbar change with fieldId 0; any other
                    // fieldId leaves it and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSession(androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session> Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a change during their bind sets new bits for
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarMain);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMain
        flag 1 (0x2L): session
        flag 2 (0x4L): null
    flag mapping end*/
}
