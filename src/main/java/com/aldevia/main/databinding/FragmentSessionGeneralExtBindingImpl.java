/*
 * Binds fragment_session_general_ext: a NestedScrollView root holding a ConstraintLayout that
 * includes view_session_info, four action rows and a drills list. Setters for the manager, owner
 * flag and two LiveData values set bits in mDirtyFlags and request a rebind. LiveData emissions
 * reach onFieldChange and set the same bits. executeBindings takes and clears the bits, forwards
 * changed values to the included vSessionInfo binding and runs its pending work. Four click
 * listeners share _internalCallbackOnClick, which uses the source id to pick a manager action.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSessionGeneralExtBindingImpl extends FragmentSessionGeneralExtBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the ConstraintLayout at slot 1 includes view_session_info, whose binding is
        // stored in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"view_session_info"},
            new int[] {6},
            new int[] {com.aldevia.main.R.layout.view_session_info});
        // Views with ids but no binding expressions get slots 7 to 9: the barrier, the
        // related-drills label and the drills list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldevia.main.R.id.barrier_actions, 7);
        sViewsWithIds.put(com.aldevia.main.R.id.tv_related_drills, 8);
        sViewsWithIds.put(com.aldevia.main.R.id.rv_drills_session_list, 9);
    }
    /**
     * The NestedScrollView at slot 0. It is held here so its tag can be cleared, since the
     * superclass has no field for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Source ids set in the constructor: mCallback37 is 1, mCallback38 is 2, mCallback39 is 3 and
     * mCallback40 is 4.
     */
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback40;

    public FragmentSessionGeneralExtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array from the inflated tree, and the private constructor
        // unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSessionGeneralExtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, as in onFieldChange. Slots map as follows: 7 barrier, 9
        // drills list, 1 container, 8 label, 5 vAddVideo, 2 vCreateClip, 6 vSessionInfo, 4 vShare,
        // 3 vTag.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.aldevia.main.databinding.ViewSessionInfoBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollContainer.setTag(null);
        this.vAddVideo.setTag(null);
        this.vCreateClip.setTag(null);
        // Registers vSessionInfo as a child binding of this one.
        setContainedBinding(this.vSessionInfo);
        this.vShare.setTag(null);
        this.vTag.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on, so it
        // must match its cases: 1 startEditor, 2 tag, 3 share, 4 addVideo.
        mCallback38 = new com.aldevia.main.generated.callback.OnClickListener(this, 2);
        mCallback39 = new com.aldevia.main.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.aldevia.main.generated.callback.OnClickListener(this, 4);
        // The callbacks must already exist here, because the pass this requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and every mask in executeBindings includes it, so the next
                // pass forwards all values and attaches all four listeners.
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
        // Pending work in the included binding also counts.
        if (vSessionInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same ids as the setters' notifyPropertyChanged calls. A manager that is not a
        // FullSessionManager fails the cast, and an unknown id returns false.
        if (31 == variableId) {
            setManager((com.aldevia.main.fragments.session.bindings.FullSessionManager) variable);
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

    /**
     * Sets bit 0x8 after storing the value, so the requested pass sees the new manager.
     */
    public void setManager(@Nullable com.aldevia.main.fragments.session.bindings.FullSessionManager Manager) {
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
        // Moves the observer in local slot 0 to the new LiveData, so its emissions come back
        // through onFieldChange with id 0.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding's LiveData the same lifecycle owner.
        vSessionInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the LiveData registrations and slot 2 is the contained binding.
        // Returning true asks the library for a rebind.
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
        if (fieldId == 0) {
            // Bit 0x4 matches no mask in executeBindings. It only makes a pass pending, and in
            // that pass executeBindingsOn does the included binding's work.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.aldevia.main.fragments.session.bindings.FullSessionManager manager = mManager;
        java.lang.Boolean isOwner = mIsOwner;
        androidx.lifecycle.LiveData<java.lang.Boolean> isCollapsed = mIsCollapsed;
        androidx.lifecycle.LiveData<com.aldevia.main.models.session.info.Session> session = mSession;

        // The listener objects do not change, so they are attached only on a full rebind. Source
        // ids: vAddVideo 4, vCreateClip 1, vShare 3, vTag 2.
        if ((dirtyFlags & 0x40L) != 0) {
            this.vAddVideo.setOnClickListener(mCallback40);
            this.vCreateClip.setOnClickListener(mCallback37);
            this.vShare.setOnClickListener(mCallback39);
            this.vTag.setOnClickListener(mCallback38);
        }
        // Each mask is one variable's bit plus 0x40. Example: after setSession alone the flags are
        // 0x2; only the 0x42 test matches, so only setSession is forwarded.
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
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(vSessionInfo);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 4 matches no case and does nothing. In all four cases, a null manager
        // makes the click a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // manager != null
                boolean managerJavaLangObjectNull = false;
                // manager
                com.aldevia.main.fragments.session.bindings.FullSessionManager manager = mManager;


                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {


                    manager.tag();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // manager != null
                boolean managerJavaLangObjectNull = false;
                // manager
                com.aldevia.main.fragments.session.bindings.FullSessionManager manager = mManager;


                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {


                    manager.share();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // manager
                com.aldevia.main.fragments.session.bindings.FullSessionManager manager = mManager;
                // manager != null
                boolean managerJavaLangObjectNull = false;



                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {


                    manager.startEditor();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // manager != null
                boolean managerJavaLangObjectNull = false;
                // manager
                com.aldevia.main.fragments.session.bindings.FullSessionManager manager = mManager;


                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {


                    // The one action that receives the clicked view, callbackArg_0.
                    manager.addVideo(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 isCollapsed, 0x2 session, 0x4 vSessionInfo, 0x8 manager, 0x10 isOwner, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
