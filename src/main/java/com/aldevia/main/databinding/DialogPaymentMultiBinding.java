/*
 * Gives typed access to the views of the dialog_payment_multi layout, whose root is a ScrollView.
 * inflate expands the layout and passes its root to bind, which looks up fifteen child views by ID
 * and hands them to the private constructor. Callers then reach the buttons, the card number,
 * expiry and security-code fields, the city, country and email fields, the progress wheel, the
 * labels and two LinearLayout sections through final fields instead of repeated lookups. If the
 * layout lacks any of those IDs, bind throws rather than returning a partly filled binding.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devmarvel.creditcardentry.fields.CreditCardText;
import com.devmarvel.creditcardentry.fields.ExpDateText;
import com.devmarvel.creditcardentry.fields.SecurityCodeText;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoAutocompleteTextView;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once a binding exists.
 */
public final class DialogPaymentMultiBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ScrollView type, so callers can use it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontoButton btnCancel;

  @NonNull
  public final FontoButton btnPay;

  @NonNull
  public final FontoButton btnSignUp;

  @NonNull
  public final FontoAutocompleteTextView etCityName;

  @NonNull
  public final FontoAutocompleteTextView etCountryName;

  @NonNull
  public final FontoEditText etFastEmail;

  /**
   * The card number, security code and expiry fields use the creditcardentry widget classes, so
   * their input is read through that library's API.
   */
  @NonNull
  public final CreditCardText etPayCard;

  @NonNull
  public final SecurityCodeText etPayCvv;

  @NonNull
  public final ExpDateText etPayExp;

  @NonNull
  public final ProgressWheel pwSpinner;

  @NonNull
  public final FontoTextView tvPaymentTitle;

  @NonNull
  public final FontoTextView tvSubscriptionDate;

  @NonNull
  public final FontoTextView tvSubscriptionPlan;

  /**
   * This class never changes the visibility of vPaymentCheckout or vPaymentInitial; switching
   * between the two sections is left to the caller.
   */
  @NonNull
  public final LinearLayout vPaymentCheckout;

  @NonNull
  public final LinearLayout vPaymentInitial;

  /**
   * Only stores references; bind has already done the null checks before this runs.
   */
  private DialogPaymentMultiBinding(@NonNull ScrollView rootView, @NonNull FontoButton btnCancel,
      @NonNull FontoButton btnPay, @NonNull FontoButton btnSignUp,
      @NonNull FontoAutocompleteTextView etCityName,
      @NonNull FontoAutocompleteTextView etCountryName, @NonNull FontoEditText etFastEmail,
      @NonNull CreditCardText etPayCard, @NonNull SecurityCodeText etPayCvv,
      @NonNull ExpDateText etPayExp, @NonNull ProgressWheel pwSpinner,
      @NonNull FontoTextView tvPaymentTitle, @NonNull FontoTextView tvSubscriptionDate,
      @NonNull FontoTextView tvSubscriptionPlan, @NonNull LinearLayout vPaymentCheckout,
      @NonNull LinearLayout vPaymentInitial) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.btnSignUp = btnSignUp;
    this.etCityName = etCityName;
    this.etCountryName = etCountryName;
    this.etFastEmail = etFastEmail;
    this.etPayCard = etPayCard;
    this.etPayCvv = etPayCvv;
    this.etPayExp = etPayExp;
    this.pwSpinner = pwSpinner;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvSubscriptionDate = tvSubscriptionDate;
    this.tvSubscriptionPlan = tvSubscriptionPlan;
    this.vPaymentCheckout = vPaymentCheckout;
    this.vPaymentInitial = vPaymentInitial;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns this layout's own root rather than
    // parent; the root is then added by hand so bind still receives it.
    View root = inflater.inflate(R.layout.dialog_payment_multi, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout; any other root type passes every lookup
   * and then fails the final cast with a ClassCastException.
   */
  @NonNull
  public static DialogPaymentMultiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the message names the first missing view in this
      // order; for example, if both btn_pay and et_pay_card are absent, btn_pay is reported.
      id = R.id.btn_cancel;
      // findChildViewById searches the views below rootView and yields null when none has the ID.
      FontoButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      FontoButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      FontoButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.et_city_name;
      FontoAutocompleteTextView etCityName = ViewBindings.findChildViewById(rootView, id);
      if (etCityName == null) {
        break missingId;
      }

      id = R.id.et_country_name;
      FontoAutocompleteTextView etCountryName = ViewBindings.findChildViewById(rootView, id);
      if (etCountryName == null) {
        break missingId;
      }

      id = R.id.et_fast_email;
      FontoEditText etFastEmail = ViewBindings.findChildViewById(rootView, id);
      if (etFastEmail == null) {
        break missingId;
      }

      id = R.id.et_pay_card;
      CreditCardText etPayCard = ViewBindings.findChildViewById(rootView, id);
      if (etPayCard == null) {
        break missingId;
      }

      id = R.id.et_pay_cvv;
      SecurityCodeText etPayCvv = ViewBindings.findChildViewById(rootView, id);
      if (etPayCvv == null) {
        break missingId;
      }

      id = R.id.et_pay_exp;
      ExpDateText etPayExp = ViewBindings.findChildViewById(rootView, id);
      if (etPayExp == null) {
        break missingId;
      }

      id = R.id.pw_spinner;
      ProgressWheel pwSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pwSpinner == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      FontoTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscription_date;
      FontoTextView tvSubscriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDate == null) {
        break missingId;
      }

      id = R.id.tv_subscription_plan;
      FontoTextView tvSubscriptionPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlan == null) {
        break missingId;
      }

      id = R.id.v_payment_checkout;
      LinearLayout vPaymentCheckout = ViewBindings.findChildViewById(rootView, id);
      if (vPaymentCheckout == null) {
        break missingId;
      }

      id = R.id.v_payment_initial;
      LinearLayout vPaymentInitial = ViewBindings.findChildViewById(rootView, id);
      if (vPaymentInitial == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; this return skips the exception below.
      return new DialogPaymentMultiBinding((ScrollView) rootView, btnCancel, btnPay, btnSignUp,
          etCityName, etCountryName, etFastEmail, etPayCard, etPayCvv, etPayExp, pwSpinner,
          tvPaymentTitle, tvSubscriptionDate, tvSubscriptionPlan, vPaymentCheckout,
          vPaymentInitial);
    }
    // Turns the numeric ID into its resource name for the message, for example
    // "com.aldevia.main:id/btn_pay".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a broken layout, so callers get an exception instead of a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
