package com.torlanix.graphql.api.type

enum class InfoModuleType(val rawValue: String) {
  /**
   * 影片
   */
  VIDEO("Video"),
  /**
   * 相簿
   */
  ALBUM("Album"),
  /**
   * 文章
   */
  ARTICLE("Article"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches exactly on rawValue; any unrecognised string, including a different letter case,
     * maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): InfoModuleType {
      for (v in values()) {
        if (v.rawValue == rawValue) return v
      }
      return UNKNOWN__
    }
  }
}
