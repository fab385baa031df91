package com.torlanix.graphql.api.type

/**
 * 推播通知設定
 */
enum class AppPushNotificationEnum(val rawValue: String) {
  /**
   * 廣告 (促銷活動、品牌推廣、商品推廣、店家訊息)
   */
  ACTIVITY("Activity"),

  /**
   * 貨態 (已出貨通知)
   */
  SHIPPING("Shipping"),

  /**
   * 貨態 (到店取貨、下車取貨通知)
   */
  SHIPPINGARRIVED("ShippingArrived"),

  /**
   * 退換貨 (退換貨完成通知)
   */
  RETURNGOODSFINISH("ReturnGoodsFinish"),

  /**
   * 退款 (退款完成通知)
   */
  REFUNDFINISH("RefundFinish"),

  /**
   * 客服回覆通知
   */
  CUSTOMERSERVICE("CustomerService"),

  /**
   * 追蹤清單推廣
   */
  TRACELIST("TraceList"),

  /**
   * 結帳 客服審核通知
   */
  TRADESORDER("TradesOrder"),

  /**
   * 電子票券相關通知
   */
  ECOUPON("ECoupon"),

  /**
   * An enum constant referenced in the query but unknown to this client.
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Lookup is an exact, case-sensitive match on rawValue, not on the constant name, so "shipping"
   * or "SHIPPINGARRIVED" never match. Any string the server adds later maps to UNKNOWN__ instead
   * of throwing.
   */
  companion object {
    fun safeValueOf(rawValue: String): AppPushNotificationEnum =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
