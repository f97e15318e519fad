/*
 * Landscape counterpart of the portrait binding, with the same single variable and the same two
 * views. The setter swaps the observed LiveData at slot 0 and raises flag 0x1, as does a value
 * change reported to onFieldChange. invalidateAll instead sets flag 0x2. executeBindings snapshots
 * and clears the flags, then refreshes the text when either bit is on.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binds the landscape visibility selector. Slot 1 shows the short name of the current value.
 */
public class ItemTaggingOfflineVisibilityBindingLandImpl extends ItemTaggingOfflineVisibilityBinding  {

    /**
     * No included layouts and no separately looked-up views, so only the two bound views are
     * mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.aldevia.roboto.fonto.FontoTextView mboundView1;

    public ItemTaggingOfflineVisibilityBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTaggingOfflineVisibilityBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field: the observable slot 0 used for the visibility LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.aldevia.roboto.fonto.FontoTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the initial pass, so the text is set from whatever variable exists, or cleared
        // if none does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 rather than adding to them. The 0x3 test still
                // passes, so a rebind follows.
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
        boolean variableSet = true;
        if (54 == variableId) {
            setVisibilityType((androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibilityType(@Nullable androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility> VisibilityType) {
        // Moves the LiveData observer to the new object, or removes it when null is passed, before
        // the field is replaced.
        updateLiveDataRegistration(0, VisibilityType);
        this.mVisibilityType = VisibilityType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A value change of the observed LiveData comes in as fieldId 0 and marks flag
                // 0x1; any other id returns false without marking.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags together keeps updates made during binding for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility> visibilityType = mVisibilityType;
        if ((dirtyFlags & 0x3L) != 0) {
            com.aldevia.main.models.session.event.EventVisibility visibilityTypeValue = null;
            java.lang.String visibilityTypeShortName = null;
            // Each null step short-circuits to a null text. Example: a LiveData holding no value
            // gives visibilityTypeValue null, so setText gets null.
            if (visibilityType != null) {
                visibilityTypeValue = visibilityType.getValue();
            }
            if (visibilityTypeValue != null) {
                visibilityTypeShortName = visibilityTypeValue.getShortName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, visibilityTypeShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibilityType
        flag 1 (0x2L): null
    flag mapping end*/
}
