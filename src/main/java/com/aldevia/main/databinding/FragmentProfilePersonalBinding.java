/*
 * Declares the data-binding class for the personal profile layout. It holds a non-null field for
 * each view with an id, plus bindable properties that the layout's expressions read: the profile
 * provider, action listener, measurement unit, password flag, and LiveData holders for weight,
 * height and gender. The setters are abstract, so a concrete subclass stores values into the
 * protected fields, while the getters here only read those fields back. Every inflate and bind
 * overload ends in ViewDataBinding, which creates the binding for the layout id, using the default
 * component when none is given.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.fragments.more.bindings.ProfileActionManager;
import com.aldevia.main.providers.ProfileInfoProvider;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Extends ViewDataBinding rather than plain ViewBinding, so values handed to the setters can drive
 * the layout's binding expressions instead of being copied into views by hand.
 */
public abstract class FragmentProfilePersonalBinding extends ViewDataBinding {
  @NonNull
  public final FontoEditText etBirthday;

  @NonNull
  public final FontoEditText etFirstName;

  @NonNull
  public final FontoEditText etHeightCm;

  @NonNull
  public final FontoEditText etHeightFt;

  @NonNull
  public final FontoEditText etHeightIn;

  @NonNull
  public final FontoEditText etLastName;

  @NonNull
  public final FontoEditText etLocation;

  @NonNull
  public final FontoEditText etWeightKg;

  @NonNull
  public final FontoEditText etWeightPd;

  @NonNull
  public final FontoTextView fontoTextView10;

  @NonNull
  public final FontoTextView fontoTextView11;

  @NonNull
  public final FontoTextView fontoTextView12;

  @NonNull
  public final FontoTextView fontoTextView13;

  @NonNull
  public final FontoTextView fontoTextView14;

  @NonNull
  public final FontoTextView fontoTextView15;

  @NonNull
  public final FontoTextView fontoTextView16;

  @NonNull
  public final FontoTextView fontoTextView17;

  @NonNull
  public final FontoTextView fontoTextView18;

  @NonNull
  public final FontoTextView fontoTextView7;

  @NonNull
  public final FontoTextView fontoTextView8;

  @NonNull
  public final FontoTextView fontoTextView9;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilProfileSports;

  @NonNull
  public final FontoTextView tvNotAllowToChangePass;

  @NonNull
  public final FontoTextView tvProfileSports;

  @NonNull
  public final ConstraintLayout vBirthday;

  @NonNull
  public final ConstraintLayout vChangePass;

  @NonNull
  public final ConstraintLayout vDeleteAccount;

  @NonNull
  public final ConstraintLayout vGender;

  @NonNull
  public final ConstraintLayout vHeightCm;

  @NonNull
  public final ConstraintLayout vHeightFt;

  @NonNull
  public final ConstraintLayout vHeightIn;

  @NonNull
  public final ConstraintLayout vLocation;

  @NonNull
  public final FontoTextView vProfileGender;

  @NonNull
  public final ConstraintLayout vProfileLastName;

  @NonNull
  public final ConstraintLayout vProfileName;

  @NonNull
  public final ConstraintLayout vSports;

  @NonNull
  public final ConstraintLayout vWeightKg;

  @NonNull
  public final ConstraintLayout vWeightPd;

  /**
   * Protected so the subclass's setter can store the value. It stays null until setProfileProvider
   * runs, and getProfileProvider returns that null as is.
   */
  @Bindable
  protected ProfileInfoProvider mProfileProvider;

  @Bindable
  protected ProfileActionManager mActionListener;

  /**
   * The unit chosen here is what the layout can use to pick between the metric views (vHeightCm,
   * vWeightKg) and the imperial ones (vHeightFt, vHeightIn, vWeightPd).
   */
  @Bindable
  protected MeasurementUnit mMeasurement;

  /**
   * Boxed Boolean, so it has three states: true, false, and null before any value is set.
   */
  @Bindable
  protected Boolean mChangePasswordForbidden;

  /**
   * Stores the LiveData holder itself, not its current number. In the data binding library a
   * LiveData used in expressions is observed only while the binding has a lifecycle owner set.
   */
  @Bindable
  protected LiveData<Integer> mWeightKg;

  @Bindable
  protected LiveData<Integer> mHeightCm;

  /**
   * Same holder pattern as weight and height, carrying a String instead of an Integer.
   */
  @Bindable
  protected LiveData<String> mGender;

