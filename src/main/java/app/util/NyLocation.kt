/*
 * Latitude and longitude pair; any omitted coordinate falls back to a fixed default value.
 */
package app.util

data class NyLocation(val latitude: Double = 25.038141, val longitude: Double = 121.550246)
