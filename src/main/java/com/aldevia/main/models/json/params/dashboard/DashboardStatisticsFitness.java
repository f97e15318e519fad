/*
 * Maps the fitness part of a statistics response, two graphs plus two totals. It offers no small
 * charts and lists distance before calories as its detailed charts. Both graph types report the
 * sum of their sessions in place of an average.
 */
package com.aldevia.main.models.json.params.dashboard;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the fitness statistics for a given API call.
 */
public class DashboardStatisticsFitness extends DashboardStatisticsBase {

    @SerializedName("CaloriesBurntGraph")
    private CaloriesTotalGraph caloriesBurntGraph;
    @SerializedName("DistanceCoveredGraph")
    private DistanceTotalGraph distanceCoveredGraph;
    @SerializedName("TotalCaloriesBurnt")
    private long totalCaloriesBurnt;
    @SerializedName("TotalDistanceCovered")
    private float totalDistanceCovered;

    @Override
    public ISmallChartContainer[] getMainInfo() {
        return new ISmallChartContainer[0];
    }

    @Override
    public IBigChartContainer[] getDetailedInfo() {
        // An entry is null when the JSON lacked the matching graph key.
        return new IBigChartContainer[] { distanceCoveredGraph, caloriesBurntGraph };
    }

    public static class DistanceTotalGraph extends SimpleStatisticsGraph {
        /**
         * Returns the sum, not the mean: sessions 1.5 and 2.5 give 4.0; getValues must be non-null
         * for the loop to run.
         */
        @Override
        public float getAvgValue() {
            float totalDistance = 0;

            for (SimpleGraphSession session : getValues())
                totalDistance += session.getStatisticValue();

            return totalDistance;
        }
    }

    public static class CaloriesTotalGraph extends SimpleStatisticsGraph {
        /**
         * Same summing as DistanceTotalGraph, applied to calorie sessions.
         */
        @Override
        public float getAvgValue() {
            float totalCalories = 0;

            for (SimpleGraphSession session : getValues())
                totalCalories += session.getStatisticValue();

            return totalCalories;
        }
    }
}