  /**
   * Reached only through super from the concrete subclass, which has already found each view. This
   * constructor just keeps those references.
   */
  protected FragmentProfilePersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoEditText etBirthday, FontoEditText etFirstName, FontoEditText etHeightCm,
      FontoEditText etHeightFt, FontoEditText etHeightIn, FontoEditText etLastName,
      FontoEditText etLocation, FontoEditText etWeightKg, FontoEditText etWeightPd,
      FontoTextView fontoTextView10, FontoTextView fontoTextView11, FontoTextView fontoTextView12,
      FontoTextView fontoTextView13, FontoTextView fontoTextView14, FontoTextView fontoTextView15,
      FontoTextView fontoTextView16, FontoTextView fontoTextView17, FontoTextView fontoTextView18,
      FontoTextView fontoTextView7, FontoTextView fontoTextView8, FontoTextView fontoTextView9,
      TextInputLayout tilBirthday, TextInputLayout tilFirstName, TextInputLayout tilLastName,
      TextInputLayout tilProfileSports, FontoTextView tvNotAllowToChangePass,
      FontoTextView tvProfileSports, ConstraintLayout vBirthday, ConstraintLayout vChangePass,
      ConstraintLayout vDeleteAccount, ConstraintLayout vGender, ConstraintLayout vHeightCm,
      ConstraintLayout vHeightFt, ConstraintLayout vHeightIn, ConstraintLayout vLocation,
      FontoTextView vProfileGender, ConstraintLayout vProfileLastName,
      ConstraintLayout vProfileName, ConstraintLayout vSports, ConstraintLayout vWeightKg,
      ConstraintLayout vWeightPd) {
    // The base class must be set up first; it keeps the root view and component, and uses
    // _localFieldCount for the observable fields the layout's expressions watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etBirthday = etBirthday;
    this.etFirstName = etFirstName;
    this.etHeightCm = etHeightCm;
    this.etHeightFt = etHeightFt;
    this.etHeightIn = etHeightIn;
    this.etLastName = etLastName;
    this.etLocation = etLocation;
    this.etWeightKg = etWeightKg;
    this.etWeightPd = etWeightPd;
    this.fontoTextView10 = fontoTextView10;
    this.fontoTextView11 = fontoTextView11;
    this.fontoTextView12 = fontoTextView12;
    this.fontoTextView13 = fontoTextView13;
    this.fontoTextView14 = fontoTextView14;
    this.fontoTextView15 = fontoTextView15;
    this.fontoTextView16 = fontoTextView16;
    this.fontoTextView17 = fontoTextView17;
    this.fontoTextView18 = fontoTextView18;
    this.fontoTextView7 = fontoTextView7;
    this.fontoTextView8 = fontoTextView8;
    this.fontoTextView9 = fontoTextView9;
    this.tilBirthday = tilBirthday;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilProfileSports = tilProfileSports;
    this.tvNotAllowToChangePass = tvNotAllowToChangePass;
    this.tvProfileSports = tvProfileSports;
    this.vBirthday = vBirthday;
    this.vChangePass = vChangePass;
    this.vDeleteAccount = vDeleteAccount;
    this.vGender = vGender;
    this.vHeightCm = vHeightCm;
    this.vHeightFt = vHeightFt;
    this.vHeightIn = vHeightIn;
    this.vLocation = vLocation;
    this.vProfileGender = vProfileGender;
    this.vProfileLastName = vProfileLastName;
    this.vProfileName = vProfileName;
    this.vSports = vSports;
    this.vWeightKg = vWeightKg;
    this.vWeightPd = vWeightPd;
  }

  /**
   * Abstract, so the concrete class decides how storing the provider leads to a rebind. The
   * signature accepts null.
   */
  public abstract void setProfileProvider(@Nullable ProfileInfoProvider profileProvider);

  @Nullable
  public ProfileInfoProvider getProfileProvider() {
    return mProfileProvider;
  }

  public abstract void setActionListener(@Nullable ProfileActionManager actionListener);

  @Nullable
  public ProfileActionManager getActionListener() {
    return mActionListener;
  }

  /**
   * Setting a new unit is the input that lets the layout's expressions switch between
   * unit-specific views.
   */
  public abstract void setMeasurement(@Nullable MeasurementUnit measurement);

  @Nullable
  public MeasurementUnit getMeasurement() {
    return mMeasurement;
  }

  /**
   * The layout can use this flag with tvNotAllowToChangePass and vChangePass. A null value is
   * accepted.
   */
  public abstract void setChangePasswordForbidden(@Nullable Boolean changePasswordForbidden);

  @Nullable
  public Boolean getChangePasswordForbidden() {
    return mChangePasswordForbidden;
  }

  /**
   * Takes the LiveData holder, so later changes to its value reach the layout without calling this
   * setter again, as long as the binding observes it.
   */
  public abstract void setWeightKg(@Nullable LiveData<Integer> weightKg);

  @Nullable
  public LiveData<Integer> getWeightKg() {
    return mWeightKg;
  }

  /**
   * Same contract as setWeightKg, for the height in centimetres.
   */
  public abstract void setHeightCm(@Nullable LiveData<Integer> heightCm);

  @Nullable
  public LiveData<Integer> getHeightCm() {
    return mHeightCm;
  }

  public abstract void setGender(@Nullable LiveData<String> gender);

  @Nullable
  public LiveData<String> getGender() {
    return mGender;
  }

  @NonNull
  public static FragmentProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was installed
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it. With
    // attachToRoot true the view is added to root.
    return ViewDataBinding.<FragmentProfilePersonalBinding>inflateInternal(inflater, R.layout.fragment_profile_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePersonalBinding>inflateInternal(inflater, R.layout.fragment_profile_personal, null, false, component);
  }

  @NonNull
  public static FragmentProfilePersonalBinding bind(@NonNull View view) {
    // Chains to the component overload with the default component. The view should be the root of
    // fragment_profile_personal.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class from the layout id passed here,
    // and for this layout that class extends FragmentProfilePersonalBinding.
    return (FragmentProfilePersonalBinding)bind(component, view, R.layout.fragment_profile_personal);
  }
}
