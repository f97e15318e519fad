/*
 * Holds the options for a dashboard comparison request: location level and ids, age range, sex,
 * and the statistics to compare. The three nested enums carry the numeric codes that Gson writes
 * through their @SerializedName values. The outer fields have no annotations, so they go out under
 * their own field names. The constructor preselects every statistic type, the setters fill in the
 * rest, and any field left unset stays null.
 */
package com.aldevia.main.models.json.params.dashboard;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

import java.util.Arrays;
import java.util.List;

/**
 * Parameters used when requesting dashboard comparison statistics.
 */
public class DashboardCompressionFilter {

    public enum DashboardLocationType {
        @SerializedName("0")
        Country,
        @SerializedName("1")
        City,
        @SerializedName("2")
        Facility
    }

    /**
     * Codes run from "1" to "23" in declaration order; the wire value comes from the annotation,
     * so reordering constants does not change it as long as each annotation stays with its
     * constant.
     */
    public enum DashboardStatisticsType {
        @SerializedName("1")
        Power,
        @SerializedName("2")
        Accuracy,
        @SerializedName("3")
        FirstServeInPercentage,
        @SerializedName("4")
        FastestServeSpeed,
        @SerializedName("5")
        AvgServeSpeed,
        @SerializedName("6")
        AcesPercentage,
        @SerializedName("7")
        DoubleFaultsPercentage,
        @SerializedName("8")
        ForehandInPercentage,
        @SerializedName("9")
        FastestForehandSpeed,
        @SerializedName("10")
        AvgForehandSpeed,
        @SerializedName("11")
        BackhandInPercentage,
        @SerializedName("12")
        FastestBackhandSpeed,
        @SerializedName("13")
        AvgBackhandSpeed,
        @SerializedName("14")
        PointsWonServicePercentage,
        @SerializedName("15")
        PointsWonFirstServePercentage,
        @SerializedName("16")
        PointsWonSecondServePercentage,
        @SerializedName("17")
        PointsWonReturnPercentage,
        @SerializedName("18")
        PointsWonFirstServeReturnPercentage,
        @SerializedName("19")
        PointsWonSecondServeReturnPercentage,
        @SerializedName("20")
        WinnersPercentage,
        @SerializedName("21")
        UnforcedErrorPercentage,
        @SerializedName("22")
        PointsWonServePercentage,
        @SerializedName("23")
        PointsWonReturnServePercentage
    }

    /**
     * Each constant pairs its wire code with a display label taken from string resources.
     */
    public enum DashboardAgeRange {
        @SerializedName("1")
        Under10(R.string.dashboard_age_range_under_10),
        @SerializedName("2")
        Under12(R.string.dashboard_age_range_under_12),
        @SerializedName("3")
        Under14(R.string.dashboard_age_range_under_14),
        @SerializedName("4")
        Under16(R.string.dashboard_age_range_under_16),
        @SerializedName("5")
        Under18(R.string.dashboard_age_range_under_18),
        @SerializedName("6")
        At1835(R.string.dashboard_age_range_at_18_35),
        @SerializedName("7")
        Over35(R.string.dashboard_age_range_over_35),
        @SerializedName("8")
        Over40(R.string.dashboard_age_range_over_40),
        @SerializedName("9")
        Over45(R.string.dashboard_age_range_over_45),
        @SerializedName("10")
        Over50(R.string.dashboard_age_range_over_50),
        @SerializedName("11")
        Over60(R.string.dashboard_age_range_over_60),
        @SerializedName("12")
        Over70(R.string.dashboard_age_range_over_70),
        @SerializedName("13")
        Over80(R.string.dashboard_age_range_over_80);

        private String name;

        private DashboardAgeRange(int stringId) {
            // Resolved once, when the enum class is first initialised, through the application
            // context; the enum must not be touched before that context exists, and the label
            // keeps the language active at that moment.
            this.name = AldeViaApp.Companion.getContext().getString(stringId);
        }

        public String getName() {
            return name;
        }
    }

    private DashboardLocationType locationType;
    private DashboardAgeRange ageRange;
    /**
     * Nullable; stays null until setMales is called.
     */
    private Boolean isMales;
    private List<DashboardStatisticsType> statisticksTypes;
    private long[] locationIds;

    /**
     * Creates a new instance of the class, with all statistics types selected.
     */
    public DashboardCompressionFilter() {
        // Arrays.asList returns a fixed-size list backed by a fresh values() array, so holders of
        // getStatisticksTypes can replace elements but add or remove throws
        // UnsupportedOperationException; no setter exists for this field.
        statisticksTypes = Arrays.asList(DashboardStatisticsType.values());
    }

    public DashboardLocationType getLocationType() {
        return locationType;
    }

    public void setLocationType(DashboardLocationType locationType) {
        this.locationType = locationType;
    }

    public List<DashboardStatisticsType> getStatisticksTypes() {
        return statisticksTypes;
    }

    public DashboardAgeRange getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(DashboardAgeRange ageRange) {
        this.ageRange = ageRange;
    }

    public Boolean areMales() {
        return isMales;
    }

    public void setMales(Boolean isMales) {
        this.isMales = isMales;
    }

    public long[] getLocationIds() {
        return locationIds;
    }

    /**
     * Varargs: setLocationIds() stores an empty array and setLocationIds(3, 7) stores a new
     * two-element array. Passing an existing long[] stores that same array, so later changes to it
     * show up here.
     */
    public void setLocationIds(long... locationIds) {
        this.locationIds = locationIds;
    }

}
