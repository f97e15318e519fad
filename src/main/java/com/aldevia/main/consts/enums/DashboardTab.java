/*
 * Describes the dashboard statistics tabs. Each constant holds a request method string, a
 * string-array resource listing its charts, zero or more string resources for main statistics, and
 * a display label. The first constructor derives the label from the constant's own name. The
 * second, picked by the extra boolean and string id, loads the label from resources, as POINTSWON
 * does.
 */
package com.aldevia.main.consts.enums;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.utils.StringUtils;

public enum DashboardTab {
    OVERVIEW("Mobile__WebDashboard__GetTabStatistics_Overview", R.array.dashboard_overview_charts, R.string.dashboard_overview_chart1, R.string.dashboard_overview_chart2, R.string.dashboard_overview_chart3),
    SERVE("Mobile__WebDashboard__GetTabStatistics_Serve", R.array.dashboard_serve_charts, R.string.dashboard_serve_chart1, R.string.dashboard_serve_chart2, R.string.dashboard_serve_chart3),
    STROKE("Mobile__WebDashboard__GetTabStatistics_Stroke", R.array.dashboard_stroke_charts, R.string.dashboard_stroke_chart1, R.string.dashboard_stroke_chart2),
    POINTSWON("Mobile__WebDashboard__GetTabStatistics_PointsWon", true, R.string.points_won, R.array.dashboard_pointsw_charts, R.string.dashboard_pointsw_chart1, R.string.dashboard_pointsw_chart2, R.string.dashboard_pointsw_chart3),
    RALLY("Mobile__WebDashboard__GetTabStatistics_Rally", R.array.dashboard_rally_charts),
    FITNESS("Mobile__WebDashboard__GetTabStatistics_Fitness", R.array.dashboard_fitness_charts);

    private String method;
    private String name;
    private int statsArrayRes;
    private int[] mainStatsRes;

    DashboardTab(String method, int statsArrayRes, int... mainStatsRes) {
        this.method = method;
        // Lower-cases the constant name, so SERVE becomes "serve", then passes it to
        // StringUtils.capitalizeFirst.
        this.name = StringUtils.capitalizeFirst(this.name().toLowerCase());
        this.statsArrayRes = statsArrayRes;
        // RALLY and FITNESS pass no varargs, so they store a zero-length array rather than null;
        // STROKE stores two ids and the others three.
        this.mainStatsRes = mainStatsRes;
    }

    DashboardTab(String method, boolean isString, int textRes, int statsArrayRes, int... mainStatsRes) {
        this.method = method;
        this.name = AldeViaApp.Companion.getContext().getString(textRes);
        this.statsArrayRes = statsArrayRes;
        this.mainStatsRes = mainStatsRes;
    }

    public String getName() {
        return name;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getMainStatsRes() {
        return mainStatsRes;
    }

    public int getStatsArrayRes() {
        return statsArrayRes;
    }
}
