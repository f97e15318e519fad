package com.aldevia.main.activities.base;

/**
 * A screen that reports itself to analytics under its own name; null means the class name is used.
 */
public interface IAnalytics {
    String getAnalyticsName();
}
