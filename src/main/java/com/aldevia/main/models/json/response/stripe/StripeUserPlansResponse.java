/*
 * Wraps a JSON reply whose top-level "d" key holds a list of user plan entries. Each entry ties a
 * user id and a subscription id to a nested plan record, which is parsed as a StripePlanInfo. The
 * list is null when "d" is absent.
 */
package com.aldevia.main.models.json.response.stripe;

import java.util.List;

public class StripeUserPlansResponse {

    // the field name is the JSON key
    private List<StripeUserPlanInfo> d;

    public List<StripeUserPlanInfo> getD() {
        return d;
    }

    public void setD(List<StripeUserPlanInfo> list) {
        d = list;
    }

    /**
     * No annotations rename these fields, so each field name is the JSON key it reads, and
     * renaming a field here changes which key fills it.
     */
    public static class StripeUserPlanInfo{
        private boolean IsRecurring;
        /**
         * The period times are kept as text, so comparing or ordering them needs parsing by the
         * caller.
         */
        private String PeriodEndTime;
        private String PeriodStartTime;
        private StripePlanInfo PlanInfo;
        private String StripeSubscriptionId;
        private long UserId;

        public boolean isIsRecurring() {
            return IsRecurring;
        }

        public void setIsRecurring(boolean isRecurring) {
            IsRecurring = isRecurring;
        }

        public String getPeriodEndTime() {
            return PeriodEndTime;
        }

        public void setPeriodEndTime(String periodEndTime) {
            PeriodEndTime = periodEndTime;
        }

        public String getPeriodStartTime() {
            return PeriodStartTime;
        }

        public void setPeriodStartTime(String periodStartTime) {
            PeriodStartTime = periodStartTime;
        }

        public StripePlanInfo getPlanInfo() {
            return PlanInfo;
        }

        public void setPlanInfo(StripePlanInfo planInfo) {
            PlanInfo = planInfo;
        }

        public String getStripeSubscriptionId() {
            return StripeSubscriptionId;
        }

        public void setStripeSubscriptionId(String stripeSubscriptionId) {
            StripeSubscriptionId = stripeSubscriptionId;
        }

        public long getUserId() {
            return UserId;
        }

        public void setUserId(long userId) {
            UserId = userId;
        }
    }
}
