/*
 * Keeps the included session-info binding and a share button in step with a session manager, an
 * owner flag and two LiveData values. Setters store a value, set one bit in mDirtyFlags under the
 * object lock and request a rebind. LiveData emissions reach onFieldChange and set the same bits.
 * executeBindings takes and clears the bits, forwards just the changed values to vSessionInfo,
 * then runs that binding's pending work. A click on vShare comes back through mCallback36 to
 * _internalCallbackOnClick, which calls share on the manager when one is set.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSessionGeneralBindingImpl extends FragmentSessionGeneralBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array; the view at slot 0 includes view_session_info, whose
        // binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_session_info"},
            new int[] {2},
            new int[] {com.aldevia.main.R.layout.view_session_info});
        // Views that have ids but no binding expressions get slots 3 to 5, so mapBindings can
        // place them in the array too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldevia.main.R.id.v_emptiness, 3);
        sViewsWithIds.put(com.aldevia.main.R.id.v_like, 4);
        sViewsWithIds.put(com.aldevia.main.R.id.v_emptiness2, 5);
    }
    /**
     * Created once in the constructor with source id 1. It is the only click callback here, so
     * _internalCallbackOnClick does not look at the source id.
     */
    private final View.OnClickListener mCallback36;

    public FragmentSessionGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and fills a six-slot array, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSessionGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching the cases in onFieldChange: 0 isCollapsed, 1
        // session, 2 vSessionInfo. The casts take slots 0, 3, 5, 4, 2 and 1 in the order the
        // superclass constructor expects.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.aldevia.main.databinding.ViewSessionInfoBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags the layout placed on bound views.
        this.scrollContainer.setTag(null);
        // Registers vSessionInfo as a child binding of this one.
        setContainedBinding(this.vSessionInfo);
        this.vShare.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll below, because the first pass, run with bit 0x40,
        // attaches it to vShare.
        mCallback36 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every mask tested in
                // executeBindings, so the next pass forwards all values and reattaches the
                // listener. This also replaces the field's initial all-ones value during
                // construction.
                mDirtyFlags = 0x40L;
        }
        vSessionInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vSessionInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // These ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // changes nothing and returns false; a value of the wrong class fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (31 == variableId) {
            setManager((com.aldevia.main.fragments.session.bindings.SessionManager) variable);
        }
        else if (21 == variableId) {
            setIsOwner((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setVideo((com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel) variable);
        }
        else if (16 == variableId) {
            setIsCollapsed((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (43 == variableId) {
            setSession((androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManager(@Nullable com.aldevia.main.fragments.session.bindings.SessionManager Manager) {
        // Stores the value first, then sets bit 0x8 under the lock, so the pass that requestRebind
        // triggers sees both.
        this.mManager = Manager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setIsOwner(@Nullable java.lang.Boolean IsOwner) {
        this.mIsOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setVideo(@Nullable com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel Video) {
        // Only stores the value: it sets no bit, sends no notification and requests no rebind, and
        // executeBindings does not read mVideo.
        this.mVideo = Video;
    }
    public void setIsCollapsed(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsCollapsed) {
        // Moves the observer in local slot 0 from the old LiveData to this one, so later emissions
        // reach onFieldChange with id 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) IsCollapsed);
        this.mIsCollapsed = IsCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setSession(@Nullable androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session> Session) {
        // Works like setIsCollapsed, but uses local slot 1 and bit 0x2.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session>) Session);
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so the LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vSessionInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 and 1) or used for the
        // contained binding (2). Returning true tells the library a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsCollapsed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSession((androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session>) object, fieldId);
            case 2 :
                return onChangeVSessionInfo((com.aldevia.main.databinding.ViewSessionInfoBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeIsCollapsed(androidx.lifecycle.LiveData<java.lang.Boolean> IsCollapsed, int fieldId) {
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
    private boolean onChangeVSessionInfo(com.aldevia.main.databinding.ViewSessionInfoBinding VSessionInfo, int fieldId) {
        // Bit 0x4 is in none of the masks tested by executeBindings. It only marks a pass as
        // pending, and in that pass executeBindingsOn does the included binding's work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock, so a change that arrives mid-pass sets fresh bits for
        // the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.aldevia.main.fragments.session.bindings.SessionManager manager = mManager;
        java.lang.Boolean isOwner = mIsOwner;
        androidx.lifecycle.LiveData<java.lang.Boolean> isCollapsed = mIsCollapsed;
        androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session> session = mSession;

        // Each mask is one variable's bit plus 0x40. Example: after only setIsOwner, the flags are
        // 0x10. Then 0x10 & 0x41 is 0 and 0x10 & 0x50 is 0x10, so only setIsOwner is forwarded.
        if ((dirtyFlags & 0x41L) != 0) {
            this.vSessionInfo.setIsCollapsed(isCollapsed);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.vSessionInfo.setIsOwner(isOwner);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.vSessionInfo.setManager(manager);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.vSessionInfo.setSession(session);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener object does not change, so it is attached only on a full rebind.
            this.vShare.setOnClickListener(mCallback36);
        }
        executeBindingsOn(vSessionInfo);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // manager
        com.aldevia.main.fragments.session.bindings.SessionManager manager = mManager;
        // manager != null
        boolean managerJavaLangObjectNull = false;



        // A click before setManager, or after the manager is set to null, does nothing.
        managerJavaLangObjectNull = (manager) != (null);
        if (managerJavaLangObjectNull) {


            manager.share();
        }
    }
    // dirty flags: 0x1 isCollapsed, 0x2 session, 0x4 vSessionInfo, 0x8 manager, 0x10 isOwner, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
