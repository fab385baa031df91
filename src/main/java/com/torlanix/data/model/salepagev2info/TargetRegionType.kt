/*
 * Region targeting kinds, each with its string value.
 */
package com.torlanix.data.model.salepagev2info

enum class TargetRegionType(val value: String) {
    All("All"),
    CountryRegion("CountryRegion");

    companion object {
        @JvmStatic
        fun from(value: String?): TargetRegionType? {
            // Matches ignoring case, so "all" gives All; null or unknown text gives null.
            return values().firstOrNull { it.value.equals(value, true) }
        }
    }
}
