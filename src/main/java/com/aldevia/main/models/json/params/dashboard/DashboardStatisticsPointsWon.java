/*
 * Maps the points-won part of a statistics response and turns it into chart data. Eight nested
 * graph classes each tag a SimpleStatisticsGraph with the matching statistic type, so a chart
 * knows what it shows. getMainInfo builds three small charts from count and percentage pairs and
 * derives each chart's maximum from the pair. getDetailedInfo lists six of the graphs in a fixed
 * order.
 */
package com.aldevia.main.models.json.params.dashboard;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the "Points Won" statistics for a given API call.
 */
public class DashboardStatisticsPointsWon extends DashboardStatisticsBase {

    /**
     * Like the graph classes after it, this adds no data and only overrides getType, so its JSON
     * shape is that of SimpleStatisticsGraph.
     */
    public static class PointsWonFirstServeGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.PointsWonFirstServePercentage;
        }

    }

    public static class PointsWonFirstServeReturnGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.PointsWonFirstServeReturnPercentage;
        }

    }

    public static class PointsWonOnReturnGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.PointsWonReturnPercentage;
        }

    }

    public static class PointsWonOnServiceGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.PointsWonServicePercentage;
        }

    }

    public static class PointsWonSecondServeGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.PointsWonSecondServePercentage;
        }

    }

    public static class PointsWonSecondServeReturnGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.PointsWonSecondServeReturnPercentage;
        }

    }

    public static class UnforcedGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.UnforcedErrorPercentage;
        }

    }

    public static class WinnersGraph extends SimpleStatisticsGraph {

        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.WinnersPercentage;
        }

    }


    @SerializedName("PointsWonFirstServeGraph")
    private PointsWonFirstServeGraph pointsWonFirstServeGraph;
    @SerializedName("PointsWonFirstServeReturnGraph")
    private PointsWonFirstServeReturnGraph pointsWonFirstServeReturnGraph;
    @SerializedName("PointsWonOnReturnGraph")
    private PointsWonOnReturnGraph pointsWonOnReturnGraph;
    @SerializedName("PointsWonOnServiceGraph")
    private PointsWonOnServiceGraph pointsWonOnServiceGraph;
    @SerializedName("PointsWonSecondServeGraph")
    private PointsWonSecondServeGraph pointsWonSecondServeGraph;
    @SerializedName("PointsWonSecondServeReturnGraph")
    private PointsWonSecondServeReturnGraph pointsWonSecondServeReturnGraph;
    @SerializedName("UnforcedGraph")
    private UnforcedGraph unforcedGraph;
    @SerializedName("WinnersGraph")
    private WinnersGraph winnersGraph;
    /**
     * Counts and their percentages come in pairs; getMainInfo recovers each total from its pair
     * instead of reading a total field.
     */
    @SerializedName("TotalPointsWon")
    private long totalPointsWon;
    @SerializedName("TotalPointsWon_OnReturn")
    private long totalPointsWonOnReturn;
    @SerializedName("TotalPointsWonOnReturn_Percentage")
    private float totalPointsWonOnReturnPercentage;
    @SerializedName("TotalPointsWon_OnService")
    private long totalPointsWonOnService;
    @SerializedName("TotalPointsWonOnService_Percentage")
    private float totalPointsWonOnServicePercentage;
    @SerializedName("TotalPointsWon_Percentage")
    private float totalPointsWonPercentage;
    @SerializedName("TotalUnforcedErrors")
    private long totalUnforcedErrors;
    @SerializedName("TotalWinners")
    private long totalWinners;
    @SerializedName("TotalWinners_to_TotalUnforcedErrors_Ratio")
    private float totalWinnersToTotalUnforcedErrorsRatio;

    @Override
    public ISmallChartContainer[] getMainInfo() {
        return new ISmallChartContainer[] {
                new ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return totalPointsWon;
                    }

                    // Back-computes the total from the count and its percentage: 30 won at 60
                    // gives 30 * 100 / 60 = 50. The multiply is done in long and the divide in
                    // float. A percentage of 0 would divide by zero, so the count itself becomes
                    // the maximum, which for a count of 0 gives 0 out of 0.
                    @Override
                    public float getMaxValue() {
                        return totalPointsWonPercentage == 0 ? totalPointsWon
                                : totalPointsWon * 100 / totalPointsWonPercentage;
                    }
                },
                new ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return totalPointsWonOnService;
                    }

                    @Override
                    public float getMaxValue() {
                        // Same derivation for points won on service: 12 at 40 gives 12 * 100 / 40
                        // = 30.
                        return totalPointsWonOnServicePercentage == 0 ? totalPointsWonOnService
                                : totalPointsWonOnService * 100 / totalPointsWonOnServicePercentage;
                    }
                },
                new ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return totalPointsWonOnReturn;
                    }

                    @Override
                    public float getMaxValue() {
                        // Same derivation for points won on return, with the same fallback to the
                        // count when the percentage is 0.
                        return totalPointsWonOnReturnPercentage == 0 ? totalPointsWonOnReturn
                                : totalPointsWonOnReturn * 100 / totalPointsWonOnReturnPercentage;
                    }
                }
        };
    }

    @Override
    public IBigChartContainer[] getDetailedInfo() {
        // Fixed display order: service, return, first serve, second serve, winners, unforced
        // errors; an entry is null if its key was missing from the JSON.
        return new IBigChartContainer[] {
                pointsWonOnServiceGraph,
                pointsWonOnReturnGraph,
                pointsWonFirstServeGraph,
                pointsWonSecondServeGraph,
                winnersGraph,
                unforcedGraph
        };
    }

}
