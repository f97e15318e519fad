/*
 * Holds one comparison statistic for the dashboard: an average value with its observation count,
 * and the filter it applies to (age range, gender flag, location and statistic type). As an
 * IDashboardStatistics.IBigChartContainer it exposes the average and the statistic type to chart
 * code. The remaining fields are kept only as deserialized data and have no accessors.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.models.json.params.dashboard.DashboardCompressionFilter;
import com.aldevia.main.models.json.params.dashboard.IDashboardStatistics;

import java.util.List;

public class DashboardComprassionStatistics implements IDashboardStatistics.IBigChartContainer {

    @SerializedName("AgeRange")
    private DashboardCompressionFilter.DashboardAgeRange ageRange;

    @SerializedName("AverageValue")
    private float averageValue;

    @SerializedName("ID")
    private long id;

    @SerializedName("IsMales")
    private boolean isMales;

    @SerializedName("LocationId")
    private long locationId;

    @SerializedName("LocationType")
    private DashboardCompressionFilter.DashboardLocationType locationType;

    @SerializedName("NumOfAverageValueObservations")
    private long numOfAverageValueObservations;

    @SerializedName("StatisticType")
    private DashboardCompressionFilter.DashboardStatisticsType statisticType;

    /**
     * Returns the server's average unchanged as a float. Nothing here combines it with the
     * observation count.
     */
    @Override
    public float getAvgValue() {
        return averageValue;
    }

    /**
     * Comes from the JSON "StatisticType" key and identifies which statistic the average
     * describes.
     */
    @Override
    public DashboardCompressionFilter.DashboardStatisticsType getType() {
        return statisticType;
    }

    @Override
    public List<Float> getValues() {
        return null;
    }
}
