/*
 * Only Coupon and ECoupon are defined as target types.
 */
package app.navi.layout.type

/**
 * The kinds of page that a layout template (a home banner, a menu entry) can point at, by the
 * name in its targetType.
 */
enum class InfoModuleType {
    Coupon,
    ECoupon
}
