/*
 * Describes a redeemable coupon: its code, limits, expiry and the subscription plan it unlocks.
 * Its main job is getAvailablePlan, which checks the coupon's state against the current time and
 * then finds the matching plan in a caller-supplied list. The description starts empty and callers
 * can change it independently of the payload.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class CouponInfo {
    @SerializedName("amountOfPurchasesByCoupon")
    public int amountOfPurchasesByCoupon;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("expireDateUtc")
    public Date expireDateUtc;
    @SerializedName("id")
    public long id;
    @SerializedName("isActive")
    public boolean isActive;
    @SerializedName("isExpired")
    public boolean isExpired;
    @SerializedName("maxRedeems")
    public int maxRedeems;
    @SerializedName("redeemCode")
    public String redeemCode;
    @Expose
    @SerializedName("subscriptionPlan")
    public FacilitySubscriptionInfo.SubscriptionPlan subscriptionPlan;

    /**
     * Defaults to an empty string rather than null, so readers can use getDescription without a
     * null check until setDescription changes it.
     */
    public String description = "";

    public CouponInfo() {
    }

    /**
     * Returns the first plan in subscriptionPlans whose ID equals the coupon's plan ID, or null if
     * any check fails or nothing matches. The coupon must be active and not flagged expired, and
     * expireDateUtc must be null or later than now. The list is only walked when subscriptionPlan
     * is non-null, so it must be non-null in that case.
     */
    public FacilitySubscriptionInfo.FacilitySubscriptionPlan getAvailablePlan(List<FacilitySubscriptionInfo.FacilitySubscriptionPlan> subscriptionPlans) {
        if (isActive && !isExpired){
            // A maxRedeems of 0 means unlimited. Otherwise, with maxRedeems 5, a purchase count of
            // 4 passes and a count of 5 returns null.
            if (maxRedeems == 0 || amountOfPurchasesByCoupon < maxRedeems){
                if (expireDateUtc == null || expireDateUtc.getTime() > System.currentTimeMillis()){
                    if (subscriptionPlan != null){
                        for (FacilitySubscriptionInfo.FacilitySubscriptionPlan plan : subscriptionPlans){
                            if (plan.getId() == subscriptionPlan.getId()){
                                return plan;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
