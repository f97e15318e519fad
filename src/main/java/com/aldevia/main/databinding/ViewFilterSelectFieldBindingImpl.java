/*
 * Concrete binding for the filter form that writes the model's two date LiveData values, formatted
 * as text, into the range edit texts. Changes arrive through setModel or through the two LiveData
 * observers. Each sets a bit in mDirtyFlags under the instance lock and schedules a rebind, and
 * executeBindings later takes and clears those bits and refreshes only the views they cover. The
 * from date uses local field 0 and the to date local field 1, and these slot numbers must agree
 * across onFieldChange, updateLiveDataRegistration and the flag masks.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ViewFilterSelectFieldBindingImpl extends ViewFilterSelectFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots in the bindings array read by the constructor. Slots 0 to 2
        // (the root container and both range edit texts) are not listed; they are found through
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_range_from, 3);
        sViewsWithIds.put(R.id.ti_range_from, 4);
        sViewsWithIds.put(R.id.tv_range_to, 5);
        sViewsWithIds.put(R.id.ti_range_to, 6);
        sViewsWithIds.put(R.id.v_filter_sport, 7);
        sViewsWithIds.put(R.id.sp_filter_sport_name, 8);
        sViewsWithIds.put(R.id.v_filter_opponent_field, 9);
        sViewsWithIds.put(R.id.sp_filter_opponent_name, 10);
        sViewsWithIds.put(R.id.v_filter_facility_field, 11);
        sViewsWithIds.put(R.id.sp_filter_facility_name, 12);
        sViewsWithIds.put(R.id.sp_filter_content_type, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewFilterSelectFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, one for each index 0 to 13 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewFilterSelectFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1 for the from-date and to-date
        // LiveData.
        super(bindingComponent, root, 2
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[2]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.etRangeFrom.setTag(null);
        this.etRangeTo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it again.
        setRootTag(root);
        // Schedules the first full bind; without it the range fields would stay empty until some
        // other change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8) and still refreshes everything: 0x8 & 0xd and 0x8 & 0xe
                // are both non-zero, so both dates are re-read, and the 0x8 branch also resets the
                // input types.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including the 0x8 left by invalidateAll, until executeBindings clears
     * them all.
     */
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
        // 34 is the same id that setModel passes to notifyPropertyChanged; any other id is refused
        // by returning false.
        if (34 == variableId) {
            setModel((com.aldevia.main.viewmodel.ActivitiesFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.aldevia.main.viewmodel.ActivitiesFilterViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 2 (0x4) re-reads both dates, because 0x4 & 0xd and 0x4 & 0xe are non-zero, but
            // it leaves the input types alone because 0x4 & 0x8 is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for getDate(0) and 1 for
        // getDate(1); any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetDateActivitiesFilterViewModelDATEFROM((androidx.lifecycle.LiveData<java.util.Calendar>) object, fieldId);
            case 1 :
                return onChangeModelGetDateActivitiesFilterViewModelDATETO((androidx.lifecycle.LiveData<java.util.Calendar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetDateActivitiesFilterViewModelDATEFROM(androidx.lifecycle.LiveData<java.util.Calendar> ModelGetDateActivitiesFilterViewModelDATEFROM, int fieldId) {
        // Only field id 0 marks the from date dirty; returning true lets the base class schedule a
        // rebind, while false leaves things as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 matches only the 0xd mask (0x1 & 0xe is 0), so only etRangeFrom is
                    // rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetDateActivitiesFilterViewModelDATETO(androidx.lifecycle.LiveData<java.util.Calendar> ModelGetDateActivitiesFilterViewModelDATETO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only the 0xe mask (0x2 & 0xd is 0), so only etRangeTo is
                    // rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.main.viewmodel.ActivitiesFilterViewModel model = mModel;
        androidx.lifecycle.LiveData<java.util.Calendar> modelGetDateActivitiesFilterViewModelDATEFROMGetValue = null;
        java.util.Calendar modelGetDateActivitiesFilterViewModelDATEFROMGetValueGetValue = null;
        java.util.Calendar androidxLifecycleLiveDataValue = null;
        java.lang.String modelGetDateActivitiesFilterViewModelDATEFROMGetValueFormatDateStringDDMMMYyyy = null;
        androidx.lifecycle.LiveData<java.util.Calendar> modelGetDateActivitiesFilterViewModelDATETOGetValue = null;
        java.lang.String androidxLifecycleLiveDataValueFormatDateStringDDMMMYyyy = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.getDate(0)
                        modelGetDateActivitiesFilterViewModelDATEFROMGetValue = model.getDate(0);
                    }
                // Registering slot 0 with the current LiveData replaces whatever was observed
                // before, including null when there is no model, so a previous model's from-date
                // LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, modelGetDateActivitiesFilterViewModelDATEFROMGetValue);


                    // The Calendar stays null when the model or its LiveData is null, and the
                    // formatter below is still called with that null.
                    if (modelGetDateActivitiesFilterViewModelDATEFROMGetValue != null) {
                        // read model.getDate(0).getValue()
                        modelGetDateActivitiesFilterViewModelDATEFROMGetValueGetValue = modelGetDateActivitiesFilterViewModelDATEFROMGetValue.getValue();
                    }

                    // read DateUtils.formatDate("dd-MMM-yyyy", model.getDate(0).getValue())
                    modelGetDateActivitiesFilterViewModelDATEFROMGetValueFormatDateStringDDMMMYyyy = com.aldevia.main.utils.DateUtils.formatDate("dd-MMM-yyyy", modelGetDateActivitiesFilterViewModelDATEFROMGetValueGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.getDate(1)
                        modelGetDateActivitiesFilterViewModelDATETOGetValue = model.getDate(1);
                    }
                // Same re-registration for slot 1, the to-date LiveData.
                updateLiveDataRegistration(1, modelGetDateActivitiesFilterViewModelDATETOGetValue);


                    // As with the from date, a missing model or LiveData leaves a null Calendar
                    // that still goes to the formatter.
                    if (modelGetDateActivitiesFilterViewModelDATETOGetValue != null) {
                        // read model.getDate(1).getValue()
                        androidxLifecycleLiveDataValue = modelGetDateActivitiesFilterViewModelDATETOGetValue.getValue();
                    }

                    // read DateUtils.formatDate("dd-MMM-yyyy", model.getDate(1).getValue())
                    androidxLifecycleLiveDataValueFormatDateStringDDMMMYyyy = com.aldevia.main.utils.DateUtils.formatDate("dd-MMM-yyyy", androidxLifecycleLiveDataValue);
            }
        }
        // Flag 3 (0x8) is set only by invalidateAll, so input types are reset once per full
        // invalidation and not on model or date changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // Date fields take no typed input.
            if (getBuildSdkInt() >= 3) {
            this.etRangeFrom.setInputType(0);
            }
            if (getBuildSdkInt() >= 3) {
            this.etRangeTo.setInputType(0);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for flags 0, 2 or 3, so the from text is rewritten after a from-date change, a
            // new model, or a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRangeFrom, modelGetDateActivitiesFilterViewModelDATEFROMGetValueFormatDateStringDDMMMYyyy);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for flags 1, 2 or 3, the to-date counterpart of the mask above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRangeTo, androidxLifecycleLiveDataValueFormatDateStringDDMMMYyyy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getDate(0)
        flag 1 (0x2L): model.getDate(1)
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
