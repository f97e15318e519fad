/*
 * Concrete binding for the session events layout. It maps 14 views, three of them included
 * layouts, observes four LiveData<Boolean> flags, and turns them into VISIBLE or GONE on rvFilters
 * and three action text views. Each setter and each change callback ORs a bit into mDirtyFlags and
 * requests a rebind, and executeBindings snapshots and clears the bits, recomputes only the dirty
 * expressions, applies them and then runs the included bindings. Five click listeners are created
 * once in the constructor, and all of them route through _internalCallbackOnClick, which reads the
 * current manager at click time and calls one of its methods.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aldevia.main.R;
import com.aldevia.main.fragments.session.bindings.EventsManager;

/**
 * Implements the click Listener interface so the five wrapper listeners can call back into
 * _internalCallbackOnClick.
 */
public class FragmentSessionEventsBindingImpl extends FragmentSessionEventsBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the total number of binding slots, matching the count passed to mapBindings. Each
        // setIncludes call names the slot that contains an include, the layout tag, the slot the
        // included binding fills and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Example: the include inside slot 0, the root, fills slot 9 with empty_tags_view, which
        // the constructor passes as vTagsEmpty; slot 3 holds vScope's include in slot 8, and slot
        // 7 holds vCreateVideo's in slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"empty_tags_view"},
            new int[] {9},
            new int[] {com.aldevia.main.R.layout.empty_tags_view});
        sIncludes.setIncludes(3, 
            new String[] {"item_event_visibility"},
            new int[] {8},
            new int[] {com.aldevia.main.R.layout.item_event_visibility});
        sIncludes.setIncludes(7, 
            new String[] {"v_create_video"},
            new int[] {10},
            new int[] {com.aldevia.main.R.layout.v_create_video});
        // Views found by their android id rather than a binding tag take slots 11 to 13:
        // vEventsBar, tvEventsCreateLabel and lvVideoEvents.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_events_bar, 11);
        sViewsWithIds.put(R.id.tv_events_create_label, 12);
        sViewsWithIds.put(R.id.lv_video_events, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listeners, each holding this binding and a source id; they are made once in the
     * constructor and attached to their views only when a full rebind runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentSessionEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 14 entries by slot, which
        // the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSessionEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed slots, numbered as in onFieldChange: 0 editing, 1 tagging, 2 vScope, 3
        // opened, 4 vTagsEmpty, 5 vCreateVideo, 6 clip creation. Base-class views with no slot
        // here are passed as null.
        super(bindingComponent, root, 7
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[12]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , null
            , null
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.aldevia.main.databinding.VCreateVideoBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , null
            , (android.view.View) bindings[11]
            , null
            , null
            , (com.aldevia.main.databinding.ItemEventVisibilityBinding) bindings[8]
            , (com.aldevia.main.databinding.EmptyTagsViewBinding) bindings[9]
            );
        // Slot 0 is the root ConstraintLayout, kept here because no base-class field receives it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFilters.setTag(null);
        this.tvEventsCancel.setTag(null);
        this.tvEventsCreateClip.setTag(null);
        this.tvEventsEdit.setTag(null);
        this.tvEventsTag.setTag(null);
        this.vCreateHighlights.setTag(null);
        // Links the included binding to this one as its container, so a rebind request from it
        // goes through this binding.
        setContainedBinding(this.vCreateVideo);
        this.vEventScope.setTag(null);
        setContainedBinding(this.vScope);
        setContainedBinding(this.vTagsEmpty);
        setRootTag(root);
        // listeners
        mCallback15 = new com.aldevia.main.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.aldevia.main.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.aldevia.main.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.aldevia.main.generated.callback.OnClickListener(this, 5);
        // Runs last so that the listeners exist before the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x100, the full-rebind bit that every check in
                // executeBindings includes.
                mDirtyFlags = 0x100L;
        }
        // Included bindings are invalidated too, since their dirty flags are separate from this
        // one.
        vScope.invalidateAll();
        vTagsEmpty.invalidateAll();
        vCreateVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, under the lock; any nonzero value, including the initial
        // all-ones, means a rebind is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, because executeBindings runs theirs.
        if (vScope.hasPendingBindings()) {
            return true;
        }
        if (vTagsEmpty.hasPendingBindings()) {
            return true;
        }
        if (vCreateVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell this layout has no such variable; a value
        // that is not a LiveData or an EventsManager fails the cast.
        if (18 == variableId) {
            setIsEventsEditingSupported((LiveData<Boolean>) variable);
        }
        else if (27 == variableId) {
            setIsTaggingEnabled((LiveData<Boolean>) variable);
        }
        else if (20 == variableId) {
            setIsOpened((LiveData<Boolean>) variable);
        }
        else if (31 == variableId) {
            setManager((EventsManager) variable);
        }
        else if (13 == variableId) {
            setIsClipCreationSupported((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEventsEditingSupported(@Nullable LiveData<Boolean> IsEventsEditingSupported) {
        // Replaces the LiveData watched in slot 0 before storing it, so the old holder stops
        // triggering rebinds; a null argument just drops the observation.
        updateLiveDataRegistration(0, (LiveData<?>) IsEventsEditingSupported);
        this.mIsEventsEditingSupported = IsEventsEditingSupported;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute tvEventsEdit's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setIsTaggingEnabled(@Nullable LiveData<Boolean> IsTaggingEnabled) {
        // Slot 1 and bit 0x2 drive tvEventsTag's visibility.
        updateLiveDataRegistration(1, (LiveData<?>) IsTaggingEnabled);
        this.mIsTaggingEnabled = IsTaggingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setIsOpened(@Nullable LiveData<Boolean> IsOpened) {
        // Slot 3 and bit 0x8 drive rvFilters' visibility; for example, a holder emitting true
        // leads to rvFilters VISIBLE, and false or null leads to GONE.
        updateLiveDataRegistration(3, (LiveData<?>) IsOpened);
        this.mIsOpened = IsOpened;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setManager(@Nullable EventsManager Manager) {
        // The manager is not observed, so it takes no slot; no check in executeBindings tests bit
        // 0x80, because the clicks read mManager when they happen.
        this.mManager = Manager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setIsClipCreationSupported(@Nullable LiveData<Boolean> IsClipCreationSupported) {
        // Slot 6 and bit 0x40 drive tvEventsCreateClip's visibility.
        updateLiveDataRegistration(6, (LiveData<?>) IsClipCreationSupported);
        this.mIsClipCreationSupported = IsClipCreationSupported;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner matters because LiveData registered in the slots, here and in the
        // included bindings, is only observed while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        vScope.setLifecycleOwner(lifecycleOwner);
        vTagsEmpty.setLifecycleOwner(lifecycleOwner);
        vCreateVideo.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; false, including for an
        // unknown slot, leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEventsEditingSupported((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIsTaggingEnabled((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVScope((com.aldevia.main.databinding.ItemEventVisibilityBinding) object, fieldId);
            case 3 :
                return onChangeIsOpened((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVTagsEmpty((com.aldevia.main.databinding.EmptyTagsViewBinding) object, fieldId);
            case 5 :
                return onChangeVCreateVideo((com.aldevia.main.databinding.VCreateVideoBinding) object, fieldId);
            case 6 :
                return onChangeIsClipCreationSupported((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEventsEditingSupported(LiveData<Boolean> IsEventsEditingSupported, int fieldId) {
        // Field id 0 means the whole value changed, which is what a LiveData emission reports;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsTaggingEnabled(LiveData<Boolean> IsTaggingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVScope(com.aldevia.main.databinding.ItemEventVisibilityBinding VScope, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x4 appears in no mask of executeBindings; the rebind this triggers still ends
                // by running the included bindings.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOpened(LiveData<Boolean> IsOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVTagsEmpty(com.aldevia.main.databinding.EmptyTagsViewBinding VTagsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVCreateVideo(com.aldevia.main.databinding.VCreateVideoBinding VCreateVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsClipCreationSupported(LiveData<Boolean> IsClipCreationSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives during binding set a
            // new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one consistent set of
        // values even if a setter runs meanwhile.
        androidx.lifecycle.LiveData<Boolean> isEventsEditingSupported = mIsEventsEditingSupported;
        androidx.lifecycle.LiveData<Boolean> isTaggingEnabled = mIsTaggingEnabled;
        androidx.lifecycle.LiveData<Boolean> isOpened = mIsOpened;
        com.aldevia.main.fragments.session.bindings.EventsManager manager = mManager;
        androidx.lifecycle.LiveData<Boolean> isClipCreationSupported = mIsClipCreationSupported;
        java.lang.Boolean isOpenedGetValue = null;
        java.lang.Boolean isClipCreationSupportedGetValue = null;
        int viewGoneViewVISIBLEGone = 0;
        java.lang.Boolean isTaggingEnabledGetValue = null;
        int viewGoneViewVISIBLEGone1 = 0;
        java.lang.Boolean isEventsEditingSupportedGetValue = null;
        boolean isTaggingEnabledBoolean = false;
        boolean isOpenedBoolean = false;
        boolean isEventsEditingSupportedBoolean = false;
        int viewGoneViewVISIBLEGone2 = 0;
        int viewGoneViewVISIBLEGone3 = 0;
        boolean isClipCreationSupportedBoolean = false;


        // Mask 0x101 means the editing flag changed or a full rebind was requested; each later
        // block pairs its own bit with 0x100 the same way.
        if ((dirtyFlags & 0x101L) != 0) {
                if (isEventsEditingSupported != null) {
                    // read isEventsEditingSupported.getValue()
                    isEventsEditingSupportedGetValue = isEventsEditingSupported.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isEventsEditingSupported.getValue())
                isEventsEditingSupportedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEventsEditingSupportedGetValue);
            // safeUnbox turns a null holder or a null value into false, so the edit action stays
            // GONE until the holder emits true.
            if((dirtyFlags & 0x101L) != 0) {
                if(isEventsEditingSupportedBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isEventsEditingSupported.getValue()) ? View.VISIBLE : View.GONE
                viewGoneViewVISIBLEGone = ((isEventsEditingSupportedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x102L) != 0) {
                if (isTaggingEnabled != null) {
                    // read isTaggingEnabled.getValue()
                    isTaggingEnabledGetValue = isTaggingEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isTaggingEnabled.getValue())
                isTaggingEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTaggingEnabledGetValue);
            if((dirtyFlags & 0x102L) != 0) {
                if(isTaggingEnabledBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isTaggingEnabled.getValue()) ? View.VISIBLE : View.GONE
                viewGoneViewVISIBLEGone1 = ((isTaggingEnabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isOpened holding Boolean.TRUE gives isOpenedBoolean true and
        // viewGoneViewVISIBLEGone2 VISIBLE, which rvFilters receives below.
        if ((dirtyFlags & 0x108L) != 0) {
                if (isOpened != null) {
                    // read isOpened.getValue()
                    isOpenedGetValue = isOpened.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isOpened.getValue())
                isOpenedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isOpenedGetValue);
            if((dirtyFlags & 0x108L) != 0) {
                if(isOpenedBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isOpened.getValue()) ? View.VISIBLE : View.GONE
                viewGoneViewVISIBLEGone2 = ((isOpenedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x140 is the clip creation bit 0x40 plus 0x100.
        if ((dirtyFlags & 0x140L) != 0) {
                if (isClipCreationSupported != null) {
                    // read isClipCreationSupported.getValue()
                    isClipCreationSupportedGetValue = isClipCreationSupported.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isClipCreationSupported.getValue())
                isClipCreationSupportedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isClipCreationSupportedGetValue);
            if((dirtyFlags & 0x140L) != 0) {
                if(isClipCreationSupportedBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isClipCreationSupported.getValue()) ? View.VISIBLE : View.GONE
                viewGoneViewVISIBLEGone3 = ((isClipCreationSupportedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x108L) != 0) {
            this.rvFilters.setVisibility(viewGoneViewVISIBLEGone2);
        }
        // Divider spacing and click listeners depend on no variable, so they are set only on a
        // full rebind, which the constructor's invalidateAll provides for the first pass.
        if ((dirtyFlags & 0x100L) != 0) {
            com.aldevia.main.utils.databinding.BindingProps.setDivider(
                this.rvFilters,
                rvFilters.getResources().getDimension(R.dimen.events_filter_spacing),
                0f,
                false,
                false);
            // Source ids: tvEventsEdit 1, tvEventsCreateClip 2, tvEventsCancel 3, tvEventsTag 4,
            // vCreateHighlights 5, each handled by the case with the same number in
            // _internalCallbackOnClick.
            this.tvEventsCancel.setOnClickListener(mCallback16);
            this.tvEventsCreateClip.setOnClickListener(mCallback15);
            this.tvEventsEdit.setOnClickListener(mCallback14);
            this.tvEventsTag.setOnClickListener(mCallback17);
            this.vCreateHighlights.setOnClickListener(mCallback18);
        }
        // Each visibility is applied only under the same mask that computed it; otherwise its
        // local still holds 0, which is View.VISIBLE, and would wrongly show the view.
        if ((dirtyFlags & 0x140L) != 0) {
            this.tvEventsCreateClip.setVisibility(viewGoneViewVISIBLEGone3);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.tvEventsEdit.setVisibility(viewGoneViewVISIBLEGone);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.tvEventsTag.setVisibility(viewGoneViewVISIBLEGone1);
        }
        // Included bindings are brought up to date after this binding's own views.
        executeBindingsOn(vScope);
        executeBindingsOn(vTagsEmpty);
        executeBindingsOn(vCreateVideo);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mManager into a local before the null check, so a concurrent
        // setManager(null) cannot slip in between the check and the call. With no manager the
        // click does nothing, and an unknown source id matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // manager.editEvents()
                com.aldevia.main.fragments.session.bindings.EventsManager manager = mManager;
                // manager != null
                boolean managerJavaLangObjectNull = false;
                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {
                    manager.editEvents();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // manager.createClipByEvents()
                com.aldevia.main.fragments.session.bindings.EventsManager manager = mManager;
                // manager != null
                boolean managerJavaLangObjectNull = false;
                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {
                    manager.createClipByEvents();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // manager.cancelEventsOperation()
                com.aldevia.main.fragments.session.bindings.EventsManager manager = mManager;
                // manager != null
                boolean managerJavaLangObjectNull = false;
                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {
                    manager.cancelEventsOperation();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // manager.tagEvent()
                com.aldevia.main.fragments.session.bindings.EventsManager manager = mManager;
                // manager != null
                boolean managerJavaLangObjectNull = false;
                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {
                    manager.tagEvent();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // manager.createHighlights()
                com.aldevia.main.fragments.session.bindings.EventsManager manager = mManager;
                // manager != null
                boolean managerJavaLangObjectNull = false;
                managerJavaLangObjectNull = (manager) != (null);
                if (managerJavaLangObjectNull) {
                    manager.createHighlights();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
