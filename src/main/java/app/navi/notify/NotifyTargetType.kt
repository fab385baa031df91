/*
 * from maps a target name to its constant by a linear scan of values() that compares names
 * exactly, case included.
 */
package app.navi.notify

/**
 * The target of a push message, deep link or notify-center item, by the name sent in its
 * TargetType. The order is fixed: DeepLinkRouter switches on the ordinal, and
 * app.notify.target.NotifyTargetCode lists the matching codes in the same order.
 */
enum class NotifyTargetType {
    /**
     * Ordinals count from 0 in declaration order: ShopCategory is 0, MallCategory 1, Message 2 and
     * SalePage 3. Inserting a constant before SalePage would make SalePage 4 and shift every later
     * ordinal too, so earlier ordinals stay unchanged only when a constant is added after
     * LoginWithArgs.
     */
    ShopCategory,
    MallCategory,
    Message,
    SalePage,
    Question,
    TradesOrder,
    ShopHome,
    MallHome,
    ShortUrl,
    LocationList,
    Coupon,
    CouponList,
    Article,
    Video,
    Album,
    TradesOrderDetail,
    TradesOrderDetailV2,
    InvoiceDetail,
    TraceCode,
    ECoupon,
    ECouponList,
    GiftECoupon,
    GiftECouponList,
    FreeShippingECoupon,
    FreeShippingECouponList,
    MyECoupon,
    MyGiftECoupon,
    MyFreeShippingECoupon,
    HotSaleRanking,
    MyCouponList,
    Search,
    ArticleList,
    VideoList,
    AlbumList,
    Promotion,
    PromotionList,
    Activity,
    RewardPoint,
    MyECouponStoreTab,
    MemberCard,
    MemberPoints,
    RegularOrder,
    FullUrl,
    CustomPage,
    HiddenPage,
    NewPromotion,
    RelayPage,
    RelayPageV2,
    InvitingFriends,
    MyECouponGiftTab,
    LinePayConfirm,
    LinePayCancel,
    JKOPay,
    PXPayConfirm,
    PXPayCancel,
    ThirdPartyPayConfirm,
    ThirdPartyPayCancel,
    PayChannelReturn,
    ThirdPartyAuth,
    Login,
    ICashPay,
    LoginWithArgs;

    /**
     * from("SalePage") gives SalePage, while "salepage", "" or null give null; values() builds a
     * new array on each call.
     */
    companion object {
        /**
         * The constant with exactly this name; null for a null or unknown name.
         */
        @JvmStatic
        fun from(name: String?): NotifyTargetType? = values().firstOrNull { it.name == name }
    }
}
