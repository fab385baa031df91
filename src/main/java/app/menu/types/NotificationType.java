/*
 * Plain enum of notification kinds, with no data on any constant.
 */
package app.menu.types;

public enum NotificationType {
    Activity,
    Shipping,
    ShippingArrived,
    ReturnGoodsFinish,
    RefundFinish,
    CustomerService,
    TraceList,
    TradesOrder,
    ECoupon,
}
