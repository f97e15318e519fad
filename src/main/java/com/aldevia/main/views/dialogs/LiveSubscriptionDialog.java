/*
 * Runs a multi-step purchase flow for a facility's live streaming inside one full-screen dialog.
 * Facility details arrive as holder, and onCreateView copies the fields the steps need. It then
 * reuses cached subscription info with the same partnership id or fetches it, closing the dialog
 * on failure. showSubscription builds four child fragments that share one callback, which moves
 * between the information, options, plans and checkout screens on a back stack and finally posts
 * the subscription. Each step's arguments are rebuilt from the dialog's fields every time it is
 * shown.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.DialogLivePayBinding;
import com.aldevia.main.fragments.base.ABaseFragment;
import com.aldevia.main.fragments.live.LiveSubscriptionCheckoutFragment;
import com.aldevia.main.fragments.live.LiveSubscriptionInformationFragment;
import com.aldevia.main.fragments.live.LiveSubscriptionOptionsFragment;
import com.aldevia.main.fragments.live.LiveSubscriptionPlansFragment;
import com.aldevia.main.fragments.live.callbacks.LiveSubscriptionACallback;
import com.aldevia.main.fragments.live.callbacks.LiveSubscriptionFCallback;
import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.CouponInfo;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.models.json.response.LiveFacilityDetails;
import com.aldevia.main.models.json.response.StateItemResponse;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.Locale;

public class LiveSubscriptionDialog extends AFullScreenInteractiveDialog<DialogLivePayBinding, LiveFacilityDetails> {

    /**
     * A single shared instance. getInstance returns the same dialog until it is destroyed, so
     * fields such as subscriptionInfo carry over between shows of that dialog.
     */
    private static LiveSubscriptionDialog instance;
    /**
     * The four step fragments are recreated on each showSubscription call, so they hold no state
     * from an earlier flow.
     */
    private LiveSubscriptionInformationFragment subscrInfoFragment;
    private LiveSubscriptionOptionsFragment subscrOptionsFragment;
    private LiveSubscriptionPlansFragment plansFragment;
    private LiveSubscriptionCheckoutFragment checkoutFragment;
    /**
     * Returned by the plans fragment's setupCallbacks and read just before checkout to copy the
     * chosen plan into subscriptionInfo.
     */
    private LiveSubscriptionFCallback plansCallback;
    private SportType facilitySport;
    private String facilityName;
    private String facilityCountryName;
    private String facilityLogo;
    private String facilityLocation;
    private String facilityAlias;
    /**
     * Kept across shows of the shared instance, or set from outside via setSubscriptionInfo, to
     * skip the fetch for the same partnership.
     */
    private FacilitySubscriptionInfo subscriptionInfo;

    /**
     * Lazily creates the shared dialog. onDestroy resets it, so the next call after destruction
     * yields a fresh dialog.
     */
    public static LiveSubscriptionDialog getInstance() {
        if (instance == null) {
            instance = new LiveSubscriptionDialog();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Without facility details nothing can be loaded, so the dialog closes straight away.
        if (holder != null) {
            this.facilitySport = holder.getSport();
            this.facilityName = holder.getName();
            this.facilityCountryName = holder.getCountryName();
            this.facilityLogo = holder.getAvatarUrl();
            // Location reads as city then country, so a city Lyon and country France give "Lyon,
            // France".
            this.facilityLocation = String.format("%s, %s", holder.getCityName(),
                    holder.getCountryName());
            this.facilityAlias = holder.getAlias();

            // Cached info is reused only when its partnership id matches the facility's; info for
            // another partnership triggers a new request.
            if (subscriptionInfo != null && subscriptionInfo.getPartnershipId() == holder.getPartnershipId()) {
                showSubscription(subscriptionInfo);
            } else {

                RequestPerformer.getBroadcastPartnershipAndSubscriptions(holder.getId(), this,
                        new RequestListener<FacilitySubscriptionInfo>() {

                            @Override
                            public void onAnyResult(FacilitySubscriptionInfo facilitySubscriptionInfo) {
                                // Any failed fetch closes the dialog, since there is no
                                // subscription to show.
                                if (!isSuccessful) {
                                    dismiss();
                                }
                            }

                            @Override
                            public void onSuccess(FacilitySubscriptionInfo response) {
                                super.onSuccess(response);
                                // The response can arrive after the dialog is gone, and isAdded
                                // stops fragment transactions on a detached dialog.
                                if (!isAdded()) return;
                                showSubscription(response);
                            }
                        });
            }
        } else {
            dismiss();
        }

        setToolbarColor(R.color.actionbar_dark_blue);
        return rootView;
    }

    public void setSubscriptionInfo(FacilitySubscriptionInfo subscriptionInfo) {
        this.subscriptionInfo = subscriptionInfo;
    }

    private void showSubscription(FacilitySubscriptionInfo info) {
        this.subscriptionInfo = info;
        /* Create fragments and callbacks */
        LiveSubscriptionACallback callback = new LiveSubscriptionACallback() {
            @Override
            public void goNext(FacilitySubscriptionInfo.FacilitySubscriptionPlan selectedPlan, Fragment current) {
                // From information or options the flow goes to plans. From any other step, a null
                // plan closes the dialog and a chosen plan leads to checkout.
                if (current instanceof LiveSubscriptionInformationFragment ||
                        current instanceof LiveSubscriptionOptionsFragment) {
                    showFragment(plansFragment);

                } else if (selectedPlan == null) {
                    dismiss();
                } else {
                    showFragment(checkoutFragment);
                }
            }

            @Override
            public void goBack() {
                LiveSubscriptionPlansFragment
                        .prepareArguments(subscriptionInfo, facilityName);
                // Pops the top step off the child back stack, returning to the previous screen
                // with the reverse slide animations.
                getChildFragmentManager().popBackStack();
            }

            @Override
            public void subscribe(CouponInfo couponInfo, String billing,
                                  CountryItemResponse country, StateItemResponse state) {
                String paymentUsed;
                // paymentUsed describes the purchase. With a coupon it holds the coupon string
                // plus the coupon's description and the facility name; without one, the selected
                // plan's duration in days and the facility name are filled into the format string.
                if (couponInfo != null) {
                    paymentUsed = String.format(Locale.getDefault(),
                            getString(R.string.premium_live_streaming_by_coupon) + ", %s @ %s",
                            couponInfo.getDescription(), facilityName);
                } else {
                    paymentUsed = String.format(Locale.getDefault(),
                            getString(R.string.premium_live_streaming_without_coupons),
                            subscriptionInfo.getSelectedPlan().getDurationDays(), facilityName);
                }

                // With a coupon, plan id 0 and the redeem code are sent; without one, the selected
                // plan's id is sent and the code is null. The no-coupon case needs the selected
                // plan that showFragment copies in before checkout.
                RequestPerformer.subscribeToFacilityLive(holder
                                .getId(), couponInfo == null
                                ? subscriptionInfo.getSelectedPlan().getId() : 0L,
                        couponInfo != null ? couponInfo.getRedeemCode() : null,
                        billing, country, state, LiveSubscriptionDialog.this, new RequestListener() {
                    @Override
                    public void onAnyResult(Object o) {
                        // On success the facility is added to favourites and the listener is told
                        // with a null payload. The dialog closes whether or not the request
                        // succeeded.
                        if (isSuccessful) {
                            RequestPerformer.addFavourite(holder.getId(), null,
                                    new RequestListener() {
                                    });
                            if (listener != null) {
                                listener.onApprove(null);
                            }
                        }
                        dismiss();
                    }
                }, paymentUsed);
            }

            @Override
            public void setTitle(String title) {
                LiveSubscriptionDialog.this.setTitle(title);
            }

            @Override
            public void goToPurchaseOptions() {
                showFragment(subscrOptionsFragment);
            }
        };

        // Every step shares the same callback object, so navigation is decided here rather than in
        // the fragments.
        subscrInfoFragment = new LiveSubscriptionInformationFragment();
        subscrInfoFragment.setupCallbacks(callback);
        subscrOptionsFragment = new LiveSubscriptionOptionsFragment();
        subscrOptionsFragment.setupCallbacks(callback);
        plansFragment = new LiveSubscriptionPlansFragment();
        plansCallback = plansFragment.setupCallbacks(callback);
        checkoutFragment = new LiveSubscriptionCheckoutFragment();
        checkoutFragment.setupCallbacks(callback);
        showFragment(subscrInfoFragment);
    }

    /**
     * Sets fresh arguments for the step, then replaces the content container and pushes the step
     * on the back stack under its TAG.
     */
    private <T extends ABaseFragment> void showFragment(T fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (fragment instanceof LiveSubscriptionPlansFragment) {
           fragment.setArguments(LiveSubscriptionPlansFragment
                    .prepareArguments(subscriptionInfo, facilityName));
        } else if (fragment instanceof LiveSubscriptionInformationFragment) {
            fragment.setArguments(LiveSubscriptionInformationFragment
                    .prepareArguments(subscriptionInfo, facilityName, facilityLogo,
                            facilitySport, facilityLocation));
        } else if (fragment instanceof LiveSubscriptionOptionsFragment) {
            fragment.setArguments(LiveSubscriptionOptionsFragment
                    .prepareArguments(facilityAlias));
        } else {
            // Any other fragment is treated as checkout. The plan chosen on the plans step is
            // copied in first, so both the checkout arguments and the no-coupon subscribe path see
            // it.
            if (plansCallback != null) subscriptionInfo.setSelectedPlan(plansCallback.getSelectedPlan());

            fragment.setArguments(LiveSubscriptionCheckoutFragment
                    .prepareArguments(subscriptionInfo, facilityName, facilityCountryName));
        }

        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
        transaction.replace(R.id.procedure_fragment, fragment);
        transaction.addToBackStack(fragment.TAG);
        // The commit is allowed after state was saved because it can run from a network callback.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points at this dialog, so a newer instance
        // is not dropped.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_live_pay;
    }

    @Override
    protected int getTitle() {
        return R.string.payment_plan_title;
    }

    @Override
    protected ActionItem onCreateToolbarMenu() {
        return null;
    }

    @Override
    protected boolean parentScrollable() {
        return false;
    }
}
