/*
 * Holds optional campaign tracking fields for a dynamic link, each defaulting to null.
 */
package app.dynamiclink

data class AnalyticsInfo(val source: String? = null, val medium: String? = null, val campaign: String? = null, val term: String? = null, val content: String? = null)
