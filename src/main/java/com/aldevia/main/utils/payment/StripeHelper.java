package com.aldevia.main.utils.payment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatDialog;

import com.aldevia.main.R;

import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.databinding.DialogPaymentMultiBinding;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.json.params.StripeVODPlansFilter;
import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.models.json.response.StateItemResponse;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Card payments for a live subscription or a video on demand. No payment service is available to
 * the app, so no card token is ever made and every payment ends as not paid.
 */
public class StripeHelper {

    public enum PaymentDestination {
        LIVE,
        VOD
    }

    public static class StripeAPI {
        /**
         * Billing period of a plan.
         */
        public enum Period {
            @SerializedName("0") Day,
            @SerializedName("1") Week,
            @SerializedName("2") Month,
            @SerializedName("3") Year
        }
    }

    public abstract static class OnStripeOperationListener {
        public abstract void onOperationStarted();

        /**
         * @param resultCode Activity.RESULT_OK when the payment procedure ran to its end
         */
        public abstract void onOperationFinished(boolean success, int resultCode);

        public void onTokenReady(String token, CountryItemResponse selectedCountry, StateItemResponse selectedState) {
        }
    }

    private final ABaseActivity activity;
    private final OnStripeOperationListener listener;
    private StripeVODPlansFilter vodFilter;
    private FacilitySubscriptionInfo.FacilitySubscriptionPlan livePlan;
    private ILoader loader;
    private long[] additionalArgs;
    private String price;
    private int successMessage;
    private boolean cancelable;

    public StripeHelper(ABaseActivity activity, StripeVODPlansFilter filter, OnStripeOperationListener listener) {
        this.activity = activity;
        this.vodFilter = filter;
        this.listener = listener;
    }

    public StripeHelper(ABaseActivity activity, FacilitySubscriptionInfo.FacilitySubscriptionPlan plan, OnStripeOperationListener listener) {
        this.activity = activity;
        this.livePlan = plan;
        this.listener = listener;
    }

    public void setLoader(ILoader loader) {
        this.loader = loader;
    }

    public void addAdditionalArgs(long... args) {
        this.additionalArgs = args;
    }

    public void setLivePrice(String price) {
        this.price = price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSuccessMessage(int successMessage) {
        this.successMessage = successMessage;
    }

    public void setCancelable() {
        this.cancelable = true;
    }

    /**
     * Shows the payment form: the price, the plan (or the video's description) and its dates, the card fields
     * (chained by CardEntry, which turns Pay on once the card is valid), the e-mail, and the country and state lists
     * from the server. No card token can be made here: on Pay a live purchase hands the chosen country and state to
     * onTokenReady with no token, and a video on demand is sent to the server with them; the server's answer decides.
     */
    public void startPaymentProcedure(PaymentDestination destination) {
        if (listener == null) return;
        ILoader requestLoader = loader != null ? loader : activity;
        DialogPaymentMultiBinding form = DialogPaymentMultiBinding.inflate(activity.getLayoutInflater());
        CardEntry cardEntry = new CardEntry(activity, form.vPaymentCheckout, form.etPayCard, form.etPayExp, form.etPayCvv, null, form.btnPay);
        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.setContentView(form.getRoot());
        dialog.setCancelable(cancelable);

        if (destination == PaymentDestination.LIVE) {
            form.tvPaymentTitle.setText(activity.getString(R.string.live_checkout_price) + ": $" + price);
            form.tvSubscriptionPlan.setText(livePlan.getName());
            form.tvSubscriptionDate.setText(livePlan.getDescription());
        } else {
            form.tvPaymentTitle.setText(activity.getString(R.string.live_checkout_price) + ": " + vodFilter.getCurrency() + price);
            form.tvSubscriptionPlan.setText(vodFilter.getDescription());
            form.tvSubscriptionDate.setVisibility(View.GONE);
        }
        form.etFastEmail.setText(AldeViaUtils.getCurrentProfile().getEmail());

        List<CountryItemResponse> saved = SharedPreferencesManager.getListOfCountries();
        if (saved.isEmpty()) {
            RequestPerformer.getCountriesList(requestLoader, new RequestListener<List<CountryItemResponse>>() {
                @Override
                public void onSuccess(List<CountryItemResponse> countries) {
                    SharedPreferencesManager.saveListOfCountries(countries);
                    showCountries(form, cardEntry, countries, requestLoader);
                }
            });
        } else {
            showCountries(form, cardEntry, saved, requestLoader);
        }

        form.btnCancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> listener.onOperationFinished(false, Activity.RESULT_CANCELED));
        form.btnPay.setOnClickListener(v -> {
            // Pay may still be on from before the card was changed: a card not valid sends nothing.
            if (!cardEntry.acceptIfValid()) return;
            if (cardEntry.getCountry() == null) {
                form.etCountryName.setError(activity.getString(R.string.err_field_empty));
                return;
            }
            dialog.dismiss();
            listener.onOperationStarted();
            if (destination == PaymentDestination.LIVE) {
                listener.onTokenReady(null, cardEntry.getCountry(), cardEntry.getCountryState());
                return;
            }
            vodFilter.setToken(null);
            vodFilter.setEmail(form.etFastEmail.getText().toString());
            vodFilter.setCountry(cardEntry.getCountry());
            vodFilter.setCountryState(cardEntry.getCountryState());
            RequestPerformer.purchaseVODSession(vodFilter, requestLoader, new RequestListener<String>() {
                @Override
                public boolean onFailure() {
                    // The caller tells the user the outcome.
                    return true;
                }

                @Override
                public void onAnyResult(String answer) {
                    listener.onOperationFinished(isSuccessful, Activity.RESULT_OK);
                }
            });
        });

        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The country field suggests the server's countries; a chosen one is kept by the card entry and its states fill the state field. */
    private void showCountries(DialogPaymentMultiBinding form, CardEntry cardEntry, List<CountryItemResponse> countries, ILoader requestLoader) {
        List<String> countryNames = names(countries);
        form.etCountryName.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, countryNames));
        form.etCountryName.setOnItemClickListener((parent, view, position, id) -> {
            CountryItemResponse country = countries.get(countryNames.indexOf((String) parent.getItemAtPosition(position)));
            form.etCountryName.setError(null);
            cardEntry.setCountry(country);
            cardEntry.setStateOfCountry(null);
            form.etCityName.setText("");
            RequestPerformer.getStateOfCountry(country.getId(), requestLoader, new RequestListener<List<StateItemResponse>>() {
                @Override
                public void onSuccess(List<StateItemResponse> states) {
                    List<String> stateNames = new ArrayList<>();
                    for (StateItemResponse state : states) stateNames.add(state.getName());
                    form.etCityName.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, stateNames));
                    form.etCityName.setOnItemClickListener((p, v, pos, i) ->
                            cardEntry.setStateOfCountry(states.get(stateNames.indexOf((String) p.getItemAtPosition(pos)))));
                }
            });
        });
    }

    private static List<String> names(List<CountryItemResponse> countries) {
        List<String> names = new ArrayList<>();
        for (CountryItemResponse country : countries) names.add(country.getName());
        return names;
    }
}
