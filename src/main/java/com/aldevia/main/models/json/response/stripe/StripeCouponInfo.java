/*
 * Holds one coupon record exchanged as JSON, with Gson mapping each capitalized key onto its
 * field. The getters and setters read and replace values one at a time, and nothing here links or
 * checks them against each other. Every numeric field is a boxed Integer, so a key missing from
 * the JSON leaves its field null rather than zero, and callers must test for null before unboxing.
 */
package com.aldevia.main.models.json.response.stripe;

import com.google.gson.annotations.SerializedName;

/**
 * Information about a Stripe coupon.
 */
public class StripeCouponInfo {

    @SerializedName("AmountOff")
    private Integer amountOff;

    @SerializedName("Duration")
    private Integer duration;

    @SerializedName("ID")
    private String id;

    @SerializedName("MaxRedemptions")
    private Integer maxRedemptions;

    @SerializedName("PercentOff")
    private Integer percentOff;

    /**
     * This is set independently of maxRedemptions, and no comparison between the two is made here.
     */
    @SerializedName("TimesRedeemed")
    private Integer timesRedeemed;

    /**
     * This is kept as the raw integer from the JSON, and this class gives its values no meaning.
     */
    @SerializedName("VerificationResult")
    private Integer verificationResult;

    public Integer getAmountOff() {
        return amountOff;
    }

    public void setAmountOff(Integer amountOff) {
        this.amountOff = amountOff;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getMaxRedemptions() {
        return maxRedemptions;
    }

    public void setMaxRedemptions(Integer maxRedemptions) {
        this.maxRedemptions = maxRedemptions;
    }

    public Integer getPercentOff() {
        return percentOff;
    }

    public void setPercentOff(Integer percentOff) {
        this.percentOff = percentOff;
    }

    public Integer getTimesRedeemed() {
        return timesRedeemed;
    }

    public void setTimesRedeemed(Integer timesRedeemed) {
        this.timesRedeemed = timesRedeemed;
    }

    public Integer getVerificationResult() {
        return verificationResult;
    }

    public void setVerificationResult(Integer verificationResult) {
        this.verificationResult = verificationResult;
    }
}
