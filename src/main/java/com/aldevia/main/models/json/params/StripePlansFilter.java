/*
 * Query filter for plans, made of three int arrays written under capitalized JSON names. The
 * constructor seeds sportTypes with a one-element array holding
 * AldeViaUtils.getCurrentSportType(). planIds and planTypes stay null until their setters are
 * called.
 */
package com.aldevia.main.models.json.params;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.utils.AldeViaUtils;

public class StripePlansFilter {

    @SerializedName("PlanIds")
    private int[] planIds;

    @SerializedName("SportTypes")
    private int[] sportTypes;

    @SerializedName("PlanTypes")
    private int[] planTypes;

    public StripePlansFilter() {
        this.sportTypes = new int[]{AldeViaUtils.getCurrentSportType()};
    }

    public int[] getPlanIds() {
        return planIds;
    }

    public void setPlanIds(int[] planIds) {
        this.planIds = planIds;
    }

    public int[] getSportTypes() {
        return sportTypes;
    }

    public void setSportTypes(int[] sportTypes) {
        this.sportTypes = sportTypes;
    }

    public int[] getPlanTypes() {
        return planTypes;
    }

    public void setPlanTypes(int[] planTypes) {
        this.planTypes = planTypes;
    }
}
