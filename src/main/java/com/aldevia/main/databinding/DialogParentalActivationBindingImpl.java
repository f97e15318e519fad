/*
 * Concrete binding for the parental activation dialog: it maps the inflated views into the parent
 * class's fields and keeps one piece of bound state, the UserRights value. setRights and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and, when either is set, picks the text for tvParentalDescl by whether the
 * rights equal UserAllParental. setVariable routes variable id 42 to setRights, so the value can
 * also be set generically.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class DialogParentalActivationBindingImpl extends DialogParentalActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are found by id. Slot 0 (the root) and slot 1 (tvParentalDescl) are absent
        // from this table and are located through their binding tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.tv_parental_desc2, 2);
        sViewsWithIds.put(R.id.ti_parental_email, 3);
        sViewsWithIds.put(R.id.et_parental_email, 4);
        sViewsWithIds.put(R.id.tv_parental_note, 5);
        sViewsWithIds.put(R.id.btn_parental_resend, 6);
        sViewsWithIds.put(R.id.btn_parental_check, 7);
        sViewsWithIds.put(R.id.tv_parental_status, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogParentalActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogParentalActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example,
        // btnParentalCheck comes from slot 7 and tvParentalDescl from slot 1.
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoButton) bindings[7]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvParentalDescl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first executeBindings write the description even if setRights
                // is never called.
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
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (42 == variableId) {
            setRights((com.aldevia.main.consts.enums.UserRights) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRights(@Nullable com.aldevia.main.consts.enums.UserRights Rights) {
        this.mRights = Rights;
        synchronized(this) {
            // Bit 0x1 marks the rights as changed. notifyPropertyChanged uses the same id 42 that
            // setVariable accepts, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setRights arriving during the rest
            // of this method sets its bit again and triggers another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.main.consts.enums.UserRights rights = mRights;
        boolean viewModelRightsUserAllParental = false;
        java.lang.String viewModelRightsUserAllParentalTvParentalDesclAndroidStringSignupParentalUnderTvParentalDesclAndroidStringSignupParentalAlmostJavaLangObjectNull = null;

        // Mask 0x3 covers both the rights bit and the invalidateAll bit, so the text is recomputed
        // after either one.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null rights value leaves the flag false, so null gets the same text as any
                // value other than UserAllParental.
                if (rights != null) {
                    viewModelRightsUserAllParental = (rights) == (com.aldevia.main.consts.enums.UserRights.UserAllParental);
                }
            // Bits 0x8 and 0x4 record the chosen branch only in the local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelRightsUserAllParental) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // pick the description text depending on whether the user has full parental rights
                viewModelRightsUserAllParentalTvParentalDesclAndroidStringSignupParentalUnderTvParentalDesclAndroidStringSignupParentalAlmostJavaLangObjectNull = ((viewModelRightsUserAllParental) ? (tvParentalDescl.getResources().getString(R.string.signup_parental_under)) : (tvParentalDescl.getResources().getString(R.string.signup_parental_almost)));
        }
        // Trace: after construction the flags are 0x2 and mRights is null, so
        // signup_parental_almost is shown. setRights(UserAllParental) then sets 0x1, and the next
        // pass shows signup_parental_under.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParentalDescl, viewModelRightsUserAllParentalTvParentalDesclAndroidStringSignupParentalUnderTvParentalDesclAndroidStringSignupParentalAlmostJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
