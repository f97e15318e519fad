/*
 * Maps the overview part of a statistics response from JSON and turns it into chart data.
 * getMainInfo wraps three of the parsed numbers as small charts, each with its own maximum.
 * getDetailedInfo returns the workouts, power and accuracy graphs in that order. The two nested
 * graph classes only tag a SimpleStatisticsGraph with its statistic type.
 */
package com.aldevia.main.models.json.params.dashboard;

import com.google.gson.annotations.SerializedName;

public class DashboardStatisticsOverview extends DashboardStatisticsBase {

    public static class AccuracyGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.Accuracy;
        }

    }

    public static class PowerGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.Power;
        }

    }

    @SerializedName(value = "PowerGraph")
    private PowerGraph powerGraph;
    @SerializedName(value = "AccuracyGraph")
    private AccuracyGraph accuracyGraph;
    /**
     * A plain SimpleStatisticsGraph, so its getType returns null.
     */
    @SerializedName(value = "WorkoutsGraph")
    private SimpleStatisticsGraph workoutsGraph;

    @SerializedName("FastestServeSpeed")
    private float fastestServeSpeed;
    @SerializedName("FirstServeIn_Percentage")
    private float firstServeInPercentage;
    @SerializedName("FirstServeIn_Total")
    private float firstServeInTotal;
    @SerializedName("FirstServe_Total")
    private float firstServeTotal;
    @SerializedName("TotalCaloriesBurnt")
    private long totalCaloriesBurnt;
    @SerializedName("TotalDistanceCovered")
    private float totalDistanceCovered;
    @SerializedName("TotalPointsLost")
    private long totalPointsLost;
    @SerializedName("TotalPointsWon")
    private long totalPointsWon;
    @SerializedName("TotalPointsWon_Percentage")
    private float totalPointsWonPercentage;

    @SerializedName("TotalSessionTypePercentage_Match")
    private float totalSessionTypePercentageMatch;
    @SerializedName("TotalSessionTypePercentage_Serve")
    private float totalSessionTypePercentageServe;
    @SerializedName("TotalSessionTypePercentage_Stroke")
    private float totalSessionTypePercentageStroke;
    @SerializedName("TotalSessionTypePercentage_Tournament")
    private float totalSessionTypePercentageTournament;

    @SerializedName("TotalUnforcedErrors")
    private long totalUnforcedErrors;
    @SerializedName("TotalWinners")
    private long totalWinners;
    @SerializedName("TotalWinners_to_TotalUnforcedErrors_Ratio")
    private float totalWinnersToTotalUnforcedErrorsRatio;

    /**
     * Builds new anonymous containers on each call; they read the outer fields only when asked, so
     * they show whatever Gson stored.
     */
    @Override
    public ISmallChartContainer[] getMainInfo() {
        return new ISmallChartContainer[] {
                new ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return firstServeInPercentage;
                    }

                    @Override
                    public float getMaxValue() {
                        // The primary value is already a percentage, so it is drawn against a
                        // fixed 100.
                        return 100;
                    }
                },
                new ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return totalPointsWon;
                    }

                    @Override
                    public float getMaxValue() {
                        // Points won are shown out of all points played: 30 won and 20 lost give
                        // 30 of 50, with the long sum widened to float on return.
                        return totalPointsLost + totalPointsWon;
                    }
                },
                new ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return fastestServeSpeed;
                    }

                    @Override
                    public float getMaxValue() {
                        // A fixed upper bound, not one derived from the data.
                        return 250;
                    }
                }
        };
    }

    @Override
    public IBigChartContainer[] getDetailedInfo() {
        // This order is the display order of the detailed charts; an entry is null if its graph
        // key was absent from the JSON.
        return new IBigChartContainer[] {
                workoutsGraph,
                powerGraph,
                accuracyGraph
        };
    }

}
