/*
 * Binds a dialog layout to a CustomTagViewModel and keeps seven of its LiveData fields and the
 * views in step in both directions. A LiveData change or a model swap sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits, reads only the values
 * whose bits are set, re-registers observers and pushes the results into the views. Edits to the
 * checkbox and the name field go the other way, through two inverse listeners that write into the
 * model's MutableLiveData. A tap on the save view calls model.prepare().
 */
package com.aldevia.main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoEditText;

/**
 * Implements OnClickListener.Listener so that mCallback13 forwards taps into
 * _internalCallbackOnClick with source id 1.
 */
public class DialogTaggingOffCustomBindingLandImpl extends DialogTaggingOffCustomBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no included layouts are merged into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of four views that carry no expressions to slots 8–11 of the array that
        // mapBindings fills, so the constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_custom_pre_t, 8);
        sViewsWithIds.put(R.id.sb_custom_time, 9);
        sViewsWithIds.put(R.id.ti_custom_labels, 10);
        sViewsWithIds.put(R.id.group_team_options, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbCustomLabelingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.teamLabelingEnabled
            // value to write back: cbCustomLabeling.isChecked()
            boolean modelTeamLabelingEnabledSetValueAndroidDatabindingInferredBooleanNullCbCustomLabelingIsChecked = false;
            // Runs whenever the checkbox's checked state changes and copies that state into
            // model.teamLabelingEnabled.
            modelTeamLabelingEnabledSetValueAndroidDatabindingInferredBooleanNullCbCustomLabelingIsChecked = cbCustomLabeling.isChecked();
            // model
            com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel model = mModel;
            // model.teamLabelingEnabled
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTeamLabelingEnabled = null;
            // With no model bound, the checked state is dropped and is not stored anywhere else.
            if (model != null) {
                // read model.teamLabelingEnabled
                modelTeamLabelingEnabled = model.teamLabelingEnabled;
            }


            if (modelTeamLabelingEnabled != null) {
                modelTeamLabelingEnabled.setValue(((boolean) (modelTeamLabelingEnabledSetValueAndroidDatabindingInferredBooleanNullCbCustomLabelingIsChecked)));
            }
        }
    };
    /**
     * Copies the edited text into model.customName on each text change.
     */
    private androidx.databinding.InverseBindingListener etCustomNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.customName
            // value to write back: etCustomName.getText().toString()
            java.lang.String modelCustomNameSetValueEtCustomNameAndroidTextAttrChanged = null;
            // etCustomName.getText()
            java.lang.CharSequence etCustomNameGetText = null;
            // etCustomName.getText() != null
            boolean etCustomNameGetTextJavaLangObjectNull = false;
            // etCustomName.getText().toString()
            java.lang.String etCustomNameTextToString = null;
            // etCustomName
            FontoEditText etCustomName = com.aldevia.main.databinding.DialogTaggingOffCustomBindingLandImpl.this.etCustomName;
            // model
            com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel model = mModel;
            // model.customName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCustomName = null;
            // Edits made before setModel, or while customName is null, are not stored, because the
            // write below is skipped.
            if (model != null) {
                // read model.customName
                modelCustomName = model.customName;
            }


            // read etCustomName.getText()
            etCustomNameGetText = etCustomName.getText();
            // read etCustomName.getText() != null
            etCustomNameGetTextJavaLangObjectNull = (etCustomNameGetText) != (null);
            // A null getText() leaves the value null, so null is written back rather than an empty
            // string.
            if (etCustomNameGetTextJavaLangObjectNull) {


                // read etCustomName.getText().toString()
                etCustomNameTextToString = etCustomNameGetText.toString();
            }
            if (modelCustomName != null) {
                modelCustomNameSetValueEtCustomNameAndroidTextAttrChanged = ((java.lang.String) (etCustomNameTextToString));
                modelCustomName.setValue(modelCustomNameSetValueEtCustomNameAndroidTextAttrChanged);
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 12-slot array. Tagged views go in by their
     * tag index, and views listed in sViewsWithIds go in by their mapped slot.
     */
    public DialogTaggingOffCustomBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogTaggingOffCustomBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 7 is the number of LiveData slots (0–6) used by updateLiveDataRegistration and
        // onFieldChange. Three view fields of the base class receive null here because no view is
        // mapped for them.
        super(bindingComponent, root, 7
            , (com.aldevia.roboto.fonto.FontoAutocompleteTextView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoCheckbox) bindings[5]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[1]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (it.sephiroth.android.library.rangeseekbar.RangeSeekBar) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , null
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            );
        // Each bound view's tag, which mapBindings used to locate it, is cleared once the view is
        // held in a field.
        this.acCustomLabels.setTag(null);
        this.cbCustomLabeling.setTag(null);
        this.etCustomName.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCustomColor.setTag(null);
        this.tvCustomPost.setTag(null);
        this.tvCustomPre.setTag(null);
        this.tvCustomSave.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        // listeners
        mCallback13 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        // Must follow the field assignments above. It marks everything dirty and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 alone is enough because every mask tested in
                // executeBindings includes it, so all values are re-read and the one-time setup
                // block runs.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x100 from invalidateAll, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted. A value of another type throws ClassCastException at
        // the cast, and any other id returns false so the caller knows nothing was set.
        if (34 == variableId) {
            setModel((com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel Model) {
        // The model is stored before the flag is set, so the rebind that follows reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is part of every group mask in executeBindings. Swapping models therefore
            // re-reads all seven LiveData fields and moves each observer registration to the new
            // model's instances; a null model unregisters them all.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot n sets bit 1 << n
        // (for example, slot 3 sets 0x8), and a true return makes the base class schedule a
        // rebind.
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
        // fieldId 0 means the LiveData value itself changed. Any other id is ignored and causes no
        // rebind; the same holds in each handler below.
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
    private boolean onChangeModelTeamLabelingEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTeamLabelingEnabled, int fieldId) {
        // Bit 0x8 feeds masks 0x188 and 0x198, so it updates both the checkbox's checked state and
        // the enabled state of acCustomLabels.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLabelingLocked(androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLabelingLocked, int fieldId) {
        // Bit 0x10 feeds masks 0x190 and 0x198: the checkbox's own enabled state and, combined
        // with teamLabelingEnabled, the enabled state of acCustomLabels.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndOffset(androidx.lifecycle.LiveData<java.lang.Integer> modelEndOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCustomName(androidx.lifecycle.MutableLiveData<java.lang.String> modelCustomName, int fieldId) {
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
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfModelStartOffsetGetValueTvCustomPreAndroidStringEventsCustomTime = null;
        java.lang.String modelTeamLabelSelectedPairRepresentationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelStartOffset = null;
        com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel model = mModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelTeamLabelingEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> modelCustomNameReady = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTeamLabelingEnabled = null;
        boolean customNameReadyNotEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLabelingLocked = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCustomName = null;
        java.lang.String stringValueOfModelEndOffsetGetValueTvCustomPostAndroidStringEventsCustomTime = null;
        java.lang.Integer modelStartOffsetGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelTeamLabelSelectedPairRepresentation = null;
        java.lang.String customNameReady = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelEndOffset = null;
        java.lang.String customName = null;
        java.lang.Boolean modelIsLabelingLockedGetValue = null;
        java.lang.Boolean modelTeamLabelingEnabledGetValue = null;
        java.lang.Integer modelEndOffsetGetValue = null;
        boolean modelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalseModelIsLabelingLockedGetValue = false;
        boolean cbCustomLabelingEnabledAndroidDatabindingInferredBooleanFalseBoxedModelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalse = false;
        boolean customLabelsEnabledAndroidDatabindingInferredBooleanFalseBoxedModelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalse = false;

        // 0x1ff covers every input bit. Each nested test adds 0x180 (model and invalidate-all) to
        // one field's bit, so a field is re-read when it, the model, or everything changed.
        if ((dirtyFlags & 0x1ffL) != 0) {


                if ((dirtyFlags & 0x181L) != 0) {

                        // read model.teamLabelSelectedPairRepresentation
                        modelTeamLabelSelectedPairRepresentation = (model != null) ? model.teamLabelSelectedPairRepresentation : null;

                        // Re-registering on every read keeps slot 0 observing the current model's
                        // LiveData and drops the observer on any previous instance.
                        updateLiveDataRegistration(0, modelTeamLabelSelectedPairRepresentation);


                    if (modelTeamLabelSelectedPairRepresentation != null) {
                        // read model.teamLabelSelectedPairRepresentation.getValue()
                        modelTeamLabelSelectedPairRepresentationGetValue = modelTeamLabelSelectedPairRepresentation.getValue();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        // read model.startOffset
                        modelStartOffset = (model != null) ? model.startOffset : null;

                        updateLiveDataRegistration(1, modelStartOffset);


                    // If the model or startOffset is null, the value stays null and is still
                    // passed to String.format below as its only argument; endOffset is handled the
                    // same way.
                    if (modelStartOffset != null) {
                        // read model.startOffset.getValue()
                        modelStartOffsetGetValue = modelStartOffset.getValue();
                    }


                    // read String.format(@string/events_custom_time, model.startOffset.getValue())
                    stringValueOfModelStartOffsetGetValueTvCustomPreAndroidStringEventsCustomTime = java.lang.String.format(tvCustomPre.getResources().getString(R.string.events_custom_time), modelStartOffsetGetValue);
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        // read model.customNameReady
                        modelCustomNameReady = (model != null) ? model.customNameReady : null;

                        updateLiveDataRegistration(2, modelCustomNameReady);


                    // TextUtils.isEmpty treats null as empty, so a null model, LiveData or value
                    // leaves tvCustomSave disabled.
                    if (modelCustomNameReady != null) {
                        // read model.customNameReady.getValue()
                        customNameReady = modelCustomNameReady.getValue();
                    }


                    // read !android.text.TextUtils.isEmpty(model.customNameReady.getValue())
                    customNameReadyNotEmpty = !android.text.TextUtils.isEmpty(customNameReady);
                }
                // Mask 0x198 also includes 0x10, so a change to isLabelingLocked re-reads
                // teamLabelingEnabled too, because the enabled state of acCustomLabels depends on
                // both.
                if ((dirtyFlags & 0x198L) != 0) {

                        // read model.teamLabelingEnabled
                        modelTeamLabelingEnabled = (model != null) ? model.teamLabelingEnabled : null;

                        updateLiveDataRegistration(3, modelTeamLabelingEnabled);


                    if (modelTeamLabelingEnabled != null) {
                        // read model.teamLabelingEnabled.getValue()
                        modelTeamLabelingEnabledGetValue = modelTeamLabelingEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.teamLabelingEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelTeamLabelingEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTeamLabelingEnabledGetValue);
                    if((dirtyFlags & 0x198L) != 0) {
                        // safeUnbox turns null into false. The branch taken by the later ternary
                        // is recorded in the local flags: 0x400 when labeling is enabled, so the
                        // lock state is read for it, otherwise 0x200.
                        if(androidxDatabindingViewDataBindingSafeUnboxModelTeamLabelingEnabledGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // read model.isLabelingLocked
                modelIsLabelingLocked = null;
                // Feeds the checkbox's enabled state, which is the negated lock value. For
                // example, locked=true gives disabled, while locked=false or null gives enabled.
                if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.getIsLabelingLocked()
                        modelIsLabelingLocked = model.getIsLabelingLocked();
                    }

                    updateLiveDataRegistration(4, modelIsLabelingLocked);


                    if (modelIsLabelingLocked != null) {
                        // read model.getIsLabelingLocked().getValue()
                        modelIsLabelingLockedGetValue = modelIsLabelingLocked.getValue();
                    }
                    modelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalseModelIsLabelingLockedGetValue = !(androidx.databinding.ViewDataBinding.safeUnbox(modelIsLabelingLockedGetValue));
                    cbCustomLabelingEnabledAndroidDatabindingInferredBooleanFalseBoxedModelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalse = (androidx.databinding.ViewDataBinding.safeUnbox(modelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalseModelIsLabelingLockedGetValue));
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        // read model.endOffset
                        modelEndOffset = (model != null) ? model.endOffset : null;

                        updateLiveDataRegistration(5, modelEndOffset);


                    if (modelEndOffset != null) {
                        // read model.endOffset.getValue()
                        modelEndOffsetGetValue = modelEndOffset.getValue();
                    }


                    // read String.format(@string/events_custom_time, model.endOffset.getValue())
                    stringValueOfModelEndOffsetGetValueTvCustomPostAndroidStringEventsCustomTime = java.lang.String.format(tvCustomPost.getResources().getString(R.string.events_custom_time), modelEndOffsetGetValue);
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        // read model.customName
                        modelCustomName = (model != null) ? model.customName : null;

                        updateLiveDataRegistration(6, modelCustomName);


                    if (modelCustomName != null) {
                        // read model.customName.getValue()
                        customName = modelCustomName.getValue();
                    }
                }
        }
        // only needed when team labeling is enabled
        if ((dirtyFlags & 0x400L) != 0) {

                // read model.isLabelingLocked
                modelIsLabelingLocked = null;
                // Repeats the lock read on the enabled branch, because the ternary below needs the
                // lock value there. This covers passes where bit 0x10 was not set, such as a
                // change to teamLabelingEnabled alone.
                if (model != null) {
                    // read model.getIsLabelingLocked()
                    modelIsLabelingLocked = model.getIsLabelingLocked();
                }

                updateLiveDataRegistration(4, modelIsLabelingLocked);


                if (modelIsLabelingLocked != null) {
                    // read model.getIsLabelingLocked().getValue()
                    modelIsLabelingLockedGetValue = modelIsLabelingLocked.getValue();
                }

            modelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalseModelIsLabelingLockedGetValue = !(androidx.databinding.ViewDataBinding.safeUnbox(modelIsLabelingLockedGetValue));
        }

        // Worked cases: enabled=true with locked=false gives true; enabled=true with locked=true
        // gives false; enabled=false or null gives false whatever the lock.
        if ((dirtyFlags & 0x198L) != 0) {

                    // read safeUnbox(model.teamLabelingEnabled.getValue()) ? !safeUnbox(model.getIsLabelingLocked().getValue()) : false
                    customLabelsEnabledAndroidDatabindingInferredBooleanFalseBoxedModelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxModelTeamLabelingEnabledGetValue) ? (modelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalseModelIsLabelingLockedGetValue) : (false));
        }
        if ((dirtyFlags & 0x198L) != 0) {

                this.acCustomLabels.setEnabled(customLabelsEnabledAndroidDatabindingInferredBooleanFalseBoxedModelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalse);
        }
        // Runs only on passes that follow invalidateAll, so the listeners, divider and click
        // handler are installed once rather than on every data change.
        if ((dirtyFlags & 0x100L) != 0) {

            if (getBuildSdkInt() >= 3) {
                // Input type 0 is InputType.TYPE_NULL, which stops keyboard entry. The text of
                // acCustomLabels comes only from model.teamLabelSelectedPairRepresentation.
                this.acCustomLabels.setInputType(0);
            }
            // Attaches only the inverse listener that writes checked-state changes back to the
            // model; no other change listener is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbCustomLabeling, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbCustomLabelingandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCustomNameandroidTextAttrChanged);
            com.aldevia.main.utils.databinding.BindingProps.setDivider(this.rvCustomColor, this.rvCustomColor.getResources().getDimension(R.dimen.tagging_offline_color_spacing), 0.0f, false, false);
            this.tvCustomSave.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acCustomLabels, modelTeamLabelSelectedPairRepresentationGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The adapter skips setChecked when the state already matches. That stops the value
            // just written by the inverse listener from bouncing back and forth.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCustomLabeling, androidxDatabindingViewDataBindingSafeUnboxModelTeamLabelingEnabledGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.cbCustomLabeling.setEnabled(cbCustomLabelingEnabledAndroidDatabindingInferredBooleanFalseBoxedModelIsLabelingLockedGetValueAndroidDatabindingInferredBooleanFalse);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The adapter leaves the text alone when it already equals customName. Text the user
            // typed and wrote back is therefore not reset on the rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomName, customName);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomPost, stringValueOfModelEndOffsetGetValueTvCustomPostAndroidStringEventsCustomTime);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomPre, stringValueOfModelStartOffsetGetValueTvCustomPreAndroidStringEventsCustomTime);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.tvCustomSave.setEnabled(customNameReadyNotEmpty);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog.CustomTagViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel is read once into a local, so a concurrent setModel cannot make it null between
        // the check and the call.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // A tap with no model bound does nothing.
            model.prepare();
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.teamLabelSelectedPairRepresentation
        flag 1 (0x2L): model.startOffset
        flag 2 (0x4L): model.customNameReady
        flag 3 (0x8L): model.teamLabelingEnabled
        flag 4 (0x10L): model.getIsLabelingLocked()
        flag 5 (0x20L): model.endOffset
        flag 6 (0x40L): model.customName
        flag 7 (0x80L): model
        flag 8 (0x100L): null
        flag 9 (0x200L): safeUnbox(model.teamLabelingEnabled.getValue()) is false
        flag 10 (0x400L): safeUnbox(model.teamLabelingEnabled.getValue()) is true
    flag mapping end*/
}
