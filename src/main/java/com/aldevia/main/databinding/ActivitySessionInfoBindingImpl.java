/*
 * Links the session-info layout to the typed view fields of its base binding and keeps its two
 * included layouts, the player toolbar and the loader, in step with it. The public constructor has
 * mapBindings sort the views into 13 slots, and the private one casts them into fields. One mask,
 * guarded by this object's lock, records pending work: onFieldChange and invalidateAll set bits,
 * and executeBindings clears them before rebinding both includes.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

/**
 * Binding for the default (phone portrait) session-info layout. It has the same slots as the
 * sw600dp variant, so every view field of ActivitySessionInfoBinding is filled.
 */
public class ActivitySessionInfoBindingImpl extends ActivitySessionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the layout holding the includes, 2 and 3 the toolbar
        // and loader bindings, and 4 to 12 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_static_player_toolbar", "view_loader"},
            new int[] {2, 3},
            new int[] {R.layout.view_static_player_toolbar,
                R.layout.view_loader});
        // Maps each view id to its slot; for example vp_session_info lands in slot 9, which the
        // private constructor casts to StaticViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_content, 4);
        sViewsWithIds.put(R.id.v_scroll_container, 5);
        sViewsWithIds.put(R.id.video_players_container, 6);
        sViewsWithIds.put(R.id.videoplayer_container, 7);
        sViewsWithIds.put(R.id.appbar_tabLayout, 8);
        sViewsWithIds.put(R.id.vp_session_info, 9);
        sViewsWithIds.put(R.id.v_tablayout_shadow, 10);
        sViewsWithIds.put(R.id.group_tablayout, 11);
        sViewsWithIds.put(R.id.container_underplayer, 12);
    }
    // views
    @NonNull
    private final ViewLoaderBinding mboundView1;

    public ActivitySessionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySessionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching onFieldChange's cases 0 and 1;
        // each cast must agree with the slot numbers set in the static block.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.renvenix.dragToClose.DragToClose) bindings[0]
            , (com.aldevia.main.views.StaticViewPager) bindings[9]
            );
        // The loader binding has no field on the base type, so it is held here; both includes are
        // then registered as contained bindings of this one.
        this.mboundView1 = (com.aldevia.main.databinding.ViewLoaderBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        setContainedBinding(this.toolbarMain);
        // Clears the tags mapBindings used to locate these views, then ties the root view to this
        // binding.
        this.vMain.setTag(null);
        this.viewDragToClose.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones mask becomes just 0x4 before the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending toolbar or session bit is replaced by
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        toolbarMain.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock first; the includes are asked only when none are
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is taken; any other id is refused with false.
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
        this.mSession = Session;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMain((com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding) object, fieldId);
            case 1 :
                // Example: a call with localFieldId 1 and fieldId 0 sets bit 0x2, so
                // hasPendingBindings returns true until the next executeBindings.
                return onChangeSession((androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.aldevia.main.databinding.ViewStaticPlayerToolbarBinding ToolbarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // The mask is reset before the includes run, so a change arriving while they bind sets
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarMain);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMain
        flag 1 (0x2L): session
        flag 2 (0x4L): null
    flag mapping end*/
}
