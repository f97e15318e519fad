/*
 * Concrete binding for one variant of the layout. It maps nine view slots from the inflated tree,
 * observes the mode and isEmpty LiveData, and pushes their values into the views. Setters and
 * change callbacks only set bits in mDirtyFlags, and a rebind is requested; executeBindings later
 * snapshots and clears the bits and updates just the views whose inputs changed. Bit 0x1 tracks
 * mode, 0x2 isEmpty, 0x4 and 0x8 the two included bindings, and 0x10 a full pass.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTaggingOfflineBindingImpl extends FragmentTaggingOfflineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds the empty-state include in slot 7, and slot 2 (vTagType) holds
        // the visibility include in slot 6. Slot 8 is v_toolbar_fade, located by its view id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_tagging_offline_empty"},
            new int[] {7},
            new int[] {com.aldevia.main.R.layout.view_tagging_offline_empty});
        sIncludes.setIncludes(2, 
            new String[] {"item_tagging_offline_visibility"},
            new int[] {6},
            new int[] {com.aldevia.main.R.layout.item_tagging_offline_visibility});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldevia.main.R.id.v_toolbar_fade, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTaggingOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a nine-entry array indexed by the slot numbers
        // used in the static tables and the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTaggingOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed: 0 mode, 1 isEmpty, 2 vVisibility, 3 vTagEmpty, matching
        // the cases in onFieldChange. In this variant vTagList is slot 3 and vTagType is slot 2.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.main.databinding.ViewTaggingOfflineEmptyBinding) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (com.aldevia.main.databinding.ItemTaggingOfflineVisibilityBinding) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTagTypes.setTag(null);
        this.vTagCustomAdd.setTag(null);
        this.vTagDecline.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.vTagEmpty);
        this.vTagList.setTag(null);
        this.vTagType.setTag(null);
        setContainedBinding(this.vVisibility);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask tested in executeBindings (0x11, 0x12,
                // 0x10) contains it, so a full pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        vVisibility.invalidateAll();
        vTagEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if either included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vVisibility.hasPendingBindings()) {
            return true;
        }
        if (vTagEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 33 goes to setMode and 17 to setIsEmpty. Any other id returns
        // false and leaves state untouched, and a value that is not a LiveData fails the cast with
        // ClassCastException.
        if (33 == variableId) {
            setMode((androidx.lifecycle.LiveData<com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode>) variable);
        }
        else if (17 == variableId) {
            setIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(@Nullable androidx.lifecycle.LiveData<com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode> Mode) {
        // Moves observation from any previous LiveData to this one under local field 0, so later
        // value changes arrive through onFieldChange. A null argument just drops the old
        // observation.
        updateLiveDataRegistration(0, Mode);
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty) {
        // Same pattern as setMode, using local field 1 and dirty bit 0x2.
        updateLiveDataRegistration(1, IsEmpty);
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner. LiveData inputs are observed only while an
        // owner is set, so without this call value changes never reach onFieldChange.
        super.setLifecycleOwner(lifecycleOwner);
        vVisibility.setLifecycleOwner(lifecycleOwner);
        vTagEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its handler. A true result makes the base class request a
        // rebind; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeMode((androidx.lifecycle.LiveData<com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode>) object, fieldId);
            case 1 :
                return onChangeIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVVisibility((com.aldevia.main.databinding.ItemTaggingOfflineVisibilityBinding) object, fieldId);
            case 3 :
                return onChangeVTagEmpty((com.aldevia.main.databinding.ViewTaggingOfflineEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMode(androidx.lifecycle.LiveData<com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode> Mode, int fieldId) {
        // Each onChange handler sets its bit (0x1, 0x2, 0x4 or 0x8) only for fieldId 0, and
        // returns false for any other id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVVisibility(com.aldevia.main.databinding.ItemTaggingOfflineVisibilityBinding VVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVTagEmpty(com.aldevia.main.databinding.ViewTaggingOfflineEmptyBinding VTagEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode> mode = mMode;
        androidx.lifecycle.LiveData<java.lang.Boolean> isEmpty = mIsEmpty;
        int vTagCustomAddVisibilityMode = 0;
        java.lang.String vTagListStringRIdMode = null;
        java.lang.String vTagDeclineStringRIdMode = null;
        int vTagEmptyVisibilityIsEmpty = 0;
        int rvTagTypesVisibilityIsEmpty = 0;
        boolean isModeGetValue = false;
        com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode modeGetValue = null;
        boolean safeUnboxIsEmptyValue = false;
        java.lang.Boolean isEmptyValue = null;

        // Runs when mode changed or on a full pass; a null LiveData or null value counts as a mode
        // other than DEFAULT. For example, DEFAULT gives add-button visibility 0 (View.VISIBLE),
        // list text tagging_offline_edit_list and decline text tagging_offline_exit. Any other
        // mode gives 8 (View.GONE), tagging_offline_done and tagging_offline_cancel.
        if ((dirtyFlags & 0x11L) != 0) {

                if (mode != null) {
                    // read mode.getValue()
                    modeGetValue = mode.getValue();
                }

                // read (mode.getValue()) == (com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode.DEFAULT)
                isModeGetValue = (modeGetValue) == (com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode.DEFAULT);
            if((dirtyFlags & 0x11L) != 0) {
                if(isModeGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (isModeGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (isModeGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    }
                // read isModeGetValue ? 0 : 8
                vTagCustomAddVisibilityMode = ((isModeGetValue) ? (0) : (8));
                // read vTagList.getResources()
                vTagListStringRIdMode = vTagList.getResources().getString((isModeGetValue) ? (com.aldevia.main.R.string.tagging_offline_edit_list) : (com.aldevia.main.R.string.tagging_offline_done));
                // read vTagDecline.getResources()
                vTagDeclineStringRIdMode = (isModeGetValue) ? (vTagDecline.getResources().getString(com.aldevia.main.R.string.tagging_offline_exit)) : (vTagDecline.getResources().getString(com.aldevia.main.R.string.tagging_offline_cancel));
        }
        // Runs when isEmpty changed or on a full pass; safeUnbox turns null into false. For
        // example, true hides rvTagTypes and vTagList (8) and shows the empty view (0), while
        // false or null does the reverse.
        if ((dirtyFlags & 0x12L) != 0) {

                if (isEmpty != null) {
                    // read isEmpty.getValue()
                    isEmptyValue = isEmpty.getValue();
                }

                safeUnboxIsEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyValue);
            if((dirtyFlags & 0x12L) != 0) {
                if(safeUnboxIsEmptyValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read isEmpty ? 8 : 0
                rvTagTypesVisibilityIsEmpty = ((safeUnboxIsEmptyValue) ? (8) : (0));
            if((dirtyFlags & 0x12L) != 0) {
                if(!safeUnboxIsEmptyValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read isEmpty ? 0 : 8
                vTagEmptyVisibilityIsEmpty = ((safeUnboxIsEmptyValue) ? (0) : (8));
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // vTagList reuses the list's visibility value rather than having its own.
            this.rvTagTypes.setVisibility(rvTagTypesVisibilityIsEmpty);
            this.vTagEmpty.getRoot().setVisibility(vTagEmptyVisibilityIsEmpty);
            this.vTagList.setVisibility(rvTagTypesVisibilityIsEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Applied only on a full pass, since its arguments are a resource dimension and
            // constants that no input changes.
            com.aldevia.main.utils.databinding.BindingProps.setDivider(this.rvTagTypes, this.rvTagTypes.getResources().getDimension(com.aldevia.main.R.dimen.tagging_offline_button_padding_portrait), 0.0f, false, true);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Skipped when only isEmpty changed, so the texts and the add-button visibility keep
            // their previous values.
            this.vTagCustomAdd.setVisibility(vTagCustomAddVisibilityMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTagDecline, vTagDeclineStringRIdMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTagList, vTagListStringRIdMode);
        }
        // The included bindings run their own pending work after this binding's views are set.
        executeBindingsOn(vVisibility);
        executeBindingsOn(vTagEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
