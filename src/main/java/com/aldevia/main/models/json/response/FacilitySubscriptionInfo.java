/*
 * Models a facility partnership's subscription offering: raw plans, plan templates, partnership
 * details and a selected plan. getComposedPlans pairs each plan with its template by ID, builds
 * display-ready FacilitySubscriptionPlan objects with a date-range description and a two-decimal
 * price, sorts them by duration and caches the result. Callers choose a composed plan and store it
 * with setSelectedPlan; coupon and discount can then be set on that plan. The source lists have no
 * setters in this class, so they are filled from outside.
 */
package com.aldevia.main.models.json.response;

import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FacilitySubscriptionInfo {

    private long partnershipId;

    private Partnership partnership;
    private FacilitySubscriptionPlan selectedPlan;

    private List<FacilitySubscriptionPlan> composedPlans;

    private List<SubscriptionPlan> subscriptionPlans;
    private List<PartnershipSubscriptionPlanOverrides> partnershipSubscriptionPlanOverrides;
    private List<SubscriptionPlanTemplate> subscriptionPlanTemplates;

    public Partnership getPartnership() {
        return partnership;
    }

    /**
     * Builds the list lazily on the first call and returns the same cached list afterwards, so
     * later changes to the source lists are not reflected. On that first call both
     * subscriptionPlans and subscriptionPlanTemplates must be non-null.
     */
    public List<FacilitySubscriptionPlan> getComposedPlans() {

        if (composedPlans == null) {
            composedPlans = new ArrayList<>();

            for (SubscriptionPlan subscriptionPlan : subscriptionPlans) {
                for (SubscriptionPlanTemplate subscriptionPlanTemplate : subscriptionPlanTemplates) {

                    // Every template with a matching ID yields a composed plan, so duplicate
                    // template IDs produce duplicate entries, and a plan with no matching template
                    // is dropped.
                    if (subscriptionPlanTemplate.id == subscriptionPlan.templateId) {
                        composedPlans.add(new FacilitySubscriptionPlan(subscriptionPlan, subscriptionPlanTemplate));
                    }

                }
            }

            // Sorts by duration in ascending order, for example 30, 7 and 365 days become 7, 30,
            // 365. Collections.sort is stable, so plans with equal durations keep their plan
            // order.
            Collections.sort(composedPlans, Comparator.comparingInt(o -> o.durationDays));

        }

        return composedPlans;
    }

    public FacilitySubscriptionPlan getSelectedPlan() {
        return selectedPlan;
    }

    public void setSelectedPlan(FacilitySubscriptionPlan selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public long getPartnershipId() {
        return partnershipId;
    }

    public static class FacilitySubscriptionPlan {

        private long id;
        private String name;
        private String description;
        private BigDecimal price;
        private String coupon;
        private int durationDays;

        private double discount;

        /**
         * Copies the ID and name from the plan and the duration from the template. It then builds
         * a description of the period from today to the plan's last day, using
         * StringUtils.getPluralCountSuffix after each day number and long month names in the
         * default locale.
         */
        public FacilitySubscriptionPlan(SubscriptionPlan plan, SubscriptionPlanTemplate template) {

            this.id = plan.id;
            this.name = plan.displayName;

            this.durationDays = template.durationDays;
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Subtracting one makes the end date inclusive: a 7-day plan starting on the 5th ends
            // on the 11th.
            endDate.add(Calendar.DAY_OF_MONTH, template.durationDays - 1);

            StringBuilder sb = new StringBuilder();
            sb.append(startDate.get(Calendar.DAY_OF_MONTH)).append(StringUtils.getPluralCountSuffix(startDate.get(Calendar.DAY_OF_MONTH)));
            if (template.durationDays > 1) {
                // A range that crosses a month names both months, for example day 28 of January
                // for 7 days gives "28 + suffix January - 3 + suffix February". Within one month
                // only the end month is named: "5 + suffix - 11 + suffix March".
                if (startDate.get(Calendar.MONTH) != endDate.get(Calendar.MONTH)) {
                    sb.append(" ")
                            .append(startDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()))
                            .append(" - ")
                            .append(endDate.get(Calendar.DAY_OF_MONTH)).append(StringUtils.getPluralCountSuffix(endDate.get(Calendar.DAY_OF_MONTH))).append(" ")
                            .append(endDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
                } else {
                    sb.append(" - ")
                            .append(endDate.get(Calendar.DAY_OF_MONTH)).append(StringUtils.getPluralCountSuffix(endDate.get(Calendar.DAY_OF_MONTH))).append(" ")
                            .append(endDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
                }
            } else {
                // A duration of 1 or less, including zero or negative values, shows only the start
                // day and its month.
                sb.append(" ").append(startDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
            }
            this.description = sb.toString();

            // new BigDecimal(double) keeps the double's exact binary value. Scaling to 2 digits
            // with half-even rounding turns 9.99 into 9.99 and 4.5 into 4.50.
            this.price = new BigDecimal(plan.priceUsd).setScale(2, BigDecimal.ROUND_HALF_EVEN);

        }

        public String getPriceAsString() {
            // StringUtils.getPriceWithoutZeros formats the price for display.
            return StringUtils.getPriceWithoutZeros(price);
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Coupon and discount are the only fields a plan gets after construction. They are left
         * for callers to fill when a coupon applies.
         */
        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getDiscount() {
            return discount;
        }

        public long getId() {
            return id;
        }

        public String getCoupon() {
            return coupon;
        }

        public int getDurationDays() {
            return durationDays;
        }
    }

    /**
     * Raw plan as delivered. Its templateId links it to a SubscriptionPlanTemplate, which supplies
     * the duration.
     */
    public static class SubscriptionPlan {

        private long id;
        private String displayName;
        private long facilityPartnershipId;
        private double priceUsd;
        private long latestUpdateClubAdminId;
        private Date latestUpdateTimeUtc;
        private long templateId;

        private boolean isHidden;

        public long getId() {
            return id;
        }

    }

    /**
     * Private template type; its only use here is supplying the ID and duration read by
     * getComposedPlans and the FacilitySubscriptionPlan constructor.
     */
    private static class SubscriptionPlanTemplate {

        private double defaultPriceUsd;
        private int accessLevel;
        private double maxPriceUsd;
        private double minPriceUsd;
        private long id;
        private int durationDays;
        private String displayName;
        private boolean isHidden;

    }

    public static class PartnershipSubscriptionPlanOverrides {

    }

    /**
     * Partnership summary; only its list of member facilities is exposed.
     */
    public static class Partnership {

        private List<PartnerFacility> facilities;
        private boolean hasPremium;
        private long partnershipId;
        private String partnershipName;

        public List<PartnerFacility> getFacilities() {
            return facilities;
        }
    }

    /**
     * One facility in the partnership, with avatar, name and sport exposed for display. The public
     * no-argument constructor allows reflective creation.
     */
    public static class PartnerFacility {

        private long id;
        private String name;
        private String backgroundImageUrl;
        private String avatarUrl;
        private String countryCode;
        private String cityName;
        private SportType sport;
        private String emailAddress;
        private String websiteUrl;
        private String timezone;
        private long partnershipId;

        public PartnerFacility() {

        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        public SportType getSport() {
            return sport;
        }
    }
}
