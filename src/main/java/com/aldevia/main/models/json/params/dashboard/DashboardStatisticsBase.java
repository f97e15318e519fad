/*
 * Supplies the shared pieces that the dashboard statistics responses are built from. Gson fills
 * each graph's GraphSessions list and each session's SessionId and StatisticValue.
 * SimpleStatisticsGraph then exposes those sessions as chart values, works out the average line
 * and reports a statistic type, which typed subclasses override.
 */
package com.aldevia.main.models.json.params.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class DashboardStatisticsBase implements IDashboardStatistics {

    /**
     * A single session value in a statistics graph.
     */
    public interface IGraphSession<T> {
        long getSessionId();

        T getStatisticValue();
    }

    /**
     * Defines a basic structure that defines the Statistic graph.
     *
     * @param <T> The type of IGraphSession to encapsulate
     */
    public interface IStatisticsGraph<T> extends IBigChartContainer {
        List<T> getGraphSessions();
    }

    protected static abstract class BaseGraphSession<T> implements IGraphSession<T> {
        @SerializedName("SessionId")
        private long sessionId;

        public long getSessionId() {
            return sessionId;
        }
    }

    protected static abstract class BaseStatisticsGraph<T extends IGraphSession> implements IStatisticsGraph<T> {

        /**
         * Stays null when the JSON has no GraphSessions key, so getGraphSessions and getValues can
         * return null.
         */
        @SerializedName("GraphSessions")
        private List<T> graphSessions = null;

        @Override
        public List<T> getGraphSessions() {
            return graphSessions;
        }

    }

    protected static class SimpleGraphSession extends BaseGraphSession<Float> {
        @SerializedName("StatisticValue")
        private float statisticValue;

        @Override
        public Float getStatisticValue() {
            return statisticValue;
        }

    }

    protected static class SimpleStatisticsGraph extends BaseStatisticsGraph<SimpleGraphSession> {

        @SerializedName("GraphAverageLineValue")
        private float graphAverageLineValue;

        /**
         * Uses the server's GraphAverageLineValue unless it is 0 or missing. In that case it
         * computes the mean of the sessions and caches it in the field: values 2, 4 and 6 give 12
         * / 3 = 4, and later calls return 4 directly. A true mean of 0 is recomputed on every
         * call.
         */
        @Override
        public float getAvgValue() {
            if (graphAverageLineValue == 0 && getValues() != null && !getValues().isEmpty()) {
                for (SimpleGraphSession session : getValues()) {
                    graphAverageLineValue += session.getStatisticValue();
                }
                graphAverageLineValue /= getValues().size();
            }

            return graphAverageLineValue;
        }

        @Override
        public List<SimpleGraphSession> getValues() {
            return getGraphSessions();
        }

        /**
         * Null for a plain graph; each typed subclass returns its own constant.
         */
        @Override
        public DashboardCompressionFilter.DashboardStatisticsType getType() {
            return null;
        }
    }

}
