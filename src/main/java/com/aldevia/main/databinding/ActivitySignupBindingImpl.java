/*
 * Binds the views of a sign-up form to a SignUpViewModel in both directions. Changes to the
 * model's twelve observed LiveData fields reach onFieldChange, which sets one bit per field in the
 * shared mDirtyFlags mask, while setModel and invalidateAll set two more bits; the base class then
 * runs executeBindings. executeBindings takes and clears the mask under the object lock, re-reads
 * only the fields whose bits are set, re-registers observers on them and pushes text, checked
 * state and visibility into the views. In the other direction, eight listeners installed on a full
 * refresh copy user edits from six text fields and the checkbox back into the model's
 * MutableLiveData fields, skipping the write whenever the model or the target field is null.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

/**
 * Gets its typed view references through the superclass constructor and keeps only the root
 * ScrollView itself. All dirty-bit state is guarded by synchronizing on this instance.
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array. Slots 0
     * to 13 are taken by the root and by views that do carry expressions, so these entries start
     * at 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nineteen entries fill slots 14 through 32, which is why the public constructor asks
        // mapBindings for an array of 33.
        sViewsWithIds = new SparseIntArray();
        // For example, tv_signup_fname lands in slot 14, and the constructor passes bindings[14]
        // on to the superclass as a FontoTextView.
        sViewsWithIds.put(R.id.tv_signup_fname, 14);
        sViewsWithIds.put(R.id.tv_signup_lname, 15);
        sViewsWithIds.put(R.id.tv_signup_email, 16);
        sViewsWithIds.put(R.id.tv_signup_password, 17);
        sViewsWithIds.put(R.id.tv_signup_bday, 18);
        sViewsWithIds.put(R.id.tv_signup_parents, 19);
        sViewsWithIds.put(R.id.tv_signup_gender, 20);
        sViewsWithIds.put(R.id.tv_signup_sports, 21);
        sViewsWithIds.put(R.id.tv_signup_hand, 22);
        // The barrier takes slot 23, between the caption text views (14 to 22) and the text input
        // layouts.
        sViewsWithIds.put(R.id.barrier_signup_caption, 23);
        // The text input layouts take slots 24 through 32, in the same field order as the caption
        // text views in 14 through 22.
        sViewsWithIds.put(R.id.ti_signup_fname, 24);
        sViewsWithIds.put(R.id.ti_signup_lname, 25);
        sViewsWithIds.put(R.id.ti_signup_email, 26);
        sViewsWithIds.put(R.id.ti_signup_pass, 27);
        sViewsWithIds.put(R.id.ti_signup_bday, 28);
        sViewsWithIds.put(R.id.ti_signup_parents, 29);
        sViewsWithIds.put(R.id.ti_signup_gender, 30);
        sViewsWithIds.put(R.id.ti_signup_sports, 31);
        sViewsWithIds.put(R.id.ti_signup_hand, 32);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener acSignupGenderandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the gender field's text changes. It reads the text, converts it with
        // stringToGender and stores the result in model.gender. If mModel or model.gender is null,
        // the edit is dropped and nothing in the model changes.
        @Override
        public void onChange() {
            String genderValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(acSignupGender);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.gender
            androidx.lifecycle.MutableLiveData<com.aldevia.main.viewmodel.SignUpViewModel.Gender> modelGender = null;
            // model
            com.aldevia.main.viewmodel.SignUpViewModel model = mModel;
            // model.gender != null
            boolean modelGenderJavaLangObjectNull1 = false;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // The listener can fire before any model has been set, or after setModel(null), so
            // both the model and its field are checked before writing.
            if (modelJavaLangObjectNull) {


                modelGender = model.gender;

                modelGenderJavaLangObjectNull1 = (modelGender) != (null);
                if (modelGenderJavaLangObjectNull1) {




                    com.aldevia.main.utils.databinding.BindingConverters.stringToGender(genderValue);
                    // Setting the value notifies this binding's observer in slot 8. The next
                    // rebind formats the value back into the same view through genderToString, so
                    // the text shows the converted form of what was typed.
                    modelGender.setValue(((com.aldevia.main.viewmodel.SignUpViewModel.Gender) com.aldevia.main.utils.databinding.BindingConverters.stringToGender(genderValue)));
                }
            }
        }
    };
    private InverseBindingListener acSignupHandandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the gender listener, for the hand field. The text goes through
        // stringToHandy into model.isRightHand, which is observed in slot 7 and shown again
        // through handyToString.
        @Override
        public void onChange() {
            String isRightHandValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(acSignupHand);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.isRightHand
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsRightHand = null;
            // model
            com.aldevia.main.viewmodel.SignUpViewModel model = mModel;
            // model.isRightHand != null
            boolean modelIsRightHandJavaLangObjectNull1 = false;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelIsRightHand = model.isRightHand;

                modelIsRightHandJavaLangObjectNull1 = (modelIsRightHand) != (null);
                if (modelIsRightHandJavaLangObjectNull1) {




                    com.aldevia.main.utils.databinding.BindingConverters.stringToHandy(isRightHandValue);
                    // The stored Boolean is read back in executeBindings through safeUnbox. A null
                    // there is shown as handyToString(false).
                    modelIsRightHand.setValue(((java.lang.Boolean) com.aldevia.main.utils.databinding.BindingConverters.stringToHandy(isRightHandValue)));
                }
            }
        }
    };
    private InverseBindingListener cbSignupNewsletterandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the newsletter checkbox toggles. The primitive isChecked result is boxed, so
        // model.isSubscribed never receives null from this path.
        @Override
        public void onChange() {
            // Inverse of model.isSubscribed
            //         is model.isSubscribed.setValue(cbSignupNewsletter.isChecked())
            boolean isSubscribedValue = cbSignupNewsletter.isChecked();
            // model.isSubscribed
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsSubscribed = null;
            // model.isSubscribed != null
            boolean modelIsSubscribedJavaLangObjectNull = false;
            // model
            com.aldevia.main.viewmodel.SignUpViewModel model = mModel;



            // model != null
            boolean modelJavaLangObjectNull = false;



            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelIsSubscribed = model.isSubscribed;

                modelIsSubscribedJavaLangObjectNull = (modelIsSubscribed) != (null);
                if (modelIsSubscribedJavaLangObjectNull) {




                    // The write reaches slot 4. On the next rebind, setChecked receives the same
                    // value back.
                    modelIsSubscribed.setValue(((java.lang.Boolean) (isSubscribedValue)));
                }
            }
        }
    };
    private InverseBindingListener etSignupEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the email field's text into model.email, observed in slot 6. The write is skipped
        // when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of model.email
            //         is model.email.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupEmail))
            String emailValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupEmail);
            // model
            com.aldevia.main.viewmodel.SignUpViewModel model = mModel;
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;
            // model.email
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;



            // model != null
            boolean modelJavaLangObjectNull = false;



            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEmail = model.email;

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    // The LiveData notification marks bit 0x40, so the email view is refreshed
                    // from the stored value on the next pass.
                    modelEmail.setValue(((java.lang.String) (emailValue)));
                }
            }
        }
    };
    private InverseBindingListener etSignupFnameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the first-name field's text into model.nameFirst, observed in slot 3. The write
        // is skipped when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of model.nameFirst
            //         is model.nameFirst.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupFname))
            String nameFirstValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupFname);
            // model.nameFirst
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNameFirst = null;
            // model
            com.aldevia.main.viewmodel.SignUpViewModel model = mModel;
            // model.nameFirst != null
            boolean modelNameFirstJavaLangObjectNull = false;



            // model != null
            boolean modelJavaLangObjectNull = false;



            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelNameFirst = model.nameFirst;

                modelNameFirstJavaLangObjectNull = (modelNameFirst) != (null);
                if (modelNameFirstJavaLangObjectNull) {




                    // The write marks bit 0x8 through onChangeModelNameFirst.
                    modelNameFirst.setValue(((java.lang.String) (nameFirstValue)));
                }
            }
        }
    };
    private InverseBindingListener etSignupLnameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the last-name field's text into model.nameLast, observed in slot 2. The write is
        // skipped when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of model.nameLast
            //         is model.nameLast.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupLname))
            String nameLastValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupLname);
            // model
            com.aldevia.main.viewmodel.SignUpViewModel model = mModel;
            // model.nameLast
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNameLast = null;
            // model.nameLast != null
            boolean modelNameLastJavaLangObjectNull = false;



            // model != null
            boolean modelJavaLangObjectNull = false;



            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelNameLast = model.nameLast;

                modelNameLastJavaLangObjectNull = (modelNameLast) != (null);
                if (modelNameLastJavaLangObjectNull) {




                    // The write marks bit 0x4 through onChangeModelNameLast.
                    modelNameLast.setValue(((java.lang.String) (nameLastValue)));
                }
            }
        }
    };
    private InverseBindingListener etSignupParentsandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the parental email field's text into model.emailParental, observed in slot 10.
        // The write is skipped when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of model.emailParental
            //         is model.emailParental.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupParents))
            String emailParentalValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupParents);
            // model.emailParental
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmailParental = null;
            // model.emailParental != null
            boolean modelEmailParentalJavaLangObjectNull = false;
            // model
            com.aldevia.main.viewmodel.SignUpViewModel model = mModel;



            // model != null
            boolean modelJavaLangObjectNull = false;



            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEmailParental = model.emailParental;

                modelEmailParentalJavaLangObjectNull = (modelEmailParental) != (null);
                if (modelEmailParentalJavaLangObjectNull) {




                    // The write marks bit 0x400 through onChangeModelEmailParental.
                    modelEmailParental.setValue(((java.lang.String) (emailParentalValue)));
                }
            }
        }
    };
    private InverseBindingListener etSignupPassandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the password field's text into model.password, observed in slot 1. The write is
        // skipped when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of model.password
            //         is model.password.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupPass))
            String passwordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSignupPass);
            // model
            com.aldevia.main.viewmodel.SignUpViewModel model = mModel;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;



            // model != null
            boolean modelJavaLangObjectNull = false;



            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPassword = model.password;

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull) {




                    // The write marks bit 0x2 through onChangeModelPassword.
                    modelPassword.setValue(((java.lang.String) (passwordValue)));
                }
            }
        }
    };
    /**
     * Bits 0x1 through 0x800 stand for LiveData slots 0 through 11, 0x1000 for a new model and
     * 0x2000 for a full refresh. Starting at -1 sets every bit, so hasPendingBindings reports true
     * from the moment the object exists. The constructor's invalidateAll then replaces the value
     * with 0x2000.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and fills a 33-slot array. Slot 0 is the root, slots 1
     * to 13 hold expression-bound views, and slots 14 to 32 follow sViewsWithIds.
     */
    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index below must match the slot mapBindings filled. The argument order must match
     * the superclass constructor's parameters, or views land in the wrong fields.
     */
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData observer slots. It matches localFieldId 0 to 11 in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 12
            , (com.aldevia.roboto.fonto.FontoAutocompleteTextView) bindings[8]
            , (com.aldevia.roboto.fonto.FontoAutocompleteTextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (com.aldevia.roboto.fonto.FontoCheckbox) bindings[13]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextInputEditText) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[18]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[16]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[14]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[20]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[22]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[15]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[19]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[17]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[21]
            );
        // Clears the tags on the expression-bound views. mapBindings read these tags to place each
        // view in its slot, and they are not needed afterwards.
        this.acSignupGender.setTag(null);
        this.acSignupHand.setTag(null);
        this.cbSignupNewsletter.setTag(null);
        this.etSignupBday.setTag(null);
        this.etSignupEmail.setTag(null);
        this.etSignupFname.setTag(null);
        this.etSignupLname.setTag(null);
        this.etSignupParents.setTag(null);
        this.etSignupPass.setTag(null);
        this.etSignupSports.setTag(null);
        this.groupHands.setTag(null);
        this.groupSignupRestrictions.setTag(null);
        // The root ScrollView has no superclass field, so this class keeps it from slot 0.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSignupParentAdv.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full pass, which installs the listeners and fills every view from
        // the model.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than OR-ing into it, because the 0x2000 bit alone reaches every
     * block. For example, 0x2000 & 0x3400 is 0x2000, so the parental email block runs too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Asks the base class to schedule executeBindings. The views are not updated here.
        requestRebind();
    }

    /**
     * Reads the mask under the same lock that writers use. Any set bit, including the initial -1,
     * counts as pending.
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

    /**
     * Accepts only variable id 34, which it routes to setModel. Any other id returns false, so
     * callers can tell the variable does not belong to this layout. Passing a non-SignUpViewModel
     * object for id 34 fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.aldevia.main.viewmodel.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model outside the lock, then sets bit 0x1000. Every field mask in executeBindings
     * includes 0x1000, so all twelve fields are re-read and their observers move to the new
     * model's LiveData. The listener block, which needs 0x2000, is not rerun. With a null model
     * every field reads as null, and booleans unbox to false.
     */
    @Override
    public void setModel(@Nullable com.aldevia.main.viewmodel.SignUpViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Id 34 is the same id that setVariable accepts, so observers of this binding learn that
        // the model changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Called with the slot number of an observed LiveData that changed. A true result tells the
     * base class the binding is now dirty and needs a rebind. The cast for each slot must match
     * the type registered for that slot in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDate((androidx.lifecycle.LiveData<java.util.Calendar>) object, fieldId);
            case 1 :
                return onChangeModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNameLast((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelNameFirst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelIsSubscribed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelSportName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelIsRightHand((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelGender((androidx.lifecycle.MutableLiveData<com.aldevia.main.viewmodel.SignUpViewModel.Gender>) object, fieldId);
            case 9 :
                return onChangeModelAgeRestrictions((androidx.lifecycle.LiveData<com.aldevia.main.consts.enums.UserRights>) object, fieldId);
            case 10 :
                return onChangeModelEmailParental((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelEnableSportHand((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot leaves the mask untouched and requests nothing.
        return false;
    }
    /**
     * Slot 0 maps to bit 1 << 0 = 0x1. Only fieldId 0 marks the bit; any other fieldId returns
     * false and causes no rebind.
     */
    private boolean onChangeModelDate(androidx.lifecycle.LiveData<java.util.Calendar> ModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which guards reading and showing the password.
     */
    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNameLast(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameLast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNameFirst(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which drives the checkbox's checked state.
     */
    private boolean onChangeModelIsSubscribed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSportName(androidx.lifecycle.LiveData<java.lang.String> ModelSportName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRightHand(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsRightHand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGender(androidx.lifecycle.MutableLiveData<com.aldevia.main.viewmodel.SignUpViewModel.Gender> ModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 1 << 9 = 0x200, which drives the restrictions group's visibility and the
     * parental advice text together.
     */
    private boolean onChangeModelAgeRestrictions(androidx.lifecycle.LiveData<com.aldevia.main.consts.enums.UserRights> ModelAgeRestrictions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailParental(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmailParental, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 maps to bit 0x800, the last per-field bit; 0x1000 and 0x2000 above it are set only
     * by setModel and invalidateAll.
     */
    private boolean onChangeModelEnableSportHand(androidx.lifecycle.LiveData<java.lang.Boolean> ModelEnableSportHand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits decide which values are re-read and which views are written. Each view write
     * at the end uses the same mask as the block that computed its value, so a skipped block never
     * writes its default into a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A change that arrives while this method
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (null, false, 0) when the model or a field is null.
        // Those defaults are then written to the views, for example unchecked for the checkbox.
        java.lang.String modelDateGetValueFormatDate = null;
        java.util.Calendar modelDateGetValue = null;
        java.lang.String modelPasswordGetValue = null;
        java.lang.String modelNameLastGetValue = null;
        java.lang.String modelNameFirstGetValue = null;
        boolean modelIsSubscribedGetValue = false;
        java.lang.Boolean modelIsSubscribedGetValueBoxed = null;
        androidx.lifecycle.LiveData<java.lang.String> modelSportName = null;
        java.lang.String modelSportNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
        java.lang.String modelEmailGetValue = null;
        java.lang.String modelIsRightHandGetValueBindingConvertersHandyToString = null;
        boolean modelIsRightHandGetValueSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsRightHand = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsSubscribed = null;
        com.aldevia.main.consts.enums.UserRights modelAgeRestrictionsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmailParental = null;
        java.lang.String modelEmailParentalGetValue = null;
        java.lang.Boolean modelIsRightHandGetValue = null;
        androidx.lifecycle.MutableLiveData<com.aldevia.main.viewmodel.SignUpViewModel.Gender> modelGender = null;
        java.lang.String tvSignupParentAdvAndroidStringSignupParentalUnderModelAgeRestrictionsGetValueUserRightsUserAllParentalTvSignupParentAdvAndroidStringSignupParentalAlmost = null;
        com.aldevia.main.viewmodel.SignUpViewModel.Gender modelGenderGetValue = null;
        androidx.lifecycle.LiveData<com.aldevia.main.consts.enums.UserRights> modelAgeRestrictions = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameLast = null;
        androidx.lifecycle.LiveData<java.util.Calendar> modelDate = null;
        int groupSignupRestrictionsAndroidVisibilityModelAgeRestrictionsGetValueUserRightsUserAdultGONEVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelEnableSportHand = null;
        int groupHandsAndroidVisibilityModelEnableSportHandGetValueGONEVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameFirst = null;
        boolean modelAgeRestrictionsGetValueUserRightsUserAdultJavaLangObjectNull = false;
        java.lang.Boolean modelEnableSportHandGetValue = null;
        boolean modelEnableSportHandGetValueJavaLangObjectNull = false;

        java.lang.String modelGenderGetValueBindingConvertersGenderToString = null;
        boolean modelAgeRestrictionsGetValueUserRightsUserAllParentalJavaLangObjectNull = false;
        // The model is read once, so every block in this pass works on the same instance even if
        // setModel runs concurrently.
        com.aldevia.main.viewmodel.SignUpViewModel model = mModel;

        // 0x3fff covers bits 0 through 13, that is, all twelve field bits plus the model and
        // full-refresh bits.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // For example, 0x3001 is the date bit together with the model and full-refresh bits,
            // so the date is re-read when it changes, when the model is replaced, or on
            // invalidateAll.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (model != null) {
                        // read model.date
                        modelDate = model.getDate();
                    }
                    // Registers even when modelDate is null. A null value drops the observer that
                    // slot 0 held on a previous model's LiveData.
                    updateLiveDataRegistration(0, modelDate);


                    if (modelDate != null) {
                        // read model.date.getValue()
                        modelDateGetValue = modelDate.getValue();
                    }
                    // read com.aldevia.main.utils.DateUtils.formatDate("MMM dd, yyyy", model.date.getValue())
                    modelDateGetValueFormatDate = com.aldevia.main.utils.DateUtils.formatDate("MMM dd, yyyy", modelDateGetValue);
            }
            // The password block reads model.password directly as a field, while date, sportName,
            // ageRestrictions and enableSportHand go through getters.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.password;
                    }
                    updateLiveDataRegistration(1, modelPassword);


                    if (modelPassword != null) {
                        // read model.password.getValue()
                        modelPasswordGetValue = modelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (model != null) {
                        // read model.nameLast
                        modelNameLast = model.nameLast;
                    }
                    updateLiveDataRegistration(2, modelNameLast);


                    if (modelNameLast != null) {
                        // read model.nameLast.getValue()
                        modelNameLastGetValue = modelNameLast.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (model != null) {
                        // read model.nameFirst
                        modelNameFirst = model.nameFirst;
                    }
                    updateLiveDataRegistration(3, modelNameFirst);


                    if (modelNameFirst != null) {
                        // read model.nameFirst.getValue()
                        modelNameFirstGetValue = modelNameFirst.getValue();
                    }
            }
            // isSubscribed is unboxed below because setChecked takes a primitive boolean.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (model != null) {
                        // read model.isSubscribed
                        modelIsSubscribed = model.isSubscribed;
                    }
                    updateLiveDataRegistration(4, modelIsSubscribed);


                    if (modelIsSubscribed != null) {
                        // read model.isSubscribed.getValue()
                        modelIsSubscribedGetValueBoxed = modelIsSubscribed.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isSubscribed.getValue())
                modelIsSubscribedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsSubscribedGetValueBoxed);
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (model != null) {
                        // read model.sportName
                        modelSportName = model.getSportName();
                    }
                    updateLiveDataRegistration(5, modelSportName);


                    if (modelSportName != null) {
                        // read model.sportName.getValue()
                        modelSportNameGetValue = modelSportName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (model != null) {
                        // read model.email
                        modelEmail = model.email;
                    }
                    updateLiveDataRegistration(6, modelEmail);


                    if (modelEmail != null) {
                        // read model.email.getValue()
                        modelEmailGetValue = modelEmail.getValue();
                    }
            }
            // The hand text is derived in two steps: safeUnbox maps a null value to false, and
            // handyToString then turns the boolean into display text.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (model != null) {
                        // read model.isRightHand
                        modelIsRightHand = model.isRightHand;
                    }
                    updateLiveDataRegistration(7, modelIsRightHand);


                    if (modelIsRightHand != null) {
                        // read model.isRightHand.getValue()
                        modelIsRightHandGetValue = modelIsRightHand.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isRightHand.getValue())
                modelIsRightHandGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelIsRightHandGetValue);
                // read com.aldevia.main.utils.databinding.BindingConverters.handyToString(androidx.databinding.ViewDataBinding.safeUnbox(model.isRightHand.getValue()))
                modelIsRightHandGetValueBindingConvertersHandyToString = com.aldevia.main.utils.databinding.BindingConverters.handyToString(modelIsRightHandGetValueSafeUnbox);
            }
            // genderToString receives the raw Gender value, which is null when the model or its
            // field is null.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (model != null) {
                        // read model.gender
                        modelGender = model.gender;
                    }
                    updateLiveDataRegistration(8, modelGender);


                    if (modelGender != null) {
                        // read model.gender.getValue()
                        modelGenderGetValue = modelGender.getValue();
                    }
                // read com.aldevia.main.utils.databinding.BindingConverters.genderToString(model.gender.getValue())
                modelGenderGetValueBindingConvertersGenderToString = com.aldevia.main.utils.databinding.BindingConverters.genderToString(modelGenderGetValue);
            }
            // The two comparisons below both use the same UserRights value. A null value matches
            // neither, so it gets the almost-parental text and a visible restrictions group.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (model != null) {
                        // read model.ageRestrictions
                        modelAgeRestrictions = model.getAgeRestrictions();
                    }
                    updateLiveDataRegistration(9, modelAgeRestrictions);


                    if (modelAgeRestrictions != null) {
                        // read model.ageRestrictions.getValue()
                        modelAgeRestrictionsGetValue = modelAgeRestrictions.getValue();
                    }


                    // read (model.ageRestrictions.getValue()) == (com.aldevia.main.consts.enums.UserRights.UserAdult)
                    modelAgeRestrictionsGetValueUserRightsUserAdultJavaLangObjectNull = ((modelAgeRestrictionsGetValue) == (com.aldevia.main.consts.enums.UserRights.UserAdult));
                    // read (model.ageRestrictions.getValue()) == (com.aldevia.main.consts.enums.UserRights.UserAllParental)
                    modelAgeRestrictionsGetValueUserRightsUserAllParentalJavaLangObjectNull = ((modelAgeRestrictionsGetValue) == (com.aldevia.main.consts.enums.UserRights.UserAllParental));
                if((dirtyFlags & 0x3200L) != 0) {
                    if(modelAgeRestrictionsGetValueUserRightsUserAdultJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                if((dirtyFlags & 0x3200L) != 0) {
                    if(modelAgeRestrictionsGetValueUserRightsUserAllParentalJavaLangObjectNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // UserAllParental selects signup_parental_under. Every other value, including
                    // UserAdult and null, selects signup_parental_almost.
                    if(modelAgeRestrictionsGetValueUserRightsUserAllParentalJavaLangObjectNull) {
                        // read tvSignupParentAdv.getResources().getString(R.string.signup_parental_under)
                        tvSignupParentAdvAndroidStringSignupParentalUnderModelAgeRestrictionsGetValueUserRightsUserAllParentalTvSignupParentAdvAndroidStringSignupParentalAlmost = tvSignupParentAdv.getResources().getString(R.string.signup_parental_under);
                    }
                    else {
                        // read tvSignupParentAdv.getResources().getString(R.string.signup_parental_almost)
                        tvSignupParentAdvAndroidStringSignupParentalUnderModelAgeRestrictionsGetValueUserRightsUserAllParentalTvSignupParentAdvAndroidStringSignupParentalAlmost = tvSignupParentAdv.getResources().getString(R.string.signup_parental_almost);
                    }
                // Only UserAdult hides the restrictions group. Any other value, null included,
                // shows it.
                if(modelAgeRestrictionsGetValueUserRightsUserAdultJavaLangObjectNull) {
                    groupSignupRestrictionsAndroidVisibilityModelAgeRestrictionsGetValueUserRightsUserAdultGONEVISIBLE = android.view.View.GONE;
                }
                else {
                    groupSignupRestrictionsAndroidVisibilityModelAgeRestrictionsGetValueUserRightsUserAdultGONEVISIBLE = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (model != null) {
                        // read model.emailParental
                        modelEmailParental = model.emailParental;
                    }
                    updateLiveDataRegistration(10, modelEmailParental);


                    if (modelEmailParental != null) {
                        // read model.emailParental.getValue()
                        modelEmailParentalGetValue = modelEmailParental.getValue();
                    }
            }
            // enableSportHand controls whether the hand group is shown.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (model != null) {
                        // read model.enableSportHand
                        modelEnableSportHand = model.getEnableSportHand();
                    }
                    updateLiveDataRegistration(11, modelEnableSportHand);


                    if (modelEnableSportHand != null) {
                        // read model.enableSportHand.getValue()
                        modelEnableSportHandGetValue = modelEnableSportHand.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.enableSportHand.getValue())
                    modelEnableSportHandGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(modelEnableSportHandGetValue);
                if((dirtyFlags & 0x3800L) != 0) {
                    if(modelEnableSportHandGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // true shows the hand group. false and null (through safeUnbox) hide it with
                    // GONE.
                    if(modelEnableSportHandGetValueJavaLangObjectNull) {
                        groupHandsAndroidVisibilityModelEnableSportHandGetValueGONEVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                        groupHandsAndroidVisibilityModelEnableSportHandGetValueGONEVISIBLE = android.view.View.GONE;
                    }
            }
        }
        // Runs only when bit 0x2000 is set, that is, after invalidateAll. Replacing the model does
        // not reinstall the listeners; the installed ones read mModel afresh on each change.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Input-type setup is limited to SDK 3 and above.
            if (getBuildSdkInt() >= 3) {

                // TYPE_NULL keeps the keyboard from editing these four fields, so their text is
                // expected to change from code rather than from typing.
                this.acSignupGender.setInputType(android.text.InputType.TYPE_NULL);
                this.acSignupHand.setInputType(android.text.InputType.TYPE_NULL);
                this.etSignupBday.setInputType(android.text.InputType.TYPE_NULL);
                this.etSignupSports.setInputType(android.text.InputType.TYPE_NULL);
            }
            // Only the inverse listener is supplied; the before, on and after callbacks are null.
            // The gender text still flows back to the model whenever it changes, even though it
            // cannot be typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.acSignupGender, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, acSignupGenderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.acSignupHand, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, acSignupHandandroidTextAttrChanged);
            // Installs the inverse listener for the checkbox with no extra
            // OnCheckedChangeListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSignupNewsletter, (android.widget.CompoundButton.OnCheckedChangeListener) null, cbSignupNewsletterandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSignupEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSignupEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSignupFname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSignupFnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSignupLname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSignupLnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSignupParents, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSignupParentsandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSignupPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSignupPassandroidTextAttrChanged);
        }
        // Gender text is refreshed when slot 8, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acSignupGender, modelGenderGetValueBindingConvertersGenderToString);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acSignupHand, modelIsRightHandGetValueBindingConvertersHandyToString);
        }
        // The checked state comes from the unboxed isSubscribed value.
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSignupNewsletter, modelIsSubscribedGetValue);
        }
        // The birthday field is one-way: no listener writes its text back, so it shows only the
        // formatted model date.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSignupBday, modelDateGetValueFormatDate);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSignupEmail, modelEmailGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSignupFname, modelNameFirstGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSignupLname, modelNameLastGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSignupParents, modelEmailParentalGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // The password text is written back from the model on every rebind that touches slot
            // 1, including the rebind caused by the user's own edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSignupPass, modelPasswordGetValue);
        }
        // The sports field is also one-way, because no inverse listener is installed for
        // etSignupSports.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSignupSports, modelSportNameGetValue);
        }
        // groupHands visibility follows enableSportHand alone.
        if ((dirtyFlags & 0x3800L) != 0) {

            this.groupHands.setVisibility(groupHandsAndroidVisibilityModelEnableSportHandGetValueGONEVISIBLE);
        }
        // Both the restrictions group and the advice text depend only on the age-restriction
        // value, so they share the 0x3200 mask and change together.
        if ((dirtyFlags & 0x3200L) != 0) {

            this.groupSignupRestrictions.setVisibility(groupSignupRestrictionsAndroidVisibilityModelAgeRestrictionsGetValueUserRightsUserAdultGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignupParentAdv, tvSignupParentAdvAndroidStringSignupParentalUnderModelAgeRestrictionsGetValueUserRightsUserAllParentalTvSignupParentAdvAndroidStringSignupParentalAlmost);
        }
    }
}
