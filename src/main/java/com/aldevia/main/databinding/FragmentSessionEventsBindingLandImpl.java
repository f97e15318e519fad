/*
 * Drives a panel of event actions from four LiveData<Boolean> flags and an EventsManager. Each
 * setter stores its input, starts observing it when it is LiveData, sets that input's dirty bit
 * and requests a rebind, and later LiveData changes reach onFieldChange, which sets the same bits.
 * executeBindings takes and clears the dirty mask, turns each changed flag into VISIBLE or GONE on
 * one view, and after a full invalidation also attaches six click listeners and the filter list
 * divider. Clicks go by source id through _internalCallbackOnClick to the manager, and the three
 * included layouts are invalidated, given the lifecycle owner and executed along with this
 * binding.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSessionEventsBindingLandImpl extends FragmentSessionEventsBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots match the count passed to mapBindings; each setIncludes call puts an
        // included layout's binding at the given index inside the view at the parent index, so
        // empty_tags_view inside slot 1 lands in bindings[11].
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"empty_tags_view"},
            new int[] {11},
            new int[] {com.aldevia.main.R.layout.empty_tags_view});
        sIncludes.setIncludes(4, 
            new String[] {"item_event_visibility"},
            new int[] {10},
            new int[] {com.aldevia.main.R.layout.item_event_visibility});
        sIncludes.setIncludes(9, 
            new String[] {"v_create_video"},
            new int[] {12},
            new int[] {com.aldevia.main.R.layout.v_create_video});
        // Views that have ids but no binding expressions, mapped to slots 13 to 19 so the
        // constructor can fetch them from the bindings array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldevia.main.R.id.v_events_bar, 13);
        sViewsWithIds.put(com.aldevia.main.R.id.v_events_panel, 14);
        sViewsWithIds.put(com.aldevia.main.R.id.v_panel_divider, 15);
        sViewsWithIds.put(com.aldevia.main.R.id.iv_event_arrow, 16);
        sViewsWithIds.put(com.aldevia.main.R.id.v_events_actions, 17);
        sViewsWithIds.put(com.aldevia.main.R.id.tv_events_label, 18);
        sViewsWithIds.put(com.aldevia.main.R.id.lv_video_events, 19);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each callback carries a source id from 1 to 6 that _internalCallbackOnClick switches on; the
     * number in the field name is not that id, for example mCallback19 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the inflated tree once and fills a 20-element array, using sIncludes and
     * sViewsWithIds to place included bindings and plain views at fixed indexes.
     */
    public FragmentSessionEventsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSessionEventsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, numbered 0 to 6 as in onFieldChange; the casts
        // must follow the superclass constructor's parameter order, and one FontoTextView
        // parameter receives null, so that field is null in this binding.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) null
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[18]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.aldevia.main.databinding.VCreateVideoBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (com.aldevia.main.databinding.ItemEventVisibilityBinding) bindings[10]
            , (com.aldevia.main.databinding.EmptyTagsViewBinding) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views, so the views carry no
        // binding markers afterwards.
        this.bottomSheet.setTag(null);
        this.mainCoordinator.setTag(null);
        this.rvFilters.setTag(null);
        this.tvEventsCancel.setTag(null);
        this.tvEventsCreateClip.setTag(null);
        this.tvEventsEdit.setTag(null);
        this.tvEventsHide.setTag(null);
        this.tvEventsTag.setTag(null);
        this.vCreateHighlights.setTag(null);
        // Registers each included binding as a child of this one so it rebinds together with the
        // parent.
        setContainedBinding(this.vCreateVideo);
        this.vEventScope.setTag(null);
        setContainedBinding(this.vScope);
        setContainedBinding(this.vTagsEmpty);
        setRootTag(root);
        // listeners
        mCallback23 = new com.aldevia.main.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.aldevia.main.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.aldevia.main.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.aldevia.main.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.aldevia.main.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so the first executeBindings pass attaches all listeners and sets
        // every visibility, not only those whose inputs were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit and is part of every mask executeBindings tests
                // (0x101, 0x102, 0x108, 0x140, 0x100), so every branch runs; it replaces, rather
                // than adds to, any bits already pending.
                mDirtyFlags = 0x100L;
        }
        // Invalidation cascades so the included layouts also redo all their bindings.
        vScope.invalidateAll();
        vTagsEmpty.invalidateAll();
        vCreateVideo.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or any included binding has pending work; only the
     * read of this binding's own mask is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        if (18 == variableId) {
            setIsEventsEditingSupported((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (27 == variableId) {
            setIsTaggingEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (20 == variableId) {
            setIsOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (31 == variableId) {
            setManager((com.aldevia.main.fragments.session.bindings.EventsManager) variable);
        }
        else if (13 == variableId) {
            setIsClipCreationSupported((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEventsEditingSupported(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEventsEditingSupported) {
        // Slot 0 stops observing any previous LiveData and observes the new one; slot numbers here
        // must match the onFieldChange cases, so slot 2 is left to vScope and this flag uses slot
        // 0 with bit 0x1.
        updateLiveDataRegistration(0, IsEventsEditingSupported);
        this.mIsEventsEditingSupported = IsEventsEditingSupported;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsTaggingEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsTaggingEnabled) {
        updateLiveDataRegistration(1, IsTaggingEnabled);
        this.mIsTaggingEnabled = IsTaggingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsOpened(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsOpened) {
        // isOpened uses slot 3 and bit 0x8, since slots 2 and 4 belong to included layouts.
        updateLiveDataRegistration(3, IsOpened);
        this.mIsOpened = IsOpened;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setManager(@Nullable com.aldevia.main.fragments.session.bindings.EventsManager Manager) {
        // The manager is not observed, only stored and marked with bit 0x80; no mask tested in
        // executeBindings contains 0x80, and the manager takes effect because click handling reads
        // mManager when the click happens.
        this.mManager = Manager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsClipCreationSupported(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsClipCreationSupported) {
        // Clip creation support uses slot 6 and bit 0x40, so its visibility branch runs under mask
        // 0x140.
        updateLiveDataRegistration(6, IsClipCreationSupported);
        this.mIsClipCreationSupported = IsClipCreationSupported;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vScope.setLifecycleOwner(lifecycleOwner);
        vTagsEmpty.setLifecycleOwner(lifecycleOwner);
        vCreateVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsEventsEditingSupported((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsTaggingEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVScope((com.aldevia.main.databinding.ItemEventVisibilityBinding) object, fieldId);
            case 3 :
                return onChangeIsOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVTagsEmpty((com.aldevia.main.databinding.EmptyTagsViewBinding) object, fieldId);
            case 5 :
                return onChangeVCreateVideo((com.aldevia.main.databinding.VCreateVideoBinding) object, fieldId);
            case 6 :
                return onChangeIsClipCreationSupported((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEventsEditingSupported(androidx.lifecycle.LiveData<java.lang.Boolean> IsEventsEditingSupported, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, marks the flag dirty; any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeIsTaggingEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> IsTaggingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVScope(com.aldevia.main.databinding.ItemEventVisibilityBinding vScope, int fieldId) {
        // Marks the included visibility layout dirty with bit 0x4; the included layouts are
        // executed on every pass regardless of this bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOpened(androidx.lifecycle.LiveData<java.lang.Boolean> IsOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVTagsEmpty(com.aldevia.main.databinding.EmptyTagsViewBinding vTagsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVCreateVideo(com.aldevia.main.databinding.VCreateVideoBinding vCreateVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeIsClipCreationSupported(androidx.lifecycle.LiveData<java.lang.Boolean> IsClipCreationSupported, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> isEventsEditingSupported = mIsEventsEditingSupported;
        androidx.lifecycle.LiveData<java.lang.Boolean> isTaggingEnabled = mIsTaggingEnabled;
        androidx.lifecycle.LiveData<java.lang.Boolean> isOpened = mIsOpened;
        com.aldevia.main.fragments.session.bindings.EventsManager manager = mManager;
        androidx.lifecycle.LiveData<java.lang.Boolean> isClipCreationSupported = mIsClipCreationSupported;
        java.lang.Boolean isOpenedValue = null;
        java.lang.Boolean isClipCreationSupportedValue = null;
        boolean isClipCreationSupportedValueBoolean = false;
        boolean isOpenedBoolean = false;
        int tvEventsTag2Visibility = 0;
        java.lang.Boolean isTaggingEnabledValue = null;
        boolean isEventsEditingSupportedBoolean = false;
        java.lang.Boolean isEventsEditingSupportedValue = null;
        int tvEventsEdit2Visibility = 0;
        int rvFiltersAndroidViewVisibility = 0;
        boolean isTaggingEnabledBoolean = false;
        int tvEventsCreateClip2Visibility = 0;

        // The branch runs when this flag changed or everything was invalidated; for example, after
        // only setIsTaggingEnabled the mask is 0x2, so only the 0x102 branch runs and only
        // tvEventsTag's visibility is updated.
        if ((dirtyFlags & 0x101L) != 0) {
                // read mIsEventsEditingSupported.getValue()
                if (isEventsEditingSupported != null) {
                    // A null LiveData or a null value leaves the value null, and safeUnbox turns
                    // null into false, so the view becomes GONE.
                    isEventsEditingSupportedValue = isEventsEditingSupported.getValue();
                }
                isEventsEditingSupportedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEventsEditingSupportedValue);
            if((dirtyFlags & 0x101L) != 0) {
                if(isEventsEditingSupportedBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // True shows the edit action; false or null uses GONE rather than INVISIBLE, so
                // the hidden view takes up no space in the layout.
                tvEventsEdit2Visibility = isEventsEditingSupportedBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x102L) != 0) {
                // read mIsTaggingEnabled.getValue()
                if (isTaggingEnabled != null) {
                    isTaggingEnabledValue = isTaggingEnabled.getValue();
                }
                isTaggingEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTaggingEnabledValue);
            if((dirtyFlags & 0x102L) != 0) {
                if(isTaggingEnabledBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                tvEventsTag2Visibility = isTaggingEnabledBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x108L) != 0) {
                // read mIsOpened.getValue()
                if (isOpened != null) {
                    isOpenedValue = isOpened.getValue();
                }
                isOpenedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isOpenedValue);
            if((dirtyFlags & 0x108L) != 0) {
                if(isOpenedBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // The filter list is shown only while isOpened holds true.
                rvFiltersAndroidViewVisibility = isOpenedBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // read mIsClipCreationSupported.getValue()
                if (isClipCreationSupported != null) {
                    isClipCreationSupportedValue = isClipCreationSupported.getValue();
                }
                isClipCreationSupportedValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isClipCreationSupportedValue);
            if((dirtyFlags & 0x140L) != 0) {
                if(isClipCreationSupportedValueBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                tvEventsCreateClip2Visibility = isClipCreationSupportedValueBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each view is written only when its own mask matched, so views whose inputs did not
        // change keep their current visibility.
        if ((dirtyFlags & 0x108L) != 0) {
            this.rvFilters.setVisibility(rvFiltersAndroidViewVisibility);
        }
        // Runs only after a full invalidation: the divider spacing comes from the
        // events_filter_spacing dimension, and the listeners are fixed objects, so attaching them
        // once per invalidation is enough.
        if ((dirtyFlags & 0x100L) != 0) {
            com.aldevia.main.utils.databinding.BindingProps.setDivider(this.rvFilters, this.rvFilters.getResources().getDimension(com.aldevia.main.R.dimen.events_filter_spacing), 0.0F
                , false, false);
            // Source ids per view: cancel 4, create clip 2, edit 1, hide 5, tag 3, create
            // highlights 6, matching the cases in _internalCallbackOnClick.
            this.tvEventsCancel.setOnClickListener(mCallback22);
            this.tvEventsCreateClip.setOnClickListener(mCallback20);
            this.tvEventsEdit.setOnClickListener(mCallback19);
            this.tvEventsHide.setOnClickListener(mCallback23);
            this.tvEventsTag.setOnClickListener(mCallback21);
            this.vCreateHighlights.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.tvEventsCreateClip.setVisibility(tvEventsCreateClip2Visibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.tvEventsEdit.setVisibility(tvEventsEdit2Visibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.tvEventsTag.setVisibility(tvEventsTag2Visibility);
        }
        // The included layouts run their own pending bindings on every pass, whatever this
        // binding's mask held.
        executeBindingsOn(vScope);
        executeBindingsOn(vTagsEmpty);
        executeBindingsOn(vCreateVideo);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.aldevia.main.fragments.session.bindings.EventsManager manager = mManager;
        // manager != null
        boolean managerJavaLangObjectNull = false;

        // The manager is read once into a local, so a concurrent setManager cannot change it
        // between the null check and the call; while no manager is set, every click is ignored.
        managerJavaLangObjectNull = (manager) != (null);
        if (managerJavaLangObjectNull) {

            // Ids 1 to 6 each map to one manager action: 1 edit, 2 create clip, 3 tag, 4 cancel, 5
            // close, 6 create highlights; any other id does nothing.
            switch(sourceId) {
                case 1: {
                    manager.editEvents();
                    break;
                }
                case 2: {
                    manager.createClipByEvents();
                    break;
                }
                case 5: {
                    manager.closeEvents();
                    break;
                }
                case 3: {
                    manager.tagEvent();
                    break;
                }
                case 4: {
                    manager.cancelEventsOperation();
                    break;
                }
                case 6: {
                    manager.createHighlights();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEventsEditingSupported
        flag 1 (0x2L): isTaggingEnabled
        flag 2 (0x4L): vScope
        flag 3 (0x8L): isOpened
        flag 4 (0x10L): vTagsEmpty
        flag 5 (0x20L): vCreateVideo
        flag 6 (0x40L): isClipCreationSupported
        flag 7 (0x80L): manager
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
