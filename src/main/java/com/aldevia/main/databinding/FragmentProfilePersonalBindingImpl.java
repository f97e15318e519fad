/*
 * Binds the personal-profile layout to seven bindable values: three LiveData sources (height in
 * centimetres, weight in kilograms, gender), a measurement unit, a profile info provider, a
 * change-password flag and an action listener. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock and requests a rebind. Changes to the registered LiveData come
 * back through onFieldChange and set the same bits. executeBindings then takes and clears the
 * flags, computes only the text and visibility values whose inputs are marked, and writes them to
 * the views. Six click listeners are built once in the constructor and attached on the full pass;
 * each routes by its source id through _internalCallbackOnClick to a method on the action
 * listener.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Implements the Listener interface of the click-callback class, so the six listeners built in the
 * constructor are given this object and a source id from 1 to 6, which _internalCallbackOnClick
 * switches on.
 */
public class FragmentProfilePersonalBindingImpl extends FragmentProfilePersonalBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array that mapBindings fills. The
        // indexes here run from 17 to 43, and the lower indexes go to the other views, so the
        // array needs 44 slots, the count passed in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_profile_name, 17);
        sViewsWithIds.put(R.id.fontoTextView7, 18);
        sViewsWithIds.put(R.id.til_first_name, 19);
        sViewsWithIds.put(R.id.v_profile_last_name, 20);
        sViewsWithIds.put(R.id.fontoTextView8, 21);
        sViewsWithIds.put(R.id.til_last_name, 22);
        sViewsWithIds.put(R.id.v_birthday, 23);
        sViewsWithIds.put(R.id.fontoTextView9, 24);
        sViewsWithIds.put(R.id.til_birthday, 25);
        sViewsWithIds.put(R.id.v_location, 26);
        sViewsWithIds.put(R.id.fontoTextView10, 27);
        sViewsWithIds.put(R.id.v_gender, 28);
        sViewsWithIds.put(R.id.fontoTextView11, 29);
        sViewsWithIds.put(R.id.v_sports, 30);
        sViewsWithIds.put(R.id.fontoTextView18, 31);
        sViewsWithIds.put(R.id.til_profile_sports, 32);
        sViewsWithIds.put(R.id.v_height_ft, 33);
        sViewsWithIds.put(R.id.fontoTextView12, 34);
        sViewsWithIds.put(R.id.v_height_in, 35);
        sViewsWithIds.put(R.id.fontoTextView13, 36);
        sViewsWithIds.put(R.id.v_weight_pd, 37);
        sViewsWithIds.put(R.id.fontoTextView14, 38);
        sViewsWithIds.put(R.id.v_height_cm, 39);
        sViewsWithIds.put(R.id.fontoTextView16, 40);
        sViewsWithIds.put(R.id.v_weight_kg, 41);
        sViewsWithIds.put(R.id.fontoTextView17, 42);
        sViewsWithIds.put(R.id.fontoTextView15, 43);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shown only when the measurement is IMPERIAL; executeBindings sets it to VISIBLE or GONE
     * under the 0x88 mask.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView12;
    /**
     * Shown only when the measurement is METRIC, the counterpart of mboundView12.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView13;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Collects the layout's views into a 44-slot array, placing the views that only have ids
     * through sViewsWithIds, then passes the array on to the private constructor.
     */
    public FragmentProfilePersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentProfilePersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the three LiveData slots (0 height, 1 weight,
        // 2 gender) that the setters register through updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[3]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[1]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[10]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[7]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[8]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[2]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[4]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[11]
            , (com.aldevia.roboto.fonto.FontoEditText) bindings[9]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[27]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[29]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[34]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[36]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[38]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[43]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[40]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[42]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[31]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[18]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[21]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[15]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            );
        this.etBirthday.setTag(null);
        this.etFirstName.setTag(null);
        this.etHeightCm.setTag(null);
        this.etHeightFt.setTag(null);
        this.etHeightIn.setTag(null);
        this.etLastName.setTag(null);
        this.etLocation.setTag(null);
        this.etWeightKg.setTag(null);
        this.etWeightPd.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.Group) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.Group) bindings[13];
        this.mboundView13.setTag(null);
        this.tvNotAllowToChangePass.setTag(null);
        this.tvProfileSports.setTag(null);
        this.vChangePass.setTag(null);
        this.vDeleteAccount.setTag(null);
        this.vProfileGender.setTag(null);
        // Ties the root view to this binding after the child tags have been cleared.
        setRootTag(root);
        // listeners
        mCallback30 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.aldevia.main.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.aldevia.main.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.aldevia.main.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.aldevia.main.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.aldevia.main.generated.callback.OnClickListener(this, 5);
        // Runs last, so the listeners already exist when the first pass attaches them under the
        // 0x80 bit.
        invalidateAll();
    }

    /**
     * Assigns 0x80, the "all" bit, instead of OR-ing it in. Every mask that executeBindings tests
     * includes 0x80, so the next pass recomputes and rewrites every view. Because the field starts
     * with all bits set, the first pass is a full pass even before this call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. This layout has no included bindings, so there
     * is nothing else to check. The read takes the same lock that the setters and executeBindings
     * use.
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
     * Maps a variable id to its typed setter and returns false for an unknown id, leaving all
     * state unchanged. The casts are unchecked: a value of the wrong type for a known id throws
     * ClassCastException. Because of erasure only the LiveData type is checked, not its element
     * type, and null passes every cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setMeasurement((com.aldevia.main.consts.enums.MeasurementUnit) variable);
        }
        else if (10 == variableId) {
            setHeightCm((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else if (2 == variableId) {
            setActionListener((com.aldevia.main.fragments.more.bindings.ProfileActionManager) variable);
        }
        else if (56 == variableId) {
            setWeightKg((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else if (40 == variableId) {
            setProfileProvider((com.aldevia.main.providers.ProfileInfoProvider) variable);
        }
        else if (6 == variableId) {
            setChangePasswordForbidden((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setGender((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The pattern shared by the plain setters: store the field, OR its bit in under the lock,
     * notify with the property id that setVariable uses, then request a rebind. Bit 0x8 drives the
     * visibility of both unit groups.
     */
    public void setMeasurement(@Nullable com.aldevia.main.consts.enums.MeasurementUnit Measurement) {
        this.mMeasurement = Measurement;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * updateLiveDataRegistration moves observation in slot 0 from the previous LiveData to this
     * one, or drops it for null. Later value changes then arrive through onFieldChange with
     * localFieldId 0 and set the same 0x1 bit, so a new LiveData and a new value take the same
     * path.
     */
    public void setHeightCm(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> HeightCm) {
        updateLiveDataRegistration(0, HeightCm);
        this.mHeightCm = HeightCm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * The click callbacks read mActionListener when a click arrives, so a replaced listener
     * handles the next click without waiting for a rebind.
     */
    public void setActionListener(@Nullable com.aldevia.main.fragments.more.bindings.ProfileActionManager ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Same mechanism as setHeightCm, using slot 1 and bit 0x2.
     */
    public void setWeightKg(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> WeightKg) {
        updateLiveDataRegistration(1, WeightKg);
        this.mWeightKg = WeightKg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * The provider's getters are called only during executeBindings, and only when bit 0x20 or
     * 0x80 is set. Changes inside the provider therefore reach the text fields only when this
     * setter or invalidateAll runs again.
     */
    public void setProfileProvider(@Nullable com.aldevia.main.providers.ProfileInfoProvider ProfileProvider) {
        this.mProfileProvider = ProfileProvider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * A null value is treated as false by safeUnbox in executeBindings, which hides the
     * not-allowed notice.
     */
    public void setChangePasswordForbidden(@Nullable java.lang.Boolean ChangePasswordForbidden) {
        this.mChangePasswordForbidden = ChangePasswordForbidden;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Same mechanism as setHeightCm, using slot 2 and bit 0x4.
     */
    public void setGender(@Nullable androidx.lifecycle.LiveData<java.lang.String> Gender) {
        updateLiveDataRegistration(2, Gender);
        this.mGender = Gender;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * The slot numbers match the updateLiveDataRegistration calls. Returning true signals that a
     * rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeightCm((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeWeightKg((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeGender((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeHeightCm(androidx.lifecycle.LiveData<java.lang.Integer> HeightCm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightKg(androidx.lifecycle.LiveData<java.lang.Integer> WeightKg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGender(androidx.lifecycle.LiveData<java.lang.String> Gender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first derives each display value whose input bit is set, then writes
     * to the views under the same masks. The 0x80 bit is part of every mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setter that runs during
        // this pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one snapshot even if a
        // setter replaces a field meanwhile.
        com.aldevia.main.consts.enums.MeasurementUnit measurement = mMeasurement;
        androidx.lifecycle.LiveData<java.lang.Integer> heightCm = mHeightCm;
        java.lang.String userLastName = null;
        com.aldevia.main.fragments.more.bindings.ProfileActionManager actionListener = mActionListener;
        androidx.lifecycle.LiveData<java.lang.Integer> weightKg = mWeightKg;
        com.aldevia.main.providers.ProfileInfoProvider profileProvider = mProfileProvider;
        java.lang.Integer weightKgGetValue = null;
        int heightCmUnboxed = 0;
        int weightKgUnboxed = 0;
        java.lang.String heightCmToString = null;
        java.lang.Boolean changePasswordForbidden = mChangePasswordForbidden;
        java.lang.String location = null;
        java.lang.String userName = null;
        java.lang.String userSports = null;
        java.lang.String genderGetValue = null;
        int changePassVisibility = 0;
        boolean changePasswordForbiddenBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> gender = mGender;
        int metricVisibility = 0;
        java.lang.Integer heightCmGetValue = null;
        java.lang.String heightFt = null;
        java.lang.String userBirthday = null;
        java.lang.String weightPd = null;
        boolean measurementIMPERIALBoolean = false;
        java.lang.String weightKgToString = null;
        boolean measurementMETRICBoolean = false;
        boolean heightCmZero = false;
        boolean weightKgZero = false;
        java.lang.String heightIn = null;
        int imperialVisibility = 0;

        // A null or any other unit makes both comparisons false, so both groups become GONE.
        // METRIC shows only the metric group, and IMPERIAL shows only the imperial one.
        if ((dirtyFlags & 0x88L) != 0) {

                // read measurement == MeasurementUnit.METRIC
                measurementMETRICBoolean = (com.aldevia.main.consts.enums.MeasurementUnit.METRIC) == (measurement);
                // read measurement == MeasurementUnit.IMPERIAL
                measurementIMPERIALBoolean = (com.aldevia.main.consts.enums.MeasurementUnit.IMPERIAL) == (measurement);
            if((dirtyFlags & 0x88L) != 0) {
                if(measurementMETRICBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                if(measurementIMPERIALBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read measurement == MeasurementUnit.METRIC ? View.VISIBLE : View.GONE
                metricVisibility = measurementMETRICBoolean ? View.VISIBLE : View.GONE;
                // read measurement == MeasurementUnit.IMPERIAL ? View.VISIBLE : View.GONE
                imperialVisibility = measurementIMPERIALBoolean ? View.VISIBLE : View.GONE;
        }

        // A null LiveData or a null value unboxes to 0, and a height of 0 makes all three height
        // texts empty instead of "0". For example, 180 gives "180" for centimetres and feet and
        // inch texts from UnitConversionHelper. The helper is called only for a non-zero value, so
        // it never receives null.
        if ((dirtyFlags & 0x81L) != 0) {



                if (heightCm != null) {
                    // read heightCm.getValue()
                    heightCmGetValue = heightCm.getValue();
                }


                // read safeUnbox(heightCm.getValue())
                heightCmUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(heightCmGetValue);
                // read safeUnbox(safeUnbox(heightCm.getValue()) == 0)
                heightCmZero = androidx.databinding.ViewDataBinding.safeUnbox(heightCmUnboxed == 0);
            if((dirtyFlags & 0x81L) != 0) {
                if(heightCmZero) {
                        dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(heightCm.getValue()) == 0 ? "" : String.valueOf(UnitConversionHelper.getFootFromCm(heightCm.getValue()))
                heightFt = ((heightCmZero) ? ("") : (java.lang.String.valueOf(com.aldevia.main.utils.UnitConversionHelper.getFootFromCm(heightCmGetValue))));
                // read safeUnbox(heightCm.getValue()) == 0 ? "" : String.valueOf(safeUnbox(UnitConversionHelper.getInchesFromCm(heightCm.getValue())))
                heightIn = ((heightCmZero) ? ("") : (java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(com.aldevia.main.utils.UnitConversionHelper.getInchesFromCm(heightCmGetValue)))));
                // read safeUnbox(heightCm.getValue()) == 0 ? "" : String.valueOf(safeUnbox(heightCm.getValue()))
                heightCmToString = ((heightCmZero) ? ("") : (java.lang.String.valueOf(heightCmUnboxed)));
        }
        // Same rule as for height: a null or 0 weight leaves both weight fields empty. Otherwise
        // kilograms print as the integer and pounds come from getPoundsFromKg, passed through
        // safeUnbox, which turns a null result into 0.
        if ((dirtyFlags & 0x82L) != 0) {



                if (weightKg != null) {
                    // read weightKg.getValue()
                    weightKgGetValue = weightKg.getValue();
                }


                // read safeUnbox(weightKg.getValue())
                weightKgUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(weightKgGetValue);
                // read safeUnbox(safeUnbox(weightKg.getValue()) == 0)
                weightKgZero = androidx.databinding.ViewDataBinding.safeUnbox(weightKgUnboxed == 0);
            if((dirtyFlags & 0x82L) != 0) {
                if(weightKgZero) {
                        dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000L;
                }
            }


                // read safeUnbox(weightKg.getValue()) == 0 ? "" : String.valueOf(safeUnbox(weightKg.getValue()))
                weightKgToString = ((weightKgZero) ? ("") : (java.lang.String.valueOf(weightKgUnboxed)));
                // read safeUnbox(weightKg.getValue()) == 0 ? "" : String.valueOf(safeUnbox(UnitConversionHelper.getPoundsFromKg(weightKg.getValue())))
                weightPd = ((weightKgZero) ? ("") : (java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(com.aldevia.main.utils.UnitConversionHelper.getPoundsFromKg(weightKgGetValue)))));
        }
        // With a null provider all five strings stay null, and the write block below sets the five
        // text fields to null.
        if ((dirtyFlags & 0xa0L) != 0) {

            if (profileProvider != null) {
                // read profileProvider.getUserLastName()
                userLastName = profileProvider.getUserLastName();
                // read profileProvider.getLocation()
                location = profileProvider.getLocation();
                // read profileProvider.getUserName()
                userName = profileProvider.getUserName();
                // read profileProvider.getUserSports()
                userSports = profileProvider.getUserSports();
                // read profileProvider.getUserBirthday()
                userBirthday = profileProvider.getUserBirthday();
            }
        }
        // safeUnbox turns null into false, so the notice is VISIBLE only for TRUE.
        if ((dirtyFlags & 0xc0L) != 0) {

            // read safeUnbox(changePasswordForbidden)
            changePasswordForbiddenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(changePasswordForbidden);
            if((dirtyFlags & 0xc0L) != 0) {
                if(changePasswordForbiddenBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read safeUnbox(changePasswordForbidden) ? View.VISIBLE : View.GONE
                changePassVisibility = changePasswordForbiddenBoolean ? View.VISIBLE : View.GONE;
        }
        // A null LiveData or an unset value leaves genderGetValue null, and that null is written
        // to the gender view.
        if ((dirtyFlags & 0x84L) != 0) {

                if (gender != null) {
                    // read gender.getValue()
                    genderGetValue = gender.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The listeners never change after construction, so they are attached only on a full
            // pass.
            this.etBirthday.setOnClickListener(mCallback30);
            this.etLocation.setOnClickListener(mCallback31);
            this.tvProfileSports.setOnClickListener(mCallback33);
            this.vChangePass.setOnClickListener(mCallback34);
            this.vDeleteAccount.setOnClickListener(mCallback35);
            this.vProfileGender.setOnClickListener(mCallback32);
        }
        // Each write block uses the same mask as the block that computed its values, so a view is
        // written only when its input changed or a full pass was requested.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBirthday, userBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, userLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLocation, location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileSports, userSports);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHeightCm, heightCmToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHeightFt, heightFt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHeightIn, heightIn);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWeightKg, weightKgToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWeightPd, weightPd);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Group 12 follows IMPERIAL and group 13 follows METRIC; setting a Group's visibility
            // applies it to all the views the Group references.
            this.mboundView12.setVisibility(imperialVisibility);
            this.mboundView13.setVisibility(metricVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Only the notice's visibility depends on the flag; the change-password click listener
            // stays attached either way.
            this.tvNotAllowToChangePass.setVisibility(changePassVisibility);
        }
        // Gender is shown as the raw string held by the LiveData, with no formatting.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vProfileGender, genderGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 6 are the ones given to the listeners in the constructor; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // actionListener
                com.aldevia.main.fragments.more.bindings.ProfileActionManager actionListener = mActionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;

                // Each case reads mActionListener once and skips the call when it is null, so
                // clicks that arrive before setActionListener is called are ignored.
                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {
                    actionListener.chooseBirthday();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // actionListener
                com.aldevia.main.fragments.more.bindings.ProfileActionManager actionListener = mActionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;

                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {
                    actionListener.chooseLocation();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // actionListener
                com.aldevia.main.fragments.more.bindings.ProfileActionManager actionListener = mActionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;

                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {
                    actionListener.chooseGender();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // actionListener
                com.aldevia.main.fragments.more.bindings.ProfileActionManager actionListener = mActionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;

                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {
                    actionListener.chooseSports();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // actionListener
                com.aldevia.main.fragments.more.bindings.ProfileActionManager actionListener = mActionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;

                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {
                    // Runs on every change-password click; changePasswordForbidden controls only
                    // the notice, not this call.
                    actionListener.changePassword();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // actionListener
                com.aldevia.main.fragments.more.bindings.ProfileActionManager actionListener = mActionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;

                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {
                    actionListener.deleteAccount();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: heightCm
        0x2L: weightKg
        0x4L: gender
        0x8L: measurement
        0x10L: actionListener
        0x20L: profileProvider
        0x40L: changePasswordForbidden
        0x80L: all
    */
}
