/*
 * Contract for a statistics set: small gauges of a value against a maximum, and typed big charts
 * with an average and a list of values.
 */
package com.aldevia.main.models.json.params.dashboard;

import java.util.List;

public interface IDashboardStatistics {

    interface ISmallChartContainer {
        float getPrimaryValue();
        float getMaxValue();
    }

    interface IBigChartContainer<T> {
        float getAvgValue();
        List<T> getValues();
        DashboardCompressionFilter.DashboardStatisticsType getType();
    }

    ISmallChartContainer[] getMainInfo();
    IBigChartContainer[] getDetailedInfo();
}
