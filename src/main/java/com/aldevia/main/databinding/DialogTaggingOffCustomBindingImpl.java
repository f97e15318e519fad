/*
 * Binds a dialog layout's views to a custom-tag view model in both directions. Seven LiveData
 * fields of the model are watched through local slots 0 to 6. Each change sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, rereads only the fields whose bits are set, and pushes the values into the matching views.
 * Setting a model sets bit 0x80 and invalidateAll sets 0x100; both bits sit inside every field
 * mask, so either one refreshes everything. User edits flow back through two inverse listeners
 * into teamLabelingEnabled and customName, and the save button calls the model's prepare method.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Also acts as the click target for its own save-button callback through the Listener interface,
 * so clicks are routed back into _internalCallbackOnClick.
 */
public class DialogTaggingOffCustomBindingImpl extends DialogTaggingOffCustomBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no bound expression to array slots 8 to 15 so mapBindings can place
     * them for the superclass constructor; slots 0 to 7 are found through view tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 8);
        sViewsWithIds.put(R.id.gl_end, 9);
        sViewsWithIds.put(R.id.gl_top, 10);
        sViewsWithIds.put(R.id.tv_custom_pre_t, 11);
        sViewsWithIds.put(R.id.tv_custom_post_t, 12);
        sViewsWithIds.put(R.id.sb_custom_time, 13);
        sViewsWithIds.put(R.id.group_team_options, 14);
        sViewsWithIds.put(R.id.ti_custom_labels, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Save-button listener created with source id 1; that id is what _internalCallbackOnClick
     * receives.
     */
    private final android.view.View.OnClickListener mCallback54;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbCustomLabelingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes cbCustomLabeling.isChecked() back to model.teamLabelingEnabled
            boolean checked = cbCustomLabeling.isChecked();
            // Reading mModel once means the null check and the write below use the same model even
            // if setModel runs meanwhile.
            com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel model = mModel;
            // If the model or its LiveData is null the user's toggle is dropped, and the checkbox
            // keeps its state until the next rebind overwrites it.
            if (model != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTeamLabelingEnabled = model.teamLabelingEnabled;
                if (modelTeamLabelingEnabled != null) {
                    modelTeamLabelingEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Installed on etCustomName only during the full-rebind pass, through setTextWatcher as its
     * after-change callback.
     */
    private androidx.databinding.InverseBindingListener etCustomNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of etCustomName back to model.customName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCustomName);
            com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel model = mModel;
            // As with the checkbox, a null model or null customName silently discards the typed
            // text.
            if (model != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelCustomName = model.customName;
                if (modelCustomName != null) {
                    modelCustomName.setValue(text);
                }
            }
        }
    };
    // dirty bits: 0x1-0x40 model live data fields, 0x80 model, 0x100 full rebind,
    // 0x200/0x400 teamLabelingEnabled false/true
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 16 is the array size: index 0 is the root ConstraintLayout, 1 to 7 are tagged views, and
     * 8 to 15 come from sViewsWithIds.
     */
    public DialogTaggingOffCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogTaggingOffCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local field slots, matching cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (com.aldevia.roboto.fonto.FontoAutocompleteTextView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoCheckbox) bindings[5]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (it.sephiroth.android.library.rangeseekbar.RangeSeekBar) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[12]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[11]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views, so they no longer hold binding
        // markers.
        this.acCustomLabels.setTag(null);
        this.cbCustomLabeling.setTag(null);
        this.etCustomName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCustomColor.setTag(null);
        this.tvCustomPost.setTag(null);
        this.tvCustomPre.setTag(null);
        this.tvCustomSave.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback54 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        // Must come last: the callback and inverse listeners have to exist before the first full
        // pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x100 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised between passes, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same id setModel passes to notifyPropertyChanged, so it identifies the model
        // variable; any other id returns false to tell the caller it is unknown here.
        if (34 == variableId) {
            // The cast throws ClassCastException if the caller passes an object of another type
            // under id 34.
            setModel((com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel Model) {
        // The field is written outside the lock and only the dirty bit is set inside it;
        // executeBindings reads mModel after taking the bits.
        this.mModel = Model;
        synchronized(this) {
            // 0x80 lies in every field mask, so a new model makes every LiveData be re-registered
            // and reread on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // an unknown slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTeamLabelSelectedPairRepresentation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStartOffset((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelCustomNameReady((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTeamLabelingEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelIsLabelingLocked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelEndOffset((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeModelCustomName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTeamLabelSelectedPairRepresentation(androidx.lifecycle.LiveData<java.lang.String> ModelTeamLabelSelectedPairRepresentation, int fieldId) {
        // fieldId 0 is the whole-value change reported for a LiveData; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartOffset(androidx.lifecycle.LiveData<java.lang.Integer> ModelStartOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCustomNameReady(androidx.lifecycle.LiveData<java.lang.String> ModelCustomNameReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both the checkbox state and, through 0x198, the enabled state of
     * acCustomLabels.
     */
    private boolean onChangeModelTeamLabelingEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTeamLabelingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 affects both the checkbox's enabled state and acCustomLabels' enabled state.
     */
    private boolean onChangeModelIsLabelingLocked(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLabelingLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndOffset(androidx.lifecycle.LiveData<java.lang.Integer> ModelEndOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCustomName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCustomName, int fieldId) {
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
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every block below reads this one snapshot of the model.
        com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.String> modelTeamLabelSelectedPairRepresentation = null;
        java.lang.String modelTeamLabelSelectedPairRepresentationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelStartOffset = null;
        java.lang.Integer modelStartOffsetGetValue = null;
        java.lang.String stringFormatEventsCustomTimeModelStartOffsetGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelCustomNameReady = null;
        java.lang.String modelCustomNameReadyGetValue = null;
        boolean textUtilsIsEmptyModelCustomNameReadyGetValueNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTeamLabelingEnabled = null;
        java.lang.Boolean modelTeamLabelingEnabledGetValue = null;
        boolean safeUnboxModelTeamLabelingEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLabelingLocked = null;
        java.lang.Boolean modelIsLabelingLockedGetValue = null;
        boolean safeUnboxModelIsLabelingLockedGetValueNot = false;
        boolean safeUnboxSafeUnboxModelIsLabelingLockedGetValueNot = false;
        boolean acCustomLabelsEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Integer> modelEndOffset = null;
        java.lang.Integer modelEndOffsetGetValue = null;
        java.lang.String stringFormatEventsCustomTimeModelEndOffsetGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCustomName = null;
        java.lang.String modelCustomNameGetValue = null;

        // 0x1ff covers the seven field bits, the model bit and the full-rebind bit; 0x400 cannot
        // be set yet on entry, it is only added below.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: only a teamLabelSelectedPairRepresentation change sets 0x1, so 0x1 & 0x181
            // is nonzero, this block runs, and further on only acCustomLabels' text is updated.
            if ((dirtyFlags & 0x181L) != 0) {

                if (model != null) {
                    // read model.teamLabelSelectedPairRepresentation
                    modelTeamLabelSelectedPairRepresentation = model.teamLabelSelectedPairRepresentation;
                }

                // Re-registers slot 0 before reading, so observation follows the current LiveData
                // after a model swap; a null model passes null here.
                updateLiveDataRegistration(0, modelTeamLabelSelectedPairRepresentation);


                if (modelTeamLabelSelectedPairRepresentation != null) {
                    // read model.teamLabelSelectedPairRepresentation.getValue()
                    modelTeamLabelSelectedPairRepresentationGetValue = modelTeamLabelSelectedPairRepresentation.getValue();
                }
            }
            // Both offset labels use the same format resource; each reads its Resources from its
            // own text view.
            if ((dirtyFlags & 0x182L) != 0) {

                if (model != null) {
                    // read model.startOffset
                    modelStartOffset = model.startOffset;
                }

                updateLiveDataRegistration(1, modelStartOffset);


                if (modelStartOffset != null) {
                    // read model.startOffset.getValue()
                    modelStartOffsetGetValue = modelStartOffset.getValue();
                }


                // read @string/events_custom_time, model.startOffset.getValue()
                stringFormatEventsCustomTimeModelStartOffsetGetValue = java.lang.String.format(tvCustomPre.getResources().getString(R.string.events_custom_time), modelStartOffsetGetValue);
            }
            // TextUtils.isEmpty is true for null or an empty string, so the save button is
            // disabled until customNameReady holds some text.
            if ((dirtyFlags & 0x184L) != 0) {

                if (model != null) {
                    // read model.customNameReady
                    modelCustomNameReady = model.customNameReady;
                }

                updateLiveDataRegistration(2, modelCustomNameReady);


                if (modelCustomNameReady != null) {
                    // read model.customNameReady.getValue()
                    modelCustomNameReadyGetValue = modelCustomNameReady.getValue();
                }


                // read !TextUtils.isEmpty(model.customNameReady.getValue())
                textUtilsIsEmptyModelCustomNameReadyGetValueNot = !android.text.TextUtils.isEmpty(modelCustomNameReadyGetValue);
            }
            // The mask includes 0x10 because acCustomLabels' enabled state depends on the lock
            // flag as well as this one.
            if ((dirtyFlags & 0x198L) != 0) {

                if (model != null) {
                    // read model.teamLabelingEnabled
                    modelTeamLabelingEnabled = model.teamLabelingEnabled;
                }

                // safeUnbox below turns a null value into false, so an unset flag counts as
                // disabled.
                updateLiveDataRegistration(3, modelTeamLabelingEnabled);


                if (modelTeamLabelingEnabled != null) {
                    // read model.teamLabelingEnabled.getValue()
                    modelTeamLabelingEnabledGetValue = modelTeamLabelingEnabled.getValue();
                }


                // read safeUnbox(model.teamLabelingEnabled.getValue())
                safeUnboxModelTeamLabelingEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTeamLabelingEnabledGetValue);

                if((dirtyFlags & 0x198L) != 0) {
                    // When labeling is enabled, bit 0x400 forces the lock value to be read below
                    // even if this pass skipped the lock block.
                    if(safeUnboxModelTeamLabelingEnabledGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // A null lock value unboxes to false, so it counts as unlocked and the negation gives
            // true.
            if ((dirtyFlags & 0x190L) != 0) {

                if (model != null) {
                    // read model.isLabelingLocked
                    modelIsLabelingLocked = model.getIsLabelingLocked();
                }

                updateLiveDataRegistration(4, modelIsLabelingLocked);


                if (modelIsLabelingLocked != null) {
                    // read model.isLabelingLocked.getValue()
                    modelIsLabelingLockedGetValue = modelIsLabelingLocked.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.isLabelingLocked.getValue())
                safeUnboxModelIsLabelingLockedGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(modelIsLabelingLockedGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(model.isLabelingLocked.getValue()))
                safeUnboxSafeUnboxModelIsLabelingLockedGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(safeUnboxModelIsLabelingLockedGetValueNot));
            }
            // Same pattern as the start offset: re-register slot 5, read the value, and format it
            // into the shared time string.
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (model != null) {
                    // read model.endOffset
                    modelEndOffset = model.endOffset;
                }

                updateLiveDataRegistration(5, modelEndOffset);


                if (modelEndOffset != null) {
                    // read model.endOffset.getValue()
                    modelEndOffsetGetValue = modelEndOffset.getValue();
                }


                // read @string/events_custom_time, model.endOffset.getValue()
                stringFormatEventsCustomTimeModelEndOffsetGetValue = java.lang.String.format(tvCustomPost.getResources().getString(R.string.events_custom_time), modelEndOffsetGetValue);
            }
            // Only the value is read here; the text watcher that writes edits back is installed in
            // the full pass.
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (model != null) {
                    // read model.customName
                    modelCustomName = model.customName;
                }

                updateLiveDataRegistration(6, modelCustomName);


                if (modelCustomName != null) {
                    // read model.customName.getValue()
                    modelCustomNameGetValue = modelCustomName.getValue();
                }
            }
        }
        // Needed when only bit 0x8 changed: the 0x190 block was skipped, so without this read the
        // lock negation would keep its default false and wrongly disable acCustomLabels.
        if ((dirtyFlags & 0x400L) != 0) {

            if (model != null) {
                // read model.isLabelingLocked
                modelIsLabelingLocked = model.getIsLabelingLocked();
            }

            updateLiveDataRegistration(4, modelIsLabelingLocked);


            if (modelIsLabelingLocked != null) {
                // read model.isLabelingLocked.getValue()
                modelIsLabelingLockedGetValue = modelIsLabelingLocked.getValue();
            }


            // read !androidx.databinding.ViewDataBinding.safeUnbox(model.isLabelingLocked.getValue())
            safeUnboxModelIsLabelingLockedGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(modelIsLabelingLockedGetValue);
        }

        // Example: enabled true and locked false give !false, so the field is enabled; enabled
        // true and locked true give false; enabled false always gives false, whatever the lock
        // says.
        if ((dirtyFlags & 0x198L) != 0) {

                // read safeUnbox(model.teamLabelingEnabled.getValue()) ? !safeUnbox(model.isLabelingLocked.getValue()) : false
                acCustomLabelsEnabled = ((safeUnboxModelTeamLabelingEnabledGetValue) ? (safeUnboxModelIsLabelingLockedGetValueNot) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x198L) != 0) {

            this.acCustomLabels.setEnabled(acCustomLabelsEnabled);
        }
        // One-time setup done only on a full pass: listeners, input type, divider spacing and the
        // click callback, none of which depend on model values.
        if ((dirtyFlags & 0x100L) != 0) {

            if (getBuildSdkInt() >= 3) {
            // Input type 0 is InputType.TYPE_NULL, so the field takes no typed text.
            this.acCustomLabels.setInputType(0);
            }
            // Wires the inverse listener so checkbox toggles reach model.teamLabelingEnabled; no
            // plain change listener is installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbCustomLabeling, null, cbCustomLabelingandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomName, null, null, null, etCustomNameandroidTextAttrChanged);
            // Passes the spacing dimension, 0, and two false flags to the app's divider helper for
            // the color list.
            com.aldevia.main.utils.databinding.BindingProps.setDivider(this.rvCustomColor, rvCustomColor.getResources().getDimension(R.dimen.tagging_offline_color_spacing), 0.0F, false, false);
            this.tvCustomSave.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acCustomLabels, modelTeamLabelSelectedPairRepresentationGetValue);
        }
        // The mask excludes 0x10: the checked state depends only on teamLabelingEnabled, not on
        // the lock.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCustomLabeling, safeUnboxModelTeamLabelingEnabledGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The checkbox is enabled exactly when the lock value is false or null.
            this.cbCustomLabeling.setEnabled(safeUnboxSafeUnboxModelIsLabelingLockedGetValueNot);
        }
        // Pushing customName back after a user edit runs through the same setText adapter as any
        // other update.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomName, modelCustomNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomPost, stringFormatEventsCustomTimeModelEndOffsetGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomPre, stringFormatEventsCustomTimeModelStartOffsetGetValue);
        }
        // Bit 0x4 toggles the save button's enabled state.
        if ((dirtyFlags & 0x184L) != 0) {

            this.tvCustomSave.setEnabled(textUtilsIsEmptyModelCustomNameReadyGetValueNot);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback54 is the only callback; with a null model a
        // click does nothing.
        com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            // prepare is called only on a non-null model snapshot taken at click time.
            model.prepare();
        }
    }
}
