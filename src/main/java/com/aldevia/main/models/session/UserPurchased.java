/*
 * One user's VOD purchase record read from JSON, with a constructor that can build a purchased
 * record for the current user.
 */
package com.aldevia.main.models.session;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.web.AldeViaApi;

public class UserPurchased {
    @SerializedName("vodPurchaseId")
    long VODPurchaseId;
    @SerializedName("purchasedVODType")
    VODPayType purchasedVODType;
    @SerializedName("userId")
    long userId;

    public UserPurchased() {
    }

    /**
     * Passing true builds a record for the current AldeViaApi user with purchase id 1 and type
     * PREMIUM, which isUserPayedForVOD counts as paid. Passing false leaves id 0, a null type and
     * user 0.
     */
    public UserPurchased(boolean isPurchased) {
        if (isPurchased) {
            VODPurchaseId = 1;
            purchasedVODType = VODPayType.PREMIUM;
            userId = AldeViaApi.getAldeViaUserId();
        }
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getVODPurchaseId() {
        return VODPurchaseId;
    }

    public VODPayType getPurchasedVODType() {
        return purchasedVODType;
    }

    public long getUserId() {
        return userId;
    }

    public void setVODPurchaseID(long VODPurchaseID){
        this.VODPurchaseId = VODPurchaseID;
    }
}
