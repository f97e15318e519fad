/*
 * Concrete binding for the other variant of the layout. It uses the same nine slots, observed
 * inputs and dirty bits as FragmentTaggingOfflineBindingImpl (0x1 mode, 0x2 isEmpty, 0x4 and 0x8
 * the includes, 0x10 full pass), but vTagList and vTagType swap slots. Here the add button depends
 * on both inputs: it is visible only when the mode is DEFAULT and the list is not empty. So an
 * isEmpty change also re-reads the mode, and a mode change re-reads isEmpty. The list decoration
 * uses useDivider instead of setDivider.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTaggingOfflineBindingLandImpl extends FragmentTaggingOfflineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The visibility include (slot 6) sits under slot 3, which is vTagType in this variant.
        // The empty-state include (slot 7) sits under the root, and slot 8 is v_toolbar_fade,
        // located by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_tagging_offline_empty"},
            new int[] {7},
            new int[] {com.aldevia.main.R.layout.view_tagging_offline_empty});
        sIncludes.setIncludes(3, 
            new String[] {"item_tagging_offline_visibility"},
            new int[] {6},
            new int[] {com.aldevia.main.R.layout.item_tagging_offline_visibility});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldevia.main.R.id.v_toolbar_fade, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTaggingOfflineBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a nine-entry array indexed by the slot numbers used in the static
        // tables and the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTaggingOfflineBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 mode, 1 isEmpty, 2 vVisibility, 3 vTagEmpty. vTagList
        // comes from slot 2 and vTagType from slot 3, the reverse of
        // FragmentTaggingOfflineBindingImpl.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.main.databinding.ViewTaggingOfflineEmptyBinding) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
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
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the masks 0x13, 0x11, 0x12 and 0x10 tested in executeBindings.
                // A full pass also sets 0x100 whenever the mode is DEFAULT, so every view is
                // refreshed.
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
        // Id 33 goes to setMode and 17 to setIsEmpty. Any other id returns false and changes
        // nothing, and a value that is not a LiveData fails the cast with ClassCastException.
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
        // Moves observation to this LiveData under local field 0; a null argument only drops the
        // previous observation.
        updateLiveDataRegistration(0, Mode);
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the id that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty) {
        // Same pattern with local field 1 and bit 0x2. In this variant the bit also makes
        // executeBindings re-evaluate the add button and the mode.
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
        // A true result from a handler makes the base class request a rebind; an unknown local id
        // returns false.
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
        // Copies and clears the flags under the lock, so changes arriving mid-pass set fresh bits
        // and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode> mode = mMode;
        androidx.lifecycle.LiveData<java.lang.Boolean> isEmpty = mIsEmpty;
        int vTagCustomAddVisibility = 0;
        boolean modeGetValueIsListModeDefault = false;
        com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode modeGetValue = null;
        boolean showCustomAdd = false;
        java.lang.String vTagListStringRIdIsListModeDefaultTaggingOfflineEditListTaggingOfflineDone = null;
        java.lang.String vTagDeclineStringRIdIsListModeDefaultTaggingOfflineExitTaggingOfflineCancel = null;
        int rvTagTypesVisibility = 0;
        int vTagEmptyVisibility = 0;
        boolean safeUnboxIsEmptyValue = false;
        java.lang.Boolean isEmptyValue = null;

        // Runs for a mode change, an isEmpty change or a full pass, because add-button visibility
        // needs the mode even when only isEmpty changed. A null LiveData or null value counts as a
        // mode other than DEFAULT. Bit 0x100 in the local copy marks DEFAULT and gates the isEmpty
        // read further down.
        if ((dirtyFlags & 0x13L) != 0) {

                if (mode != null) {
                    // read mode.getValue()
                    modeGetValue = mode.getValue();
                }

                // read (mode.getValue()) == (com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode.DEFAULT)
                modeGetValueIsListModeDefault = (modeGetValue) == (com.aldevia.main.viewmodel.OfflineTaggingViewModel.ListMode.DEFAULT);
            if((dirtyFlags & 0x13L) != 0) {
                if(modeGetValueIsListModeDefault) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x11L) != 0) {
                if (modeGetValueIsListModeDefault) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                if ((dirtyFlags & 0x11L) != 0) {
                    if (modeGetValueIsListModeDefault) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    }
                // Texts are resolved only under the same 0x11 mask that guards setText below. An
                // isEmpty-only change therefore leaves these locals null and never applies them.
                if ((dirtyFlags & 0x11L) != 0) {
                    vTagListStringRIdIsListModeDefaultTaggingOfflineEditListTaggingOfflineDone = vTagList.getResources().getString((modeGetValueIsListModeDefault) ? (com.aldevia.main.R.string.tagging_offline_edit_list) : (com.aldevia.main.R.string.tagging_offline_done));
                    vTagDeclineStringRIdIsListModeDefaultTaggingOfflineExitTaggingOfflineCancel = (modeGetValueIsListModeDefault) ? (vTagDecline.getResources().getString(com.aldevia.main.R.string.tagging_offline_exit)) : (vTagDecline.getResources().getString(com.aldevia.main.R.string.tagging_offline_cancel));
                }
        }
        // safeUnbox maps null to false. For example, isEmpty true gives rvTagTypes and vTagList
        // GONE, the empty view VISIBLE and a provisional showCustomAdd of false; false or null
        // gives the opposite.
        if ((dirtyFlags & 0x12L) != 0) {

                if (isEmpty != null) {
                    // read isEmpty.getValue()
                    isEmptyValue = isEmpty.getValue();
                }

                safeUnboxIsEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyValue);
            if((dirtyFlags & 0x12L) != 0) {
                if(safeUnboxIsEmptyValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Provisional value; it is combined with the mode before it is used.
                showCustomAdd = !safeUnboxIsEmptyValue;
                // read isEmpty ? View.GONE : View.VISIBLE
                rvTagTypesVisibility = (safeUnboxIsEmptyValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            if((dirtyFlags & 0x12L) != 0) {
                if(!safeUnboxIsEmptyValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read !isEmpty ? View.GONE : View.VISIBLE
                vTagEmptyVisibility = (!safeUnboxIsEmptyValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // in DEFAULT mode the add button also depends on isEmpty, even when only the mode changed
        if ((dirtyFlags & 0x100L) != 0) {

                if (isEmpty != null) {
                    // read isEmpty.getValue()
                    isEmptyValue = isEmpty.getValue();
                }

                // A null source or value again counts as not empty, so DEFAULT with no isEmpty
                // data leaves showCustomAdd true.
                safeUnboxIsEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyValue);
            if((dirtyFlags & 0x12L) != 0) {
                if(safeUnboxIsEmptyValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                showCustomAdd = !safeUnboxIsEmptyValue;
            if((dirtyFlags & 0x12L) != 0) {
                if(!safeUnboxIsEmptyValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Combines both inputs. DEFAULT with isEmpty false gives VISIBLE, DEFAULT with isEmpty
        // true gives GONE, and any other mode gives GONE whatever isEmpty holds.
        if ((dirtyFlags & 0x13L) != 0) {

                // read modeGetValueIsListModeDefault ? !isEmpty : false
                showCustomAdd = (modeGetValueIsListModeDefault) ? (showCustomAdd) : (false);
            if((dirtyFlags & 0x13L) != 0) {
                if(showCustomAdd) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read showCustomAdd ? View.VISIBLE : View.GONE
                vTagCustomAddVisibility = (showCustomAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0x13L) != 0) {

            // Applied whenever either input changed or on a full pass, since the value depends on
            // both.
            this.vTagCustomAdd.setVisibility(vTagCustomAddVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Skipped for an isEmpty-only change, so the texts keep their previous values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTagDecline, vTagDeclineStringRIdIsListModeDefaultTaggingOfflineExitTaggingOfflineCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTagList, vTagListStringRIdIsListModeDefaultTaggingOfflineEditListTaggingOfflineDone);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Set only on a full pass, since its argument never changes.
                com.aldevia.main.utils.databinding.BindingProps.useDivider(this.rvTagTypes, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // vTagList reuses the list's visibility value, so it hides whenever the list is
                // hidden because the data is empty.
                this.rvTagTypes.setVisibility(rvTagTypesVisibility);
                this.vTagEmpty.getRoot().setVisibility(vTagEmptyVisibility);
                this.vTagList.setVisibility(rvTagTypesVisibility);
        }
        // The included bindings run their own pending work after this binding's views are set.
        executeBindingsOn(vVisibility);
        executeBindingsOn(vTagEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
