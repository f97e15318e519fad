/*
 * Binds the signup screen's layout to Java fields that hold its views, plus a slot for a
 * SignUpViewModel that the layout's expressions read. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_signup, and both bind overloads end in
 * the base class bind with the same layout id, so all entry points yield the same type. The layout
 * is read from the default binding component unless the caller passes one. A concrete subclass
 * must implement setModel, which stores the model in mModel for getModel to return.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.main.viewmodel.SignUpViewModel;
import com.aldevia.roboto.fonto.FontoAutocompleteTextView;
import com.aldevia.roboto.fonto.FontoCheckbox;
import com.aldevia.roboto.fonto.FontoTextInputEditText;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Abstract because setModel has no body here; inflate and bind return an instance of the subclass
 * that implements it, cast to this type.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final FontoAutocompleteTextView acSignupGender;

  @NonNull
  public final FontoAutocompleteTextView acSignupHand;

  /**
   * A ConstraintLayout Barrier takes its position from the extreme edge of the views it
   * references, so constraints tied to it move when any caption's width changes.
   */
  @NonNull
  public final Barrier barrierSignupCaption;

  @NonNull
  public final FontoCheckbox cbSignupNewsletter;

  @NonNull
  public final FontoTextInputEditText etSignupBday;

  @NonNull
  public final FontoTextInputEditText etSignupEmail;

  @NonNull
  public final FontoTextInputEditText etSignupFname;

  @NonNull
  public final FontoTextInputEditText etSignupLname;

  @NonNull
  public final FontoTextInputEditText etSignupParents;

  @NonNull
  public final FontoTextInputEditText etSignupPass;

  @NonNull
  public final FontoTextInputEditText etSignupSports;

  /**
   * ConstraintLayout Groups set the visibility of all their referenced views at once, so the hand
   * and restriction rows can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupHands;

  @NonNull
  public final Group groupSignupRestrictions;

  @NonNull
  public final TextInputLayout tiSignupBday;

  @NonNull
  public final TextInputLayout tiSignupEmail;

  @NonNull
  public final TextInputLayout tiSignupFname;

  @NonNull
  public final TextInputLayout tiSignupGender;

  @NonNull
  public final TextInputLayout tiSignupHand;

  @NonNull
  public final TextInputLayout tiSignupLname;

  @NonNull
  public final TextInputLayout tiSignupParents;

  @NonNull
  public final TextInputLayout tiSignupPass;

  @NonNull
  public final TextInputLayout tiSignupSports;

  @NonNull
  public final FontoTextView tvSignupBday;

  @NonNull
  public final FontoTextView tvSignupEmail;

  @NonNull
  public final FontoTextView tvSignupFname;

  @NonNull
  public final FontoTextView tvSignupGender;

  @NonNull
  public final FontoTextView tvSignupHand;

  @NonNull
  public final FontoTextView tvSignupLname;

  @NonNull
  public final FontoTextView tvSignupParentAdv;

  @NonNull
  public final FontoTextView tvSignupParents;

  @NonNull
  public final FontoTextView tvSignupPassword;

  @NonNull
  public final FontoTextView tvSignupSports;

  @Bindable
  protected SignUpViewModel mModel;

  /**
   * Each view argument is stored unchanged in the final field of the same name, and the three
   * leading arguments go to the base class.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoAutocompleteTextView acSignupGender, FontoAutocompleteTextView acSignupHand,
      Barrier barrierSignupCaption, FontoCheckbox cbSignupNewsletter,
      FontoTextInputEditText etSignupBday, FontoTextInputEditText etSignupEmail,
      FontoTextInputEditText etSignupFname, FontoTextInputEditText etSignupLname,
      FontoTextInputEditText etSignupParents, FontoTextInputEditText etSignupPass,
      FontoTextInputEditText etSignupSports, Group groupHands, Group groupSignupRestrictions,
      TextInputLayout tiSignupBday, TextInputLayout tiSignupEmail, TextInputLayout tiSignupFname,
      TextInputLayout tiSignupGender, TextInputLayout tiSignupHand, TextInputLayout tiSignupLname,
      TextInputLayout tiSignupParents, TextInputLayout tiSignupPass, TextInputLayout tiSignupSports,
      FontoTextView tvSignupBday, FontoTextView tvSignupEmail, FontoTextView tvSignupFname,
      FontoTextView tvSignupGender, FontoTextView tvSignupHand, FontoTextView tvSignupLname,
      FontoTextView tvSignupParentAdv, FontoTextView tvSignupParents, FontoTextView tvSignupPassword,
      FontoTextView tvSignupSports) {
    // The base class keeps the root view and component and sizes its listener tracking from
    // _localFieldCount, so this call must precede any field use.
    super(_bindingComponent, _root, _localFieldCount);
    this.acSignupGender = acSignupGender;
    this.acSignupHand = acSignupHand;
    this.barrierSignupCaption = barrierSignupCaption;
    this.cbSignupNewsletter = cbSignupNewsletter;
    this.etSignupBday = etSignupBday;
    this.etSignupEmail = etSignupEmail;
    this.etSignupFname = etSignupFname;
    this.etSignupLname = etSignupLname;
    this.etSignupParents = etSignupParents;
    this.etSignupPass = etSignupPass;
    this.etSignupSports = etSignupSports;
    this.groupHands = groupHands;
    this.groupSignupRestrictions = groupSignupRestrictions;
    this.tiSignupBday = tiSignupBday;
    this.tiSignupEmail = tiSignupEmail;
    this.tiSignupFname = tiSignupFname;
    this.tiSignupGender = tiSignupGender;
    this.tiSignupHand = tiSignupHand;
    this.tiSignupLname = tiSignupLname;
    this.tiSignupParents = tiSignupParents;
    this.tiSignupPass = tiSignupPass;
    this.tiSignupSports = tiSignupSports;
    this.tvSignupBday = tvSignupBday;
    this.tvSignupEmail = tvSignupEmail;
    this.tvSignupFname = tvSignupFname;
    this.tvSignupGender = tvSignupGender;
    this.tvSignupHand = tvSignupHand;
    this.tvSignupLname = tvSignupLname;
    this.tvSignupParentAdv = tvSignupParentAdv;
    this.tvSignupParents = tvSignupParents;
    this.tvSignupPassword = tvSignupPassword;
    this.tvSignupSports = tvSignupSports;
  }

  /**
   * The implementation is expected to assign mModel and schedule rebinding, so callers use this
   * method rather than writing the field.
   */
  public abstract void setModel(@Nullable SignUpViewModel model);

  /**
   * Returns whatever setModel last stored, or null before the first call.
   */
  @Nullable
  public SignUpViewModel getModel() {
    return mModel;
  }

  /**
   * Uses DataBindingUtil's default component, so callers that never set a custom component need
   * only these three arguments.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type, and the layout id ties this overload to the signup
    // layout alone.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  /**
   * With no parent given, the result is an unattached hierarchy that the caller must add to a
   * window or container.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout params from the root element are not
    // applied until the view is added somewhere.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  /**
   * For a view hierarchy that already exists, for example one set with setContentView, rather than
   * inflating a new one.
   */
  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind returns ViewDataBinding, so the cast recovers this type for the signup
    // layout id.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
