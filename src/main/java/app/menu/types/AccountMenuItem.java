/*
 * Plain enum of account menu entry identifiers. Each constant is a distinct value, including pairs
 * such as Invoice and InvoiceV2, and none carries data.
 */
package app.menu.types;

public enum AccountMenuItem {
    AllAct,
    ShopAct,
    MallAct,
    TraceListNewest,
    TraceListPriceReduction,
    CustomerService,
    TradesOrderDetail,
    TradesOrderDetailV2,
    TradesOrderList,
    Invoice,
    InvoiceV2,
    MyECoupon,
    ECoupon,
    EcouponList,
    SmartWiFi,
    LocationRewardPoint,
    Coupon,
    StoreCloseCancel,
    LoyaltyPoint,
    RegularOrder,
    PartialPickupList,
    PartialPickupHistory,
}
