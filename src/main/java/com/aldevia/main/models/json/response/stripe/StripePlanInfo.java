/*
 * Holds one plan record read from JSON. Fields without an annotation take the JSON key of their
 * exact field name, such as "CostAmount", while the sport is read from "SportType".
 */
package com.aldevia.main.models.json.response.stripe;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.utils.payment.StripeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Information about a Stripe plan.
 */
public class StripePlanInfo {

    private long CostAmount;
    private String CurrencyType;
    /**
     * The list starts empty, so a response without the "Features" key still gives a non-null list
     * from getFeatures.
     */
    private List<Long> Features = new ArrayList<>();
    private StripeHelper.StripeAPI.Period Period;
    private long PlanType;
    private int PlanId;
    @SerializedName("SportType")
    private SportType sport;

    public long getCostAmount() {
        return CostAmount;
    }

    public String getCurrencyType() {
        return CurrencyType;
    }

    public List<Long> getFeatures() {
        return Features;
    }

    public StripeHelper.StripeAPI.Period getPeriod() {
        return Period;
    }

    public long getPlanType() {
        return PlanType;
    }

    public SportType getSportType(){
        return sport;
    }

    public int getPlanId(){
        return PlanId;
    }
}
