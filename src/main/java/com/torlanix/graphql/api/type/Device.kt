package com.torlanix.graphql.api.type

enum class Device(val rawValue: String) {
  IOS("IOS"),

  ANDROID("ANDROID"),

  WEB("WEB"),

  /**
   * An enum constant referenced in the query but unknown to this client.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "ios" or "Android" fall back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Device = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
