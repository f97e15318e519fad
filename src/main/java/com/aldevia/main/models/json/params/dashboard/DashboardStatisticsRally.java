/*
 * Maps the rally part of a statistics response: three win-percentage graphs by rally length, shown
 * only as detailed charts, with no small charts.
 */
package com.aldevia.main.models.json.params.dashboard;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the Rally statistics for a given API call.
 */
public class DashboardStatisticsRally extends DashboardStatisticsBase {

    @SerializedName("LongRallyWin_Percentage")
    private SimpleStatisticsGraph longRallyWinPercentage;
    @SerializedName("MediumRallyWin_Percentage")
    private SimpleStatisticsGraph mediumRallyWinPercentage;
    @SerializedName("ShortRallyWin_Percentage")
    private SimpleStatisticsGraph shortRallyWinPercentage;

    @Override
    public ISmallChartContainer[] getMainInfo() {
        return new ISmallChartContainer[0];
    }

    @Override
    public IBigChartContainer[] getDetailedInfo() {
        // Order is short, medium, long; these are plain SimpleStatisticsGraph fields, so their
        // getType returns null.
        return new IBigChartContainer[] { shortRallyWinPercentage, mediumRallyWinPercentage, longRallyWinPercentage };
    }

}
