package com.aldevia.main.models.json.response.stripe;

/**
 * Answer of Mobile__Stripe_SubscribeUser and Mobile__Stripe_RenewUserSubscription, as wrapped by
 * the data service.
 */
public class StripeSubscriptionResponse {

    private Object d;

    public Object getD() {
        return d;
    }
}
