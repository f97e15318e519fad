/*
 * Holds a payment's plan, subject, description and coupon, and formats a price from the plan's
 * cost. The nested plan type pairs a float cost with a billing period. Each period carries a
 * string resource id for its label.
 */
package com.aldevia.main.models;

import com.aldevia.main.R;
import com.aldevia.main.utils.StringUtils;

import java.math.BigDecimal;

public abstract class APayment {

    private APaymentPlan plan;

    private String subject;

    private String description;

    private String coupon;

    private BigDecimal price;

    // region constructor

    public APayment(APaymentPlan plan, String subject, String description) {
        this.plan = plan;
        this.subject = subject;
        this.description = description;
    }
    // endregion

    // region getters & setters

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getPrice() {
        // The price is computed once on the first call and cached, so later calls reuse the same
        // BigDecimal.
        if (price == null) {
            // The float cost widens to double, so 9.9f becomes 9.899999618530273 and rounds
            // half-even at scale 2 to 9.90. StringUtils.getPriceWithoutZeros then formats that
            // value.
            price = new BigDecimal(plan.cost).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }

        return StringUtils.getPriceWithoutZeros(price);
    }

    // endregion

    public static abstract class APaymentPlan {

        private float cost;

        private PaymentPeriod period;

        public enum PaymentPeriod {
            DAY(R.string.payment_plan_oneday),
            MULTIDAY(R.string.payment_plan_multiday),
            MONTH(R.string.payment_plan_month);

            private int name;

            PaymentPeriod(int name) {
                this.name = name;
            }

            public int getName() {
                return name;
            }
        }

        public PaymentPeriod getPeriod() {
            return period;
        }
    }
}
