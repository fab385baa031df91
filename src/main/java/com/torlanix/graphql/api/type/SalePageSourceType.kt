/*
 * Maps sale page source names from the GraphQL schema to constants.
 */
package com.torlanix.graphql.api.type

enum class SalePageSourceType(val rawValue: String) {
    ANDROIDAPP("AndroidApp"),
    IOSAPP("iOSApp"),
    WEB("Web"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * Strings that do not match exactly, including case differences, fall back to UNKNOWN__
         * instead of throwing.
         */
        fun safeValueOf(rawValue: String): SalePageSourceType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
    }
}
