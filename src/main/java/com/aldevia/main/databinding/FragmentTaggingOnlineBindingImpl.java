/*
 * Keeps the tagging screen's views in step with its inputs by recording changes as bits in a dirty
 * mask and applying them in executeBindings. Setters and LiveData change callbacks only set bits
 * and request a rebind. executeBindings later copies and clears the mask under the lock, then
 * updates only the views whose bits are set. Bit 0x10 stands for one-time setup and is folded into
 * every block's mask, so after invalidateAll every view is refreshed. The three LiveData inputs
 * are observed as local fields 0 to 2, which onFieldChange maps back to their bits.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class FragmentTaggingOnlineBindingImpl extends FragmentTaggingOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are mapped by id to slots 7 through 11.
        // mapBindings fills the other slots from the layout, and slot 0 is passed on as main.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag_visibility_arrow, 7);
        sViewsWithIds.put(R.id.barrier_label, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
        sViewsWithIds.put(R.id.iv_tag_add, 10);
        sViewsWithIds.put(R.id.tv_tag_add, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;

    public FragmentTaggingOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, since the highest index read below is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTaggingOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching the LiveData inputs registered
        // under ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[9]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[11]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            );
        // Tags on the bound views are cleared after mapping, and setRootTag then ties this binding
        // to the root view.
        this.fabTag.setTag(null);
        this.main.setTag(null);
        // The Group in slot 4 has no public field. It is kept here because executeBindings toggles
        // its visibility opposite to tvTagTagged.
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.rvTags.setTag(null);
        this.tvTagTagged.setTag(null);
        this.tvTagTime.setTag(null);
        this.tvTagVisibility.setTag(null);
        setRootTag(root);
        // Sets the one-time bit, so the first executeBindings fills every view, including the
        // rvTags divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than OR-ed. 0x10 alone is enough because every
                // block's test mask includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids not listed here return false, so the caller can tell the variable does not belong to
        // this layout.
        if (26 == variableId) {
            setIsTagCreationSupported((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (29 == variableId) {
            setIsVisibilityScopeAvailable((java.lang.Boolean) variable);
        }
        else if (53 == variableId) {
            setVisibility((androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility>) variable);
        }
        else if (48 == variableId) {
            setTime((androidx.lifecycle.LiveData<java.lang.Long>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTagCreationSupported(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsTagCreationSupported) {
        // Registration moves the observer to the new LiveData under local field 0. Passing null
        // drops the observation, and fabTag then falls back to GONE.
        updateLiveDataRegistration(0, IsTagCreationSupported);
        this.mIsTagCreationSupported = IsTagCreationSupported;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding. The views themselves change
        // only after requestRebind runs executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIsVisibilityScopeAvailable(@Nullable java.lang.Boolean IsVisibilityScopeAvailable) {
        // Nothing is registered here, because this input is a plain Boolean and only another
        // setter call updates the views.
        this.mIsVisibilityScopeAvailable = IsVisibilityScopeAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility> Visibility) {
        updateLiveDataRegistration(1, Visibility);
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable androidx.lifecycle.LiveData<java.lang.Long> Time) {
        // Bit 0x4 affects only the tvTagTime block in executeBindings.
        updateLiveDataRegistration(2, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Ids without a case report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsTagCreationSupported((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVisibility((androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility>) object, fieldId);
            case 2 :
                return onChangeTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsTagCreationSupported(androidx.lifecycle.LiveData<java.lang.Boolean> IsTagCreationSupported, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base class that this binding
        // needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.lifecycle.LiveData<java.lang.Long> Time, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. A setter that runs during binding
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> isTagCreationSupported = mIsTagCreationSupported;
        java.lang.Boolean isVisibilityScopeAvailable = mIsVisibilityScopeAvailable;
        boolean isVisibilityScopeAvailableBoolean0 = false;
        androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility> visibility = mVisibility;
        androidx.lifecycle.LiveData<java.lang.Long> time = mTime;

        int isTagCreationSupportedViewVISIBLEViewGONE = 0;
        int isVisibilityScopeAvailableViewGONEViewVISIBLE = 0;
        boolean isTagCreationSupportedBoolean0 = false;
        long androidxDatabindingViewDataBindingSafeUnboxTimeInt1White = 0;
        java.lang.String stringValueOfTimeSafeUnbox = null;
        int isVisibilityScopeAvailableViewVISIBLEViewGONE = 0;
        java.lang.String visibilityGetShortName = null;

        // 0x11 combines the tag-creation bit with the one-time bit. For example, with only 0x1
        // set, dirtyFlags & 0x11 is 0x1, so fabTag is recomputed. A null LiveData or null value
        // unboxes to false, and fabTag becomes GONE.
        if ((dirtyFlags & 0x11L) != 0) {



                if (isTagCreationSupported != null) {
                    // read isTagCreationSupported.getValue()
                    isTagCreationSupportedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isTagCreationSupported.getValue());
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(isTagCreationSupportedBoolean0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read isTagCreationSupported.getValue() ? View.VISIBLE : View.GONE
                isTagCreationSupportedViewVISIBLEViewGONE = ((isTagCreationSupportedBoolean0) ? (View.VISIBLE) : (View.GONE));
        }
        // A null or false isVisibilityScopeAvailable shows tvTagTagged and hides the Group, and
        // true does the reverse. Exactly one of the two is therefore visible after this block
        // runs.
        if ((dirtyFlags & 0x18L) != 0) {



                // read isVisibilityScopeAvailable
                isVisibilityScopeAvailableBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isVisibilityScopeAvailable);
            if((dirtyFlags & 0x18L) != 0) {
                if(isVisibilityScopeAvailableBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read isVisibilityScopeAvailable ? View.GONE : View.VISIBLE
                isVisibilityScopeAvailableViewGONEViewVISIBLE = ((isVisibilityScopeAvailableBoolean0) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0x18L) != 0) {
                if(isVisibilityScopeAvailableBoolean0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read isVisibilityScopeAvailable ? View.VISIBLE : View.GONE
                isVisibilityScopeAvailableViewVISIBLEViewGONE = ((isVisibilityScopeAvailableBoolean0) ? (View.VISIBLE) : (View.GONE));
        }
        // The text stays null when the LiveData or its current value is null. Otherwise it is the
        // value's short name.
        if ((dirtyFlags & 0x12L) != 0) {
                com.aldevia.main.models.session.event.EventVisibility visibilityValue = null;

                if (visibility != null) {
                    // read visibility.getValue()
                    visibilityValue = visibility.getValue();
                }
                if (visibilityValue != null) {
                    // read visibility.getValue().getShortName()
                    visibilityGetShortName = visibilityValue.getShortName();
                }
        }
        // A null LiveData or null value leaves the time at 0. That 0 is still passed to
        // DateUtils.getFullTime, so tvTagTime is set from getFullTime even when no time is
        // present.
        if ((dirtyFlags & 0x14L) != 0) {

                if (time != null) {
                    // read time.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxTimeInt1White = androidx.databinding.ViewDataBinding.safeUnbox(time.getValue());
                }

                // read com.aldevia.main.utils.DateUtils.getFullTime(androidx.databinding.ViewDataBinding.safeUnbox(time.getValue()))
                stringValueOfTimeSafeUnbox = com.aldevia.main.utils.DateUtils.getFullTime(androidxDatabindingViewDataBindingSafeUnboxTimeInt1White);
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.fabTag.setVisibility(isTagCreationSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setVisibility(isVisibilityScopeAvailableViewVISIBLEViewGONE);
            this.tvTagTagged.setVisibility(isVisibilityScopeAvailableViewGONEViewVISIBLE);
        }
        // Runs only on the one-time bit, so setters never reattach the fixed divider drawable to
        // rvTags.
        if ((dirtyFlags & 0x10L) != 0) {

            com.aldevia.main.utils.databinding.BindingProps.divider(this.rvTags, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rvTags.getContext(), R.drawable.divider_login_tag));
        }
        // Example: after setTime alone the mask is 0x4. 0x4 & 0x14 is nonzero, so this block runs,
        // while 0x4 & 0x11, 0x18, 0x10 and 0x12 are all zero and those views stay untouched.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagTime, stringValueOfTimeSafeUnbox);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagVisibility, visibilityGetShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTagCreationSupported
        flag 1 (0x2L): visibility
        flag 2 (0x4L): time
        flag 3 (0x8L): isVisibilityScopeAvailable
        flag 4 (0x10L): null
    flag mapping end*/
}
