/*
 * Holds ground-stroke statistics that Gson fills from JSON, with forehand and backhand splits, and
 * exposes them through the same two dashboard views as the serve statistics. getMainInfo wraps two
 * scalar fields as gauge containers with fixed maxima. getDetailedInfo returns the six nested
 * graph objects, and each is a SimpleStatisticsGraph subclass whose only override is getType. Both
 * methods read fields set during deserialization, so a freshly constructed instance yields zero
 * gauge values and null graphs.
 */
package com.aldevia.main.models.json.params.dashboard;

import com.google.gson.annotations.SerializedName;

public class DashboardStatisticsStroke extends DashboardStatisticsBase {

    @SerializedName("GroundStroke_Total")
    private long groundStrokeTotal;

    @SerializedName("GroundStrokeIn_Total")
    private long groundStrokeInTotal;

    @SerializedName("GroundStrokeIn_Percentage")
    private float groundStrokeInPercentage;

    @SerializedName("GroundStrokeAvgSpeed")
    private float groundStrokeAvgSpeed;

    @SerializedName("Forehand_Total")
    private long forehandTotal;

    @SerializedName("ForehandIn_Total")
    private long forehandInTotal;

    @SerializedName("ForehandIn_Percentage")
    private float forehandInPercentage;

    @SerializedName("Backhand_Total")
    private long backhandTotal;

    @SerializedName("BackhandIn_Total")
    private long backhandInTotal;

    @SerializedName("BackhandIn_Percentage")
    private float backhandInPercentage;

    @SerializedName("FastestForehandSpeed")
    private float fastestForehandSpeed;

    @SerializedName("FastestBackhandSpeed")
    private float fastestBackhandSpeed;

    @SerializedName("ForehandInGraph")
    private ForehandInGraph forehandInGraph;

    @SerializedName("BackhandInGraph")
    private BackhandInGraph backhandInGraph;

    @SerializedName("FastestForehandGraph")
    private FastestForehandGraph fastestForehandGraph;

    @SerializedName("FastestBackhandGraph")
    private FastestBackhandGraph fastestBackhandGraph;

    @SerializedName("AvgForehandSpeedGraph")
    private AvgForehandSpeedGraph avgForehandSpeedGraph;

    @SerializedName("AvgBackhandSpeedGraph")
    private AvgBackhandSpeedGraph avgBackhandSpeedGraph;

    @Override
    public IDashboardStatistics.ISmallChartContainer[] getMainInfo() {
        return new IDashboardStatistics.ISmallChartContainer[] {
                new IDashboardStatistics.ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return groundStrokeInPercentage;
                    }

                    @Override
                    public float getMaxValue() {
                        // The percentage gauge is measured against 100, so 48 gives a ratio of
                        // 0.48.
                        return 100f;
                    }
                },
                new IDashboardStatistics.ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return groundStrokeAvgSpeed;
                    }

                    @Override
                    public float getMaxValue() {
                        // Average speed shares the 250 ceiling used for serve speed, and the value
                        // is passed through unclamped: 260 against 250 gives a ratio above 1.
                        return 250f;
                    }
                }
        };
    }

    @Override
    public IDashboardStatistics.IBigChartContainer[] getDetailedInfo() {
        return new IDashboardStatistics.IBigChartContainer[] {
                forehandInGraph,
                backhandInGraph,
                fastestForehandGraph,
                fastestBackhandGraph,
                avgForehandSpeedGraph,
                avgBackhandSpeedGraph
        };
    }

    /**
     * As with the serve graphs, each class exists only so getType can name its statistic. The
     * field holding an instance, bound to a JSON key, must agree with the constant the class
     * returns, or the chart is mislabelled.
     */
    public static class ForehandInGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.ForehandInPercentage;
        }
    }

    public static class FastestForehandGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.FastestForehandSpeed;
        }
    }

    public static class FastestBackhandGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.FastestBackhandSpeed;
        }
    }

    public static class BackhandInGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.BackhandInPercentage;
        }
    }

    public static class AvgForehandSpeedGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.AvgForehandSpeed;
        }
    }

    public static class AvgBackhandSpeedGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.AvgBackhandSpeed;
        }
    }
}
