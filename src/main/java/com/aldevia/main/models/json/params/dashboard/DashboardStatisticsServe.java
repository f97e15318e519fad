/*
 * Holds serve statistics that Gson fills from JSON by the annotated keys, and presents them
 * through the IDashboardStatistics views. getMainInfo wraps three scalar fields as small gauge
 * containers with fixed maxima. getDetailedInfo returns the five nested graph objects, and each is
 * a SimpleStatisticsGraph subclass whose only override is getType, which tags it with a
 * DashboardStatisticsType constant. Both methods read fields set during deserialization. A freshly
 * constructed instance therefore yields zero gauge values and null graphs.
 */
package com.aldevia.main.models.json.params.dashboard;

import com.google.gson.annotations.SerializedName;

public class DashboardStatisticsServe extends DashboardStatisticsBase {

    @SerializedName("FirstServe_Total")
    private long firstServeTotal;

    @SerializedName("FirstServeIn_Total")
    private long firstServeInTotal;

    @SerializedName("FirstServeIn_Percentage")
    private float firstServeInPercentage;

    @SerializedName("SecondServe_Total")
    private long secondServeTotal;

    @SerializedName("SecondServeIn_Total")
    private long secondServeInTotal;

    @SerializedName("SecondServeIn_Percentage")
    private float secondServeInPercentage;

    @SerializedName("FastestServeSpeed")
    private float fastestServeSpeed;

    @SerializedName("FirstServeInGraph")
    private FirstServeInGraph firstServeInGraph;

    @SerializedName("AcesGraph")
    private AcesGraph acesGraph;

    @SerializedName("DoubleFaultsGraph")
    private DoubleFaultsGraph doubleFaultsGraph;

    @SerializedName("FastestServeGraph")
    private FastestServeGraph fastestServeGraph;

    @SerializedName("AvgServeSpeedGraph")
    private AvgServeSpeedGraph avgServeSpeedGraph;

    @Override
    public IDashboardStatistics.ISmallChartContainer[] getMainInfo() {
        return new IDashboardStatistics.ISmallChartContainer[] {
                new IDashboardStatistics.ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return firstServeInPercentage;
                    }

                    @Override
                    public float getMaxValue() {
                        // Percentages are measured against 100, so a firstServeInPercentage of
                        // 62.5 gives a ratio of 0.625 to the maximum.
                        return 100f;
                    }
                },
                new IDashboardStatistics.ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return secondServeInPercentage;
                    }

                    @Override
                    public float getMaxValue() {
                        return 100f;
                    }
                },
                new IDashboardStatistics.ISmallChartContainer() {
                    @Override
                    public float getPrimaryValue() {
                        return fastestServeSpeed;
                    }

                    @Override
                    public float getMaxValue() {
                        // Speed uses a fixed ceiling of 250 instead, and nothing here clamps the
                        // value: a fastestServeSpeed of 180 gives 0.72, and 260 gives more than 1.
                        return 250f;
                    }
                }
        };
    }

    @Override
    public IDashboardStatistics.IBigChartContainer[] getDetailedInfo() {
        return new IDashboardStatistics.IBigChartContainer[] {
                firstServeInGraph,
                fastestServeGraph,
                avgServeSpeedGraph,
                acesGraph,
                doubleFaultsGraph
        };
    }

    /**
     * Each graph subclass adds nothing but getType. The JSON key a field is bound to and the
     * constant its class returns must match, or a chart is labelled with the wrong statistic.
     */
    public static class FirstServeInGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.FirstServeInPercentage;
        }
    }

    public static class FastestServeGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.FastestServeSpeed;
        }
    }

    public static class DoubleFaultsGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.DoubleFaultsPercentage;
        }
    }

    public static class AvgServeSpeedGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.AvgServeSpeed;
        }
    }

    public static class AcesGraph extends SimpleStatisticsGraph {
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return DashboardCompressionFilter.DashboardStatisticsType.AcesPercentage;
        }
    }
}
