/*
 * Names the pages that a third-party login can return to, as fixed state strings. Each function
 * returns a constant, and @JvmStatic lets Java callers call it on the class without INSTANCE.
 */
package app.route

/**
 * The "state" names that the independent third-party login sends, so the login page can bring the
 * member back to the page that asked for the login.
 */
object AppConfigFlags {
    @JvmStatic
    fun couponPointExchangeListTab() = "CouponPointExchangeList"

    @JvmStatic
    fun myCouponTab() = "MyECoupon"

    @JvmStatic
    fun couponHistoryTab() = "ECouponHistory"

    @JvmStatic
    fun myTradesOrderTab() = "MyTradesOrder"

    @JvmStatic
    fun brivaNorTab() = "VipMember"

    @JvmStatic
    fun brivanorSettingTab() = "VipMemberProfile"

    @JvmStatic
    fun loyaltyPointTab() = "LoyaltyPoint"

    @JvmStatic
    fun regularOrderTab() = "RegularOrder"

    @JvmStatic
    fun locationBooksTab() = "LocationBooks"

    @JvmStatic
    fun questionTab() = "Question"

    @JvmStatic
    fun questionInsertTab() = "QuestionInsert"

    @JvmStatic
    fun shoppingCartTab() = "ShoppingCart"
}
