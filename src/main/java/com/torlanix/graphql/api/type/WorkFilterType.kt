/*
 * Enumerates work filter kinds, each paired with the schema string used on the wire.
 */
package com.torlanix.graphql.api.type

enum class WorkFilterType(val rawValue: String) {
    SINGLE("Single"),
    DOUBLE("Double"),
    RANGE("Range"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * Looks up a constant by exact rawValue, so "range" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): WorkFilterType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
    }
}
