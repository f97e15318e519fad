/*
 * Concrete binding for the forgot-password dialog that keeps the email field and the model's email
 * LiveData in step in both directions. Three dirty bits drive executeBindings: 0x1 when the
 * observed email value changes, 0x2 when setModel swaps the model, and 0x4 from invalidateAll. Any
 * of these bits re-reads model.email, re-registers it as local field 0 and writes its value into
 * etFpass; only 0x4 installs the text-change listener. That listener copies each edit back into
 * model.email, so typing and LiveData updates both flow through this class.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class DialogForgotPassBindingImpl extends DialogForgotPassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not in this table, yet the constructor reads etFpass from it and clears that
        // view's tag; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_fpass, 2);
        sViewsWithIds.put(R.id.ti_fpass, 3);
        sViewsWithIds.put(R.id.btn_fpass_reset, 4);
    }
    @Nullable
    private final androidx.databinding.InverseBindingListener etFpassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            // is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFpass);
            // localize variables for thread safety
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.aldevia.main.viewmodel.SignInViewModel viewModel = mModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                boolean viewModelEmailJavaLangObjectNull = false;
                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private DialogForgotPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, since model.email is the one observed field, tracked
        // as field 0.
        super(bindingComponent, root, 1
            , (com.aldevia.roboto.fonto.FontoButton) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            );
        this.etFpass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass both loads the email and installs the text listener.
        invalidateAll();
    }

    public DialogForgotPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because bit 0x4 already covers the other bits' work:
                // the email read runs under mask 0x7 and the listener under 0x4.
                mDirtyFlags = 0x4L;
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
        // 34 matches the id that setModel passes to notifyPropertyChanged; any other id is
        // reported as not set.
        if (34 == variableId) {
            setModel((com.aldevia.main.viewmodel.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.aldevia.main.viewmodel.SignInViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks a model swap, so the next pass reads the new model's email and moves
            // the LiveData observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, which executeBindings registers as model.email, is tracked; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        // fieldId 0 means the LiveData's value changed; the method sets bit 0x1 and returns true,
        // which asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so bits set by a
            // concurrent setModel or LiveData change during this pass stay pending for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmailGetValue = null;
        com.aldevia.main.viewmodel.SignInViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.email
                    modelEmail = model.email;
                }
                // This runs even when modelEmail is null, so after setModel(null) the earlier
                // model's email LiveData is no longer observed.
                updateLiveDataRegistration(0, modelEmail);


                if (modelEmail != null) {
                    // read model.email.getValue()
                    modelEmailGetValue = modelEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no model, the value is null. For example, after setModel(null), bit
            // 0x2 falls within mask 0x7, modelEmailGetValue stays null and the field shows no
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFpass, modelEmailGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on bit 0x4, because the listener does not depend on the model; passing
            // etFpassandroidTextAttrChanged here is what carries edits back to model.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFpass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFpassandroidTextAttrChanged);
        }
    }

}
