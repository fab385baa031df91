package app.core.analytics

/**
 * The application's analytics implementation, installed in AnalyticsBridge at start.
 */
class AnalyticsDelegate
