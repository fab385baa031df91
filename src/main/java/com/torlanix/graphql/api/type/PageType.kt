package com.torlanix.graphql.api.type

/**
 * nununi 頁面類別
 */
enum class PageType(val rawValue: String) {
  SALEPAGETYPE("SalePageType"),
  CATEGORYTYPE("CategoryType"),
  TAGCATEGORYTYPE("TagCategoryType"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches exactly on rawValue; any unrecognised string, including a different letter case,
     * maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): PageType {
      for (v in values()) {
        if (v.rawValue == rawValue) return v
      }
      return UNKNOWN__
    }
  }
}
