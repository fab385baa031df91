package com.torlanix.graphql.api.type

/**
 * email推播通知設定
 */
enum class EmailNotificationEnum(val rawValue: String) {
  /**
   * 客服回覆通知
   */
  CUSTOMERSERVERREPLY("CustomerServerReply"),

  /**
   * 電子票券相關通知
   */
  ECOUPONEXPIRE("ECouponExpire"),

  /**
   * EDM (自訂推播廣告) email形式發送
   */
  EDM("EDM"),

  /**
   * 自訂發送推播廣告，以 sms 形式發送
   */
  EDMSMS("EdmSMS"),

  /**
   * 追蹤價格下修
   */
  PRICEREDUCTION("PriceReduction"),

  /**
   * 會員出生月份祝福電子報、生日禮送達通知
   */
  SYSTEMSMS("SystemSMS"),

  /**
   * 結帳 客服審核通知
   */
  TRADESORDER("TradesOrder"),

  /**
   * An enum constant referenced in the query but unknown to this client.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive on rawValue, so "EdmSMS" matches but "EDMSMS" does not.
     * Unrecognised values return UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): EmailNotificationEnum = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
