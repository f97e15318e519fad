/*
 * Keeps the sign-in screen's email and password fields in step with the email and password
 * LiveData of a SignInViewModel, in both directions. From model to view, setModel or a LiveData
 * change sets a bit in mDirtyFlags, and executeBindings re-registers the LiveData observers and
 * copies their values into the fields. From view to model, two InverseBindingListeners, attached
 * as text watchers on a full invalidation, read the typed text and set it on the current model's
 * LiveData. Observer slot 0 is the password LiveData and slot 1 the email LiveData, which
 * onFieldChange turns back into dirty bits.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ActivitySigninBindingImpl extends ActivitySigninBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 10 are views found by id; slot 0 is the root, and slots 1 and 2 are the email
        // and password fields, which carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_signin_email, 3);
        sViewsWithIds.put(R.id.tv_signin_pass, 4);
        sViewsWithIds.put(R.id.barrier_signin_caption, 5);
        sViewsWithIds.put(R.id.ti_signin_email, 6);
        sViewsWithIds.put(R.id.ti_signin_pass, 7);
        sViewsWithIds.put(R.id.btn_signin, 8);
        sViewsWithIds.put(R.id.btn_signin_forgot, 9);
        sViewsWithIds.put(R.id.btn_signin_signup, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSigninEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of the email field; if the model or its email LiveData is missing, the
        // typed text is dropped instead of stored.
        @Override
        public void onChange() {
            // Inverse of model.email.getValue()
            //         is model.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSigninEmail);
            // localize variables for thread safety
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;
            // model.email
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
            // model
            com.aldevia.main.viewmodel.SignInViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEmail = model.email;

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    modelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, for the password field and model.password.
     */
    private androidx.databinding.InverseBindingListener etSigninPassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.getValue()
            //         is model.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSigninPass);
            // localize variables for thread safety
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.aldevia.main.viewmodel.SignInViewModel model = mModel;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPassword = model.password;

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull) {




                    modelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one more than the highest index 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 for model.password and 1 for model.email, the ids used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[8]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[9]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[10]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            );
        this.etSigninEmail.setTag(null);
        this.etSigninPass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it is part of both masks 0xd and 0xe, so a full
                // pass reloads both fields and also attaches the text watchers.
                mDirtyFlags = 0x8L;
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
        // 34 is the variable id for model, also passed to notifyPropertyChanged in setModel; other
        // ids return false.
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
            // Bit 0x4 falls in both 0xd and 0xe, so a new model re-registers and reloads both
            // email and password without re-attaching the watchers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding a bound value changed, which leads to a rebind;
        // false leaves the views untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
        // Only field id 0 marks the password bit 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        // Same as the password case, but marks the email bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing under the lock keeps changes that arrive during this pass as
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.email
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
        // model
        com.aldevia.main.viewmodel.SignInViewModel model = mModel;
        // model.password
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        // model.password.getValue()
        java.lang.String modelPasswordGetValue = null;
        // model.email.getValue()
        java.lang.String modelEmailGetValue1 = null;

        // Example: an email LiveData change gives dirtyFlags 0x2; 0x2 & 0xd is 0, so the password
        // branch is skipped, while 0x2 & 0xe is 2, so only the email is re-read and set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.password;
                    }
                    // Called even when modelPassword is null, so the observer moves off an old
                    // model's LiveData when the model is replaced or cleared; LiveData is only
                    // observed once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, modelPassword);


                    if (modelPassword != null) {
                        // read model.password.getValue()
                        modelPasswordGetValue = modelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.email
                        modelEmail = model.email;
                    }
                    updateLiveDataRegistration(1, modelEmail);


                    if (modelEmail != null) {
                        // read model.email.getValue()
                        modelEmailGetValue1 = modelEmail.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // If the model or its email is null, the value is null and the field gets empty text;
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // which stops the watcher and this line from feeding each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSigninEmail, modelEmailGetValue1);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watchers read mModel when text changes, so attaching them once on a full
            // invalidation is enough even after the model is replaced.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSigninEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSigninEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSigninPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSigninPassandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Same as the email field, using the value read under mask 0xd.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSigninPass, modelPasswordGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.password
        flag 1 (0x2L): model.email
        flag 2 (0x4L): model
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
